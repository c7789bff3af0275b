package com.branelia.kingdoms.BD.ui.map;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.ui.BaseView;
import com.branelia.kingdoms.BD.ui.dialog.FamousFiefDialog;

import java.util.List;

/**
 * The map under the fief page: one marker per fief at its place, laid out around the first place
 * shown. Moving to a place scrolls it to the middle of the screen and can mark the fief there.
 */
public class FiefMap extends BaseView {

	private AbsoluteLayout mapLayout;
	private long originPosition = -1;
	private long selectedId;

	public FiefMap() {
		mapLayout = new AbsoluteLayout(game.getContext());
		ViewGroup container = (ViewGroup) game.findViewById(R.id.fiefMap);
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
			mapLayout.addView(marker);
		}
		marker.setText(fief.getOwnerDisplayName());
		// Tapping the fief opens its menu (occupy, detail, favourite, ...).
		marker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new FamousFiefDialog().showFief(fief);
			}
		});
		marker.setTextColor(fief.getBattleId() == selectedId ? Color.YELLOW : Color.WHITE);
		marker.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, toX(position), toY(position)));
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
	 * animation when smooth; with select the fief standing there is marked.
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
		if (select) {
			for (int i = 0; i < mapLayout.getChildCount(); i++) {
				Object tag = mapLayout.getChildAt(i).getTag();
				if (tag instanceof Long && ((Long) tag).longValue() == position) {
					select((Long) tag, smooth);
					break;
				}
			}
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
