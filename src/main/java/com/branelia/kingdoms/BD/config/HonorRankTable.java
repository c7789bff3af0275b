/*
 * Table of IntQuad rows grouped by honor id, where each row maps an inclusive rank range to a prop
 * item id. The sort value is the constant 0.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.IntQuad;
import com.branelia.kingdoms.BD.model.Item;

import java.util.List;

public class HonorRankTable extends ConfigTable {

	/**
	 * Returns the item of the first range that contains rank; with ranges 1..1 and 2..5, rank 3
	 * picks the second. Returns null if no range matches or if the propItemTable lookup throws.
	 */
	public Item getRankItem(int honorId, int rank){
		Item item = null;
		List<IntQuad> list = findRecords(honorId);
		for(IntQuad quad: list){
			if(rank >= quad.getStart() && rank <= quad.getEnd()){
				try {
					item = (Item)CacheMgr.propItemTable.getEntry(quad.getItemId());
				} catch (GameException ignore) {
				}
				break;
			}
		}
		return item;
	}
	
	/**
	 * True when rank exceeds the largest range end in the group; with no rows the maximum stays 0,
	 * so any positive rank counts as beyond.
	 */
	public boolean isBeyondRanges(int honorId, int rank){
		int maxRank = 0;
		List<IntQuad> list = findRecords(honorId);
		for(IntQuad quad: list){
			if(quad.getEnd() > maxRank)
				maxRank = quad.getEnd();
		}
		return rank > maxRank;
	}
	
	@Override
	public Object parseLine(String line) {
		return IntQuad.parse(line);
	}

	@Override
	public String getFileName() {
		return "honor_rank.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((IntQuad)obj).getKey();
	}

	@Override
	public long getSortValue(Object obj) {
		return 0;
	}

}
