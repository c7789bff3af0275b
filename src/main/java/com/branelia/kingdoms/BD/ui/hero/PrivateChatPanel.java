package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.AddFriendInvoker;
import com.branelia.kingdoms.BD.invoker.SendMessageInvoker;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.ChatAdapter;
import com.branelia.kingdoms.BD.ui.adapter.MessageListAdapter;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * A chat with one other party (the channel): the messages so far and a line to send a new one; a
 * player who is no friend yet can be added from here. The mode tells what kind of chat it is; in
 * mode 2 no other chat pops up over it.
 */
public class PrivateChatPanel extends FramePage implements View.OnClickListener {

	private final RecordWrapper channel;
	private final int mode;
	private ChatAdapter adapter;
	private ListView listView;

	public PrivateChatPanel(RecordWrapper channel, int mode) {
		this.channel = channel;
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	@Override
	protected View createRightView() {
		if (!channel.isAvailable() || MessageListAdapter.isSystem(channel) || CityState.hasBuildingId(channel))
			return null;
		return new SunkenButton("加好友", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AddFriendInvoker(channel).start();
			}
		}).getView();
	}

	@Override
	protected void prepare() {
		onInit(MessageListAdapter.titleOf(channel));
		setContentLayout(R.layout.chat);
		listView = (ListView) findView(R.id.listView);
		adapter = new ChatAdapter(channel);
		adapter.addItems(CityState.dailyState.getMessages(channel.getId()));
		CityState.dailyState.markRead(channel.getId());
		adapter.setListView(listView);
		listView.setAdapter(adapter);
		findView(R.id.sendBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		EditText input = (EditText) findView(R.id.input);
		String text = input.getText().toString().trim();
		if (text.length() == 0)
			return;
		input.setText("");
		// Shown at once; the send marks it if it fails.
		Mail mail = new Mail(CityState.player.getCityId(), channel.getId(), text, 0);
		CityState.dailyState.addMail(mail);
		adapter.addItem(mail);
		adapter.notifyDataSetChanged();
		new SendMessageInvoker(mail, channel, adapter, listView).start();
	}
}
