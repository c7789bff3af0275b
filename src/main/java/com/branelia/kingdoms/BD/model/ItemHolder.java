/*
 * Wraps a single ItemBundle so it can be held and replaced through a getter and setter.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ItemBundle;

public class                ItemHolder {

    private ItemBundle        item;

    public ItemBundle         getItem() {
        return                    item;
    }

    public void               setItem(ItemBundle item) {
        this.item = item;
    }
}
