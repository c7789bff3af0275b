package com.branelia.kingdoms.BD.model;

/**
 * A chat slot: its channel (slot), time (quantity, seconds), content or voice file name (code),
 * sender name (label) and message type (mode), plus the download and play state of a voice
 * message.
 */
public class ItemSlot {
	/** Download states: loading, failed, done. */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_5 = 5;
	/** Play states: playing, stopped. */
	public static final int TYPE_6 = 6;
	public static final int TYPE_7 = 7;

	protected int slot;
	protected int quantity;
	protected String code;
	protected String label;
	protected int mode;
	private int playState = TYPE_7;
	private int downloadState;

	public int getChannel() {
		return slot;
	}

	public int getTimestamp() {
		return quantity;
	}

	public String getContent() {
		return code;
	}

	public String getSender() {
		return label;
	}

	public void setName(String name) {
		this.label = name;
	}

	public int getMessageType() {
		return mode;
	}

	public int getPlayState() {
		return playState;
	}

	public void setPlayState(int playState) {
		this.playState = playState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}
}
