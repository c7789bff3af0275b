/*
 * Part of the game-server stand-in (not the real server): the castle: buildings, their upgrades and the resources they make.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class CastleStub {

	private final GameServerStub server;

	CastleStub(GameServerStub server) {
		this.server = server;
	}
}
