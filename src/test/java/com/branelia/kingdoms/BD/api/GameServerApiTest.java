package com.branelia.kingdoms.BD.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.BD.battle.QueryServerResponse;
import com.branelia.kingdoms.BD.battle.ServerWhereRequest;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServerStub;

/**
 * GameServerApi over HttpTransport against the game-server stand-in on loopback: a request and
 * its parsed answer, an error answer, and the server lookup's timeout and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServerApiTest {

	private GameServerStub stub;

	@Before
	public void startStub() throws Exception {
		stub = new GameServerStub(0);
		stub.start();
		System.setProperty(HttpTransport.SERVER_PROPERTY, "127.0.0.1");
		System.clearProperty(HttpTransport.FALLBACK_PROPERTY);
		System.setProperty(HttpTransport.PORT_PROPERTY, String.valueOf(stub.getPort()));
		System.setProperty(HttpTransport.TIMEOUT_PROPERTY, "700");
	}

	@After
	public void stopStub() {
		stub.stop();
		System.clearProperty(HttpTransport.TIMEOUT_PROPERTY);
	}

	@Test
	public void friendsThroughTheStandIn() throws Exception {
		int alice = stub.addAccount("alice", null);
		int bob = stub.addAccount("bob", null);
		CityState.player = new CityInfo2(alice, "alice");
		GameServerApi.reconnect();
		assertFalse(HttpTransport.getInstance().isDisconnected());

		// The ids the server could not add come back parsed; the others are stored.
		List<Integer> failed = GameServerApi.getInstance().requestFriendAdd(Arrays.asList(bob, 999));
		assertEquals(Arrays.asList(999), failed);
		assertTrue(stub.getAccount(alice).friends.contains(bob));

		// An error answer surfaces as a GameException carrying the server's code and no cause.
		try {
			GameServerApi.getInstance().requestFriendDel(Arrays.asList(999));
			fail("no error");
		} catch (GameException e) {
			assertEquals(GameServerStub.ERR_NO_USER, e.getErrorCode());
			assertNull(e.getCause());
		}
	}

	@Test
	public void lookupTimeoutTakesTheFallback() throws Exception {
		// Same port on another loopback address: connects, never answers.
		ServerSocket silent = new ServerSocket(stub.getPort(), 5, InetAddress.getByName("127.0.0.2"));
		try {
			System.setProperty(HttpTransport.SERVER_PROPERTY, "127.0.0.2");
			HttpTransport.getInstance().reset();
			try {
				HttpTransport.getInstance().send(new ServerWhereRequest(), new QueryServerResponse());
				fail("no timeout");
			} catch (GameException e) {
				assertTrue(e.getCause() instanceof SocketTimeoutException);
			}
			// GameServerApi asks the fallback (the stand-in) after the timeout and is connected.
			System.setProperty(HttpTransport.FALLBACK_PROPERTY, "127.0.0.1");
			GameServerApi.reconnect();
			assertFalse(HttpTransport.getInstance().isDisconnected());
		} finally {
			silent.close();
		}
	}

	@Test
	public void lookupErrorIsRethrownWithoutFallback() throws Exception {
		// An entry server that answers every packet with error code 7.
		HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		failing.createContext("/game", ex -> {
			byte[] packet = { 0, 0, 0, 0, 7, 0 };
			ex.getRequestBody().readAllBytes();
			ex.sendResponseHeaders(200, packet.length);
			ex.getResponseBody().write(packet);
			ex.close();
		});
		failing.start();
		try {
			System.setProperty(HttpTransport.PORT_PROPERTY, String.valueOf(failing.getAddress().getPort()));
			System.setProperty(HttpTransport.FALLBACK_PROPERTY, "127.0.0.2");
			GameServerApi.reconnect();
			fail("no error");
		} catch (GameException e) {
			assertEquals(7, e.getErrorCode());
			assertNull(e.getCause());
			assertTrue(HttpTransport.getInstance().isDisconnected());
		} finally {
			failing.stop(0);
		}
	}
}
