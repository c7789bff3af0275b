/*
 * Pairs a Campaign with an enabled flag that starts false, and turns a list of campaigns into such
 * entries.
 */
package com.branelia.kingdoms.BD.model;

import java.util.ArrayList;
import java.util.List;

public class CampaignEntry {
	private Campaign campaign;
	private boolean enabled = false;
	
	public CampaignEntry(Campaign campaign) {
		this.campaign = campaign;
		enabled = false;
	}
	
	/**
	 * Returns a new list with one disabled entry per campaign, in input order; an empty input
	 * gives an empty list.
	 */
	public static List<CampaignEntry> wrapCampaigns(List<Campaign> campaigns) {
		List<CampaignEntry> list = new ArrayList<CampaignEntry>();
		for (Campaign c : campaigns) {
			list.add(new CampaignEntry(c));
		}
		
		return list;
	}

	public Campaign getCampaign() {
		return campaign;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
