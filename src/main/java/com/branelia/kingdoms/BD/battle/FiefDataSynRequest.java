/*
 * Builds a fief data sync request whose body is one list of timestamps, each tagged with a kind
 * index.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CounterMessage;
import com.branelia.kingdoms.BD.protocol.FiefDataSynMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FiefDataSynRequest extends BaseRequest {
	private FiefDataSynMessage body;
	
	public FiefDataSynRequest(List<Long> cityTs, List<Long> fiefTs) {
		// City timestamps get index 0 and come first, fief ones get index 1; for cityTs [5, 7] and
		// fiefTs [9] the items are (0,5), (0,7), (1,9).
		List<CounterMessage> timestamps = new ArrayList<CounterMessage>();
		// A null or empty list adds nothing, so two empty lists yield an empty item list.
		if (cityTs != null && !cityTs.isEmpty()) {
			for (long l : cityTs) {
				timestamps.add(new CounterMessage().setIndex(Integer.valueOf(0)).setTimestamp(Long.valueOf(l)));
			}
		} 
		if (fiefTs != null && !fiefTs.isEmpty()) {
			for (long l : fiefTs) {
				timestamps.add(new CounterMessage().setIndex(Integer.valueOf(1)).setTimestamp(Long.valueOf(l)));
			}
		}
		body = new FiefDataSynMessage().setItems(timestamps);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_DATA_SYN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
