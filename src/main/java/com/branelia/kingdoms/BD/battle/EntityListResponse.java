/*
 * Decodes a reply body as an ItemList2 protobuf message and exposes its units as a list of
 * MachinePlayInfo entries.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.ItemList2;
import com.branelia.kingdoms.BD.protocol.MachinePlayInfo;

import java.util.ArrayList;
import java.util.List;

public class EntityListResponse extends BaseResponse
{
	private List<MachinePlayInfo> entries = new ArrayList<MachinePlayInfo>();

	public List<MachinePlayInfo> getEntries()
	{
		return entries;
	}

	@Override
	protected void parseResponse(byte[] body, int startIndex) throws Exception
	{
		ItemList2 list = new ItemList2();
		ProtobufIOUtil.mergeFrom(body,list,list);
		// A fresh list replaces the old one, so after each parse the list holds only this reply's
		// units.
		entries = new ArrayList<MachinePlayInfo>();
		entries.addAll(list.getUnits());
	}

}
