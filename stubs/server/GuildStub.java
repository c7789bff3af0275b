/*
 * Part of the game-server stand-in (not the real server): guilds (families).
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class GuildStub {

	private final GameServerStub server;

	GuildStub(GameServerStub server) {
		this.server = server;
	}
}
