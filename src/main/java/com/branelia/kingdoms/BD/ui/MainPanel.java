package com.branelia.kingdoms.BD.ui;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.ItemAttributes;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.FriendDetailDialog;
import com.branelia.kingdoms.BD.ui.guide.Step1001;
import com.branelia.kingdoms.BD.ui.hero.ArenaPage;
import com.branelia.kingdoms.BD.ui.hero.ArmyPage;
import com.branelia.kingdoms.BD.ui.hero.BagPage;
import com.branelia.kingdoms.BD.ui.hero.ChatInfo;
import com.branelia.kingdoms.BD.ui.hero.EventWindow;
import com.branelia.kingdoms.BD.ui.hero.GuildChatPanel;
import com.branelia.kingdoms.BD.ui.hero.ExistingGuildListPage;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;
import com.branelia.kingdoms.BD.ui.hero.FriendListPage;
import com.branelia.kingdoms.BD.ui.hero.GuildFaqFragment;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;
import com.branelia.kingdoms.BD.ui.hero.HeroQueryByIdCommand;
import com.branelia.kingdoms.BD.ui.hero.HeroQueryCommand;
import com.branelia.kingdoms.BD.ui.hero.MessageListPage;
import com.branelia.kingdoms.BD.ui.hero.MissionList;
import com.branelia.kingdoms.BD.ui.hero.MoreMenuPage;
import com.branelia.kingdoms.BD.ui.hero.RankingList;
import com.branelia.kingdoms.BD.ui.hero.ShopPage;
import com.branelia.kingdoms.BD.ui.hero.StageListPage;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

/**
 * The main menu: the pages its entries lead to. Tabs 0, 1 and 2 are the heroes, the bag and the
 * quests.
 */
public class MainPanel extends BaseView {

	/** The guide to the campaign button; kept so it counts how often it was shown. */
	private Step1001 step1001;

	/**
	 * The campaign button guide while the player still needs it, else null.
	 */
	public Step1001 getStep1001() {
		if (step1001 == null)
			step1001 = new Step1001();
		return step1001.needsGuide() ? step1001 : null;
	}

	public void openTab(int tab) {
		switch (tab) {
		case 0:
			new HeroMenuPage().reload();
			break;
		case 1:
			new BagPage().selectTab(0);
			break;
		case 2:
			new MissionList().showAll();
			break;
		default:
			break;
		}
	}

	/**
	 * The page of a button of the castle's main menu (CityPanel's popupMenu).
	 */
	public void openMenuEntry(int buttonId) {
		switch (buttonId) {
		case R.id.arenaBt:
			new ArenaPage().show();
			break;
		case R.id.armyBt:
			new ArmyPage().open();
			break;
		case R.id.shopBt:
			game.openShop(0);
			break;
		case R.id.firendBt:
			new FriendListPage().open();
			break;
		case R.id.guildBt:
			openGuild();
			break;
		case R.id.rankBt:
			new RankingList().open();
			break;
		case R.id.moreBt:
			new MoreMenuPage().open();
			break;
		default:
			break;
		}
	}

	/**
	 * The player's guild when he has one, else the guilds he can join.
	 */
	public void openGuild() {
		if (PlayerState.getInstance().hasCity())
			new FamilyDialog().open(PlayerState.getInstance().getCityId());
		else
			new ExistingGuildListPage().refresh();
	}

	/**
	 * The chat pages: tab 4 the world's chat, 3 the country's (the channel of the player's country,
	 * as the heartbeat asks for it), any other the message list (the players the player has
	 * messages with and the system senders).
	 */
	public void openChatTab(int tab) {
		if (tab == 4)
			new GuildChatPanel(RecordWrapper.of(new AllianceDetail().setKind(0).setName("世界"))).open();
		else if (tab == 3)
			new GuildChatPanel(RecordWrapper.of(new AllianceDetail().setKind(CityState.player.getCountry())
					.setName("国家"))).open();
		else
			new MessageListPage().reopen();
	}

	/**
	 * The shop, on its tab of that tier.
	 */
	public void openShop(int tab) {
		new ShopPage().selectTab(tab);
	}

	public void openFeedback() {
		new GuildFaqFragment().open();
	}

	public void showActivities() {
		new EventWindow().display();
	}

	public void startBattle() {
		new StageListPage().open();
	}

	/**
	 * Lists the players found for the search form's conditions.
	 */
	public void search(ItemAttributes conditions) {
		new SearchResultList(new HeroQueryCommand(conditions)).reopen();
	}

	/**
	 * Lists the player of that id, as the search finds him.
	 */
	public void showPlayer(int userId) {
		new SearchResultList(new HeroQueryByIdCommand(userId)).reopen();
	}

	private static class SearchResultList extends PagedListFragment {
		private final ChatInfo query;

		SearchResultList(ChatInfo query) {
			this.query = query;
		}

		void reopen() {
			open();
			reload();
		}

		@Override
		protected BaseListAdapter createListAdapter() {
			return new BaseListAdapter() {
				@Override
				public int getLayoutId() {
					return R.layout.search_list_item;
				}

				@Override
				public void bindView(View view, Object item, int position) {
					ViewUtil.setText(view.findViewById(R.id.name), ((GeneralSlot) item).getGeneral().getTitle());
				}
			};
		}

		@Override
		protected void prepare() {
			onInit("查找结果");
		}

		@Override
		public void loadData(PagedList page) throws GameException {
			query.execute(page);
			// One answer holds every match.
			page.setTotal(page.getItems() == null ? 0 : page.getItems().size());
		}

		@Override
		public void onItemSelected(Object item) {
			new FriendDetailDialog((GeneralSlot) item).showDialog();
		}

		@Override
		protected void reloadData() {
			super.reloadData();
			updateEmptyState();
		}

		@Override
		protected String getEmptyDesc() {
			return "没有找到符合条件的玩家";
		}
	}
}
