/*
 * Builds the item-purchase request. Count, level and slot are set on a CountLevelSlotMessage,
 * which is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CountLevelSlotMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 购买道具
 */
public class ItemBuyRequest extends BaseRequest {
    /**
     * Created with the object, then filled in by the constructor's chained setters.
     */
    private CountLevelSlotMessage request = new CountLevelSlotMessage();

    public ItemBuyRequest(int count, int level, int slot) {
        request.setCount(count).setLevel(level).setSlot(slot);
    }

    @Override
    public short getMsgType() {
        return (short) MessageType.MSG_REQ_ITEM_BUY.getValue();
    }

    @Override
    protected void writeBody(OutputStream out) {
        writeMessage(request, out);
    }
}
