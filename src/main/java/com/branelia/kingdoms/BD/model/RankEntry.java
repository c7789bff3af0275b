/*
 * Holds one ranking row parsed from five delimited columns: type code, name, avatar, subtitle and
 * value. getRankKind and getRankCode both map the same type code, one to a UserRankType constant
 * and one to a numeric code.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.UserRankType;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class RankEntry {

	private int type;
	private String name;
	private String avatar;
	private String subtitle;
	/**
	 * The value is kept as the raw string from the row and is not converted to a number.
	 */
	private String value;

	public static RankEntry parse(String data) {
		StringBuilder sb = new StringBuilder(data);
		RankEntry entry = new RankEntry();
		entry.setType(TextUtil.readInt(sb));
		entry.setName(TextUtil.readString(sb));
		entry.setAvatar(TextUtil.readString(sb));
		entry.setSubtitle(TextUtil.readString(sb));
		entry.setValue(TextUtil.readString(sb));
		return entry;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only types 1, 3 and 4 map to a rank kind; type 2 and any other code return null.
	 */
	public UserRankType getRankKind() {
		UserRankType type = null;
		switch (this.getType()) {
		case 1:
			type = UserRankType.USER_RANK_CHARGE;
			break;
		case 3:
			type = UserRankType.USER_RANK_KILL;
			break;
		case 4:
			type = UserRankType.USER_RANK_LEVEL;
			break;
		}
		return type;
	}

	/**
	 * Maps types 1-4 to 301-304, so type 3 gives 303; any other type gives 0, and type 2 has a
	 * code even though getRankKind gives it no kind.
	 */
	public int getRankCode() {
		int code = 0;
		switch (this.getType()) {
		case 1:
			code = 301;
			break;
		case 2:
			code = 302;
			break;
		case 3:
			code = 303;
			break;
		case 4:
			code = 304;
			break;
		}
		return code;
	}
}
