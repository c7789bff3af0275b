package com.branelia.kingdoms.BD.http;

import java.net.InetAddress;

/**
 * A second connection to the game server, of its own, for the notification service (which runs
 * without the game's transport): connect points it at a server, send works as HttpTransport's.
 */
public class EventInfo extends HttpTransport {

	public void connect(InetAddress address, int port) {
		setServer(address, port);
	}
}
