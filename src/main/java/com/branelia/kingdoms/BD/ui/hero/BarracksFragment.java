/*
 * Lists the army types from the guild army-type cache, showing for each one its summonable level,
 * an icon, a name and a description, and opens an effect screen when a row is tapped. Callers go
 * through loadGuildData, which stores the player's city profile before open(), because every row
 * binding reads that profile to find the type's level. activate refreshes the rows and the
 * contribution and prestige labels each time the page is shown.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildNoticeInfo;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/*
 * 部队类型
 */
public class BarracksFragment extends ListPage
{
	/**
	 * City profile that bindView reads for each row's skill level; it stays null until
	 * loadGuildData runs, so rows must not bind before that call.
	 */
	private PlayerProfile guildData;

	/**
	 * Called from prepare and again from activate, so contribution and prestige follow changes
	 * made while the page was hidden.
	 */
	private void refreshTexts()
	{
		ViewUtil.setText(upContentView, R.id.topDesc,
				"提升巨像等级可在战斗中召唤更强力巨像");
		ViewUtil.setText((View) rootView, R.id.credit,
				(Object) ("贡献度: " + CityState.player.getContribution()));
		ViewUtil.setText((View) rootView, R.id.prestige,
				(Object) ("家族声望: " + CityState.player.getPrestige()));
	}

	@Override
	protected BaseListAdapter createListAdapter()
	{
		ArmyTypeAdapter adapter = new ArmyTypeAdapter();
		// bindView and getView cast each row to GuildNoticeInfo, so the sorted types must be of
		// that class.
		adapter.setItems(CacheMgr.guildArmyTypeCache.getSortedTypes());
		return adapter;
	}

	@Override
	protected View createLeftView()
	{
		SunkenButton button = new SunkenButton("", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The log is requested for the current city id, with the effect event code and a
				// fixed 2 as the last argument of load.
				int groupId = PlayerState.getInstance().getCityId();
				new DonateLogScreen()
						.load(groupId,
								GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_EFFECT.code,
								2);
			}
		});
		button.setName("捐献日志");
		return button.getView();
	}

	@Override
	public void activate()
	{
		super.activate();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		refreshTexts();
	}

	@Override
	protected void prepare()
	{
		super.onInit("兵营");
		setUpInfo(R.layout.guild_attr_desc);
		setUpContent(R.layout.guild_review_top);
		listView.setDividerHeight(0);

		refreshTexts();
	}

	public void loadGuildData()
	{
		this.guildData = PlayerState.getInstance().getCity();
		open();
	}

	class ArmyTypeAdapter extends BaseListAdapter implements View.OnClickListener
	{

		@Override
		public int getLayoutId()
		{
			return R.layout.army_type_item;
		}

		class ViewHolder
		{
			ImageView icon;
			TextView nameText;
			TextView descText;
			TextView levelText;

			/**
			 * Row data is kept on the holder so that onClick can find which type a tapped,
			 * possibly recycled row now shows.
			 */
			GuildNoticeInfo item;
		}

		@Override
		public void bindView(View view, Object item, int position)
		{
			GuildNoticeInfo notice = (GuildNoticeInfo) getItem(position);
			ViewHolder viewHolder = (ViewHolder) view.getTag();

			// A level above zero means the type is unlocked; zero or below takes the else branch
			// with the not-opened text.
			int lv = guildData.getInfo().getSkillValue(notice.getCode());
			if (lv > 0)
			{
				ViewUtil.setText(
						viewHolder.levelText,
						"可召唤等级："
								+ TextUtil
										.colorText(
												lv + "级",
												R.color.k7_color4));
				// The icon comes from the effect record for the current level: for lv 3 it uses
				// findEffect(code, 3), then the troop item named by that record's valueA. If the
				// record or template is missing, or the lookup throws, the icon keeps its previous
				// image.
				GuildDonateItem donate = CacheMgr.guildEffectCache.findEffect(
						notice.getCode(), lv);
				if (donate != null)
				{
					try
					{
						ItemTemplate tpl = (ItemTemplate) CacheMgr.troopPropTable.getEntry(donate.getValueA());
						if (tpl != null)
							new ImageLoader2(tpl.getIconName(), viewHolder.icon);
					}
					catch (GameException e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				ViewUtil.setText(
						viewHolder.levelText,
						"可召唤等级："
								+ TextUtil
										.colorText(
												"未开启",
												R.color.k7_color4));

				// Locked types still get an icon, taken from their level-1 effect record.
				GuildDonateItem donate = CacheMgr.guildEffectCache.findEffect(
						notice.getCode(), 1);
				if (donate != null)
				{
					try
					{
						ItemTemplate tpl = (ItemTemplate) CacheMgr.troopPropTable.getEntry(donate.getValueA());
						if (tpl != null)
							new ImageLoader2(tpl.getIconName(), viewHolder.icon);
					}
					catch (GameException e)
					{
						e.printStackTrace();
					}
				}
			}
			ViewUtil.setText(viewHolder.nameText,
					ViewUtil.formatText(notice.getName()));
			ViewUtil.setText(viewHolder.descText,
					ViewUtil.formatText(notice.getAuthor()));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View itemView = null;
			ViewHolder holder;
			// A recycled row already carries its holder and click listener, so only new rows are
			// inflated, tagged and given the listener.
			if (convertView != null)
			{
				itemView = convertView;
				holder = (ViewHolder) itemView.getTag();
			}
			else
			{
				itemView = GameContext.getInstance().inflate(getLayoutId());

				holder = new ViewHolder();
				holder.icon = (ImageView) itemView.findViewById(R.id.img);
				holder.nameText = (TextView) itemView.findViewById(R.id.name);
				holder.descText = (TextView) itemView.findViewById(R.id.desc);
				holder.levelText = (TextView) itemView.findViewById(R.id.level);

				itemView.setTag(holder);
				itemView.setOnClickListener(this);
			}
			// This is set on every call, recycled rows included, so the click handler reads the
			// row's current item.
			holder.item = (GuildNoticeInfo) getItem(position);
			bindView(itemView, getItem(position), position);
			return itemView;
		}

		@Override
		public void onClick(View v)
		{
			// Only ViewGroup views are handled, and the inflated row root is the view the listener
			// is attached to.
			if (v instanceof ViewGroup)
			{
				ViewHolder holder = (ViewHolder) v.getTag();
				GuildNoticeInfo gi = holder.item;
				new GuildEffectScreen().setGuild(gi);
			}

		}

	}
}
