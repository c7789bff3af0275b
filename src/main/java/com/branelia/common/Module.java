package com.branelia.common;

/**
 * The module the host Activity belongs to, handed out by ActivityHost.getModule(): its name and
 * version as the Android package gives them.
 */
public class Module {

	private final String name;
	private final int version;

	public Module(String name, int version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public int getVersion() {
		return version;
	}
}
