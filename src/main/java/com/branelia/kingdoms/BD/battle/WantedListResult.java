/*
 * Decodes a TaskListMessage reply into ConquestRecord entries, one built from each CostInfo task.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.protocol.CostInfo;
import com.branelia.kingdoms.BD.protocol.TaskListMessage;

import java.util.ArrayList;
import java.util.List;

public class WantedListResult extends BaseResponse{
	/**
	 * Created with the object and never reassigned, so getWanted is never null; a second parse
	 * appends to this same list.
	 */
	private List<ConquestRecord> wanted = new ArrayList<ConquestRecord>();
	
	public List<ConquestRecord> getWanted() {
		return wanted;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		TaskListMessage m = new TaskListMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		// With no tasks both checks fail and the list stays empty.
		if(m.hasTasks() && m.getTaskCount()>0){
			for(CostInfo c : m.getTasks())
				wanted.add(new ConquestRecord(c));
		}
	}
	
	
}
