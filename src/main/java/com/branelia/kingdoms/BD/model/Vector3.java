/*
 * A mutable triple of integers parsed from text in the order x, y and z.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Vector3 {
    private int x;
    private int y;
    private int z;

    public static Vector3 parse(String str){
        Vector3 h = new Vector3();
        StringBuilder sb = new StringBuilder(str);
        // Each coordinate is read as text and converted with Integer.valueOf, so non-numeric text
        // throws NumberFormatException before later coordinates are read.
        h.setX(Integer.valueOf(TextUtil.readString(sb)));
        h.setY(Integer.valueOf(TextUtil.readString(sb)));
        h.setZ(Integer.valueOf(TextUtil.readString(sb)));
        return h;
    }
    
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getZ() {
        return z;
    }

    public void setZ(int z) {
        this.z = z;
    }
}
