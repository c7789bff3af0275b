package com.branelia.kingdoms.BD.ui.hero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.CastleScroller;
import com.branelia.kingdoms.BD.ui.DragLayout;
import com.branelia.kingdoms.BD.ui.ManorBuffPanel;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.ui.guide.StepMgr;
import com.branelia.kingdoms.BD.ui.listener.ActionRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The castle (layout castle): the player's name and resources on top, the castle's buildings on
 * a map scrolled sideways below, and the bar of buttons at the bottom (campaign, world, bag and
 * the main menu); tapping a building opens what ActionRouter routes it to.
 */
public class CityPanel extends ActivatingScreen {

	private View rootView;
	private CastleScroller scroller;
	private final ActionRouter router = new ActionRouter();
	/** The buttons of the main menu, each a page of MainPanel.openMenuEntry. */
	private static final int[] MENU_BUTTONS = { R.id.arenaBt, R.id.armyBt, R.id.shopBt, R.id.firendBt,
			R.id.guildBt, R.id.rankBt, R.id.moreBt };
	private Bitmap bitmap;
	private ManorBuffPanel buffPanel;

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected void prepare() {
		if (rootView == null) {
			rootView = game.inflate(R.layout.castle);
			// A building whose making is sped up carries the speed-up icon.
			scroller = new CastleScroller((DragLayout) rootView, router, null, true);
			rootView.findViewById(R.id.actBt).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					game.getMainPanel().startBattle();
				}
			});
			// The world: the fief page over the map (the guide's Step402 points at this button).
			rootView.findViewById(R.id.attackBt).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					game.getFiefPage().reload();
				}
			});
			// The bag (the guide's Step202 points at this button).
			rootView.findViewById(R.id.storeBt).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					game.openTab(1);
				}
			});
			// The manor: its fiefs (the world's fief page lists them), its effects and the cure of
			// its weakness.
			rootView.findViewById(R.id.fiefBt).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					game.getFiefPage().reload();
				}
			});
			buffPanel = new ManorBuffPanel((ViewGroup) rootView.findViewById(R.id.manorBuffPanel),
					(ViewGroup) rootView.findViewById(R.id.buffDetailPanel), CityState.player.getCityId());
			rootView.findViewById(R.id.effectInfo).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (buffPanel.isShown())
						buffPanel.hide();
					else
						buffPanel.show();
				}
			});
			rootView.findViewById(R.id.weakLayout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new TipDialog("虚弱", 0).setConfirmText("解除虚弱").show("是否花费元宝解除虚弱状态?", new Callback() {
						@Override
						public void onCancel() {
							new WeakRemoveTask().start();
						}
					}, null);
				}
			});
			// The main menu (the guide's Step1203 points at this button); each of its buttons
			// closes it and opens its page.
			rootView.findViewById(R.id.mainMenuBt).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isMenuShown())
						game.hideMainMenu();
					else
						game.showMainMenu();
				}
			});
			View.OnClickListener menuListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					game.hideMainMenu();
					game.getMainPanel().openMenuEntry(v.getId());
				}
			};
			for (int id : MENU_BUTTONS)
				rootView.findViewById(id).setOnClickListener(menuListener);
			game.addToScreen(rootView);
		}
		refreshView();
	}

	/**
	 * Coming back to the castle (or a result applied over it) shows its amounts as they are now,
	 * and the novice guide's step that is due: one of StepMgr's, else the campaign button's, else
	 * the one a won stage left pending.
	 */
	@Override
	protected void beforeActivate() {
		refreshView();
		if (!StepMgr.tryTriggerAll() && !StepMgr.tryStep1001())
			StepMgr.checkPendingGuide();
	}

	/** Shows or hides the main menu (popupMenu) of the castle. */
	public void setMenuShown(boolean shown) {
		if (rootView != null)
			rootView.findViewById(R.id.popupMenu).setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public boolean isMenuShown() {
		return rootView != null && rootView.findViewById(R.id.popupMenu).getVisibility() == View.VISIBLE;
	}

	@Override
	protected void release() {
		if (rootView != null)
			game.removeFromScreen(rootView);
		rootView = null;
		scroller = null;
	}

	/**
	 * Redraws the player's name and resources and hands the castle's buildings to the map.
	 */
	public void refreshView() {
		if (rootView == null)
			return;
		CityInfo2 player = CityState.player;
		if (player != null) {
			setText(R.id.lordName, player.getName());
			setText(R.id.level, String.valueOf(player.getLevel()));
			setText(R.id.money, String.valueOf(player.getMoney()));
			setText(R.id.food, String.valueOf(player.getFood()));
			setText(R.id.currency, String.valueOf(player.getCurrency()));
		}
		com.branelia.kingdoms.BD.model.CityState castle = new com.branelia.kingdoms.BD.model.CityState();
		castle.setBuildings(getBuildings());
		scroller.setFief(castle);
		com.branelia.kingdoms.BD.model.CityState manor = CityState.bonusData;
		if (manor != null && player != null) {
			setText(R.id.scaleName, (manor.getOwner() != null ? manor.getOwner().getText() + " " : "")
					+ "人口 " + manor.getProductionNow() + "/" + manor.getCapacity());
			setText(R.id.popSpeed, "+" + manor.getPopNow() + "/h");
			setText(R.id.fiefCount, "领地 " + CityState.messages.getCount() + "/" + manor.getFiefTotal());
			rootView.findViewById(R.id.weakLayout).setVisibility(player.hasWeak() ? View.VISIBLE : View.GONE);
			setText(R.id.weakTime, "虚弱 " + DateUtil.formatMinutesSeconds(player.getFoodRemaining()));
		}
	}

	/** Cures the lord's weakness for gold; the castle then shows it gone. */
	private class WeakRemoveTask extends BackgroundTask {
		private Item2 result;

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestManorWeakRemove();
		}

		@Override
		protected void onSuccess() {
			CityState.player.clearWeak();
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "解除虚弱失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "解除虚弱中";
		}
	}

	private List<Building> getBuildings() {
		List<Building> buildings = new ArrayList<Building>();
		if (CityState.bonusData != null)
			buildings.addAll(CityState.bonusData.getBuildings());
		return buildings;
	}

	/**
	 * Opens the castle's building of the given group as a tap on it would.
	 */
	public void openBuilding(int groupId) {
		for (Building b : getBuildings()) {
			if (b.getConfig().getGroupId() == groupId) {
				router.handleAction(b);
				return;
			}
		}
	}

	public CastleScroller getLayout() {
		return scroller;
	}

	/**
	 * The picture of the hero the novice guide presents; decoded again after a recycle.
	 */
	public Bitmap getBitmap() {
		if (bitmap == null || bitmap.isRecycled())
			bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.yuji);
		return bitmap;
	}

	private void setText(int id, String text) {
		((TextView) rootView.findViewById(id)).setText(text == null ? "" : text);
	}
}
