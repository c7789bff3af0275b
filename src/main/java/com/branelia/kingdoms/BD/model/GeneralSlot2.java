/*
 * Sums rate and base bonus over the slots marked active, reading each active slot's general stats;
 * inactive slots are skipped without touching their general, and only the rate total is capped.
 */
package com.branelia.kingdoms.BD.model;

import java.util.List;

public class GeneralSlot2 {
	private boolean active;
	private Officer general;
	
	public static int totalRate(List<GeneralSlot2> slots){
		int total = 0;
		for(GeneralSlot2 slot : slots)
			if(slot.isActive())
				total += slot.getGeneral().getStats().getRate();
		// Example: active rates 60 and 55 give 115, returned as 100; an empty list gives 0.
		return total > 100 ? 100 : total;
	}
	
	public static int totalBonus(List<GeneralSlot2> slots){
		int total = 0;
		for(GeneralSlot2 slot : slots)
			if(slot.isActive())
				total += slot.getGeneral().getStats().getBaseBonus();
		return total;
	}

	public void setGeneral(Officer general) {
		this.general = general;
	}

	public Officer getGeneral() {
		return general;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}
}
