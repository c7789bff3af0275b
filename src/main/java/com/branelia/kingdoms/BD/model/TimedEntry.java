/*
 * Wraps a ServerInfo and exposes its fields as ints and text, giving 0 or "" when no data is set.
 * isExpired compares the count against the current time in seconds minus the source id. equals and
 * hashCode both use the same four getter values.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.ServerInfo;

import java.io.Serializable;

public class TimedEntry implements Serializable {
	private ServerInfo data;

	/**
	 * Private, so instances come only from wrap, which returns null for null input.
	 */
	private TimedEntry() {
	}

	public static TimedEntry wrap(ServerInfo data) {
		if (data == null)
			return null;
		TimedEntry p = new TimedEntry();
		p.setData(data);
		return p;
	}

	public void setData(ServerInfo data) {
		this.data = data;
	}

	public int getCountA() {
		return data == null ? 0 : data.getTypeId().intValue();
	}

	public int getCountC() {
		return data == null ? 0 : data.getCount().intValue();
	}

	public int getCountB() {
		return data == null ? 0 : data.getSourceId().intValue();
	}

	public String getTextD() {
		return data == null ? "" : data.getText();
	}

	public boolean isExpired() {
		// Converts milliseconds to whole seconds before the int cast.
		int now = (int) (GameContext.currentTimeMillis() / 1000);
		// With now 1000 and countB 100, countC 899 is expired (899 < 900) and 900 is not.
		return getCountC() < now - getCountB();
	}

	@Override
    public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes means a subclass instance is never equal to this one.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TimedEntry other = (TimedEntry) obj;
		if (getCountC() != other.getCountC()) {
			return false;
		}
		if (!getTextD().equals(other.getTextD())) {
			return false;
		}
		if (getCountB() != other.getCountB()) {
			return false;
		}
		if (getCountA() != other.getCountA()) {
			return false;
		}
		return true;
	}

	@Override
    public int hashCode() {
		// Uses the same four getters as equals, so equal entries hash alike.
		int result = 31 + getCountC();
		result = 31 * result + getCountB();
		result = 31 * result + getTextD().hashCode();
		result = 31 * result + getCountA();
		return result;
	}
}
