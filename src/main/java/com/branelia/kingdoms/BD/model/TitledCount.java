/*
 * Builds a titled count from a delimited record of an index, a count and a label, read in that
 * order from one StringBuilder that each TextUtil call advances. getName and getLabel both return
 * the label.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class TitledCount {

	private int index;
	
	private int count;
	
	private String label;
	
	public static TitledCount parse(String data) {
		StringBuilder sbs = new StringBuilder(data);
		TitledCount index = new TitledCount();
		index.setIndex(TextUtil.readInt(sbs));
		index.setCount(TextUtil.readInt(sbs));
		index.setLabel(TextUtil.readString(sbs));
		return index;
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int level) {
		this.index = level;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return label;
	}
}
