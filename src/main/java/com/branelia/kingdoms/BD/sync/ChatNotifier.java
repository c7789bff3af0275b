/*
 * Plays the chat sound and pops up a chat notice, as a Runnable built with either a GuildChatData
 * or a list of messages. With a non-empty list, the newest message is shown unless the guild chat
 * panel is open on a guild whose id equals the message id; otherwise the chat data is used.
 */
package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.GuildChatPanel;
import com.branelia.kingdoms.BD.ui.hero.PrivateChatPanel;

import java.util.List;

public class ChatNotifier implements Runnable {
	private GuildChatData chatData;
	private List<RecordWrapper> messages;

	public ChatNotifier(GuildChatData chatData) {
		this.chatData = chatData;
	}

	public ChatNotifier(List<RecordWrapper> messages) {
		this.messages = messages;
	}

	@Override
	public void run() {
		// The list constructor with an empty list reaches here with no chat data and does nothing.
		if(messages == null || messages.isEmpty()) {
			if(chatData == null)
				return;
			SoundEffects.playResource(R.raw.sfx_chat);
			// Non-NPC chat only plays the sound; NPC chat is skipped while the private chat panel
			// is in mode 2.
			if (!chatData.isNpc())
				return;
			AbstractScreen screen = GameContext.getInstance().getTabPanel();
			if (screen != null && screen instanceof PrivateChatPanel) {
				PrivateChatPanel panel = (PrivateChatPanel) screen;
				if(panel.getMode() == 2)
					return;
			}
			GameContext.getInstance().getChatManager().showChat(chatData);
		} else {
			RecordWrapper msg = messages.get(messages.size() - 1);
			SoundEffects.playResource(R.raw.sfx_chat);
			if(msg != null) {
				AbstractScreen screen = GameContext.getInstance().getTabPanel();
				if (screen != null && screen instanceof GuildChatPanel) {
					GuildChatPanel panel = (GuildChatPanel) screen;
					if(panel.getGuild().getId().intValue() == msg.getId().intValue())
						return;
				}
				GameContext.getInstance().getChatManager().showMessage(msg);
			}
		}
	}
}
