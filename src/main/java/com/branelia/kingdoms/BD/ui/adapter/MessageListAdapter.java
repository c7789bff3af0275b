package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.RecordWrapper;

/**
 * The players (and system senders) the player has messages with; tapping one opens the chat.
 * The system senders 9001 (system messages), 9002 (battle reports) and 9003 (the family's) are
 * plain records with only an id, so their rows are named here.
 */
public class MessageListAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.chat_user_item;
	}

	/** Whether the sender is one of the system senders (no player). */
	public static boolean isSystem(RecordWrapper contact) {
		return contact.getId().intValue() >= 9001 && contact.getId().intValue() <= 9003;
	}

	/** The name a row shows for the sender. */
	public static String titleOf(RecordWrapper contact) {
		switch (contact.getId().intValue()) {
		case 9001:
			return "系统消息";
		case 9002:
			return "战报";
		case 9003:
			return "家族消息";
		default:
			return contact.getTitle();
		}
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final RecordWrapper contact = (RecordWrapper) item;
		ViewUtil.setText(view, R.id.name, titleOf(contact));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameContext.getInstance().openChat(contact);
			}
		});
	}
}
