/*
 * Builds the item-sale request. The faith amount and coin count go into an AmountCountEntry, which
 * is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.AmountCountEntry;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 出售道具
 */
public class ItemSellRequest extends BaseRequest {
    private AmountCountEntry request;

    public ItemSellRequest(long faith, int coin) {
        // faith is carried in the amount field and coin in the count field.
        request = new AmountCountEntry().setAmount(faith)
                .setCount(coin);
    }

    @Override
    public short getMsgType() {
        return (short) MessageType.MSG_REQ_ITEM_SELL.getValue();
    }

    @Override
    protected void writeBody(OutputStream out) {
        writeMessage(request, out);
    }
}
