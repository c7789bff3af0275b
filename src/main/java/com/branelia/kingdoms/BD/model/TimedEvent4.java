package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A daily window: active from startSecond to endSecond of each day (seconds since midnight).
 */
public class TimedEvent4 extends Action {
	private int startSecond;
	private int endSecond;

	/**
	 * init runs first with the base values; the start and end seconds of the day follow in sb.
	 */
	public void parse(int id, int level, int kind, StringBuilder sb) {
		init(id, level, kind);
		startSecond = TextUtil.readInt(sb);
		endSecond = TextUtil.readInt(sb);
	}

	/** Half-open: includes the start second, excludes the end second. */
	@Override
	public boolean isActive() {
		int secs = DateUtil.secondsSinceDayStart();
		return secs >= startSecond && secs < endSecond;
	}

	/** Seconds left in today's window, 0 outside it. */
	@Override
	public int getKind() {
		return isActive() ? endSecond - DateUtil.secondsSinceDayStart() : 0;
	}
}
