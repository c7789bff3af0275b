package com.branelia.kingdoms.BD.sync;

import java.util.LinkedList;

/**
 * The events the heart beat brings in (wanted records, guild events, starvation reports), kept in
 * arrival order, at most MAX_EVENTS; the oldest go first.
 */
public class EventStore {
	private static final int MAX_EVENTS = 100;

	private final LinkedList<Object> events = new LinkedList<Object>();

	public synchronized void save(Object event) {
		events.addLast(event);
		if (events.size() > MAX_EVENTS)
			events.removeFirst();
	}
}
