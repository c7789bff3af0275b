/*
 * Part of the game-server stand-in (not the real server): quests, the bag and the shop.
 */
package server;

/** Registers its handlers (and its part of the player's snapshot) on the stand-in. */
final class QuestStub {

	private final GameServerStub server;

	QuestStub(GameServerStub server) {
		this.server = server;
	}
}
