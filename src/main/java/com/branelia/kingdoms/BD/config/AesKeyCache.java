/*
 * Saves the session AES key and its key id from GameContext to a private app file named "aeskey"
 * plus the current player's city id, reads them back, and can empty that file. All three methods
 * build the file name from CityState.player, so a player must be set before any call. Failures are
 * only logged, and callers never see an exception.
 */
package com.branelia.kingdoms.BD.config;

import android.content.Context;
import android.util.Log;

import com.branelia.kingdoms.BD.calc.AesUtil;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.display.GameContext;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;

public class AesKeyCache implements Serializable {

	public static void saveKey() {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// If there is no key, or the id is zero, nothing goes into the buffer and the file is
			// truncated to empty, which loadKey later treats as no saved key.
			if (GameContext.aesKey != null && GameContext.aesKeyId != 0l) {
				bos.write(GameContext.aesKey.getEncoded());
				ByteUtil.writeLongToStream(bos, GameContext.aesKeyId);
			}

			FileOutputStream out = GameContext.getInstance().getContext()
					.openFileOutput("aeskey" + CityState.player.getCityId(),
							Context.MODE_PRIVATE);
			try {
				out.write(bos.toByteArray());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
	}

	/**
	 * Truncates the current player's key file to zero bytes. The file name comes from
	 * CityState.player, not from playerId.
	 */
	public static void clearKeyFile(int playerId){
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			FileOutputStream out = GameContext.getInstance().getContext()
					.openFileOutput("aeskey" + CityState.player.getCityId(),
							Context.MODE_PRIVATE);
			out.write(bos.toByteArray());
			out.close();
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
	}

	/**
	 * The whole file is read into memory in 1024-byte chunks before anything is parsed.
	 */
	public static void loadKey() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			FileInputStream in = GameContext.getInstance().getContext()
					.openFileInput("aeskey" + CityState.player.getCityId());
			try {
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("AESKeyCache", e.getMessage(), e);
		}
		// This is also reached after a missing file or a read error, with whatever bytes were read
		// before the failure.
		byte[] data = bos.toByteArray();
		// 16字节密钥 + 8字节long
		if (data.length >= 24) {
			// The first 16 bytes are the key and the next 8 the id; extra bytes are ignored, and
			// shorter data leaves GameContext's current key and id unchanged.
			GameContext.aesKey = AesUtil.toKey(ByteUtil.copyBytes(data, 0, 16));
			GameContext.aesKeyId = ByteUtil.readLong(data, 16);
		}
	}
}
