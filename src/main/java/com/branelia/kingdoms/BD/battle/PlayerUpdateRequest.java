/*
 * Builds MSG_REQ_PLAYER_UPDATE by copying six values from a CityInfo2 into an ItemInfoMessage,
 * which writeBody serializes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.ItemInfoMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class PlayerUpdateRequest extends BaseRequest{
	private ItemInfoMessage body;
	
	public PlayerUpdateRequest(CityInfo2 info) {
		// The values map one to one, for example getAmount1 to price and getAmountX to itemType;
		// info must not be null or the first getter call throws.
		this.body=new ItemInfoMessage();
		this.body.setPrice(info.getAmount1());
		this.body.setDescription(info.getDesc());
		this.body.setItemType(info.getAmountX());
		this.body.setItemName(info.getNameY());
		this.body.setQuantity(info.getAmountZ());
		this.body.setLevel(info.getAmount2());
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_PLAYER_UPDATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
