/*
 * Decodes an OoList reply and stores its items, a list of NoticeInfo messages, exactly as getItems
 * returns them, without conversion.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.NoticeInfo;
import com.branelia.kingdoms.BD.protocol.OoList;

import java.util.List;

public class ObjectListResult extends BaseResponse{
	private List<NoticeInfo> objects;

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		OoList res = new OoList();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, res, res);
		objects = res.getItems();
	}
	
}
