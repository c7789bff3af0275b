package com.branelia.kingdoms.BD.ui.hero;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.VoiceFiles;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.SendMessageInvoker;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sound.VoiceRecorder;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.BD.ui.dialog.VoiceSendDialog;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat channel's group chat: the family's (the guild's id), the world's (id 0) or the
 * country's. It shows the channel's messages the heartbeat brought (receive) and sends a line to
 * the whole channel, or a voice message: recorded while the speak button is held, confirmed in
 * the send dialog, its file sent to the chat service and a message of kind 1 naming it posted.
 * While it is open, messages of this channel are taken as read.
 */
public class GuildChatPanel extends FramePage implements View.OnClickListener {

	/** Per channel id: the messages received so far, oldest first. */
	private static final Map<Integer, List<GuildChatData>> received = new HashMap<Integer, List<GuildChatData>>();

	private final RecordWrapper guild;
	private GuildChatAdapter adapter;
	private ListView listView;
	private VoiceRecorder recorder;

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
		View speak = findView(R.id.speakBtn);
		ViewUtil.show(speak);
		speak.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					startRecording();
				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
					stopRecording();
				return true;
			}
		});
	}

	private void startRecording() {
		String name = "voice/" + CityState.player.getCityId() + "_" + System.currentTimeMillis() + ".pcm";
		recorder = new VoiceRecorder(new File(game.getFileStore().resolvePath(name)));
		try {
			recorder.start();
		} catch (IOException e) {
			recorder = null;
			game.showToast("录音失败");
		}
	}

	private void stopRecording() {
		if (recorder == null)
			return;
		final File file = recorder.getFile();
		final int seconds = recorder.stop();
		recorder = null;
		new VoiceSendDialog(new Callback() {
			@Override
			public void onCancel() {
				new VoiceSendTask(file, seconds).start();
			}
		}, String.valueOf(seconds)).showDialog();
	}

	/** Sends the voice file to the chat service, then the message naming it to the channel. */
	private class VoiceSendTask extends BackgroundTask {
		private final File file;
		private final int seconds;

		VoiceSendTask(File file, int seconds) {
			this.file = file;
			this.seconds = seconds;
		}

		@Override
		protected void execute() throws GameException {
			String name = "voice/" + file.getName();
			VoiceFiles.upload(GameContext.chatServerUrl + "/xchat/voice", file.getPath(),
					CityState.player.getCityId(), name, seconds);
			GameServerApi.getInstance().requestHeroRecruit(1, guild.getId(), name, 1);
		}

		@Override
		protected String getFailMsg() {
			return "发送语音失败";
		}

		@Override
		protected String getLoadingMsg() {
			return null;
		}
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
