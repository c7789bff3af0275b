/*
 * Wraps an ItemDetail looked up from holyPropTable behind the ItemProperty interface, adding a
 * uid, a kind byte and two ids read from a text row. parse2 reads the uid, looks up the detail by
 * the next integer, then reads kind, attrId and subId. Most getters and every overridden setter
 * pass straight through to that detail object. getText builds the displayed name by putting a
 * prefix, chosen by kind, in front of the detail's name.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class PrefixedDetail extends ItemProperty {
    private long uid;
    private byte kind;
    private int attrId;
    private int subId;
    private ItemDetail detail;

    /**
     * Instances come only from parse2.
     */
    private PrefixedDetail() {
    }

    /**
     * The read order is uid (long), detail id (int), kind (byte), attrId, then subId. If the
     * lookup throws, detail stays null, but the later reads still run so the remaining fields line
     * up. Every method that passes through to detail needs it to be set.
     */
    public static PrefixedDetail parse2(String input) {
        PrefixedDetail obj = new PrefixedDetail();
        StringBuilder buf = new StringBuilder(input);
        obj.uid = TextUtil.readLong(buf);
        try {
            obj.detail = (ItemDetail) CacheMgr.holyPropTable.getEntry(Integer.valueOf(TextUtil.readInt(buf)));
        } catch (GameException e) {
            e.printStackTrace();
        }
        obj.kind = TextUtil.readByte(buf);
        obj.attrId = TextUtil.readInt(buf);
        obj.subId = TextUtil.readInt(buf);
        return obj;
    }

    /**
     * Enabled when the detail's flag byte is 0.
     */
    public boolean isEnabled() {
        return detail.isFlagZero();
    }

    /**
     * True when the detail's tier is above zero.
     */
    public boolean hasCount() {
        return detail.hasTier();
    }

    /** The fief's name with its prefix (see getText). */
    public String getName() {
        return getText();
    }

    public String getAddress() {
        return detail.getDescText();
    }

    public String getDetailTitle() {
        return detail.getLinkText();
    }

    public boolean isTypeThree() {
        return detail.isStateThree();
    }

    public boolean isTypeTwo() {
        return detail.isStateTwo();
    }

    public boolean isTypeOne() {
        return detail.isStateOne();
    }

    @Override
    public void setText(String text) {
        // Overwrites the detail's base name. getText adds its prefix again on each call, so the
        // prefix is never stored.
        this.detail.setName(text);
    }

    @Override
    public String getText() {
        // Example: with kind 2 the result is Item2.getAttrName(attrId) followed by the name. Kind
        // 3 puts the name of the GeoPoint found in CacheMgr.city by attrId and subId in front. Any
        // other kind returns the plain name.
        String t = this.detail.getName();
        switch (this.kind) {
        case 2:
            t = Item2.getAttrName(this.attrId) + t;
            break;
        case 3:
            // The record found for this pair must be a GeoPoint, or the cast throws.
            GeoPoint gp = (GeoPoint) CacheMgr.city.findRecord(this.attrId, this.subId);
            t = gp.getName() + t;
            break;
        }
        return t;
    }

    @Override
    public void setDesc(String desc) {
        // The desc pair maps onto the detail's icon name, not onto descText, which getAddress and
        // getDetailDesc return.
        this.detail.setIconName(desc);
    }

    @Override
    public String getDesc() {
        return this.detail.getIconName();
    }

    @Override
    public void setPriority(int priority) {
        this.detail.setPriority(priority);
    }

    @Override
    public void setExtra(int extra) {
        this.detail.setExtra(extra);
    }

    @Override
    public int getCap() {
        return this.detail.getCap();
    }

    @Override
    public void setCap(int n) {
        this.detail.setCap(n);
    }

    @Override
    public int getDuration() {
        return this.detail.getDuration();
    }

    @Override
    public void setDuration(int duration) {
        this.detail.setDuration(duration);
    }

    @Override
    public int getCooldown() {
        return this.detail.getCooldown();
    }

    @Override
    public void setCooldown(int cooldown) {
        this.detail.setCooldown(cooldown);
    }

    @Override
    public int getRange() {
        return this.detail.getRange();
    }

    @Override
    public void setRange(int range) {
        this.detail.setRange(range);
    }

    public long getUid() {
        return uid;
    }

    public byte getKind() {
        return kind;
    }

    public int getDetailId() {
        return detail.getId();
    }

    public int getAttrId() {
        return attrId;
    }

    /**
     * Returns the detail's extraText, not its name. In the same way, getDetailLabel returns
     * titleText and getDetailExtra returns noteText.
     */
    public String getDetailName() {
        return detail.getExtraText();
    }

    public int getDetailCount() {
        return detail.getCount();
    }

    public String getDetailDesc() {
        return detail.getDescText();
    }

    public int getDetailBaseValue() {
        return detail.getBaseValue();
    }

    public String getDetailLabel() {
        return detail.getTitleText();
    }

    public String getDetailExtra() {
        return detail.getNoteText();
    }

    public int getDetailTier() {
        return detail.getTier();
    }

    public int getDetailGrade() {
        return detail.getGrade();
    }

    public int getDetailWeight() {
        return detail.getWeight();
    }

    public int getDetailQuality() {
        return detail.getQuality();
    }

    public int getDetailRank() {
        return detail.getRank();
    }

    public int getDetailLevel() {
        return detail.getLevel();
    }

    public int getDetailStars() {
        return detail.getStars();
    }
}
