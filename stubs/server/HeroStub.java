/*
 * Part of the game-server stand-in (not the real server): heroes: the hero list and what is done with heroes.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class HeroStub {

	private final GameServerStub server;

	HeroStub(GameServerStub server) {
		this.server = server;
	}
}
