/*
 * Holds a map position, a region id plus x and y, parsed from a text line.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class        CoordinateInfo {

    private int     regionId;
    private int     x;
    private int     y;
    
    /**
     * Reads three ints in order from a shared builder: region id, then x, then y.
     */
    public static CoordinateInfo parse(String line){
        CoordinateInfo info = new CoordinateInfo();
        StringBuilder builder = new StringBuilder(line);
        info.setRegionId(TextUtil.readInt(builder));
        info.setX(TextUtil.readInt(builder));
        info.setY(TextUtil.readInt(builder));
        return            info;
    }

    public int            getRegionId() {
        return                regionId;
    }

    public void           setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int            getX() {
        return                x;
    }

    public void           setX(int x) {
        this.x = x;
    }

    public int            getY() {
        return                y;
    }

    public void           setY(int y) {
        this.y = y;
    }
}
