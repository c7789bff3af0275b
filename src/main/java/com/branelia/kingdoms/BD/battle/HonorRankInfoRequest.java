/*
 * Requests one page of an honor rank list. The rank kind, the PagedList offset, the page size and
 * a slot go into a KindCountLevelSlotMessage, which writeBody sends.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.protocol.KindCountLevelSlotMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HonorRankInfoRequest extends BaseRequest {

	private KindCountLevelSlotMessage request;

	public HonorRankInfoRequest(HonorRank kind, PagedList pagedList, int slot) {
		// The offset lands in count and the size in level, so a page at offset 20 with size 10
		// sends count 20 and level 10.
		request = new KindCountLevelSlotMessage().setKind(kind)
				.setCount(pagedList.getOffset())
				.setLevel((int) pagedList.getPageSize()).setSlot(slot);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HONOR_RANK_INFO.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
