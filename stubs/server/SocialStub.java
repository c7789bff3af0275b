/*
 * Part of the game-server stand-in (not the real server): friends, mail, chat and rankings.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class SocialStub {

	private final GameServerStub server;

	SocialStub(GameServerStub server) {
		this.server = server;
	}
}
