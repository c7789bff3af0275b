/*
 * Pairs a cached item with its bonus records and a count of units still available. collectFiltered
 * scans the bag and builds a slot for each entry that has non-empty records in
 * heroInheritItemTable. It then takes one unit off every slot whose item id matches each of the
 * three given slots, and drops slots that reach zero. describeEntries joins the names of the bonus
 * records for display, and reset returns a slot to empty defaults.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemSlot2 {
    /**
     * A slot made with the no-argument constructor starts with a fresh item and an empty list, so
     * hasItem then depends only on that item's id.
     */
    private Item item = new Item();
    private List<SkillBonus> entries = new ArrayList<SkillBonus>();
    private int total;
    private int remaining;

    public ItemSlot2() {
    }

    /**
     * If the item lookup throws, the exception is printed and entries, total and remaining keep
     * their defaults, so the slot starts out exhausted.
     */
    public ItemSlot2(int order, List<SkillBonus> entries, int total) {
        super();
        try {
            item = (Item) CacheMgr.propItemTable.getEntry(Integer.valueOf(order));
            this.entries = entries;
            this.total = total;
            // remaining starts at the bag quantity, and collectFiltered lowers it.
            this.remaining = this.total;
        } catch (GameException e) {
            e.printStackTrace();
        }
    }

    /**
     * x, y and z must not be null, because matchesItem calls hasItem on each. Example: the bag
     * holds 2 of an item that x and z both hold, so remaining goes 2, 1, 0 and the slot is
     * dropped; if only x holds it, remaining ends at 1 and the slot stays.
     */
    public static List<ItemSlot2> collectFiltered(ItemSlot2 x,
            ItemSlot2 y, ItemSlot2 z) {
        List<BagSlot> itemList = CityState.itemBag.getItems();
        List<ItemSlot2> altList = new ArrayList<ItemSlot2>();
        ItemSlot2 slot;
        for (BagSlot wrapper : itemList) {
            if (CacheMgr.heroInheritItemTable.contains(wrapper.getOrder())) {
                List<SkillBonus> recList = CacheMgr.heroInheritItemTable.findRecords((long) wrapper.getOrder());
                if (!ListUtil.isEmpty(recList)) {
                    slot = new ItemSlot2(wrapper.getOrder(), recList, wrapper.getQuantity());
                    altList.add(slot);
                }
            }
        }
        // One pass per argument. Every slot whose item id equals that argument's item id loses one
        // unit.
        for (ItemSlot2 s : altList) {
            if (matchesItem(x, s.getItem().getId()))
                s.decrementRemaining();
        }
        for (ItemSlot2 s : altList) {
            if (matchesItem(y, s.getItem().getId()))
                s.decrementRemaining();
        }
        for (ItemSlot2 s : altList) {
            if (matchesItem(z, s.getItem().getId()))
                s.decrementRemaining();
        }
        // Removal goes through the iterator so the list can shrink while it is being walked.
        Iterator<ItemSlot2> it = altList.iterator();
        while (it.hasNext()) {
            if (it.next().isExhausted())
                it.remove();
        }
        return altList;
    }

    /**
     * A slot without an item never matches, so an empty selection takes nothing off.
     */
    private static boolean matchesItem(ItemSlot2 a, int id) {
        return a.hasItem() && a.getItem().getId() == id;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setEntries(List<SkillBonus> entries) {
        this.entries = entries;
    }

    public List<SkillBonus> getEntries() {
        return entries;
    }

    public int getRemaining() {
        return remaining;
    }

    public void decrementRemaining() {
        this.remaining--;
    }

    public void reset() {
        item = new Item();
        entries.clear();
        total = 0;
        remaining = 0;
    }

    public boolean hasItem() {
        return item != null && item.getId() > 0;
    }

    /**
     * Looks up each bonus's skill id in propTroopNameTable and appends the name and a separator. A
     * lookup that throws is printed and skipped. An empty list gives "".
     */
    public String describeEntries() {
        NameInfo s;
        if (!ListUtil.isEmpty(entries)) {
            StringBuilder b = new StringBuilder();
            Iterator<SkillBonus> iterator = entries.iterator();
            while (iterator.hasNext()) {
                try {
                    s = (NameInfo) CacheMgr.propTroopNameTable.getEntry(Integer.valueOf(iterator.next().getSkillId()));
                    b.append(s.getName()).append("，");
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
            // Removes the trailing separator. If every lookup failed, the builder is empty and an
            // empty string is returned.
            if (b.length() > 1) {
                b.deleteCharAt(b.length() - 1);
            }
            return b.toString();
        }
        return "";
    }

    /**
     * Zero or below counts as exhausted. remaining goes negative when more arguments match a slot
     * than the bag holds.
     */
    public boolean isExhausted() {
        return remaining <= 0;
    }
}
