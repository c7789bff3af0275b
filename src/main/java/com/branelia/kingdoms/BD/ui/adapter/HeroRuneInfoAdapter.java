/*
 * Lists a hero's rune slots, one Reward per row, and shows one of two layouts. An unlocked slot
 * shows its rune, capacity and an upgrade button. A locked slot shows its unlock rate, item cost
 * and an unlock button. getView reuses the holder and branches on reward.isUnlocked(); since rows
 * are recycled, each branch resets the visibility, texts and listeners it depends on. The inner
 * listeners capture the row's reward and the hero, then open the rune detail, the rune upgrade
 * dialog or the capacity upgrade dialog, or start an ActivateItemTask.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneBgType;
import com.branelia.kingdoms.BD.model.RuneSlot;
import com.branelia.kingdoms.BD.model.RuneUnlock;
import com.branelia.kingdoms.BD.ui.dialog.RuneUpgradeDialog;
import com.branelia.kingdoms.BD.ui.dialog.UpgradeChoiceDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.ActivateItemTask;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;

public class HeroRuneInfoAdapter extends BaseListAdapter {
	/**
	 * Hero whose slots are shown; used for effect text, the unlock check, the dialogs and the
	 * activation task.
	 */
	private Officer hero;
	
	public HeroRuneInfoAdapter(Officer hero){
		this.hero = hero;
	}

	public int getLayoutId() {
		return R.layout.hero_rune_info_item;
	}

	public void bindView(View v, Object item, int position) {
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RuneInfoHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new RuneInfoHolder();
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.skillName = (TextView) convertView
					.findViewById(R.id.skillName);
			holder.weight = (TextView) convertView.findViewById(R.id.weight);
			holder.desc1 = (TextView) convertView.findViewById(R.id.desc1);
			holder.desc2 = (TextView) convertView.findViewById(R.id.desc2);
			holder.button = (Button) convertView.findViewById(R.id.btn);
			convertView.setTag(holder);
		} else {
			holder = (RuneInfoHolder) convertView.getTag();
		}
		Reward reward = (Reward)getItem(position);
		if(reward.isUnlocked()){
			// The background comes from a table keyed by the slot's capacity, and it is reloaded
			// only when an entry matches.
			RuneBgType level = CacheMgr.heroRuneBgTypeTable.loadFile(reward.getCapacity());
			if(level != null)
				new ImageLoader2(level.getIcon(), holder.iconBg);
			//点击事件
			convertView.setOnClickListener(new RuneItemClickListener(reward));
			
			// desc1 only holds the unlock rate of locked slots, so it is hidden here in case the
			// recycled view last showed one.
			ViewUtil.hide((View) holder.desc1);
			ViewUtil.show((View) holder.desc2);
			//是否有符石
			if(reward.hasItem()){
				ViewUtil.show(holder.icon);
				if(reward.getItem() != null){
					new ImageLoader2(reward.getItem().getIcon(), holder.icon);
					ViewUtil.setText((View) holder.skillName, (Object) reward.getItem().getName());
					ViewUtil.setText(holder.desc2, TextUtil.formatEffect(hero, reward.getItem()));
				}else{
					// A slot flagged as holding a rune but with no item config gets a blank name
					// and description.
					ViewUtil.hide(holder.icon);
					ViewUtil.setText((View) holder.skillName, (Object) "");
					ViewUtil.setText((View) holder.desc2, (Object) "");
				}
			}else{//空的符石槽
				ViewUtil.hide(holder.icon);
				// An empty slot states that it takes runes with a capacity at or below
				// reward.getCapacity().
				ViewUtil.setText((View) holder.skillName, (Object) "空的符石槽");
				ViewUtil.setText((View) holder.desc2, (Object) ("可以安装承载力在" +
						reward.getCapacity() + "及以下的符石"));
			}
			ViewUtil.show((View) holder.weight);
			//是否可以提升承载力
			if(CacheMgr.heroRuneSlotUpgradeTable.canUpgrade(reward.getCapacity())){
				ViewUtil.setText((View) holder.weight, (Object) ("承载力:" +reward.getCapacity()));
				ViewUtil.enable(holder.button);
				ViewUtil.setText((View) holder.button, (Object) "提升");
				holder.button.setOnClickListener(new RuneCreateClickListener(reward));
			}else{
				ViewUtil.setText((View) holder.weight, (Object) ("承载力:" +reward.getCapacity() + " (MAX)"));
				ViewUtil.disable(holder.button);
				ViewUtil.setText((View) holder.button, (Object) "提升");
			}
		}else{
			Item item = null;
			RuneUnlock unlock = null;
			try {
				// Unlock records are keyed one above the slot index, so index 0 reads entry 1. A
				// GameException from either lookup is swallowed and leaves unlock or item null,
				// which hides the matching texts below.
				unlock = (RuneUnlock) CacheMgr.heroRuneSlotActivateTable.getEntry(reward.getIndex() + 1);
				if(unlock.requiresItem())
					item = (Item) CacheMgr.propItemTable.getEntry(unlock.getItemId());
			} catch (GameException e) {
			}
			RuneBgType level = CacheMgr.heroRuneBgTypeTable.getBaseEntry();
			if(level != null)
				new ImageLoader2(level.getIcon(), holder.iconBg);
			// Locked rows are not tappable, and clearing here removes a listener left by an
			// unlocked row this view showed before.
			convertView.setOnClickListener(null);
			ViewUtil.hide(holder.icon);
			ViewUtil.setText((View) holder.skillName, (Object) "未开启");
			ViewUtil.hide((View) holder.weight);
			BagSlot bagSlot = null;
			if(unlock != null){
				ViewUtil.show((View) holder.desc1);
				ViewUtil.setText((View) holder.desc1, (Object) ("开启成功率:" +unlock.getRate() + "%"));
				if(item != null){
					int count = 0;
					// The owned count comes from the bag and stays 0 when no bag slot matches.
					bagSlot = CityState.itemBag.findItem(item);
					if(bagSlot != null)
						count = bagSlot.getQuantity();
					ViewUtil.show((View) holder.desc2);
					// With a cost of 3 and 1 owned, the text ends in Namex3(1), and the 1 is
					// colored k7_color8. The owned count is colored only when it is below the
					// cost.
					ViewUtil.setText(holder.desc2, new StringBuilder("需要<br/>").append(item.getName())
							.append("x").append(unlock.getCount()).append("(")
							.append((unlock.getCount() > count ? TextUtil.colorText(count + "", R.color.k7_color8)
									: count)).append(")").toString());
				}else{
					ViewUtil.hide((View) holder.desc2);
				}
			}else{
				ViewUtil.hide((View) holder.desc1);
				ViewUtil.hide((View) holder.desc2);
			}
			// The unlock button is enabled only when hero.hasReachedAll(reward) holds; the item
			// count is checked again on click. bagSlot is null when no item is needed or the bag
			// has none.
			if(hero.hasReachedAll(reward)){
				ViewUtil.enable(holder.button);
				ViewUtil.setText((View) holder.button, (Object) "开启");
				holder.button.setOnClickListener(new RuneUpgradeClickListener(reward, unlock, bagSlot));
			}else{
				ViewUtil.disable(holder.button);
				ViewUtil.setText((View) holder.button, (Object) "开启");
				holder.button.setOnClickListener(null);
			}
		}
		return convertView;
	}
	
	
	private static class RuneInfoHolder{
		View iconBg;
		ImageView icon;
		TextView skillName;
		TextView weight;
		TextView desc1;
		TextView desc2;
		Button button;
	}
	
	
	private class RuneItemClickListener implements View.OnClickListener{
		private Reward reward;
		
		public RuneItemClickListener(Reward reward) {
			this.reward = reward;
		}

		public void onClick(View v) {
			// An empty slot opens the rune detail. A filled slot opens RuneUpgradeDialog with the
			// embedded-rune entry for its config id, or with null when the config is missing.
			if(!reward.hasItem())
				GameContext.getInstance().openRuneDetail(hero, reward);
			else{
				ItemConfig config = reward.getItem();
				RuneSlot slot = null;
				if(config != null)
					slot = CacheMgr.heroRuneEmbeddedTable.getRuneSlot(config.getId());
				new RuneUpgradeDialog(hero, reward, slot).showDialog();
			}
		}
	}
	
	private class RuneUpgradeClickListener implements View.OnClickListener{
		private Reward reward;
		private RuneUnlock unlock;
		private BagSlot bagSlot;
		
		public RuneUpgradeClickListener(Reward reward, RuneUnlock unlock, BagSlot bagSlot) {
			this.reward = reward;
			this.unlock = unlock;
			this.bagSlot = bagSlot;
		}

		public void onClick(View v) {
			// Activation starts when there is no unlock record, the record needs no item, or the
			// bag slot's current quantity meets the cost. For example, a cost of 3 with 2 owned
			// shows the UI text tip instead, as does a missing bag slot when an item is required.
			if(unlock == null || !unlock.requiresItem() || (bagSlot != null && 
					bagSlot.getQuantity() >= unlock.getCount()))
				new ActivateItemTask(hero, reward).start();
			else
				GameContext.getInstance().showTip(CacheMgr.uiTextTable.getText((short)1511));
		}
		
	}
	
	private class RuneCreateClickListener implements View.OnClickListener{
		private Reward reward;
		
		public RuneCreateClickListener(Reward reward) {
			this.reward = reward;
		}

		public void onClick(View v) {
			new UpgradeChoiceDialog(hero, reward).showDialog();
		}
		
	}

}
