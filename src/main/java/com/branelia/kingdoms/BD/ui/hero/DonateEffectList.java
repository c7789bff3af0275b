/*
 * Shows the guild's effect types as a list page whose rows come from the cached effect-type table,
 * with guild credit and prestige in the header and a left button that opens the donation log. Each
 * row shows an icon, name, description and the level the guild can activate, read from the city
 * profile that show() stores before opening the page. Rows are rebuilt from the table on every
 * activation, and tapping a row hands its item to a new GuildEffectPage.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.model.GuildNoticeInfo;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.List;

public class DonateEffectList extends ListPage {

	private PlayerProfile guildInfo;

	@Override
	protected BaseListAdapter createListAdapter() {
		EffectAdapter adapter = new EffectAdapter();
		// This is the first fill of the list; activate() reloads the same sorted list so later
		// changes to the table appear.
		List<GuildNoticeInfo> list = CacheMgr.guildEffectTypeTable.getSortedList();
		adapter.setItems(list);
		return adapter;
	}

	/**
	 * Writes the current credit and prestige labels; prepare() and activate() both call it so the
	 * values are current each time the page returns.
	 */
	private void refreshStats() {
	    ViewUtil.setText((View) rootView, R.id.credit, (Object) ("贡献度: "
	            + CityState.player.getGuildCredit()));
	            ViewUtil.setText((View) rootView, R.id.prestige, (Object) ("家族声望: "+CityState.player.getGuildPrestige()));

	}

	@Override
	protected View createLeftView() {
		SunkenButton btn = new SunkenButton("", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The city id is passed as the guild id, and filter mode 1 makes the log screen
				// keep only effect entries whose item value is 0.
				int guildId = PlayerState.getInstance().getCityId();
				DonateLogScreen logScreen = new DonateLogScreen();
				logScreen.load(guildId, GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_EFFECT.code, 1);
			}

		});
		btn.setName("捐献日志");
		return btn.getView();
	}

	@Override
	public void activate() {
		super.activate();
		refreshStats();
		// The adapter may not exist yet on the first activation, so the reload is skipped then.
		if (adapter != null) {
			adapter.clear();
			List<GuildNoticeInfo> list = CacheMgr.guildEffectTypeTable.getSortedList();
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void prepare() {
		super.onInit("效果");
		setUpInfo(R.layout.guild_attr_desc);
		listView.setDividerHeight(0);
		refreshStats();
	}

	public void show() {
		// This must be set before open(), because bindView reads guildInfo for every row.
		this.guildInfo = PlayerState.getInstance().getCity();
		open();
	}
	
	class EffectAdapter extends BaseListAdapter implements View.OnClickListener {
		class EffectViewHolder {
			ImageView icon;
			TextView name;
			TextView desc;
			TextView level;
			GuildNoticeInfo item;
		}

		public EffectAdapter() {
		}

		@Override
		public int getLayoutId() {
			return R.layout.effect_type_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			GuildNoticeInfo o = (GuildNoticeInfo) getItem(position);
			EffectViewHolder holder = (EffectViewHolder) view.getTag();
			new ImageLoader2(o.getContent(),holder.icon);
			ViewUtil.setText(holder.name, ViewUtil.formatText(o.getName()));
			ViewUtil.setText(holder.desc, ViewUtil.formatText(o.getAuthor()));
			// The skill value keyed by the item code decides the text: 3 shows "3级", while 0 or a
			// negative value shows "未开启".
			int level = guildInfo.getInfo().getSkillValue(o.getCode());
			if (level > 0) {
				ViewUtil.setText(holder.level, "可激活等级："
						+ TextUtil.colorText(level + "级", R.color.k7_color4));
			} else {
				ViewUtil.setText(
						holder.level,
						"可激活等级："
								+ TextUtil.colorText("未开启", R.color.k7_color4));
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EffectViewHolder holder;
			// Only fresh rows get a holder and the click listener; recycled rows reuse the holder
			// stored in their tag.
			if (convertView == null) {
				convertView = GameContext.getInstance().inflate(getLayoutId());
				holder = new EffectViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.img);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.desc = (TextView) convertView.findViewById(R.id.desc);
				holder.level = (TextView) convertView.findViewById(R.id.level);
				convertView.setTag(holder);
				convertView.setOnClickListener(this);
			} else {
				holder = (EffectViewHolder) convertView.getTag();
			}
			// The holder's item is updated on every bind, so a click on a recycled row opens the
			// item now shown rather than the one first bound.
			holder.item = (GuildNoticeInfo) getItem(position);
			bindView(convertView, getItem(position), position);
			return convertView;
		}

		@Override
		public void onClick(View v) {
			// Only the row root, a ViewGroup carrying the holder tag set in getView, is handled.
			if (v instanceof ViewGroup) {
				EffectViewHolder holder = (EffectViewHolder) v.getTag();
				GuildNoticeInfo item = holder.item;
				GuildEffectPage effectPage = new GuildEffectPage();
				effectPage.setEffectGroup(item);
			}

		}
	}
}
