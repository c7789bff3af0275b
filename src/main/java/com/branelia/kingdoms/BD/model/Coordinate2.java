/*
 * Holds three integers read in order from a resource string, and instances sort by the first one.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Coordinate2 implements Comparable {
	
	private int order;
	
	private int width;
	
	private int height;

    /**
     * 依次解析序号、宽度、高度
     * @param coordinate  待解析的资源字串
     */
    public static Coordinate2 parse(String coordinate){
        Coordinate2 coord = new Coordinate2();
        StringBuilder buf = new StringBuilder(coordinate);
        coord.setOrder(TextUtil.readInt(buf));
        coord.setWidth(TextUtil.readInt(buf));
        coord.setHeight(TextUtil.readInt(buf));
        return coord;
    }
    
    public int getOrder() {
        return order;
    }
    
    /**
     * Sorts in ascending order of the order value; for example, 2 against 5 gives -3.
     */
    public int compareOrder(Coordinate2 other) {
        return getOrder() - other.getOrder();
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Because the Comparable is raw, the argument is cast, and comparing with anything other than
     * a Coordinate2 throws ClassCastException.
     */
    @Override
    public int compareTo(Object arg0) {
        return compareOrder((Coordinate2)arg0);
    }

    /** As an arena troop row (arena_troop.csv): troop id, most troops, troops preset. */
    public int getTroopId() {
        return order;
    }

    public int getMaxCount() {
        return width;
    }

    public int getDefaultCount() {
        return height;
    }
}
