package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.RecordWrapper;

/** The players (and system senders) the player has messages with; tapping one opens the chat. */
public class MessageListAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.chat_user_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final RecordWrapper contact = (RecordWrapper) item;
		ViewUtil.setText(view, R.id.name, contact.getTitle());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameContext.getInstance().openChat(contact);
			}
		});
	}
}
