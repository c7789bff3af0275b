/*
 * Requests an appraisal of one item by id in the background, then shows the returned item and
 * notifies the optional callback through onCancel.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sync.Callback;

public class IdentifyTask  extends BackgroundTask {
	
	private Item2 identifiedItem;
	private long itemId;
	private Callback onDone;
	
	@Override
	protected String getFailMsg() {
		return "鉴定失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在鉴定中";
	}

	public IdentifyTask(long itemId, Callback onDone) {
		this.itemId = itemId; 
		this.onDone = onDone;
	}
	
	@Override
	protected void execute() throws GameException {
		identifiedItem = GameServerApi.getInstance().requestHeroRankQuery(itemId);
	}
	
	@Override
	protected void onSuccess() {
		activity.showResult(identifiedItem, false);
		// The callback runs only after the result is shown, and is skipped when null.
		if (onDone != null) 
			onDone.onCancel();
	}
}
