package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ManorDraft;

import java.util.Iterator;

/**
 * Rows are grouped by group, but loadFile searches by id across all groups.
 */
public class ManorDraftTable extends ConfigTable {
	
	/**
	 * Linear scan; returns the first row with this id, or null.
	 */
	public ManorDraft loadFile(int id){
		ManorDraft m = null;
		for(Iterator ite = records.iterator();ite.hasNext();){
			ManorDraft ms = (ManorDraft)ite.next();
			if(ms.getId() != id)
				continue;
			m = ms;
			break;
		}
		return m;
	}

	@Override
	public Object parseLine(String line) {
		return ManorDraft.parse(line);
	}

	@Override
	public String getFileName() {
		return "manor_draft.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((ManorDraft)obj).getGroup();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((ManorDraft)obj).getId();
	}

}
