/*
 * Three campaign modes with fixed values 1, 2 and 4; fromValue maps a value back and returns null
 * for any other value, such as 3.
 */
package com.branelia.kingdoms.BD.protocol;

public enum CampaignMode {
	CAMPAIGN_MODE_EASY(1),
	CAMPAIGN_MODE_NORMAL(2),
	CAMPAIGN_MODE_HARD(4);

	public final int value;

	CampaignMode(int value) {
		this.value = value;
	}

	public static CampaignMode fromValue(int value) {
		return switch (value) {
		case 1 -> CAMPAIGN_MODE_EASY;
		case 2 -> CAMPAIGN_MODE_NORMAL;
		case 4 -> CAMPAIGN_MODE_HARD;
		default -> null;
		};
	}

	public int getValue() {
		return value;
	}
}
