package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.invoker.SendMessageInvoker;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.BD.widget.FramePage;

/**
 * The family's group chat: its messages and a line to send to the whole family. While it is
 * open, messages of this family are taken as read.
 */
public class GuildChatPanel extends FramePage implements View.OnClickListener {

	private final RecordWrapper guild;
	private GuildChatAdapter adapter;
	private ListView listView;

	public GuildChatPanel(RecordWrapper guild) {
		this.guild = guild;
	}

	/**
	 * The family whose chat this is.
	 */
	public RecordWrapper getGuild() {
		return guild;
	}

	@Override
	protected void prepare() {
		onInit(guild.getTitle());
		setContentLayout(R.layout.chat);
		listView = (ListView) findView(R.id.listView);
		adapter = new GuildChatAdapter();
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
		new SendMessageInvoker(new Mail(0, 0, text, 0), guild, adapter, listView).start();
	}
}
