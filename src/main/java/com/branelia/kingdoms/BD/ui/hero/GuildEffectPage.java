/*
 * Lists the guild effects of one effect group, locks each row behind guild level and player
 * prestige, and lets the player activate or upgrade an effect. setEffectGroup stores the group and
 * the city profile, then opens the page. prepare sets the title and header layout, and activate
 * fills the header and reloads the list in ascending cost order. For each row, bindView either
 * shows a lock notice or calls bindEffect, which shows a running-effect countdown, an activate
 * button or an upgrade button. Activating asks for confirmation first; ActivateTask then calls the
 * server and refreshes city resources.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildNoticeInfo;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.RoleStatus;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.GuildImageLoader;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.CustomAlertDialog;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildEffectPage extends ListPage {

	/**
	 * Must be set through setEffectGroup before prepare, activate or createListAdapter run, since
	 * each of them dereferences it.
	 */
	private GuildNoticeInfo effectGroup;
	/**
	 * Read in bindEffect to work out the highest level an effect can reach.
	 */
	private PlayerProfile guild;

	/**
	 * Sorts the list in place by ascending getCost, so costs 3, 1, 2 become 1, 2, 3.
	 */
	private void sortByLevel(List<GuildDonateItem> input) {
		Collections.sort(input, new Comparator<GuildDonateItem>() {
			@Override
			public int compare(GuildDonateItem v1, GuildDonateItem v2) {
				return v1.getCost() - v2.getCost();
			}
		});
	}

	private void showGuildInfo() {
		ViewUtil.setText(rootView, R.id.desc, effectGroup.getAuthor());
		ViewUtil.setText(rootView, R.id.credit, "家族贡献度:"
				+ CityState.player.getGuildCredit());
		ViewUtil.setText(rootView, R.id.prestige, "家族声望:"
				+ CityState.player.getGuildPrestige());
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// Loads the same query that activate uses but leaves it unsorted; activate replaces these
		// items with a sorted copy.
		EffectAdapter adpter = new EffectAdapter();
		adpter.setItems(CacheMgr.guildEffectCache.listEffects(effectGroup.getCode(),
				0));
		return adpter;
	}

	public void setEffectGroup(GuildNoticeInfo effectGroup) {
		this.effectGroup = effectGroup;
		// Both fields are assigned before open(), so they are in place when prepare, activate and
		// row binding read them.
		guild = PlayerState.getInstance().getCity();
		open();
	}

	@Override
	public void activate() {
		showGuildInfo();
		List<GuildDonateItem> list = CacheMgr.guildEffectCache.listEffects(
				effectGroup.getCode(), 0);

		sortByLevel(list);
		// The adapter is cleared before the new list is set, and then notified so the visible rows
		// are rebuilt.
		adapter.clear();
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit(effectGroup.getName());
		setUpContent(R.layout.guild_effect_top);
	}

	@Override
	protected int getRefreshInterval() {
		return 1000;
	}

	public class EffectAdapter extends BaseListAdapter {

		private void bindEffect(final EffectViewHolder viewHolder,
				final GuildDonateItem item) {

			if (item == null)
				return;

			// Takes the guild's skill value for the item's count as the level limit. The item's
			// cost is compared with it: a lower cost leads to the activate path, an equal cost
			// shows the upgrade button, and a higher cost keeps the button invisible.
			int maxLevel = guild.getInfo().getSkillValue(item.getCount());

			new IconLoader(item.getDesc(),
					viewHolder.icon, 80 * GameContext.density, 80
							* GameContext.density);

			if (item.getCost() < maxLevel) {
				TroopInfo troopInfo = null;
				boolean businessPayoff = false;
				// look for a running role status that belongs to this effect
				for (TroopInfo info : CityState.player.getActiveStatuses()) {
					if(info.getHp().intValue() == item.getTypeId()
							&&(info.getRank().intValue() == RoleStatus.ROLR_STATUS_DUNGEON_EXP.code
								|| info.getRank().intValue() == RoleStatus.ROLE_STATUS_MANOR_POP.code
									|| info.getRank().intValue() == RoleStatus.ROLR_STATUS_BATTLE_ATTR.code )){
						businessPayoff = true;
						troopInfo = info;
						break;
					}
				} 
	
				
				if(businessPayoff){
					ViewUtil.hide(viewHolder.activateButton);
					// troopInfo is set together with businessPayoff, so it is non-null whenever
					// this branch runs.
					if(troopInfo!=null){
						// The remaining time is the status's defense value minus the current
						// seconds, clamped at zero. For example, 1000 − 940 gives 60 seconds,
						// which is then formatted as minutes and seconds.
						int lastSecond = troopInfo.getDefense()-GameContext.currentSeconds();
						if(lastSecond<0){
							lastSecond=0;
						}
						ViewUtil.show(viewHolder.activingText);
						ViewUtil.setText(viewHolder.activingText, TextUtil
								.colorText("效果剩余时间<br/>",
										R.color.k7_color3)
								+ DateUtil.formatMinutesSeconds(lastSecond));
					}
				}else{
				
					String tipResKey;
					// Enabled items first try the key for their rank and fall back to getTip when
					// no drawable loads for it. Disabled items go straight to getTip.
					if (item.isEnabled()) {
						tipResKey = item.describeIndex(item.getRank());
						if (game.loadDrawable(tipResKey) == null)
							tipResKey = item.getTip();
					} else {
						tipResKey = item.getTip();
					}
					
					ViewUtil.show(viewHolder.activateButton);
					
					ViewUtil.setText(viewHolder.activateButton, "激活");
					
					ViewUtil.show(viewHolder.activateCostText);
					// The key is wrapped in # markers only when it is non-empty. For example, key
					// "gold" with sort order 50 gives "#gold#50", and an empty key gives "50".
					ViewUtil.setText(viewHolder.activateCostText,
							(TextUtil.isEmpty(tipResKey) ? "" : "#" + tipResKey
									+ "#")
									+ item.getSortOrder(),
							true, 15, 15);
	
					// The confirmation text always wraps the key in # markers, even when the key
					// is empty.
					viewHolder.activateButton
							.setOnClickListener(new ActivateClickListener(
									"#" + tipResKey + "#" + item.getSortOrder(), item));
				}
			} else {
				if (maxLevel == item.getCost()) {
					ViewUtil.show(viewHolder.activateButton);
				} else {
					// setInvisible keeps the button's space in the row, unlike hide.
					ViewUtil.setInvisible(viewHolder.activateButton);
				}
				ViewUtil.show(viewHolder.typeLayout);
				ViewUtil.setImage(viewHolder.typeName,
						R.drawable.building_state_ksj);
				viewHolder.activateButton.setText("升级");
				viewHolder.activateButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new GuildDonateDetail().setDonateInfo(item);
					}
				});
			}
			
		}

		@Override
		public int getLayoutId() {
			return R.layout.guild_effect_item;
		}

		@Override
		public void bindView(View convertView, Object itemData, int position) {
			final GuildDonateItem item = (GuildDonateItem) getItem(position);
			EffectViewHolder viewHolder = (EffectViewHolder) convertView
					.getTag();

			ViewUtil.setText(viewHolder.nameText, item.getTitle());
			ViewUtil.setText(viewHolder.descText, item.getIcon());

			// Rows are recycled, so every optional view is hidden first. Without this, a reused
			// row would keep the notices and buttons of the item it showed before.
			ViewUtil.hide(viewHolder.typeLayout);
			ViewUtil.hide(viewHolder.activingText);
			ViewUtil.hide(viewHolder.prestigeNotice);
			ViewUtil.hide(viewHolder.activateButton);
			ViewUtil.hide(viewHolder.levelNotice);
			ViewUtil.hide(viewHolder.activateCostText);
  
			int guildLevel = PlayerState.getInstance().getCityLevel();
			// The guild-level lock is checked before the prestige lock, so an item that fails both
			// shows only the level notice.
			if (item.getValueB() > guildLevel) {
				ViewUtil.show(viewHolder.levelNotice);
				ViewUtil.setText(viewHolder.levelNotice, "需要家族等级:" + item.getValueB() + "级");
				ViewUtil.show(viewHolder.typeLayout);
				ViewUtil.setImage(viewHolder.typeName,
						R.drawable.building_state_wjs);
				new GuildImageLoader(item.getDesc(), viewHolder.icon, 80
						* GameContext.density, 80
						* GameContext.density);
				// Locked rows drop any click listener left over from a recycled row.
				convertView.setOnClickListener(null);
			} else if (item.getValueC() > CityState.player.getPrestige()) {
				ViewUtil.show(viewHolder.prestigeNotice);
				viewHolder.prestigeNotice.setTextColor(GameContext.getContext().getResources().getColor(R.color.k7_color8));
				ViewUtil.setText(viewHolder.prestigeNotice, "需要声望值:" + item.getValueC());
				ViewUtil.show(viewHolder.typeLayout);
				ViewUtil.setImage(viewHolder.typeName,
						R.drawable.building_state_wjs);
				new GuildImageLoader(item.getDesc(), viewHolder.icon, 80
						* GameContext.density, 80
						* GameContext.density);
				convertView.setOnClickListener(null);
			} else {
				// The button is shown here, but bindEffect may hide it again or make it invisible
				// depending on the item's state.
				ViewUtil.show(viewHolder.activateButton);
				bindEffect(viewHolder, item);
			}

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A view holder is built only for newly inflated views; recycled views reuse the
			// holder stored in their tag.
			if (convertView == null) {
				convertView = GameContext.getInstance().inflate(getLayoutId());
				EffectViewHolder viewHolder = new EffectViewHolder();
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.icon);
				viewHolder.nameText = (TextView) convertView
						.findViewById(R.id.name);
				viewHolder.descText = (TextView) convertView
						.findViewById(R.id.desc);
				viewHolder.activateButton = (Button) convertView
						.findViewById(R.id.activate);
				viewHolder.prestigeNotice = (TextView) convertView
						.findViewById(R.id.prestigeNotice);
				viewHolder.levelNotice = (TextView) convertView
						.findViewById(R.id.levelNotice);
				viewHolder.typeLayout = (ViewGroup) convertView
						.findViewById(R.id.typeLayout);
				viewHolder.typeName = (TextView) convertView
						.findViewById(R.id.typeName);
				viewHolder.activingText = (TextView) convertView
						.findViewById(R.id.activing);
				viewHolder.activateCostText = (TextView) convertView.findViewById(R.id.activate_cost);
				convertView.setTag(viewHolder);
			}
			bindView(convertView, getItem(position), position);
			return convertView;
		}

	}

	/**
	 * Caches the row's child views so bindView does not look them up on every bind.
	 */
	static class EffectViewHolder {
		ImageView icon;
		TextView nameText;
		TextView descText;
		Button activateButton;
		TextView prestigeNotice;
		TextView levelNotice;
		ViewGroup typeLayout;
		TextView typeName;
		TextView activingText;
		TextView activateCostText;
	}

	/**
	 * Carries the formatted cost string for the confirmation text and the item whose type id is
	 * sent to the server.
	 */
	class ActivateClickListener implements View.OnClickListener {
		private String effectName;
		private GuildDonateItem effect;

		public ActivateClickListener(String name, GuildDonateItem item) {
			effectName = name;
			effect = item;
		}

		@Override
		public void onClick(final View v) {
			String alertContent = "确认是否花" + effectName + "激活" + effect.getTitle()
					+ "效果<br/>"
					+ TextUtil.colorText("(该效果会覆盖之前效果)",
							R.color.red);

			CustomAlertDialog dialog = new CustomAlertDialog("", 0, false,
					alertContent, "确认", new Callback() {
						@Override
						public void onCancel() {
							// Each confirmation starts a new task for the item's type id. The
							// clicked button is passed along so the task can hide it on success.
							new ActivateTask(effect.getTypeId(), v).start();
						}
					}, "", null, "关闭", true);
			dialog.centerDescription();
			dialog.showDialog();
		}
	}

	private class ActivateTask extends BackgroundTask {

		private int effectId;
		private Item2 activated;
		private View view;

		public ActivateTask(int effectId, View view) {
			this.effectId = effectId;
			this.view = view;
		}

		@Override
		protected void execute() throws GameException {
			// The activation result is kept for onSuccess; the resource counts are requested
			// afterwards so the city state reflects what was spent.
			activated = GameServerApi.getInstance().requestGuildBuffActive(effectId);
			CityState.updateFromServer(GameServerApi.getInstance().requestResourceCount(1, 8));
		}

		@Override
		protected void onSuccess() {
			// Hides only the clicked button instead of rebinding the list, then shows the server's
			// result with a success message and plays the purchase sound.
			activated.setMessage("激活成功");
			activity.showResult(activated, true);
			ViewUtil.setInvisible(view);
			SoundEffects.playResource(R.raw.sfx_buy);
		}

		@Override
		protected String getFailMsg() {
			// The failure and loading texts are the messages BackgroundTask shows while and after
			// the request runs.
			return "激活失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在激活";
		}

	}
}
