/*
 * Collects optional numeric attributes and texts for an item and turns them into protocol objects.
 * Callers fill fields through the setters. getAttributes then wraps each non-zero number in a
 * CampaignRequest, with a fixed byte code as mode and the number as difficulty. getTexts wraps
 * each non-empty text in a CampaignMessage with its own code. Both getters build a new list from
 * the current field values on every call.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.protocol.CampaignMessage;
import com.branelia.kingdoms.BD.protocol.CampaignRequest;

import java.util.ArrayList;
import java.util.List;

public class ItemAttributes {
	/**
	 * Codes 8, 3, 4, 5, 6, 9 and 11 tag attrS, attrT, attrU, attrV, attrW, attrX and attrB, while
	 * codes 1, 2 and 7 tag textZ, textY and textA.
	 */
	private byte kindA = 0;
	private String textA;
	private byte kindZ = 1;
	private String textZ;
	private byte kindTextY = 2;
	private String textY;
	private byte kindT = 3;
	private byte kindU = 4;
	private byte kindV = 5;
	private byte kindW = 6;
	private byte kindTextA = 7;
	private byte kindS = 8;
	private byte kindX = 9;

	private byte kindK = 10;
	private int attrB;
	private byte kindB = 11;

	private boolean flagM = false;

	private byte kindN = 0x0;
	private byte kindO = 0x1;
	private byte kindP = 0x2;
	private byte kindQ = 0x3;
	private byte kindR = 0x4;
	private int attrS;
	private int attrT;
	/**
	 * These four are bytes, so Integer.valueOf sign-extends them: a stored -1 goes out as
	 * difficulty -1, not 255.
	 */
	private byte attrU;
	private byte attrV;
	private byte attrW;
	private byte attrX;

	/**
	 * Emits one request per non-zero attribute, tagged with its kind code, in this fixed order.
	 * Zero attributes are left out entirely.
	 */
	public List<CampaignRequest> getAttributes() {
		List<CampaignRequest> attrs = new ArrayList<CampaignRequest>();
		// Output follows field order, not code order, so attrS 5 and attrT 2 give modes 8 then 3.
		if (attrS != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindS))
					.setDifficulty(Integer.valueOf(attrS)));
		if (attrT != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindT))
					.setDifficulty(Integer.valueOf(attrT)));
		if (attrU != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindU))
					.setDifficulty(Integer.valueOf(attrU)));
		if (attrV != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindV))
					.setDifficulty(Integer.valueOf(attrV)));
		if (attrW != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindW))
					.setDifficulty(Integer.valueOf(attrW)));
		if (attrX != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindX))
					.setDifficulty(Integer.valueOf(attrX)));
		if (attrB != 0)
			attrs.add(new CampaignRequest().setMode(Integer.valueOf(kindB))
					.setDifficulty(Integer.valueOf(attrB)));
		return attrs;
	}

	public void setAttrS(int attrS) {
		this.attrS = attrS;
	}

	public void setTextY(String textY) {
		this.textY = textY;
	}

	/**
	 * Null or empty texts are skipped. Each emitted text carries its own kind code.
	 */
	public List<CampaignMessage> getTexts() {
		List<CampaignMessage> texts = new ArrayList<CampaignMessage>();
		// With only textY set, the result is a single message with code 2.
		if (!TextUtil.isEmpty(textZ))
			texts.add(new CampaignMessage()
					.setCode(Integer.valueOf(kindZ)).setText(textZ));
		if (!TextUtil.isEmpty(textY))
			texts.add(new CampaignMessage()
					.setCode(Integer.valueOf(kindTextY)).setText(textY));
		if (!TextUtil.isEmpty(textA))
			texts.add(new CampaignMessage()
					.setCode(Integer.valueOf(kindTextA)).setText(textA));
		return texts;
	}

	public void setAttrT(int attrT) {
		this.attrT = attrT;
	}

	public void setAttrB(int attrB) {
		this.attrB = attrB;
	}
}
