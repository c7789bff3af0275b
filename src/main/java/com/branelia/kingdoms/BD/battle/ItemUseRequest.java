/*
 * Builds the item-use request. Count, amount, level, slot and mode are copied into a
 * FullStatusMessage, which is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FullStatusMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 使用道具
 */
public class ItemUseRequest extends BaseRequest
{
	/**
	 * Set only in the constructor and read by writeBody.
	 */
	FullStatusMessage request;

	public ItemUseRequest(int count, long amount, int level, int slot, int mode)
	{
		request = new FullStatusMessage().setCount(count)
				.setAmount(amount).setLevel(level).setSlot(slot).setMode(mode);
	}

	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_ITEM_USE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}
}
