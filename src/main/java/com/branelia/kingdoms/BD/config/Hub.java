package com.branelia.kingdoms.BD.config;

/**
 * The one shared instance CacheMgr keeps in its hub field while the tables load.
 */
public class Hub {

	private static final Hub instance = new Hub();

	private Hub() {
	}

	public static Hub getInstance() {
		return instance;
	}
}
