/*
 * Part of the game-server stand-in (not the real server): accounts: the platform account bound at
 * registration, the channel activations, the phone and mail bound to an account and the restore
 * of an account on another device, the player's saved profile and uploaded avatar, the players'
 * stats, the server list, the tray notices of the notification service and the tracking reports.
 */
package server;

import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.protocol.TrayNotifyType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers its handlers on the stand-in.
 *
 * Binding (MSG_REQ_ACCOUNT_BIND then MSG_REQ_ACCOUNT_BIND2): the first names a phone or a mail
 * address and sends a four-digit code there (a text or a mail in the outbox); the second binds it
 * to the account when it brings that code; the first binding of each kind gives BIND_REWARD gold.
 * An ID card is bound at once by the second, without a code. A phone or address bound to another
 * account is refused. A text reads "您的验证码：code,..." (the client's SMSReceiver takes the
 * digits after the colon of a body holding its string str_msg).
 *
 * Restore (MSG_REQ_ACCOUNT_RESTORE3, then RESTORE2 and RESTORE3): asked by RESTORE3 with kind 1
 * and a phone number, or kind 2 and the number before the @ of a mail address (as text), the
 * stand-in finds the account bound to it and sends a code there, for the restore of that kind of
 * the device asking (the client key the request carries); RESTORE2 with the kind and that code
 * answers the account as the one user, with what is bound to it ("kind code:value", apart by
 * commas); RESTORE3 with the account's city id then gives its name (once a code opened it). A
 * number bound to no account is refused; a wrong code is answered with no user and the reason.
 *
 * Profile (MSG_REQ_PLAYER_UPDATE, an ItemInfoMessage from the player's CityInfo2): itemName the
 * name, quantity the sex (1, 2; GameContext.genderLabels), price the birthday in seconds,
 * description the avatar's picture name, level the region; kept as sent, the name and sex taken
 * into the account too (the player search reads the sex); the login gives them back in the
 * player's record (profileInto). The avatar itself is POSTed to /images/NAME and served there.
 */
public final class AccountStub {

	/** A code that is not the one sent, or no code was sent. */
	static final short ERR_BAD_CODE = 2001;
	/** The phone, address or card is bound to another account. */
	static final short ERR_BOUND_ELSEWHERE = 2002;
	/** Not a phone number, mail address or card number. */
	static final short ERR_BAD_VALUE = 2003;
	/** RESTORE3 for an account no code has opened. */
	static final short ERR_NOT_VERIFIED = 2004;
	/** RESTORE3 with a number bound to no account. */
	static final short ERR_NOT_BOUND = 2005;

	/** Gold for binding a phone, mail address or card. */
	public static final int BIND_REWARD = 20;
	/** Tracking reports are signed with this key (the client's TrackingManager). */
	private static final String TRACKING_SECRET = "YOUR_SECRET_KEY";

	/** A text or mail the stand-in sent: to whom and what. */
	public static final class Sent {
		public final String to;
		public final String text;

		Sent(String to, String text) {
			this.to = to;
			this.text = text;
		}
	}

	/** A code sent and waiting: for which account, what it opens and the code itself. */
	private static final class Pending {
		final int city;
		final BindingType kind;
		final String value;
		final int code;

		Pending(int city, BindingType kind, String value, int code) {
			this.city = city;
			this.kind = kind;
			this.value = value;
			this.code = code;
		}
	}

	private final GameServerStub server;
	private final Random random = new Random();
	/** Per city: what is bound to it, by kind. */
	private final Map<Integer, Map<BindingType, String>> bindings = new HashMap<Integer, Map<BindingType, String>>();
	/** Per city: the binding waiting for its code. */
	private final Map<Integer, Pending> binds = new HashMap<Integer, Pending>();
	/** Device (its client key) -> the restore waiting for its code. */
	private final Map<String, Pending> restores = new HashMap<String, Pending>();
	/** Cities a code has opened for RESTORE3. */
	private final List<Integer> verified = new ArrayList<Integer>();
	private final List<Sent> outbox = new ArrayList<Sent>();
	/** Channel id -> how many devices activated it. */
	private final Map<Integer, Integer> activations = new LinkedHashMap<Integer, Integer>();
	/** Per city: the profile last saved (ItemInfoMessage) and how often. */
	private final Map<Integer, Object> profiles = new HashMap<Integer, Object>();
	private final Map<Integer, Integer> saves = new HashMap<Integer, Integer>();
	/** Pictures the players uploaded (their avatars), by name. */
	private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
	/** Tracking reports taken, as "task id:device id". */
	private final List<String> tracked = new ArrayList<String>();

	AccountStub(GameServerStub server) {
		this.server = server;
		// The platform account given at registration: code the channel, title the platform's user
		// id (the token as message); a later MSG_REQ_ACCOUNT_QUERY_PARTNER finds the city by it.
		server.on("MSG_REQ_PARTNER_INFO_BIND", (city, body) -> {
			Object req = Msg.parse("MachineNotice", body);
			String partner = (String) Msg.get(req, "title");
			server.account(city);
			server.bindPartner(partner == null ? "" : partner, city);
			return new byte[0];
		});
		// A device opening the game on a channel before it has an account.
		server.on("MSG_REQ_CHANNEL_ACTIVATE", (city, body) -> {
			int channel = Msg.getInt(Msg.parse("TextPairMessage", body), "total");
			activations.put(channel, activations.getOrDefault(channel, 0) + 1);
			return new byte[0];
		});
		server.on("MSG_REQ_ACCOUNT_BIND", (city, body) -> {
			Object req = Msg.parse("KindedLabel", body);
			BindingType kind = (BindingType) Msg.get(req, "kind");
			String value = trim((String) Msg.get(req, "label"));
			server.account(city);
			if (kind == null || kind == BindingType.BINDING_IDCARD || !valid(kind, value))
				throw new GameServerStub.Fail(ERR_BAD_VALUE);
			if (boundTo(kind, value) != 0 && boundTo(kind, value) != city)
				throw new GameServerStub.Fail(ERR_BOUND_ELSEWHERE);
			Pending p = new Pending(city, kind, value, code());
			binds.put(city, p);
			send(value, p.code);
			return new byte[0];
		});
		// The binding confirmed: label the phone, address or card, amount the code. Answers the
		// kind's code and the gold given.
		server.on("MSG_REQ_ACCOUNT_BIND2", (city, body) -> {
			Object req = Msg.parse("KindedAmount", body);
			BindingType kind = (BindingType) Msg.get(req, "kind");
			String value = trim((String) Msg.get(req, "label"));
			GameServerStub.Account a = server.account(city);
			if (kind == null || !valid(kind, value))
				throw new GameServerStub.Fail(ERR_BAD_VALUE);
			if (boundTo(kind, value) != 0 && boundTo(kind, value) != city)
				throw new GameServerStub.Fail(ERR_BOUND_ELSEWHERE);
			if (kind != BindingType.BINDING_IDCARD) {
				Pending p = binds.get(city);
				if (p == null || p.kind != kind || !p.value.equals(value) || p.code != Msg.getInt(req, "amount"))
					throw new GameServerStub.Fail(ERR_BAD_CODE);
				binds.remove(city);
			}
			boolean first = !bound(city).containsKey(kind);
			bound(city).put(kind, value);
			int gold = first ? BIND_REWARD : 0;
			a.currency += gold;
			List<Object> rewards = new ArrayList<Object>();
			rewards.add(Msg.set(Msg.set(Msg.make("ValuePair"), "firstValue", AttrType.ATTR_TYPE_CURRENCY.getCode()),
					"secondValue", gold));
			Object res = Msg.make("NestedValueMessage");
			Msg.set(res, "id", kind.code);
			Msg.set(res, "nested", Msg.set(Msg.make("ConfigBundle"), "rewards", rewards));
			return Msg.bytes(res);
		});
		// index: the kind (1 phone, 2 mail) of the device's restore; slot: the code.
		server.on("MSG_REQ_ACCOUNT_RESTORE2", (city, body) -> {
			Object req = Msg.parse("ExtendedSlotRecord", body);
			Pending p = restores.get(device(req));
			Object res = Msg.make("IndexedItemList");
			Msg.set(res, "index", 0);
			if (p == null || p.kind != kind(Msg.getInt(req, "index")) || p.code != Msg.getInt(req, "slot")) {
				Msg.set(res, "label", "验证码错误");
			} else {
				restores.remove(device(req));
				verified.add(p.city);
				GameServerStub.Account a = server.account(p.city);
				List<Object> users = new ArrayList<Object>();
				users.add(Msg.set(Msg.set(Msg.make("GuildSummary"), "id", a.cityId), "name", a.name));
				StringBuilder bound = new StringBuilder();
				for (Map.Entry<BindingType, String> b : bound(p.city).entrySet())
					bound.append(bound.length() > 0 ? "," : "").append(b.getKey().code).append(':').append(b.getValue());
				Msg.set(res, "index", a.cityId);
				Msg.set(res, "label", bound.toString());
				Msg.set(res, "items", users);
			}
			return Msg.bytes(res);
		});
		// index 1 (a phone) or 2 (a mail address) with the number as title: the code is sent to
		// the account bound to it; else the name of an account a code has opened (index its city).
		server.on("MSG_REQ_ACCOUNT_RESTORE3", (city, body) -> {
			Object req = Msg.parse("IndexedNoteRecord", body);
			int id = Msg.getInt(req, "index");
			BindingType kind = kind(id);
			if (kind != null) {
				String number = trim((String) Msg.get(req, "title"));
				for (Map.Entry<Integer, Map<BindingType, String>> b : bindings.entrySet()) {
					String v = b.getValue().get(kind);
					if (v != null && number.equals(kind == BindingType.BINDING_MOBILE ? v : v.substring(0, v.indexOf('@')))) {
						Pending p = new Pending(b.getKey(), kind, v, code());
						restores.put(device(req), p);
						send(v, p.code);
						return Msg.bytes(Msg.set(Msg.make("NameMessage"), "name", server.account(p.city).name));
					}
				}
				throw new GameServerStub.Fail(ERR_NOT_BOUND);
			}
			if (!verified.remove(Integer.valueOf(id)))
				throw new GameServerStub.Fail(ERR_NOT_VERIFIED);
			return Msg.bytes(Msg.set(Msg.make("NameMessage"), "name", server.account(id).name));
		});
		// The player's profile saved as sent; answers what it gave, which is nothing.
		server.on("MSG_REQ_PLAYER_UPDATE", (city, body) -> {
			Object profile = Msg.parse("ItemInfoMessage", body);
			GameServerStub.Account a = server.account(city);
			String name = trim((String) Msg.get(profile, "itemName"));
			if (name.length() > 0)
				a.name = name;
			int sex = Msg.getInt(profile, "quantity");
			if (sex == 1 || sex == 2)
				a.sex = sex;
			profiles.put(city, profile);
			saves.put(city, saves.getOrDefault(city, 0) + 1);
			return Msg.bytes(Msg.set(Msg.make("ResourceMessage2"), "resource", Msg.make("ConfigBundle")));
		});
		// The players' stats (USER_STAT_DATA2), by which the client orders its friend list (online
		// first, then the higher level): per registered id asked, hp the id, attack 1 when online
		// else 0, defense the sex, speed the level.
		server.on("MSG_REQ_USER_STAT_DATA2", (city, body) -> {
			List<Object> items = new ArrayList<Object>();
			List<Integer> ids = Msg.getList(Msg.parse("IntArrayMessage", body), "values");
			for (Integer id : ids == null ? new ArrayList<Integer>() : ids) {
				GameServerStub.Account a;
				try {
					a = server.account(id);
				} catch (GameServerStub.Fail e) {
					continue;
				}
				Object stats = Msg.set(Msg.set(Msg.make("CityStats"), "hp", id), "attack", a.online ? 1 : 0);
				items.add(Msg.set(Msg.set(stats, "defense", a.sex), "speed", a.level));
			}
			return Msg.bytes(Msg.set(Msg.make("CityStatsList"), "items", items));
		});
		// The notification service's tray: a mail notice per chat message addressed to the city
		// that it has not fetched, "sender||text", valid for a day; other kinds as before.
		GameServerStub.Handler userData = server.handler("MSG_REQ_STATIC_USER_DATA_QUERY");
		server.on("MSG_REQ_STATIC_USER_DATA_QUERY", (city, body) -> {
			Object kind = Msg.get(Msg.parse("TimedEventMessage2", body), "kind");
			if (kind == null || !((Enum<?>) kind).name().equals("STATIC_USER_DATA_TYPE_TRAY"))
				return userData.answer(city, body);
			List<Object> items = new ArrayList<Object>();
			for (String[] chat : server.unreadChats(city)) {
				Object item = Msg.make("CompositeMessage2");
				Msg.set(item, "id", TrayNotifyType.TRAY_NOTIFY_MESSAGE.getCode());
				Msg.set(item, "name", chat[0] + "||" + chat[1]);
				Msg.set(item, "count", Integer.parseInt(chat[2]) + 24 * 3600);
				items.add(item);
			}
			Object res = Msg.make("GuildDataPack");
			Msg.set(res, "header", kind);
			Msg.set(res, "thirdItems", items);
			Msg.set(res, "count", items.size());
			return Msg.bytes(res);
		});
	}

	/** The player's record at login (a BigRecord): the profile last saved, the sex the account's. */
	void profileInto(int city, Object record) throws GameServerStub.Fail {
		Msg.set(record, "level", server.account(city).sex);
		Object profile = profiles.get(city);
		if (profile == null)
			return;
		Msg.set(record, "cost", Msg.get(profile, "price"));
		Msg.set(record, "iconUrl", Msg.get(profile, "description"));
		Msg.set(record, "amount", Msg.get(profile, "level"));
		Msg.set(record, "code", Msg.get(profile, "itemType"));
	}

	/** POST /images/NAME keeps a player's picture (answers nothing); GET gives it, null when none. */
	synchronized byte[] avatar(String method, String name, byte[] body) {
		if ("POST".equals(method)) {
			avatars.put(name, body);
			return new byte[0];
		}
		return avatars.get(name);
	}

	/** The server list (SkillRankTable's file ss_v2): server/config/ss_v2.csv as it stands. */
	static byte[] serverList() throws IOException {
		InputStream in = AccountStub.class.getResourceAsStream("config/ss_v2.csv");
		if (in == null)
			return new byte[0];
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * A tracking report (adID, one device id, taskID, code): taken when its code is the MD5 of
	 * "adID,device,taskID,secret"; answers "ok", or "bad code".
	 */
	byte[] track(String query) {
		Map<String, String> q = new LinkedHashMap<String, String>();
		for (String kv : (query == null ? "" : query).split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0)
				q.put(kv.substring(0, eq), kv.substring(eq + 1));
		}
		String device = q.containsKey("IMEI") ? q.get("IMEI")
				: q.containsKey("Android_ID") ? q.get("Android_ID") : q.get("serial_Number");
		String sign = q.get("adID") + "," + device + "," + q.get("taskID") + "," + TRACKING_SECRET;
		if (device == null || !md5(sign).equals(q.get("code")))
			return "bad code".getBytes(StandardCharsets.UTF_8);
		synchronized (server) {
			tracked.add(q.get("taskID") + ":" + device);
		}
		return "ok".getBytes(StandardCharsets.UTF_8);
	}

	// ---- what a test reads ----

	/** The texts and mails sent, oldest first. */
	public List<Sent> outbox() {
		synchronized (server) {
			return new ArrayList<Sent>(outbox);
		}
	}

	/** What is bound to the city, by kind. */
	public Map<BindingType, String> bindings(int city) {
		synchronized (server) {
			return new HashMap<BindingType, String>(bound(city));
		}
	}

	public int activations(int channel) {
		synchronized (server) {
			return activations.getOrDefault(channel, 0);
		}
	}

	/** How often the city's profile was saved. */
	public int saves(int city) {
		synchronized (server) {
			return saves.getOrDefault(city, 0);
		}
	}

	/** The avatar's picture name in the city's profile as last saved, null when none. */
	public String avatarOf(int city) {
		synchronized (server) {
			return profiles.containsKey(city) ? (String) Msg.get(profiles.get(city), "description") : null;
		}
	}

	/** The picture uploaded under that name, null when none. */
	public byte[] picture(String name) {
		return avatar("GET", name, null);
	}

	public List<String> tracked() {
		synchronized (server) {
			return new ArrayList<String>(tracked);
		}
	}

	// ---- rules ----

	private Map<BindingType, String> bound(int city) {
		Map<BindingType, String> b = bindings.get(city);
		if (b == null) {
			b = new HashMap<BindingType, String>();
			bindings.put(city, b);
		}
		return b;
	}

	/** A restore's kind as the client numbers it: 1 a phone, 2 a mail address; else null. */
	private static BindingType kind(int index) {
		return index == 1 ? BindingType.BINDING_MOBILE : index == 2 ? BindingType.BINDING_EMAIL : null;
	}

	/** The device a restore request comes from: the client key it carries (extra). */
	private static String device(Object req) {
		Object key = Msg.get(req, "extra");
		return key == null ? "" : Arrays.toString(((com.b.a.b) key).toByteArray());
	}

	/** The city the value is bound to, 0 when none. */
	private int boundTo(BindingType kind, String value) {
		for (Map.Entry<Integer, Map<BindingType, String>> b : bindings.entrySet())
			if (value.equals(b.getValue().get(kind)))
				return b.getKey();
		return 0;
	}

	/** A phone number of 5 to 11 digits, a mail address whose name is a number, a card of 15 or 18. */
	private static boolean valid(BindingType kind, String value) {
		switch (kind) {
		case BINDING_MOBILE:
			return value.matches("[0-9]{5,11}");
		case BINDING_EMAIL:
			return value.matches("[0-9]{5,11}@[A-Za-z0-9.-]+\\.[A-Za-z]+");
		default:
			return value.matches("[0-9]{15}|[0-9]{17}[0-9Xx]");
		}
	}

	private int code() {
		return 1000 + random.nextInt(9000);
	}

	/** The code as a text to a phone, or a mail to an address; SMSReceiver reads "：code,". */
	private void send(String to, int code) {
		outbox.add(new Sent(to, "您的验证码：" + code + ",10分钟内有效"));
	}

	private static String trim(String s) {
		return s == null ? "" : s.trim();
	}

	private static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
