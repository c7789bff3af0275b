/*
 * Turns a batch of family events into one expiry notice: every record of every event is packed
 * into a PackedRef and resolved to an Item, and each resolved item adds its name, "已经过期" and a
 * <br>. run builds the text and shows it through GameContext only when at least one item resolved.
 */
package com.branelia.kingdoms.BD.sync;

import java.util.List;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.PackedRef;
import com.branelia.kingdoms.BD.protocol.NumericValues;

public class ExpiredNoticeRunnable implements Runnable {
	List<FamilyEvent> events;

	public ExpiredNoticeRunnable(List<FamilyEvent> events) {
		this.events = events;
	}
	
	private String buildExpiredMessage()
	{
		StringBuffer sb = new StringBuffer();
		for(FamilyEvent event: events){
			List<NumericValues> items = event.getEvent().getRecords();
			for(NumericValues item: items){
				PackedRef pk = new PackedRef();
				pk.setFlag((byte)item.getCount().intValue());
				pk.setPacked(item.getTotal());
				Item itm = pk.getReference();
				// Records that resolve to no Item add nothing, so a batch with no resolvable items
				// shows no message at all.
				if(itm == null) continue;
				sb.append(itm.getName()).append("已经过期").append("<br>");
			}
		}
		return sb.toString();
	}

	@Override
	public void run() {
		String message = buildExpiredMessage();
		if(message.length() > 0)
			GameContext.getInstance().showMessage(message);
	}

}
