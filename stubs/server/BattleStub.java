/*
 * Part of the game-server stand-in (not the real server): troops, campaigns and their battles.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class BattleStub {

	private final GameServerStub server;

	BattleStub(GameServerStub server) {
		this.server = server;
	}
}
