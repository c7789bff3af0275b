package com.branelia.kingdoms.BD.http;

import android.util.Log;

import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.battle.BaseResponse;
import com.branelia.kingdoms.BD.error.GameException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/**
 * The one way to the game server: each request is POSTed as one packet (BaseRequest.toBytes) to
 * http://host:port/game and the answer packet fills the response (BaseResponse.readPacket).
 * The entry server asked for the game server's place is a setting: the system properties
 * kingdoms.server (default 127.0.0.1), kingdoms.port (default 8700) and kingdoms.server.fallback
 * (default the entry server), read again on every reset.
 */
public class HttpTransport {

	private static final String TAG = "HttpTransport";

	public static final String SERVER_PROPERTY = "kingdoms.server";
	public static final String PORT_PROPERTY = "kingdoms.port";
	public static final String FALLBACK_PROPERTY = "kingdoms.server.fallback";
	public static final String TIMEOUT_PROPERTY = "kingdoms.timeout";
	public static final String DEFAULT_SERVER = "127.0.0.1";
	public static final int DEFAULT_PORT = 8700;
	public static final String GAME_PATH = "/game";

	private static final HttpTransport instance = new HttpTransport();

	/** Address set at run time (ServerAddressDialog); replaces the entry server setting. */
	private String addressOverride;
	private String host;
	private int port;
	private boolean disconnected = true;

	protected HttpTransport() {
		reset();
	}

	public static HttpTransport getInstance() {
		return instance;
	}

	/** The entry server's host setting. */
	public static String serverHost() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	public static int serverPort() {
		return Integer.parseInt(System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)).trim());
	}

	private static int timeout() {
		return Integer.parseInt(System.getProperty(TIMEOUT_PROPERTY, "15000").trim());
	}

	/**
	 * Back to the entry server; the transport counts as disconnected until the game server's
	 * place is set again.
	 */
	public synchronized void reset() {
		host = addressOverride != null ? addressOverride : serverHost();
		port = serverPort();
		disconnected = true;
	}

	public synchronized boolean isDisconnected() {
		return disconnected;
	}

	/** The game server's place, as the lookup answered it; an unresolved address keeps the host. */
	public synchronized void setServer(InetAddress address, int port) {
		if (address != null) {
			host = address.getHostAddress();
		}
		this.port = port;
		disconnected = false;
	}

	public synchronized void setServerPort(int port) {
		this.port = port;
		disconnected = false;
	}

	/** Replaces the address; later lookups go there too. */
	public synchronized void setAddress(InetAddress address) {
		addressOverride = address.getHostAddress();
		host = addressOverride;
	}

	/** Asks the fallback entry server instead. */
	public synchronized void useFallback() {
		host = System.getProperty(FALLBACK_PROPERTY, addressOverride != null ? addressOverride : serverHost());
		port = serverPort();
	}

	/**
	 * http://host:port of the entry server (the run-time address, else the setting); the other
	 * URLs the program names are pointed there (HttpHelper).
	 */
	public synchronized String entryUrl() {
		return "http://" + (addressOverride != null ? addressOverride : serverHost()) + ":" + serverPort();
	}

	private synchronized URL gameUrl() throws IOException {
		return new URL("http", host, port, GAME_PATH);
	}

	/**
	 * Sends the request and fills the response from the answer. A failed exchange (refused,
	 * timed out, not HTTP 200) marks the transport disconnected and surfaces as a GameException
	 * whose cause is the IOException; a server error code surfaces as GameException(code).
	 */
	public void send(BaseRequest request, BaseResponse response) throws GameException {
		byte[] answer;
		try {
			answer = exchange(request.toBytes());
		} catch (IOException e) {
			synchronized (this) {
				disconnected = true;
			}
			throw new GameException("network error: " + e.getMessage(), e);
		}
		response.readPacket(answer, request.getMsgType());
	}

	/**
	 * Sends the request on its own thread without waiting for the answer; failures are logged.
	 */
	public void post(final BaseRequest request) {
		final byte[] packet = request.toBytes();
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					exchange(packet);
				} catch (IOException e) {
					Log.w(TAG, "post failed", e);
				}
			}
		}, "post");
		t.setDaemon(true);
		t.start();
	}

	private byte[] exchange(byte[] packet) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) gameUrl().openConnection();
		try {
			conn.setConnectTimeout(timeout());
			conn.setReadTimeout(timeout());
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setFixedLengthStreamingMode(packet.length);
			OutputStream out = conn.getOutputStream();
			out.write(packet);
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			return readAll(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) {
				buf.write(chunk, 0, n);
			}
			return buf.toByteArray();
		} finally {
			in.close();
		}
	}
}
