/*
 * Part of the game-server stand-in (not the real server): the world map, fiefs and the arena.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class WorldStub {

	private final GameServerStub server;

	WorldStub(GameServerStub server) {
		this.server = server;
	}
}
