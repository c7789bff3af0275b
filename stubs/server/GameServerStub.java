/*
 * Stand-in for the game server (not the real one): a small HTTP server on 127.0.0.1 that answers
 * the client's requests from what they carry and a small in-memory state, and serves the
 * configuration files. Start: java server.GameServerStub (port from -Dkingdoms.port, default
 * 8700; 0 takes any free port).
 */
package server;

import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.MessageType;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Paths: POST /game takes one request packet (BaseRequest.toBytes: body length, message type,
 * city id, login type, body) and answers one packet (body length, result code, body) as
 * BaseResponse.readPacket reads it; a result code other than 0 is an error code. GET of a path
 * holding /config/NAME answers ConfigFiles.get(NAME); /xchat/get?id=N the newest message of chat
 * channel N as JSON; /xchat/voice keeps (POST) and gives (GET) a voice message's file;
 * /images/NAME a placeholder picture (a building's from PictureStub, any other from ShopStub) and
 * /web/NAME a plain page (ShopStub), as is a help-centre address of dict.csv (/faq, /ask); GET /
 * answers 1 while an official notice is up (0 else), /notice that notice as a page.
 * The activity log and tracking report get an empty 200; anything else a 404.
 *
 * Every message type of MessageType is answered: those with a handler below from the request and
 * the state, the others with an empty body, which every response parser reads as "all parts
 * absent".
 */
public class GameServerStub {

	public static final String PORT_PROPERTY = "kingdoms.port";

	/** Login with a city id the stand-in does not know. */
	public static final short ERR_NO_ACCOUNT = 3;
	/** A user id that is not registered, or not in the list it is removed from. */
	public static final short ERR_NO_USER = 48;
	/** A blank message. */
	public static final short ERR_BLANK = 1501;
	/** The sender of system messages (the client lists them under this id). */
	static final int SYSTEM = 9001;

	interface Handler {
		/** The answer body for the request of city cityId with body body. */
		byte[] answer(int cityId, byte[] body) throws Fail;
	}

	/** An error answer with the given code. */
	static class Fail extends Exception {
		final short code;

		Fail(short code) {
			this.code = code;
		}
	}

	/** One registered player. */
	public static class Account {
		public final int cityId;
		/** As registered, or as the player's profile renamed it (AccountStub). */
		public String name;
		public boolean online;
		/** Level and resources as the snapshot sends them; a new account starts with these. */
		public int level = 1;
		public int money = 1000;
		public int food = 1000;
		public int currency = 50;
		public int exploit = 0;
		/**
		 * His country (a chat channel's id, below the first city id): the register request names
		 * none, so a new account is of country 1 until his state is changed.
		 */
		public int country = 1;
		/** 1 or 2 as registered (the register form's sex) or as his profile changed it, 0 when not told. */
		public int sex;
		public final Set<Integer> friends = new LinkedHashSet<Integer>();
		public final Set<Integer> blacklist = new LinkedHashSet<Integer>();
		public final List<Long> favoriteFiefs = new ArrayList<Long>();
		/** The lord's timed statuses: RoleStatus code -> {its stat id, its value, its end second}. */
		public final Map<Integer, int[]> statuses = new LinkedHashMap<Integer, int[]>();

		Account(int cityId, String name) {
			this.cityId = cityId;
			this.name = name;
		}
	}

	private final int requestedPort;
	private HttpServer http;
	private ExecutorService pool;
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private WorldStub world;
	private final AtomicInteger answering = new AtomicInteger();
	private volatile long lastAnswered;
	/**
	 * For a test: while it holds this lock, a player's snapshot (MSG_REQ_RESOURCE_COUNT) that the
	 * stand-in has made waits for it before it is sent, as a slow answer would.
	 */
	public final ReentrantLock snapshotGate = new ReentrantLock();

	/** What a part of the game adds to the player's snapshot (a CityDetail2). */
	interface SnapshotPart {
		void fill(Account account, Object cityDetail) throws Fail;
	}

	private final List<SnapshotPart> snapshotParts = new ArrayList<SnapshotPart>();

	void snapshotPart(SnapshotPart part) {
		snapshotParts.add(part);
	}

	/** One chat message as the client posted it. */
	static class Chat {
		final long id;
		final int from;
		final int code;
		final int type;
		final int target;
		final String text;

		Chat(long id, int from, int code, int type, int target, String text) {
			this.id = id;
			this.from = from;
			this.code = code;
			this.type = type;
			this.target = target;
			this.text = text;
		}
	}

	// state
	private final Map<Integer, Account> accounts = new HashMap<Integer, Account>();
	private final List<Chat> chats = new ArrayList<Chat>();
	/** Per city, how many chats of the list it has fetched. */
	private final Map<Integer, Integer> chatsRead = new HashMap<Integer, Integer>();
	private final Map<String, Integer> partners = new HashMap<String, Integer>();
	private SocialStub social;
	private ShopStub shop;
	private int nextCityId = 1001;
	private AccountStub accountPart;

	/** port 0 takes any free port; getPort tells which. */
	public GameServerStub(int port) {
		this.requestedPort = port;
		registerHandlers();
	}

	public static void main(String[] args) throws IOException {
		GameServerStub stub = new GameServerStub(Integer.getInteger(PORT_PROPERTY, 8700));
		stub.start();
		System.out.println("game-server stand-in on 127.0.0.1:" + stub.getPort());
	}

	public synchronized void start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			pool.shutdownNow();
			http = null;
		}
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The accounts part: bindings, texts sent, activations, saved profiles, tracking. */
	public AccountStub accountPart() {
		return accountPart;
	}

	/** The account of that city id, or null. */
	public synchronized Account getAccount(int cityId) {
		return accounts.get(cityId);
	}

	/** The garrison of the lord's fief at that place (a site he holds); null when he holds none there. */
	public synchronized Integer fiefGarrison(int cityId, long place) {
		return world.garrison(cityId, place);
	}

	/** The hero guarding the lord's site at that place (0 for none). */
	public synchronized long guard(int cityId, long place) {
		return world.guard(cityId, place);
	}

	/** How many soldiers the lord has at home. */
	public synchronized int soldiers(int cityId) {
		int n = 0;
		for (int c : BattleStub.of(this).soldiers(cityId).values())
			n += c;
		return n;
	}

	/** The place of the lord's main city on the world map. */
	public synchronized long homePlace(int cityId) {
		return world.home(accounts.get(cityId));
	}

	/**
	 * Adds an account (as a registration would) and returns its city id; without a name it is
	 * called "player" and its id.
	 */
	public synchronized int addAccount(String name, String partnerId) {
		int id = nextCityId++;
		Account a = new Account(id, name == null || name.isEmpty() ? "player" + id : name);
		accounts.put(a.cityId, a);
		if (partnerId != null)
			partners.put(partnerId, a.cityId);
		return a.cityId;
	}

	/** A day goes by for the lord's sign-ins: he came and last signed in a day earlier (ShopStub). */
	public synchronized void signInDayLater(int cityId) {
		shop.dayLater(cityId);
	}

	/** Puts up the official notice (AnnouncementInvoker shows it); null takes it down. */
	public synchronized void announce(String text) {
		social.announce(text);
	}

	/** Sends every player a system notice, which the heartbeat brings. */
	public synchronized void notice(String text) {
		social.notice(text);
	}

	// ---- HTTP ----

	/**
	 * When the stand-in last finished an answer, or now while it is answering one: a test waits
	 * for the client's background work to be done by waiting for the stand-in to be quiet.
	 */
	public long quietSince() {
		return answering.get() > 0 ? System.currentTimeMillis() : lastAnswered;
	}

	private void handle(HttpExchange ex) throws IOException {
		answering.incrementAndGet();
		try {
			String path = ex.getRequestURI().getPath();
			byte[] in = readAll(ex.getRequestBody());
			if ("POST".equals(ex.getRequestMethod()) && path.equals("/game")) {
				reply(ex, 200, gamePacket(in));
			} else if (path.endsWith("/config/ss_v2")) {
				reply(ex, 200, AccountStub.serverList());
			} else if ("GET".equals(ex.getRequestMethod()) && path.contains("/config/")) {
				byte[] file = ConfigFiles.get(path.substring(path.lastIndexOf("/config/") + 8));
				reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
			} else if (path.endsWith("/xchat/get")) {
				byte[] chat = chatEntry(ex.getRequestURI().getQuery());
				reply(ex, chat == null ? 404 : 200, chat == null ? new byte[0] : chat);
			} else if (path.endsWith("/xchat/voice")) {
				byte[] voice = social.voice(ex.getRequestMethod(), ex.getRequestURI().getQuery(), in);
				reply(ex, voice == null ? 404 : 200, voice == null ? new byte[0] : voice);
			} else if (path.startsWith("/images/") && ("POST".equals(ex.getRequestMethod())
					|| accountPart.avatar("GET", path.substring(8), null) != null)) {
				reply(ex, 200, accountPart.avatar(ex.getRequestMethod(), path.substring(8), in));
			} else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/images/")) {
				byte[] picture = PictureStub.get(path.substring(8));
				reply(ex, 200, picture != null ? picture : ShopStub.image(path.substring(8)));
			} else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/web/")) {
				byte[] page = ShopStub.page(path.substring(5));
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				reply(ex, page == null ? 404 : 200, page == null ? new byte[0] : page);
			} else if ("GET".equals(ex.getRequestMethod()) && path.equals("/")) {
				reply(ex, 200, social.noticeFlag());
			} else if ("GET".equals(ex.getRequestMethod()) && path.equals("/notice")) {
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				reply(ex, 200, social.noticePage());
			} else if (path.contains("/91taojin")) {
				reply(ex, 200, accountPart.track(ex.getRequestURI().getQuery()));
			} else if (path.endsWith("/CPSActiveLog")) {
				reply(ex, 200, new byte[0]);
			} else if ("GET".equals(ex.getRequestMethod()) && ShopStub.helpPage(path) != null) {
				ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				reply(ex, 200, ShopStub.helpPage(path));
			} else {
				reply(ex, 404, new byte[0]);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, new byte[0]);
		} finally {
			ex.close();
			lastAnswered = System.currentTimeMillis();
			answering.decrementAndGet();
		}
	}

	private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) != -1)
			buf.write(chunk, 0, n);
		return buf.toByteArray();
	}

	/**
	 * The chat service's entry id=N (VoiceFiles.fetchChat): the newest message of channel N as
	 * JSON, or null; a voice message's length comes from its voice file (SocialStub.voice).
	 */
	private synchronized byte[] chatEntry(String query) {
		int id = -1;
		for (String kv : (query == null ? "" : query).split("&")) {
			if (kv.startsWith("id="))
				id = Integer.parseInt(kv.substring(3));
		}
		Chat c = social.latest(id);
		if (c == null)
			return null;
		Account from = accounts.get(c.from);
		try {
			JSONObject json = new JSONObject();
			json.put("channel", c.target);
			json.put("time", (int) (c.id / 1000000L));
			json.put("content", c.text);
			json.put("sender", from == null ? "" : from.name);
			json.put("type", c.type);
			json.put("playerId", c.from);
			json.put("duration", social.voiceLength(c.from, c.text));
			return json.toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** One request packet in, one answer packet out. */
	private byte[] gamePacket(byte[] in) {
		if (in.length < BaseRequest.HEADER_SIZE)
			return packet((short) 1, new byte[0]);
		int length = ByteUtil.readInt(in, 0);
		short type = ByteUtil.readShort(in, 4);
		int cityId = ByteUtil.readInt(in, 6);
		byte[] body = ByteUtil.copyBytes(in, BaseRequest.HEADER_SIZE,
				Math.min(length, in.length - BaseRequest.HEADER_SIZE));
		Handler h = handlers.get(typeName(type));
		try {
			byte[] answer;
			synchronized (this) {
				answer = h == null ? new byte[0] : h.answer(cityId, body);
			}
			if ("MSG_REQ_RESOURCE_COUNT".equals(typeName(type))) {
				snapshotGate.lock();
				snapshotGate.unlock();
			}
			return packet((short) 0, answer);
		} catch (Fail f) {
			return packet(f.code, new byte[0]);
		}
	}

	private static byte[] packet(short code, byte[] body) {
		byte[] out = new byte[6 + body.length];
		ByteUtil.writeInt(out, body.length, 0);
		ByteUtil.writeShort(out, code, 4);
		System.arraycopy(body, 0, out, 6, body.length);
		return out;
	}

	private static String typeName(short type) {
		for (MessageType t : MessageType.values()) {
			if ((short) t.getValue() == type)
				return t.name();
		}
		return null;
	}

	// ---- handlers ----

	void on(String type, Handler h) {
		handlers.put(type, h);
	}

	/** The handler of that message type so far, or null (a part may answer some of its requests). */
	Handler handler(String type) {
		return handlers.get(type);
	}

	/** A platform (partner) user id now names the city. */
	void bindPartner(String partner, int cityId) {
		partners.put(partner, cityId);
	}

	/**
	 * The chat messages from other players addressed to the city that it has not fetched:
	 * sender's name, text and the second it was sent.
	 */
	List<String[]> unreadChats(int cityId) {
		List<String[]> unread = new ArrayList<String[]>();
		for (Chat c : unread(cityId)) {
			if (c.from != cityId && accounts.containsKey(c.from))
				unread.add(new String[] { accounts.get(c.from).name, c.text, String.valueOf(c.id / 1000000L) });
		}
		return unread;
	}

	Account account(int cityId) throws Fail {
		Account a = accounts.get(cityId);
		if (a == null)
			throw new Fail(ERR_NO_ACCOUNT);
		return a;
	}

	private void registerHandlers() {
		// Where the game server is: this stand-in itself. 64 bytes of UTF-16LE host, then the
		// port in two big-endian bytes (QueryServerResponse).
		on("MSG_REQ_SERVER_WHERE", (city, body) -> {
			byte[] out = new byte[66];
			byte[] host = "127.0.0.1".getBytes(StandardCharsets.UTF_16LE);
			System.arraycopy(host, 0, out, 0, host.length);
			int port = getPort();
			out[64] = (byte) (port >> 8);
			out[65] = (byte) port;
			return out;
		});
		// The account of a partner (channel) user id: code 0 and no name when there is none (the
		// registration then binds it, MSG_REQ_PARTNER_INFO_BIND).
		on("MSG_REQ_ACCOUNT_QUERY_PARTNER", (city, body) -> {
			Object req = Msg.parse("MachineRequest", body);
			String partner = (String) Msg.get(req, "message");
			Integer id = partners.get(partner);
			Object res = Msg.make("ResultList");
			if (id == null) {
				Msg.set(res, "code", 0);
			} else {
				Msg.set(res, "code", id);
				Msg.set(res, "title", accounts.get(id).name);
			}
			return Msg.bytes(res);
		});
		// A new city for the nick and sex in the device JSON (or a made-up name without one).
		on("MSG_REQ_REGISTER", (city, body) -> {
			Object req = Msg.parse("ResourceEntry", body);
			String nick;
			int sex;
			try {
				JSONObject device = new JSONObject(nz((String) Msg.get(req, "note")));
				nick = device.optString("nick", "");
				sex = device.optInt("sex", 0);
			} catch (JSONException e) {
				nick = "";
				sex = 0;
			}
			int id = addAccount(nick, null);
			accounts.get(id).sex = sex;
			Object res = Msg.make("CountedName");
			Msg.set(res, "count", id);
			Msg.set(res, "name", accounts.get(id).name);
			return Msg.bytes(res);
		});
		// Login of the header's city: a new session key, the server time and the player's name.
		on("MSG_REQ_LOGIN", (city, body) -> {
			Msg.parse("NamedValueMessage", body);
			Account a = account(city);
			a.online = true;
			byte[] key = new byte[16];
			new SecureRandom().nextBytes(key);
			Object res = Msg.make("DetailMessage");
			Msg.set(res, "data", key);
			Msg.set(res, "time", System.currentTimeMillis() / 1000L);
			Object detail = Msg.make("PlayerState");
			Msg.set(detail, "serverTime", (int) (System.currentTimeMillis() / 1000L));
			Msg.set(detail, "baseInfo", Msg.set(Msg.make("TextMessage"), "name", a.name));
			// The name as the player's own record (CityInfo2.toSnapshot) reads it, too.
			Object extra = Msg.set(Msg.set(Msg.make("BigRecord"), "description", a.name), "title", a.name);
			// and the profile he saved (AccountStub)
			accountPart.profileInto(city, extra);
			// and its sign-in days (ShopStub)
			shop.signIn(city, extra);
			Msg.set(detail, "extraInfo", extra);
			Msg.set(res, "detail", detail);
			return Msg.bytes(res);
		});
		on("MSG_REQ_LOGOUT", (city, body) -> {
			Account a = accounts.get(city);
			if (a != null)
				a.online = false;
			return new byte[0];
		});
		// Entering the game: the server time in seconds first (the client's clock follows it).
		on("MSG_REQ_GAME_ENTER", (city, body) -> {
			Msg.parse("TripleIntMessage", body);
			Object res = Msg.make("ResourceMessage");
			Msg.set(res, "first", (int) (System.currentTimeMillis() / 1000L));
			Msg.set(res, "second", 0);
			Msg.set(res, "third", 0);
			Msg.set(res, "fourth", 0);
			return Msg.bytes(res);
		});
		// The player's snapshot (ResourceCountResponse): whatever part is asked for, the city id
		// and the city's attribute list (attribute code, value) with level and resources.
		on("MSG_REQ_RESOURCE_COUNT", (city, body) -> {
			Msg.parse("IntPairMessage2", body);
			return Msg.bytes(Msg.set(Msg.make("CityDetailContainer"), "data", snapshot(account(city))));
		});
		// Heartbeat: the number of messages to the city it has not fetched yet (the client then
		// asks for them), per chat channel of its list how many messages it holds, and how many
		// system notices there are (the notices' version); no log is newer than the client's. The
		// stand-in keeps no version of a player's state, so the state's version (rank) is the
		// server second: the client fetches the snapshot again at most once a second.
		on("MSG_REQ_HEARTBEAT", (city, body) -> {
			Object req = Msg.parse("IntListIntMessage", body);
			Object res = Msg.make("ArenaRankInfo");
			Msg.set(res, "rank", (int) (System.currentTimeMillis() / 1000L));
			Msg.set(res, "slot", (int) (System.currentTimeMillis() / 1000L));
			Msg.set(res, "score", social.noticeCount());
			Msg.set(res, "startTime", 0L);
			Msg.set(res, "endTime", (long) unread(city).size());
			Msg.set(res, "items", social.counters(Msg.getList(req, "intList")));
			return Msg.bytes(res);
		});
		// A message: to a registered player it is kept for him to fetch (unless he blacklisted the
		// sender); to an id below the first city id it goes to that chat channel (0 the world).
		on("MSG_REQ_MESSAGE_POST", (city, body) -> {
			Object req = Msg.parse("IntStringMessage", body);
			account(city);
			// code as sent, points the kind (0 text, 1 voice), level the player or channel it is
			// addressed to
			String text = (String) Msg.get(req, "name");
			if (text == null || text.trim().isEmpty())
				throw new Fail(ERR_BLANK);
			int target = Msg.getInt(req, "level");
			Chat chat = new Chat(System.currentTimeMillis() * 1000 + chats.size(), city, Msg.getInt(req, "code"),
					Msg.getInt(req, "points"), target, text);
			if (accounts.containsKey(target)) {
				if (!accounts.get(target).blacklist.contains(city))
					chats.add(chat);
			} else if (target >= 0 && target < SocialStub.FIRST_CITY) {
				// a family's channel takes its members' messages only
				GuildStub.of(this).checkSpeaker(city, target);
				social.post(target, chat);
			} else {
				throw new Fail(ERR_NO_USER);
			}
			return new byte[0];
		});
		// User data of the kind asked for: the chat messages not fetched yet (at most the count
		// asked for), or the newest system notices; the stand-in keeps no logs, so those lists
		// are empty.
		on("MSG_REQ_STATIC_USER_DATA_QUERY", (city, body) -> {
			Object req = Msg.parse("TimedEventMessage2", body);
			Object kind = Msg.get(req, "kind");
			Object res = Msg.make("GuildDataPack");
			Msg.set(res, "header", kind);
			List<Object> messages = new ArrayList<Object>();
			if (kind != null && ((Enum<?>) kind).name().equals("STATIC_USER_DATA_TYPE_MESSAGE")) {
				List<Chat> unread = unread(city);
				int to = Math.min(unread.size(), Math.max(1, Msg.getInt(req, "level")));
				for (Chat c : unread.subList(0, to)) {
					Object m = Msg.make("MachineStatInfo");
					Msg.set(m, "timestamp", c.id);
					Msg.set(m, "power", c.from);
					Msg.set(m, "name", c.text);
					Msg.set(m, "level", c.code);
					Msg.set(m, "rank", c.type);
					Msg.set(m, "exp", (int) (c.id / 1000000L));
					messages.add(m);
				}
				chatsRead.put(city, to == unread.size() ? chats.size() : chats.indexOf(unread.get(to)));
				Msg.set(res, "secondItems", messages);
			} else if (kind != null && ((Enum<?>) kind).name().equals("STATIC_USER_DATA_TYPE_NOTIFY")) {
				Msg.set(res, "fourthItems", social.notices(Msg.getInt(req, "level")));
			}
			Msg.set(res, "count", messages.size());
			return Msg.bytes(res);
		});
		// Friends: the ids that could not be added come back; each one added gets a system message.
		on("MSG_REQ_FRIEND_ADD", (city, body) -> {
			Account a = account(city);
			List<Integer> failed = new ArrayList<Integer>();
			List<Integer> ids = Msg.getList(Msg.parse("IntegerListMessage", body), "items");
			if (ids != null) {
				for (Integer id : ids) {
					if (accounts.containsKey(id) && id != city) {
						// a friend is off the blacklist (as the client's list moves him)
						a.blacklist.remove(id);
						if (a.friends.add(id))
							chats.add(new Chat(System.currentTimeMillis() * 1000 + chats.size(), SYSTEM, 1, 0, id,
									a.name + " added you as a friend"));
					} else {
						failed.add(id);
					}
				}
			}
			Object res = Msg.make("IntList");
			Msg.set(res, "values", failed);
			return Msg.bytes(res);
		});
		on("MSG_REQ_FRIEND_DEL", (city, body) -> {
			Account a = account(city);
			List<Integer> ids = Msg.getList(Msg.parse("IntegerItemsMessage", body), "items");
			if (ids == null || !a.friends.containsAll(ids))
				throw new Fail(ERR_NO_USER);
			a.friends.removeAll(ids);
			return new byte[0];
		});
		on("MSG_REQ_BLACKLIST_ADD", (city, body) -> {
			int id = Msg.getInt(Msg.parse("CodeMessage", body), "value");
			if (!accounts.containsKey(id))
				throw new Fail(ERR_NO_USER);
			// a blacklisted player is no friend any more (as the client's list moves him)
			account(city).friends.remove(id);
			account(city).blacklist.add(id);
			return new byte[0];
		});
		on("MSG_REQ_BLACKLIST_DEL", (city, body) -> {
			int id = Msg.getInt(Msg.parse("CodeMessage", body), "value");
			if (!account(city).blacklist.remove(id))
				throw new Fail(ERR_NO_USER);
			return new byte[0];
		});
		on("MSG_REQ_FAVORITE_FIEF_ADD", (city, body) -> {
			long fief = Msg.getLong(Msg.parse("FavoriteFiefAddMessage", body), "cityId");
			List<Long> favorites = account(city).favoriteFiefs;
			if (!favorites.contains(fief))
				favorites.add(fief);
			return new byte[0];
		});
		on("MSG_REQ_FAVORITE_FIEF_DEL", (city, body) -> {
			long fief = Msg.getLong(Msg.parse("FavoriteFiefDelMessage", body), "cityId");
			account(city).favoriteFiefs.remove(Long.valueOf(fief));
			return new byte[0];
		});
		on("MSG_REQ_FAVORITE_FIEF_QUERY", (city, body) -> {
			Object res = Msg.make("LongListMessage3");
			Msg.set(res, "values", new ArrayList<Long>(account(city).favoriteFiefs));
			return Msg.bytes(res);
		});
		// The parts of the game, each in its own file.
		new CastleStub(this);
		HeroStub heroes = new HeroStub(this);
		BattleStub battles = new BattleStub(this);
		world = new WorldStub(this, heroes);
		new GuildStub(this);
		social = new SocialStub(this);
		new QuestStub(this, heroes);
		accountPart = new AccountStub(this);
		shop = new ShopStub(this);
		new ArenaStub(this, heroes, battles);
	}

	/** The messages addressed to the city that it has not fetched yet, oldest first. */
	private List<Chat> unread(int city) {
		List<Chat> unread = new ArrayList<Chat>();
		for (Chat c : chats.subList(Math.min(chatsRead.getOrDefault(city, 0), chats.size()), chats.size()))
			if (c.target == city)
				unread.add(c);
		return unread;
	}

	/** The player's snapshot (a CityDetail2): his level and resources, then each part's share. */
	Object snapshot(Account a) throws Fail {
		int city = a.cityId;
		List<Object> attrs = new ArrayList<Object>();
		attrs.add(attr(AttrType.ATTR_TYPE_LEVEL, a.level));
		attrs.add(attr(AttrType.ATTR_TYPE_MONEY, a.money));
		attrs.add(attr(AttrType.ATTR_TYPE_FOOD, a.food));
		attrs.add(attr(AttrType.ATTR_TYPE_CURRENCY, a.currency));
		attrs.add(attr(AttrType.ATTR_TYPE_EXPLOIT, a.exploit));
		Object status = Msg.set(Msg.make("PlayerInfo"), "code", city);
		Msg.set(status, "city", Msg.set(Msg.make("CityInfo3"), "buildings", attrs));
		Object data = Msg.set(Msg.make("CityDetail2"), "id", city);
		Msg.set(data, "extra", Msg.set(Msg.make("ArmyMessage"), "status", status));
		for (SnapshotPart part : snapshotParts)
			part.fill(a, data);
		return data;
	}

	/** One attribute of a city's list: its code and value. */
	static Object attr(AttrType type, int value) {
		return Msg.set(Msg.set(Msg.make("RewardRequest"), "first", type.getCode()), "second", value);
	}

	private static String nz(String s) {
		return s == null || s.isEmpty() ? "{}" : s;
	}
}
