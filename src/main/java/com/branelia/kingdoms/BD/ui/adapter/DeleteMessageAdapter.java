package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.List;

/**
 * The players the player has messages with, each with a delete button. Deleting drops the
 * player's id from ids (the list shared with the message list), his messages from the store and
 * the row from this list.
 */
public class DeleteMessageAdapter extends BaseListAdapter {

	private final List<Integer> ids;

	public DeleteMessageAdapter(List<Integer> ids) {
		this.ids = ids;
	}

	@Override
	public int getLayoutId() {
		return R.layout.delete_chat_user_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final RecordWrapper contact = (RecordWrapper) item;
		ViewUtil.setText(view, R.id.name, MessageListAdapter.titleOf(contact));
		view.findViewById(R.id.deleteBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delete(contact);
			}
		});
	}

	void delete(RecordWrapper contact) {
		ids.remove(contact.getId());
		CityState.dailyState.removeChannel(contact.getId());
		removeItem(contact);
		notifyDataSetChanged();
	}
}
