/*
 * Number helpers: a random permutation of indices, DecimalFormat strings with up to one, two or
 * three decimals, float ceilings, digit lists, and display of large counts split or scaled by
 * 10,000 and 100,000,000.
 */
package com.branelia.kingdoms.BD.calc;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NumberUtil {

	public static int[] shuffledIndices(int length) {
		int[] list = new int[length];
		for (int i = 0; i < list.length; i++) {
			list[i] = i;
		}
		for (int i = 0; i < list.length - 1; i++) {
			// Each position i swaps with a uniformly chosen index in [i, length), which is a
			// Fisher–Yates shuffle. Lengths 0 and 1 skip the loop.
			int nextIndex = (int) (Math.random() * (list.length - i)) + i;
			int temp = list[i];
			list[i] = list[nextIndex];
			list[nextIndex] = temp;
		}
		return list;
	}

	public static String formatTwoDecimals(float value) {
		// '#' drops trailing zeros, so 1.5f gives "1.5" and 2.0f gives "2".
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(value);
	}

	public static String formatThreeDecimals(float value) {
		DecimalFormat df = new DecimalFormat("#.###");
		return df.format(value);
	}
	
	public static String formatOneDecimal(float value) {
		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(value);
	}

	public static int ceilToInt(float value) {
		int base = (int) value;
		// The cast truncates toward zero. So -1.5 gives base -1, value > base is false, and the
		// result is -1, the true ceiling; 1.2 gives 2.
		if (value > base) {
			return base + 1;
		} else {
			return base;
		}
	}

	public static long ceilToLong(float value) {
		long base = (long) value;
		if (value > base) {
			return base + 1;
		} else {
			return base;
		}
	}

	public static ArrayList<Integer> digitsOf(int n) {
		ArrayList<Integer> digits = new ArrayList<Integer>(1);
		int base = n;
		// Digits come least significant first: 305 gives [5,0,3] and 0 gives [0]. A negative n
		// yields negative digits.
		while (base / 10 != 0) {
			digits.add(base % 10);
			base /= 10;
		}
		digits.add(base);
		return digits;
	}

	public static String formatLongWan(long l) {
		StringBuffer sb = new StringBuffer();
		long base = l;
		// The value is split into its quotient by 100000000, then by 10000, then the remainder,
		// appended in that order.
		if (base >= 100000000) {
			sb.append(base / 100000000).append( "");
			base = base % 100000000;
		}
		// The comparison is strictly greater, so a remainder of exactly 10000 is appended whole by
		// the final step.
		if (base > 10000) {
			sb.append(base / 10000).append( "");
			base = base % 10000;
		}
		// The remainder is written when it is nonzero or when nothing has been written yet, so 0
		// gives "0".
		if (base != 0 || sb.length() == 0) {
			sb.append(base);
		}
		return sb.toString();
	}

	public static String formatWanShort(int n) {
		if (n < 100000) {
			return String.valueOf(n);
		} else {
			// For example, 123456 becomes 12.3456 and is formatted as "12.3".
			float base = n / 10000.0f;
			return new StringBuilder().append(formatOneDecimal(base)).append( "").toString();
		}
	}

	public static String formatWanFloor(int n) {
		if (n < 10000) {
			return String.valueOf(n);
		} else {
			// Integer division floors positive values, so 15999 gives 1. The threshold here is
			// 10000, against 100000 in formatWanTenThousandFloor.
			int base = n / 10000;
			return new StringBuilder().append(base).append("").toString();
		}
	}

	public static String formatWanTenThousandFloor(int n) {
		if (n < 100000) {
			return String.valueOf(n);
		} else {
			int base = n / 10000;
			return new StringBuilder().append(base).append( "").toString();
		}
	}
}
