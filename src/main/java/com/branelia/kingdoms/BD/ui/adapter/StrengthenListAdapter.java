/*
 * Lists strengthening options for one officer and starts a strengthening request when an option's
 * button is tapped. getView shows one of four price layouts per BuildingInfo row: an item cost
 * when range and speed are both positive, an exploit cost when duration is nonzero, and otherwise
 * an rmb cost that is either plain or shown beside a discounted price from getStrengthenPrice. The
 * click listener checks whether the officer is already full and whether the player can pay before
 * it starts StrengthenTask. StrengthenTask merges the server reply into the shared hero and then
 * refreshes the StrengthenView tab.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.HeroEvolveResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BuildingInfo;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.ItemImageLoader;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.ui.hero.StrengthenView;

public class StrengthenListAdapter extends BaseListAdapter {

	/**
	 * Shared by the click listener and StrengthenTask; the task merges server data into this same
	 * object.
	 */
	private Officer hero;

	public StrengthenListAdapter(Officer hero) {
		this.hero = hero;
	}

	@Override
	public int getLayoutId() {
		return R.layout.strengthen_item;
	}

	/**
	 * Left empty; all of the binding is done in getView.
	 */
	@Override
	public void bindView(View view, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StrengthenViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new StrengthenViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.newPrice = (TextView) convertView.findViewById(R.id.newPrice);
			holder.discountPrice = (TextView) convertView.findViewById(R.id.discountPrice);
			holder.btn = (Button) convertView.findViewById(R.id.btn);
			convertView.setTag(holder);
		} else {
			holder = (StrengthenViewHolder) convertView.getTag();
		}

		{
			// Each branch below sets the visibility of price, newPrice and discountPrice itself,
			// because a recycled row may still show the views of a different branch.
			BuildingInfo info = (BuildingInfo) getItem(position);
			ViewUtil.setText((View) holder.name, (Object) info.getName());
			ViewUtil.setText((View) holder.desc, (Object) info.getDescription());
			ViewUtil.setText((View) holder.btn, (Object) info.getName());

			//图标
			if (info.getRange() > 0 && info.getSpeed() > 0) {
				Item item = null;
				try {
					item = (Item) CacheMgr.propItemTable.getEntry(Integer.valueOf(info.getRange()));
				} catch (GameException e) {
					e.printStackTrace();
				}
				if (item != null) {
					ViewUtil.hide((View) holder.newPrice);
					ViewUtil.hide((View) holder.discountPrice);
					ViewUtil.show((View) holder.price);
					new ItemImageLoader(item.getIcon(), "stub.png", "单价:", "x" + info.getSpeed(), holder.price, 20, 20);
				}
			} else if (info.getDuration() != 0) {
				ViewUtil.hide((View) holder.newPrice);
				ViewUtil.hide((View) holder.discountPrice);
				ViewUtil.show((View) holder.price);
				ViewUtil.setText(holder.price, "单价:#exploit#x" + info.getDuration(), true);
			} else if (100 == getStrengthenPrice()) {
				ViewUtil.hide((View) holder.newPrice);
				ViewUtil.hide((View) holder.discountPrice);
				ViewUtil.show((View) holder.price);
				ViewUtil.setText(holder.price, "单价:#rmb#x" + info.getLevel(), true);
			} else {
				ViewUtil.hide((View) holder.price);
				//原价
				ViewUtil.show((View) holder.newPrice);
				ViewUtil.setText(holder.newPrice, "单价:#rmb#x" + info.getLevel(), true);
				//折扣价格
				ViewUtil.show((View) holder.discountPrice);
				ViewUtil.setText(holder.discountPrice, "单价:#rmb#x" + (info.getLevel() * getStrengthenPrice() / 100), true);
			}

			// Built again on every bind so that the button acts on the current row's info.
			holder.btn.setOnClickListener(new StrengthenClickListener(info));
		}

		return convertView;
	}

	/**
	 * Returns a percentage factor that starts as dict value (1504, 1). When the time condition
	 * named by (1504, 2) is not active, it falls back to the player troop's attack value for a
	 * player with a VIP level above 0 when that value is positive, and to 100 in every other case.
	 */
	private int getStrengthenPrice() {
		int price = CacheMgr.dict.getInt(1504, 1);
		int vipPower = CacheMgr.dict.getInt(1504, 2);
		if (!CacheMgr.timeConditionTable.isActive(vipPower)) {
			if (CityState.player.getVipLevel().getLevel() > 0) {
				TroopInfo ti = CityState.player.getPlayerTroop();
				price = ti.getAttack().intValue() > 0 ? ti.getAttack()
						.intValue() : 100;
			} else {
				price = 100;
			}
		}
		return price;
	}

	private class StrengthenClickListener implements View.OnClickListener {

		private BuildingInfo item;

		public StrengthenClickListener(BuildingInfo item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// A fully complete officer only gets an alert and no request.
			if (hero.isAllComplete()) {
				com.branelia.kingdoms.BD.display.GameContext.getInstance().alert(
						"恭喜!本级将领属性全满！<br>提升武将等级可继续强化将领属性哦！");
				return;
			}

			// Only rows without an exploit cost are checked against currency, and the check
			// compares the level value; when currency is short a purchase dialog opens instead of
			// the task.
			if (item.getDuration() == 0
					&& CityState.player.getCurrency() < item.getLevel()) {
				new ResourceBuyDialog(item.getLevel()).showDialog();
			} else {
				new StrengthenTask(item.getTypeId()).start();
			}
		}
	}

	/**
	 * Sends the strengthening request for the tapped option, keeping the reply in result for
	 * onSuccess.
	 */
	private class StrengthenTask extends BackgroundTask {
		private int heroId;
		private HeroEvolveResponse result;

		public StrengthenTask(int heroId) {
			this.heroId = heroId;
		}

		/**
		 * The type id passed in as heroId is sent together with the hero's city id, and the
		 * reply's hero info is merged into the shared hero so that later binds see the new values.
		 */
		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestHeroEnhanceStart(
					hero.getCityId(), heroId);
			hero.mergeFrom(result.getHeroInfo());
		}

		/**
		 * Reads the result stored by execute, shows it through the inherited activity, and
		 * reactivates the tab panel only when it is a StrengthenView.
		 */
		@Override
		protected void onSuccess() {
			activity.showResult(result.getHero(), true);
			if (activity.getTabPanel() != null && activity.getTabPanel() instanceof StrengthenView) {
				((StrengthenView) activity.getTabPanel()).activate();
			}
		}

		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在强化";
		}
	}

	private static class StrengthenViewHolder {
		TextView name;
		TextView price;
		TextView desc;
		TextView newPrice;
		TextView discountPrice;
		Button btn;
	}
}
