package com.branelia.kingdoms.BD;

import android.view.ViewConfiguration;

import com.branelia.kingdoms.BD.display.GameContext;

/**
 * Sizes drawn for the 480px design width, scaled to the screen (GameContext.scale), and the fixed
 * numbers the game's formulas share. Read only after GameContext.init.
 */
public class Constants {

	/** Icon in lists and grids: 81px on the design screen. */
	public static final float ICON_WIDTH = 81f * GameContext.scale;
	public static final float ICON_HEIGHT = 81f * GameContext.scale;
	/** Small icon of a reward item. */
	public static final float ICON_WIDTH_1 = 54f * GameContext.scale;
	public static final float ICON_HEIGHT_1 = 54f * GameContext.scale;
	/** Troop icon on a card. */
	public static final float ICON_WIDTH_2 = 100f * GameContext.scale;
	public static final float ICON_HEIGHT_2 = 100f * GameContext.scale;
	/** The mark over a fallen hero's icon. */
	public static final int dieIconSize = (int) (40f * GameContext.scale);

	/** Distance a touch moves before it counts as a drag. */
	public static final int touchSlop = GameContext.getContext() == null ? (int) (8 * GameContext.density)
			: ViewConfiguration.get(GameContext.getContext()).getScaledTouchSlop();

	/** Indexes into a tab's two backgrounds (normal, pressed). */
	public static final int TAB_UNSELECTED = 0;
	public static final int TAB_SELECTED = 1;

	/** Configured amounts and ratios are in hundredths. */
	public static final float SCALE = 100f;
	public static final int BASE_RATE = 100;
}
