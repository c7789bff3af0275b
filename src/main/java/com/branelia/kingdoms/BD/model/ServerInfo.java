/*
 * Parses a text row into a server entry of two shorts and three strings, and exposes the same
 * fields again under quest row names for tables that share the layout.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ServerInfo {
	private short serverId;
	private String name;
	private String address;
	private String region;
	private short level;

	/**
	 * Columns in this order: serverId, name, address, region, level; both numeric columns are read
	 * as shorts.
	 */
	public static ServerInfo parse(String base) {
		ServerInfo info = new ServerInfo();
		StringBuilder builder = new StringBuilder(base);
		info.setServerId(TextUtil.readShort(builder));
		info.setName(TextUtil.readString(builder));
		info.setAddress(TextUtil.readString(builder));
		info.setRegion(TextUtil.readString(builder));
		info.setLevel(TextUtil.readShort(builder));

		return info;
	}

	public short getServerId() {
		return serverId;
	}

	public void setServerId(short serverId) {
		this.serverId = serverId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getRegion() {
		return region;
	}

	public void setLevel(short level) {
		this.level = level;
	}

	public short getLevel() {
		return level;
	}

	/**
	 * Read as a quest type row (prop_quest_type.csv): id, name, image, description, sort order
	 * stand in the columns of serverId, name, address, region, level.
	 */
	public int getId() {
		// The short widens to int with its sign kept, so a stored id of -1 comes back as -1.
		return serverId;
	}

	public String getImage() {
		return address;
	}

	public String getDesc() {
		return region;
	}

	/**
	 * Same widening as getId.
	 */
	public int getOrder() {
		return level;
	}
}
