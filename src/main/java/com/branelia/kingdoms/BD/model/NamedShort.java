/*
 * Holds a short code with a text label, filled by parse, which reads the code and then the label
 * from the front of one StringBuilder.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class NamedShort {

	private short code;
	
	private String label;
	
	/**
	 * Short.parseShort throws NumberFormatException for values outside -32768 to 32767.
	 */
	public static NamedShort parse(String data) {
		NamedShort num = new NamedShort();
		StringBuilder sbs = new StringBuilder(data);
		num.setCode(Short.parseShort(TextUtil.readString(sbs)));
		// The label is stored as read, with no conversion.
		num.setLabel(TextUtil.readString(sbs));
		return num;
	}
	
	public short getCode() {
		return code;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCode(short code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}
}
