package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.SendMessageInvoker;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat channel's group chat: the family's (the guild's id), the world's (id 0) or the
 * country's. It shows the channel's messages the heartbeat brought (receive) and sends a line to
 * the whole channel. While it is open, messages of this channel are taken as read.
 */
public class GuildChatPanel extends FramePage implements View.OnClickListener {

	/** Per channel id: the messages received so far, oldest first. */
	private static final Map<Integer, List<GuildChatData>> received = new HashMap<Integer, List<GuildChatData>>();

	private final RecordWrapper guild;
	private GuildChatAdapter adapter;
	private ListView listView;

	public GuildChatPanel(RecordWrapper guild) {
		this.guild = guild;
	}

	/**
	 * The channel (family, world or country) whose chat this is.
	 */
	public RecordWrapper getGuild() {
		return guild;
	}

	/**
	 * A message of the channel, fetched by the heartbeat; the channel's panel on top shows it at
	 * once.
	 */
	public static void receive(int channel, GuildChatData data) {
		synchronized (received) {
			if (!received.containsKey(channel))
				received.put(channel, new ArrayList<GuildChatData>());
			received.get(channel).add(data);
		}
		AbstractScreen screen = GameContext.getInstance().getTabPanel();
		if (screen instanceof GuildChatPanel && ((GuildChatPanel) screen).guild.getId().intValue() == channel) {
			List<GuildChatData> one = new ArrayList<GuildChatData>();
			one.add(data);
			((GuildChatPanel) screen).adapter.addItems(one);
			((GuildChatPanel) screen).adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void prepare() {
		onInit(guild.getTitle());
		setContentLayout(R.layout.chat);
		listView = (ListView) findView(R.id.listView);
		adapter = new GuildChatAdapter();
		synchronized (received) {
			if (received.containsKey(guild.getId()))
				adapter.addItems(new ArrayList<GuildChatData>(received.get(guild.getId())));
		}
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
