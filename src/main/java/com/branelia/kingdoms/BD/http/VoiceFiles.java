package com.branelia.kingdoms.BD.http;

import android.os.Parcel;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildChatData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

/**
 * The chat service: one chat entry by its number, and the voice file of a voice message (sent and
 * fetched). All go through HttpHelper, so to the entry server of the settings.
 */
public class VoiceFiles {

	private VoiceFiles() {
	}

	/**
	 * Chat entry number id, asked for by the city cityId. The answer is a JSON object: channel,
	 * time (seconds), content (text, or the voice file's name), sender, type, playerId,
	 * contribution and a voice message's duration (seconds).
	 */
	public static GuildChatData fetchChat(String url, int id, int cityId) throws GameException {
		try {
			JSONObject json = new JSONObject(HttpHelper.getInstance().fetchText(url + "?id=" + id + "&cityId=" + cityId));
			// Built through the entry's own parcel form, field for field in its order.
			Parcel p = Parcel.obtain();
			try {
				p.writeInt(json.optInt("contribution"));
				p.writeInt(json.optInt("playerId"));
				p.writeInt(json.optInt("channel"));
				p.writeInt(json.optInt("time"));
				p.writeString(json.optString("content"));
				p.writeString(json.optString("sender"));
				p.writeInt(json.optInt("type"));
				p.writeInt(json.optInt("duration"));
				p.setDataPosition(0);
				return GuildChatData.CREATOR.createFromParcel(p);
			} finally {
				p.recycle();
			}
		} catch (IOException e) {
			throw new GameException("network error: " + e.getMessage(), e);
		} catch (JSONException e) {
			throw new GameException("bad chat entry " + id, e);
		}
	}

	/**
	 * Sends the voice file at localPath, recorded by playerId and lasting duration seconds, to the
	 * chat service as fileName.
	 */
	public static void upload(String url, String localPath, int playerId, String fileName, int duration)
			throws GameException {
		try {
			InputStream in = new FileInputStream(localPath);
			byte[] data;
			try {
				data = HttpTransport.readAll(in);
			} finally {
				in.close();
			}
			HttpHelper.getInstance().postBytes(data, url + "?playerId=" + playerId + "&file="
					+ URLEncoder.encode(fileName, "UTF-8") + "&duration=" + duration);
		} catch (IOException e) {
			throw new GameException("voice file " + fileName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Stores the voice file fileName of playerId's message at localPath, for the user userId;
	 * true when it is stored.
	 */
	public static boolean download(String url, String localPath, int playerId, long userId, String fileName)
			throws GameException {
		try {
			byte[] data = HttpHelper.getInstance().fetchBytes(
					url + "?playerId=" + playerId + "&userId=" + userId + "&file=" + URLEncoder.encode(fileName, "UTF-8"));
			if (data == null || data.length == 0)
				return false;
			OutputStream out = new FileOutputStream(new File(localPath));
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			throw new GameException("network error: " + e.getMessage(), e);
		}
	}
}
