package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Notice {

	private int code;
	private String name;
	private boolean enabled;
	private int rank;
	private String summary;
	private String icon;
	private String url;

	/**
	 * Seven fields are read in the order code, name, flag, rank, summary, icon, url. enabled is
	 * true only when the flag reads exactly 1, and any other value means disabled. Reordering the
	 * reads shifts every later field.
	 */
	public static Notice parse(String msg) {
		StringBuilder aMessage = new StringBuilder(msg);
		Notice notice = new Notice();
		notice.setCode(TextUtil.readInt(aMessage));
		notice.setName(TextUtil.readString(aMessage));
		notice.setEnabled((1 == TextUtil.readByte(aMessage)));
		notice.setRank(TextUtil.readInt(aMessage));
		notice.setSummary(TextUtil.readString(aMessage));
		notice.setIcon(TextUtil.readString(aMessage));
		notice.setUrl(TextUtil.readString(aMessage));
		return notice;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param rank
	 *            the rank to set
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param summary
	 *            the summary to set
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the rank
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
}
