package com.branelia.kingdoms.BD.protocol;

/**
 * Kinds of the timed events the server reports in a PlayerSummary count.
 */
public enum EventType {
	EVENT_TROOP_STARVATION(1);

	private final int value;

	private EventType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
