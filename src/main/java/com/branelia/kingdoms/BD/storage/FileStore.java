package com.branelia.kingdoms.BD.storage;

import android.content.Context;
import android.util.Log;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CityInfo2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's files: the configuration files (read by CsvCache) in the app's files directory, and
 * under its folder "game" one folder a kind: downloaded raw resources, cached images, battle logs and voice chats, and
 * the account file (JSON: "last" account id, server "ip" and "port", one "account_<id>" object a
 * stored account, one "server_<sort key>" object the player's city on that server).
 */
public class FileStore {

	private static final String TAG = "FileStore";

	public static final String RAW_FOLDER = "raw";
	public static final String CACHE_TYPE = "cache";
	public static final String BATTLE_LOG_DIR = "battlelog";
	public static final String ACCOUNT_FILE = "account.json";
	public static final String SERVER_LIST = "servers.csv";
	public static final String NOTICE_IMAGE = "notice.img";

	private final File root;
	/** Configuration files lie in the files directory itself (CsvCache deletes a bad one with Context.deleteFile). */
	private final File configDir;

	public FileStore(Context context) {
		this(new File(context.getFilesDir(), "game"), context.getFilesDir());
	}

	public FileStore(File root, File configDir) {
		this.root = root;
		this.configDir = configDir;
		root.mkdirs();
		configDir.mkdirs();
	}

	private File folder(String folder) {
		File dir = new File(root, folder);
		dir.mkdirs();
		return dir;
	}

	/** The file of that name in the folder; it need not exist. */
	public File getFile(String name, String folder) {
		return new File(folder(folder), name);
	}

	/** The file if it exists, else null. */
	public File findFile(String name, String folder) {
		File f = getFile(name, folder);
		return f.exists() ? f : null;
	}

	/** Full path of a file kept at the top of the store (voice chats, temporary images). */
	public String resolvePath(String name) {
		return new File(root, name).getAbsolutePath();
	}

	/** A configuration file's bytes. */
	public byte[] readBytes(String name) throws IOException {
		return read(new File(configDir, name));
	}

	/** Writes or replaces a configuration file. */
	public void writeBytes(String name, byte[] data) throws IOException {
		write(new File(configDir, name), data);
	}

	public boolean hasFile(String name) {
		return new File(configDir, name).exists();
	}

	// ---- the server list (primary copy and the one before it) and the chosen server ----

	public byte[] readPrimary() throws IOException {
		return read(new File(root, SERVER_LIST));
	}

	public byte[] readBackup() throws IOException {
		return read(new File(root, SERVER_LIST + ".bak"));
	}

	/** Stores a new server list; the previous one becomes the backup. */
	public void saveBytes(byte[] data) throws IOException {
		File primary = new File(root, SERVER_LIST);
		if (primary.exists())
			write(new File(root, SERVER_LIST + ".bak"), read(primary));
		write(primary, data);
	}

	/** Key of the chosen server, -1 when none was chosen. */
	public int getSelectedIndex() {
		return loadJson().optInt("server", -1);
	}

	public void setSelectedIndex(int index) throws IOException {
		JSONObject object = loadJson();
		try {
			object.put("server", index);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		saveJson(object);
	}

	// ---- the notice image shown on the home screen ----

	/** The last downloaded notice image, null when there is none. */
	public byte[] getImage() {
		File f = new File(root, NOTICE_IMAGE);
		try {
			return f.exists() ? read(f) : null;
		} catch (IOException e) {
			Log.w(TAG, "notice image unreadable", e);
			return null;
		}
	}

	/** Stores the notice image; nothing is written for no data, and a failed write is only logged. */
	public void setImage(byte[] data) {
		if (data == null)
			return;
		try {
			write(new File(root, NOTICE_IMAGE), data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Saves a downloaded raw resource (sound). */
	public void saveBytes(byte[] data, String name) throws IOException {
		write(getFile(name, RAW_FOLDER), data);
	}

	/** Saves a downloaded image. */
	public void saveBytesToCache(byte[] data, String name) throws IOException {
		write(getFile(name, CACHE_TYPE), data);
	}

	public void clearCache() {
		deleteFiles(CACHE_TYPE, "");
	}

	/** Removes the configuration files, so the next start fetches them again. */
	public void deleteConfig() {
		deleteIn(configDir, GameContext.filePrefix + "_");
	}

	/** Deletes the files of the folder whose names start with the prefix. */
	public void deleteFiles(String folder, String prefix) {
		deleteIn(folder(folder), prefix);
	}

	private static void deleteIn(File dir, String prefix) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.isFile() && f.getName().startsWith(prefix) && !f.delete())
				Log.w(TAG, "cannot delete " + f);
		}
	}

	/** The account file; an empty object when there is none or it cannot be read. */
	public JSONObject loadJson() {
		File f = new File(root, ACCOUNT_FILE);
		if (!f.exists())
			return new JSONObject();
		try {
			return new JSONObject(new String(read(f), "UTF-8"));
		} catch (IOException | JSONException e) {
			Log.w(TAG, "account file unreadable", e);
			return new JSONObject();
		}
	}

	public void saveJson(JSONObject object) throws IOException {
		write(new File(root, ACCOUNT_FILE), object.toString().getBytes("UTF-8"));
	}

	/** The server the notification service asks where the game server is ("ip", "port"). */
	public void saveServer(String ip, int port) throws IOException {
		JSONObject object = loadJson();
		try {
			object.put("ip", ip);
			object.put("port", port);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		saveJson(object);
	}

	/** A stored account; id -1 and an empty name when it is not stored. */
	public CityInfo2 loadAccount(int id) {
		JSONObject account = loadJson().optJSONObject("account_" + id);
		if (account == null)
			return new CityInfo2(-1, "");
		return new CityInfo2(account.optInt("id", -1), account.optString("name", ""));
	}

	/** Stores the account and makes it the last one. */
	public void saveAccount(int id, String name) throws IOException {
		JSONObject object = loadJson();
		try {
			JSONObject account = new JSONObject();
			account.put("id", id);
			account.put("name", name);
			object.put("account_" + id, account);
			object.put("last", id);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		saveJson(object);
	}

	/** The player's city on the server of that sort key (id and level); id -1 when he has none there. */
	public CityInfo2 loadServerAccount(int serverKey) {
		JSONObject city = loadJson().optJSONObject("server_" + serverKey);
		// A city made here carries no attributes to set its level in: it answers the stored one.
		final int level = city == null ? 0 : city.optInt("level");
		return new CityInfo2(city == null ? -1 : city.optInt("id", -1), "") {
			@Override
			public int getLevel() {
				return level;
			}
		};
	}

	/** Keeps the player's city on the server of that sort key. */
	public void saveServerAccount(int serverKey, int id, int level) throws IOException {
		JSONObject object = loadJson();
		try {
			JSONObject city = new JSONObject();
			city.put("id", id);
			city.put("level", level);
			object.put("server_" + serverKey, city);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		saveJson(object);
	}

	private static byte[] read(File f) throws IOException {
		InputStream in = new FileInputStream(f);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void write(File f, byte[] data) throws IOException {
		f.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(f);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
