package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.Item2;

/**
 * Buys count of a building level for the building or fief with the given id and applies the
 * returned resources; subclasses refresh their view in onSuccess after calling super.
 */
public class ItemTask extends BackgroundTask {

	protected int count;
	protected BuildingLevel level;
	protected long itemId;
	protected Item2 result;

	public ItemTask(int count, BuildingLevel level, long itemId) {
		this.count = count;
		this.level = level;
		this.itemId = itemId;
	}

	@Override
	protected void execute() throws GameException {
		result = GameServerApi.getInstance().requestFiefBuildingBuy(level.getKey(), count, itemId);
	}

	@Override
	protected void onSuccess() {
		activity.showResult(result, true);
	}

	@Override
	protected String getFailMsg() {
		return "购买失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "正在购买…";
	}
}
