/*
 * Uses a bag item on a target in the background. When the item's order equals the dictionary value
 * under key 1410, it requests a random main-city move instead. execute stores the reward in
 * resultHero and preloads images for the returned heroes and items. onSuccess shows either a plain
 * alert or a reward tip dialog, merges the returned items into the bag and opens the item dialog.
 * Loading and failure texts use itemName as the verb when it is given, and otherwise use string
 * resources.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.ItemUseResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.ImageLoader;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.RewardTipDialog;

import java.util.List;

public class UseItemTask extends BackgroundTask {

	protected ItemUseResponse useResult;
	/**
	 * The constructor always overwrites this default.
	 */
	private int quantity = 1;
	protected BagSlot item;
	protected RecordWrapper target;
	protected Item2 resultHero;
	private String itemName;


	public UseItemTask(BagSlot item, RecordWrapper target, int quantity, String itemName) {
		this.item = item;
		this.target = target;
		this.quantity = quantity;
		this.itemName = itemName;
	}

	@Override
	protected void execute() throws GameException {
		// In the move branch only resultHero is set and given a fixed message; useResult stays
		// unset and no images are preloaded.
		if (CacheMgr.dict.getInt(1410, 1) == item.getOrder()) {
			resultHero = GameServerApi.getInstance().requestManorRandomMove().getReward();
			resultHero.setMessage("主城移动成功");
		} else {
			// The target id is narrowed to int, the item's order is passed along, and the fourth
			// argument is fixed at 0.
			useResult = GameServerApi.getInstance().requestResourceCollect(
					target.getId().intValue(), item.getId(),
					item.getOrder(), 0, quantity);
					resultHero = useResult.getReward();
					if (resultHero.getHeroes() != null
							&& !resultHero.getHeroes().isEmpty())
						for (Officer off : resultHero.getHeroes()) {
							// Only heroes with a positive id and a portrait are preloaded, and
							// only if the image is not already in the image cache.
							if (off.getCityId() > 0 && off.getTemplate() != null
									&& !ImageLoader.getInstance().contains(
											off.getTemplate().getIconUrl()))
								ImageLoader.getInstance().preload(
										off.getTemplate().getIconUrl(),
										GameContext.imageUrlPrefix);
						}
					if (resultHero.getItems() != null
							&& !resultHero.getItems().isEmpty())
						for (BagSlot bs : resultHero.getItems()) {
							// A bag item icon is preloaded only when its name is not already in
							// the image cache.
							if (!ImageLoader.getInstance().contains(
									bs.getItem().getIcon()))
								ImageLoader.getInstance().preload(
										bs.getItem().getIcon(),
										GameContext.imageUrlPrefix);
						}
		}
	}

	@Override
	protected void onSuccess() {
		SoundEffects.playResource(R.raw.sfx_use);
		// A reward carrying a title skips both the alert and the tip dialog; the bag merge and the
		// item dialog below still run.
		if (resultHero.getTitle() == null) {
			// str is the verb prefix: itemName when it is not blank, otherwise the default word
			// for "use".
			String str = "使用";
			if (!TextUtil.isBlank(itemName))
				str = itemName;
			List rewards = resultHero.getDisplayList(true, false);
			// With nothing to display and no gifts, a plain alert appears instead of the tip
			// dialog. It uses the item's description when present, otherwise the verb plus the
			// item name plus the success suffix.
			if ((rewards == null || rewards.isEmpty()) && !useResult.hasGifts()) {
				if (!TextUtil.isBlank(item.getItem().getDesc())) {
					activity.alert("", item.getItem().getDesc(), null, false);
				} else {
					activity.alert("", str + item.getItem().getName()
							+ "成功", null, false);
				}
			} else {
				// The rows read what the use gave and took ("x3", "x-1"), not had/needed.
				new RewardTipDialog(str + "成功", rewards, true, false, useResult
						.getGifts(), new Callback() {
					@Override
					public void onCancel() {
						// Closing the tip dialog opens a second item dialog only when the reward
						// holds at least one item.
						if (resultHero.getItemCount() > 0) {
							new ItemDialog(resultHero).showDialog();
						}
					}
				}, "").showDialog();
			}
		}
		// what the use took from the bag or gave into it goes into the bag
		for (BagSlot bs : resultHero.getItems())
			CityState.itemBag.mergeItem(bs);
		// The item dialog opens whichever branch ran above, including when the reward had a title.
		activity.showItemDialog(resultHero, true, false, false);
	}

	@Override
	protected String getFailMsg() {
		// A blank itemName falls back to the formatted string resource with the item name.
		// Otherwise the text is itemName, then the item name, then the failure suffix.
		if (TextUtil.isBlank(itemName))
			return TextUtil.format(activity
					.getString(R.string.ItemInvoker_failMsg), item.getItem()
					.getName());
		else
			return itemName + item.getItem().getName() + "失败";
	}

	@Override
	protected String getLoadingMsg() {
		// Makes the same choice as getFailMsg, but without the failure suffix.
		if (TextUtil.isBlank(itemName))
			return TextUtil.format(activity
					.getString(R.string.ItemInvoker_loadingMsg), item.getItem()
					.getName());
		else
			return itemName + item.getItem().getName();
	}
}
