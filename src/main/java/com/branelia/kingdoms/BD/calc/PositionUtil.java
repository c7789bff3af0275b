package com.branelia.kingdoms.BD.calc;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.map.core.MapPoint;

/**
 * A map position is one long: x in the high 32 bits, y in the low 32 bits. A place on the earth
 * maps to x = longitude and y = latitude in millionths of a degree over GameContext.coordScale.
 */
public class PositionUtil {

	public static long toPosition(MapPoint point) {
		return toPosition(point.getLongitudeE6() / GameContext.coordScale,
				point.getLatitudeE6() / GameContext.coordScale);
	}

	public static long toPosition(int x, int y) {
		return ((long) x << 32) | (y & 0xffffffffL);
	}

	public static int getX(long position) {
		return (int) (position >> 32);
	}

	public static int getY(long position) {
		return (int) position;
	}

	/** The address tile holding the position: the position of its lower corner. */
	public static long getTileId(long position) {
		int size = GameContext.tileSize;
		int x = getX(position);
		int y = getY(position);
		return toPosition(x - Math.floorMod(x, size), y - Math.floorMod(y, size));
	}

	/** "x,y" */
	public static String getPositionText(long position) {
		return getX(position) + "," + getY(position);
	}
}
