/*
 * Adds a time window to an action: the start and end offsets read after init are measured from the
 * player's base time, and isActive and getKind both check them against the current clock.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class TimedEvent3 extends Action {
	private int startOffset;
	private int endOffset;

	public void setEndOffset(int endOffset) {
		this.endOffset = endOffset;
	}

	public void parse(int baseOffset, int positionId, int entityId,
			StringBuilder sb) {
		// init runs first, so sb must already point at the start offset, followed by the end
		// offset.
		init(baseOffset, positionId, entityId);

		setStartOffset(TextUtil.readInt(sb));
		setEndOffset(TextUtil.readInt(sb));
	}

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	@Override
	public boolean isActive() {
		int tnow = GameContext.currentSeconds();
		// The window is half-open: with base time 1000, start 10 and end 70, the event is active
		// from 1010 up to but not including 1070.
		return tnow >= CityState.player.getBaseTime() + startOffset
				&& tnow < CityState.player.getBaseTime() + endOffset;
	}

	@Override
	public int getKind() {
		// Returns the seconds left until base time plus endOffset, clamped at 0: base time 1000,
		// end 70 and a current time of 1050 give 20.
		int remaining = (int) (CityState.player.getBaseTime()
				+ endOffset - GameContext.currentTimeMillis() / 1000);
		return remaining <= 0 ? 0 : remaining;
	}
}
