/*
 * A plain pair of int fields. Each field is read and written only through its own getter and
 * setter, with no parsing and no range checks.
 */
package com.branelia.kingdoms.BD.model;

/**
 * Mutable holder of two ints, both starting at 0.
 */
public class IntPair2 {
    private int valueA;
    private int valueB;

    public int getValueA() {
        return valueA;
    }

    public void setValueA(int valueA) {
        this.valueA = valueA;
    }

    public int getValueB() {
        return valueB;
    }

    public void setValueB(int valueB) {
        this.valueB = valueB;
    }
}
