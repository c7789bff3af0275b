/*
 * Decodes five integers from a text row, in this order: attack, defense, speed, range and
 * capacity.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class StatBlock2 {
    private int attackPower;
    private int defensePower;
    private int speed;
    private int range;
    private int capacity;

    /**
     * Each read takes the next value from the one buffer, so the order of these lines is the row
     * layout; reordering them swaps stats.
     */
    public static StatBlock2 parse(String rawData) {
        StatBlock2 entity = new StatBlock2();
        StringBuilder buffer = new StringBuilder(rawData);
        entity.attackPower = TextUtil.readInt(buffer);
        entity.defensePower = TextUtil.readInt(buffer);
        entity.speed = TextUtil.readInt(buffer);
        entity.range = TextUtil.readInt(buffer);
        entity.capacity = TextUtil.readInt(buffer);
        return entity;
    }

    public int getAttackPower() {
        return attackPower;
    }

    public int getSpeed() {
        return speed;
    }

    public int getDefensePower() {
        return defensePower;
    }

    public int getCapacity() {
        return capacity;
    }
}
