package com.branelia.kingdoms.BD.http;

import com.branelia.kingdoms.BD.error.GameException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP downloads and uploads (images, raw files, notices, logs, tracking). Every URL is
 * pointed at the entry server of the settings (HttpTransport.entryUrl): its scheme, host and port
 * are replaced, its path and query kept, so each run talks to this machine only.
 */
public class HttpHelper {

	private static final int TIMEOUT = 15000;
	private static final HttpHelper instance = new HttpHelper();

	private HttpHelper() {
	}

	public static HttpHelper getInstance() {
		return instance;
	}

	/**
	 * url with its scheme, host and port replaced by the entry server's; "http://log.example:8080/a?b"
	 * becomes "http://127.0.0.1:8700/a?b" with the default settings.
	 */
	public static String toLocal(String url) {
		int start = url.indexOf("://");
		int path = start < 0 ? -1 : url.indexOf('/', start + 3);
		String rest = start < 0 ? (url.startsWith("/") ? url : "/" + url) : (path < 0 ? "/" : url.substring(path));
		return HttpTransport.getInstance().entryUrl() + escape(rest);
	}

	/** Characters a URL may not carry as they are (spaces, non-ASCII) as %XX of their UTF-8. */
	private static String escape(String path) {
		StringBuilder sb = new StringBuilder();
		for (byte b : path.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
			if (b < 0 || b == ' ')
				sb.append('%').append(String.format("%02X", b & 0xff));
			else
				sb.append((char) b);
		}
		return sb.toString();
	}

	private HttpURLConnection open(String url, boolean useCaches) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(toLocal(url)).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setUseCaches(useCaches);
		if (!useCaches) {
			conn.setRequestProperty("Cache-Control", "no-cache");
		}
		return conn;
	}

	private byte[] get(String url, boolean useCaches) throws IOException {
		HttpURLConnection conn = open(url, useCaches);
		try {
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + " " + url);
			}
			return HttpTransport.readAll(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	public byte[] fetchBytes(String url) throws IOException {
		return get(url, true);
	}

	public String fetchText(String url) throws IOException {
		return new String(get(url, true), StandardCharsets.UTF_8);
	}

	/**
	 * The number the URL answers, fetched past any cache.
	 */
	public int fetchIntUncached(String url) throws IOException {
		return Integer.parseInt(new String(get(url, false), StandardCharsets.UTF_8).trim());
	}

	/**
	 * POSTs text (UTF-8) to the URL and returns the answer text.
	 */
	public String postText(String text, String url) throws GameException {
		return new String(post(text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8", url),
				StandardCharsets.UTF_8);
	}

	/**
	 * POSTs the bytes (a file's) to the URL and returns the answer's bytes.
	 */
	public byte[] postBytes(byte[] body, String url) throws GameException {
		return post(body, "application/octet-stream", url);
	}

	private byte[] post(byte[] body, String type, String url) throws GameException {
		try {
			HttpURLConnection conn = open(url, false);
			try {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", type);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
				int code = conn.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + code + " " + url);
				}
				return HttpTransport.readAll(conn.getInputStream());
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			throw new GameException("network error: " + e.getMessage(), e);
		}
	}
}
