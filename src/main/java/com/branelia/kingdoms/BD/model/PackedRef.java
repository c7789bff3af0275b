/*
 * Holds a flag and a 64-bit value that packs two ints. getReference unpacks the value and looks up
 * an item in the cached item table by the second int.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.calc.ByteUtil;

import java.io.Serializable;

public class PackedRef implements Serializable {

	private byte flag;
	private long packed;

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public void setPacked(long packed) {
		this.packed = packed;
	}

	// Splits the packed value into its two 32-bit halves.
	public int[] unpack() {
		// The long goes through an 8-byte buffer: bytes 0-3 are read back as the first int and
		// bytes 4-7 as the second.
		byte[] buffer = new byte[8];
		ByteUtil.writeLong(buffer, packed, 0);
		final int k = ByteUtil.readInt(buffer, 0);
		final int i = ByteUtil.readInt(buffer, 4);
		return new int[] { k, i };
	}

	public Item getReference() {
		int[] id = unpack();
		Item refItem = null;
		// When the lookup throws a GameException, refItem stays null and null is returned.
		try {
			refItem = (Item) CacheMgr.propItemTable.getEntry(id[1]);
		} catch (GameException e) {
		}
		return refItem;
	}
}
