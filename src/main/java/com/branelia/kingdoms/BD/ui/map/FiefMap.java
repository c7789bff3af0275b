package com.branelia.kingdoms.BD.ui.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.sync.ImageTask;
import com.branelia.kingdoms.BD.ui.BaseView;
import com.branelia.kingdoms.BD.ui.dialog.FamousFiefDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map under the fief page: one marker per fief at its place, laid out around the first place
 * shown. Moving to a place scrolls it to the middle of the screen and can mark the fief there.
 * The land is drawn in tiles, one a place: each tile around the middle of the screen is a picture
 * the image server gives (the player's own fief, another lord's or empty land).
 */
public class FiefMap extends BaseView {

	/** The tiles' pictures by what stands there. */
	static final String LAND_TILE = "map_land", OWN_TILE = "map_own", LORD_TILE = "map_lord";

	private AbsoluteLayout mapLayout;
	private long originPosition = -1;
	private long selectedId;
	/** The tiles' pictures loaded so far, by name. */
	private final Map<String, Drawable> tiles = new HashMap<String, Drawable>();

	public FiefMap() {
		mapLayout = new AbsoluteLayout(game.getContext()) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				drawTiles(canvas);
				super.dispatchDraw(canvas);
			}
		};
		// Markers and tiles far from the first place are drawn too once the map moves there.
		mapLayout.setClipChildren(false);
		loadTile(LAND_TILE);
		loadTile(OWN_TILE);
		ViewGroup container = (ViewGroup) game.findViewById(R.id.fiefMap);
		container.setClipChildren(false);
		// Under the fief page, so the page's panels stay on top.
		container.addView(mapLayout, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Replaces the markers with the given fiefs; with focusFirst the map moves to the first one.
	 */
	public void load(List<BattleTarget2> fiefs, boolean focusFirst) {
		clear();
		if (fiefs == null)
			return;
		for (BattleTarget2 fief : fiefs)
			select(fief);
		if (focusFirst && !fiefs.isEmpty())
			select(fiefs.get(0).getBattleId(), true);
		// With no fief to lay it out around, the map is laid out around the player's own.
		if (originPosition < 0)
			toX(playerFief());
	}

	public void clear() {
		mapLayout.removeAllViews();
		originPosition = -1;
	}

	/**
	 * Puts the fief's marker on the map, or renames it if it is there already.
	 */
	public void select(final BattleTarget2 fief) {
		long position = fief.getBattleId();
		TextView marker = (TextView) mapLayout.findViewWithTag(Long.valueOf(fief.getBattleId()));
		if (marker == null) {
			marker = new TextView(game.getContext());
			marker.setTag(Long.valueOf(fief.getBattleId()));
			marker.setGravity(Gravity.CENTER);
			marker.setTextSize(10);
			mapLayout.addView(marker);
		}
		marker.setText(fief.getOwnerDisplayName());
		// The fief's tile: the player's own or another lord's.
		new ImageLoader2(isOwn(fief) ? OWN_TILE : LORD_TILE, marker);
		// Tapping the fief opens its menu (occupy, detail, favourite, ...).
		marker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new FamousFiefDialog().showFief(fief);
			}
		});
		marker.setTextColor(fief.getBattleId() == selectedId ? Color.YELLOW : Color.WHITE);
		marker.setLayoutParams(new AbsoluteLayout.LayoutParams(tileSize(), tileSize(), toX(position), toY(position)));
	}

	private static boolean isOwn(BattleTarget2 fief) {
		return fief.getDefenderState() == CityState.player.getCityId() || fief.getBattleId() == playerFief();
	}

	/** The place of the player's main city. */
	private static long playerFief() {
		return CityState.player.getMainCity().getBattleId();
	}

	private void loadTile(final String name) {
		new ImageTask() {
			{
				bind(name);
			}

			@Override
			public void onDrawableLoaded(Drawable d) {
				tiles.put(name, d);
				mapLayout.invalidate();
			}
		};
	}

	/**
	 * The tiles that cover the screen where the map stands now: empty land, and the player's own
	 * fief where no marker stands on it; the fiefs' markers bring their own tiles.
	 */
	private void drawTiles(Canvas canvas) {
		if (originPosition < 0)
			return;
		int size = tileSize();
		int left = (int) -mapLayout.getTranslationX(), top = (int) -mapLayout.getTranslationY();
		int x0 = Math.floorDiv(left - toX(originPosition), size), y0 = Math.floorDiv(top - toY(originPosition), size);
		for (int dx = x0; dx * size < left - toX(originPosition) + mapLayout.getWidth(); dx++) {
			for (int dy = y0; dy * size < top - toY(originPosition) + mapLayout.getHeight(); dy++) {
				long place = PositionUtil.toPosition(PositionUtil.getX(originPosition) + dx, PositionUtil.getY(originPosition) + dy);
				Drawable tile = tiles.get(place == playerFief() ? OWN_TILE : LAND_TILE);
				if (tile == null)
					continue;
				tile.setBounds(toX(place), toY(place), toX(place) + size, toY(place) + size);
				tile.draw(canvas);
			}
		}
	}

	/**
	 * Moves to the fief and marks it.
	 */
	public void select(long battleId, boolean smooth) {
		clearSelection();
		selectedId = battleId;
		View marker = mapLayout.findViewWithTag(Long.valueOf(battleId));
		if (marker instanceof TextView)
			((TextView) marker).setTextColor(Color.YELLOW);
		moveTo(battleId, smooth, false);
	}

	public void clearSelection() {
		View marker = mapLayout.findViewWithTag(Long.valueOf(selectedId));
		if (marker instanceof TextView)
			((TextView) marker).setTextColor(Color.WHITE);
		selectedId = 0;
	}

	/**
	 * Scrolls the place (a position as PositionUtil makes it) to the middle of the screen, with an
	 * animation when smooth; with select what stands on the places the screen shows there is
	 * loaded from the server onto the map and the fief standing on the place is marked.
	 */
	public void moveTo(long position, boolean smooth, boolean select) {
		int dx = toX(position) - GameContext.screenWidth / 2;
		int dy = toY(position) - GameContext.screenHeight / 2;
		if (smooth)
			mapLayout.animate().translationX(-dx).translationY(-dy).setDuration(300).start();
		else {
			mapLayout.setTranslationX(-dx);
			mapLayout.setTranslationY(-dy);
		}
		if (select)
			new AreaLoadTask(position, smooth).start();
	}

	/**
	 * Asks for the fiefs of the places the screen shows around a place; requestBattleTargets puts
	 * them on the map (load), then the map is laid out there again with the place marked.
	 */
	private class AreaLoadTask extends BackgroundTask {
		private final long position;
		private final boolean smooth;
		private final List<Long> places = new ArrayList<Long>();

		AreaLoadTask(long position, boolean smooth) {
			this.position = position;
			this.smooth = smooth;
			int cols = GameContext.screenWidth / tileSize() / 2 + 1, rows = GameContext.screenHeight / tileSize() / 2 + 1;
			for (int x = -cols; x <= cols; x++)
				for (int y = -rows; y <= rows; y++)
					places.add(PositionUtil.toPosition(PositionUtil.getX(position) + x, PositionUtil.getY(position) + y));
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestBattleTargets(places);
		}

		@Override
		protected void onSuccess() {
			select(position, smooth);
		}

		@Override
		protected String getFailMsg() {
			return "加载地图失败";
		}

		@Override
		protected String getLoadingMsg() {
			return null;
		}
	}

	private int tileSize() {
		return (int) (GameContext.tileSize * 4 * GameContext.scale);
	}

	private int toX(long position) {
		if (originPosition < 0)
			originPosition = position;
		return (PositionUtil.getX(position) - PositionUtil.getX(originPosition)) * tileSize()
				+ GameContext.screenWidth / 2;
	}

	private int toY(long position) {
		if (originPosition < 0)
			originPosition = position;
		return (PositionUtil.getY(position) - PositionUtil.getY(originPosition)) * tileSize()
				+ GameContext.screenHeight / 2;
	}
}
