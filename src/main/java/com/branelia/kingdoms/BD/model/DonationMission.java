package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.sync.ImageLoader;

/**
 * A guild donation mission: donate donateAmount of the item shown by imageId, targetCount
 * times, for the reward rewardId. Grouped by groupId and ordered by sortValue.
 */
public class DonationMission {
	private int id;
	private int groupId;
	private int sortValue;
	private String name;
	private int imageId;
	private int donateAmount;
	private int targetCount;
	private int rewardId;

	/**
	 * Columns in this order: id, groupId, sortValue, name, imageId, donateAmount, targetCount, rewardId.
	 */
	public static DonationMission parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		DonationMission r = new DonationMission();
		r.id = TextUtil.readInt(sb);
		r.groupId = TextUtil.readInt(sb);
		r.sortValue = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.imageId = TextUtil.readInt(sb);
		r.donateAmount = TextUtil.readInt(sb);
		r.targetCount = TextUtil.readInt(sb);
		r.rewardId = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getSortValue() {
		return sortValue;
	}

	public String getName() {
		return name;
	}

	public int getImageId() {
		return imageId;
	}

	public int getDonateAmount() {
		return donateAmount;
	}

	public int getTargetCount() {
		return targetCount;
	}

	public int getRewardId() {
		return rewardId;
	}

	public boolean hasIcon() {
		return imageId > 0;
	}

	/** The icon name of an item, null when the item table does not know it. */
	public String getIconName(int itemId) {
		try {
			Item item = (Item) CacheMgr.propItemTable.getEntry(itemId);
			return item == null ? null : item.getIcon();
		} catch (GameException e) {
			return null;
		}
	}

	/** Loads the icon of the mission's item into the image cache; failures are logged. */
	public void loadIcon() {
		try {
			String name = getIconName(imageId);
			if (name != null)
				ImageLoader.getInstance().preload(name, GameContext.imageUrlPrefix);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
