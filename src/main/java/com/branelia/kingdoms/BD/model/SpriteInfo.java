/*
 * Reads a sprite's frame id, draw offsets, bounding rectangle and flags from one text record, then
 * exposes them through getters with no setters.
 */
package com.branelia.kingdoms.BD.model;

import android.graphics.Rect;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SpriteInfo {
	private int frameId;
	private int offsetX;
	private int offsetY;
	private Rect bounds = new Rect();;
	private int flags;
	
	/**
	 * Eight integers are read in a fixed order from one builder, and the four bounds values fill
	 * left, top, right and bottom.
	 */
	public static SpriteInfo parse(String info){
		SpriteInfo spriteInfo = new SpriteInfo();
		StringBuilder sb = new StringBuilder(info);
		spriteInfo.frameId = TextUtil.readInt(sb);
		spriteInfo.offsetX = TextUtil.readInt(sb);
		spriteInfo.offsetY = TextUtil.readInt(sb);
		spriteInfo.bounds.left = TextUtil.readInt(sb);
		spriteInfo.bounds.top = TextUtil.readInt(sb);
		spriteInfo.bounds.right = TextUtil.readInt(sb);
		spriteInfo.bounds.bottom = TextUtil.readInt(sb);
		spriteInfo.flags = TextUtil.readInt(sb);
		return spriteInfo;
	}
	
	public int getFrameId() {
		return frameId;
	}
	
	public int getOffsetX() {
		return offsetX;
	}
	
	public int getOffsetY() {
		return offsetY;
	}
	
	public Rect getBounds() {
		return bounds;
	}
	
	public int getFlags() {
		return flags;
	}
	
	/**
	 * Offsets of -1 on both axes mean no offset; any other value on either axis counts as one.
	 */
	public boolean hasOffset() {
		return offsetX != -1 || offsetY != -1;
	}
}
