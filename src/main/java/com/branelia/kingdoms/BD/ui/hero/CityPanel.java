package com.branelia.kingdoms.BD.ui.hero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.ui.CastleScroller;
import com.branelia.kingdoms.BD.ui.DragLayout;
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

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected void prepare() {
		if (rootView == null) {
			rootView = game.inflate(R.layout.castle);
			scroller = new CastleScroller((DragLayout) rootView, router, null, false);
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
