/*
 * Decodes a unit listing as a TaskListHolder and keeps the whole message, an Item2 built from its
 * header, and the HonorEntry records from its tasks field.
 */
package com.branelia.kingdoms.BD.battle;

import java.util.List;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.TaskListHolder;

public class GuildUnitLookResponse extends BaseResponse {
	private TaskListHolder response;
	private List<HonorEntry> units;
	private Item2 result;

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		response = new TaskListHolder();
		ProtobufIOUtil.mergeFrom(bodyBuffer, response, response);
		result = Item2.fromMessage(response.getHeader());
		// getUnits and getResult both return null until parseResponse has filled these fields.
		units = response.getTasks();
	}

	public List<HonorEntry> getUnits() {
		return units;
	}

	public Item2 getResult() {
		return result;
	}

}
