package com.branelia.kingdoms.BD.util;

/**
 * Look-ups in the id arrays of the game data.
 */
public class ArrayUtil {

	public static boolean contains(int[] a, long v) {
		if (a == null)
			return false;
		for (int x : a) {
			if (x == v)
				return true;
		}
		return false;
	}

	/** The element at the index; 0 when the array is null or too short. */
	public static long getAt(int[] a, int index) {
		return a == null || index < 0 || index >= a.length ? 0L : a[index];
	}
}
