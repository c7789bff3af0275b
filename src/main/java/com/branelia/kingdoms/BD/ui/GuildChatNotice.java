/*
 * Shows a blinking notice icon for an incoming guild chat or a private message record, routes taps
 * on it to the matching chat screen, and plays voice records through a handler on the main looper.
 * showChat and showMessage store the item and start BlinkTask, which keeps toggling the icon until
 * hideNotice clears the blinking flag. enqueueAndPlay tags recordButton with the data and starts
 * its download. When that callback's onCancel runs, playPending either queues the data in
 * pendingChats or posts message 1 to PlayHandler. Message 1 plays the tagged record, and its own
 * onCancel posts message 2 to restore the icon layout and starts the newest queued record.
 */
package com.branelia.kingdoms.BD.ui;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gauss.speex.encode.f;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.GuildIconLoader;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.GuildChatPanel;
import com.branelia.kingdoms.BD.ui.hero.PrivateChatPanel;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;

import java.util.ArrayList;
import java.util.List;

public class GuildChatNotice extends BaseView implements View.OnClickListener {
	private ImageView noticIcon;
	private View notifyButton;
	private FrameLayout iconLayout;
	private RecordImageButton recordButton;

	private RecordWrapper pendingMessage;
	private GuildChatData chatData;
	private boolean blinking = false;
	/**
	 * One BlinkTask instance is reused, so removeCallbacks in hideNotice can find and cancel it.
	 */
	private Runnable blinkTask = new BlinkTask();
	/**
	 * Rewritten by BlinkTask on each tick: 500 after hiding the icon and 1000 after showing it, so
	 * the icon stays visible for about 1000 ms and hidden for about 500 ms.
	 */
	private int blinkDelay = 1000;
	private PlayHandler playHandler;
	
	// voice messages that arrived while another record was playing or a chat screen was open
	private List<GuildChatData> pendingChats = new ArrayList<GuildChatData>();
	private boolean pendingPlay = false;
	
	private void playRecord(Callback callback, GuildChatData data){
		// The tag must be set before the download starts, because playPending and PlayHandler read
		// the data back from the button's tag rather than from a parameter.
		recordButton.setTag(data);
		pendingPlay = true;
		recordButton.downloadAndPlay(callback);
	}
	private void playPending(){
		pendingPlay = false;			
		f player = GameContext.getInstance().getRecordPlayer();
		AbstractScreen screen = GameContext.getInstance().getTabPanel();
		
		// Playback is deferred into pendingChats while the GameContext has a record object and the
		// adapter reports playing, or while a private or guild chat panel is the current tab.
		if((player != null && GuildChatAdapter.recordPlaying) || pendingPlay || 
				(screen != null && ( (screen instanceof PrivateChatPanel) || (screen instanceof GuildChatPanel) ))){
			pendingChats.add((GuildChatData)recordButton.getTag());
		}else{
			// Created lazily on the main looper so that handleMessage can touch views from the UI
			// thread.
			if (playHandler == null)
				playHandler = new PlayHandler(GameContext.getInstance().getContext()
						.getMainLooper());
			// The message is obtained before removeMessages, so only earlier scheduled plays are
			// dropped; of several calls within 500 ms, only the last one plays.
			Message msg = playHandler.obtainMessage(1, recordButton);
			playHandler.removeMessages(1);
			playHandler.sendMessageDelayed(msg, 500);
		}
	}
	@Override
	protected void init() {
		noticIcon = (ImageView) game.findViewById(R.id.noticIconBtn);
		notifyButton = game.findViewById(R.id.notifyNotice);
		notifyButton.setOnClickListener(this);

		iconLayout = (FrameLayout) game.findViewById(R.id.noticIconLayout);
		iconLayout.setOnClickListener(this);
		recordButton = (RecordImageButton) game.findViewById(R.id.recordIconBtn);
		recordButton.setOnClickListener(this);
	}

	public void showChat(GuildChatData data) {
		this.chatData = data;
		PlayerProfile p = PlayerState.getInstance().getCity();
		// With no city profile, the data is still stored for onClick, but no icon is loaded and no
		// blinking starts.
		if (p != null) {
			new GuildIconLoader(p.getInfo(), this.noticIcon,
					45 * GameContext.scale, 45 * GameContext.scale);
			ViewUtil.hide(notifyButton.findViewById(R.id.cnt));
			ViewUtil.hide(iconLayout);
			// The flag keeps a second BlinkTask chain from being posted, which would make the icon
			// toggle twice as often.
			if (!blinking) {
				blinking = true;
				this.noticIcon.postDelayed(blinkTask, blinkDelay);
			}
		}
	}

	public void showMessage(RecordWrapper msg) {
		this.pendingMessage = msg;
		new AsyncImageLoader(msg, this.noticIcon, 45 * GameContext.scale,
				45 * GameContext.scale);
		ViewUtil.hide(notifyButton.findViewById(R.id.cnt));
		ViewUtil.hide(iconLayout);
		if (!blinking) {
			blinking = true;
			this.noticIcon.postDelayed(blinkTask, blinkDelay);
		}
	}

	public void hideNotice() {
		// Clearing the flag also stops a BlinkTask run that was already dequeued, because run
		// checks the flag before rescheduling.
		blinking = false;
		this.noticIcon.removeCallbacks(blinkTask);
		ViewUtil.hide(this.noticIcon);
		ViewUtil.show(iconLayout);
		pendingMessage = null;
		chatData = null;
	}

	public void enqueueAndPlay(GuildChatData gcd) {
		if (gcd == null)
			return;
		recordButton.setTag(gcd);
		pendingPlay = true;
		playRecord(new Callback() {			
			@Override
			public void onCancel() {
				playPending();
			}
		}, gcd);
	}

	public RecordWrapper getPendingMessage() {
		return pendingMessage;
	}

	public GuildChatData getChatData() {
		return this.chatData;
	}

	@Override
	public void onClick(View v) {
		if (v == notifyButton) {
			// Taps are resolved in order of priority: the guild chat first, then the private
			// record, and otherwise the general chat.
			if (this.chatData != null) {
				PlayerProfile guild = PlayerState.getInstance().getCity();
				if(guild != null)
					game.openGuildChat(RecordWrapper.of(new AllianceDetail()
							.setKind(PlayerState.getInstance().getCityId())
							.setName(guild.getInfo().getGuildName())));
				// The guild chat is cleared even when no city profile exists and nothing was
				// opened.
				chatData = null;
			} else if (this.pendingMessage != null) {
				game.openChat(pendingMessage);
				pendingMessage = null;
			} else {
				game.openChat();
			}
			if (blinking)
				hideNotice();
		} else if (v == iconLayout) {
			this.game.openChat();
		}
	}

	private class BlinkTask implements Runnable {

		@Override
		public void run() {
			// Returning here ends the chain, since the task only reposts itself further down.
			if (!blinking)
				return;
			if (ViewUtil.isVisible(noticIcon)) {
				blinkDelay = 500;
				ViewUtil.setInvisible(noticIcon);
			} else {
				blinkDelay = 1000;
				ViewUtil.show(noticIcon);
			}
			noticIcon.postDelayed(blinkTask, blinkDelay);
		}
	}
	class PlayHandler extends Handler {
		public PlayHandler(Looper looper) {
			super(looper);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 2 ends playback and puts the icon layout back; message 1 shows the record
			// button in its place and starts playback.
			if (msg.what == 2) {
				ViewUtil.hide(recordButton);
				ViewUtil.show(GuildChatNotice.this.iconLayout);
			} else if (msg.what == 1) {
				ViewUtil.show(recordButton);
				ViewUtil.hide(GuildChatNotice.this.notifyButton.findViewById(R.id.cnt));
				ViewUtil.hide(GuildChatNotice.this.iconLayout);
				f player = new f(GameContext
						.getInstance()
						.getFileStore()
						.getFile(((GuildChatData) ((View) msg.obj).getTag()).getContent(), FileStore.CACHE_TYPE),
						GuildChatNotice.this.recordButton, new com.branelia.kingdoms.BD.sync.Callback() {
							@Override
							public void onCancel() {
								PlayHandler.this.sendEmptyMessage(2);
								// only the latest queued record is played
								if (!ListUtil.isEmpty(pendingChats)) {
									// Queued records are started through playRecord, so they pass
									// through playPending's checks again before they play.
									GuildChatData data = pendingChats.get(pendingChats.size() - 1);
									playRecord(new com.branelia.kingdoms.BD.sync.Callback() {										
										@Override
										public void onCancel() {
											playPending();
										}
									}, data);
									// The queue is cleared after the newest entry is taken, so all
									// older queued records are discarded.
									pendingChats.clear();
								}
							}

						});
				// Stored in the GameContext so that playPending's getRecordPlayer check finds it.
				GameContext.getInstance().setRecordPlayer(player);
				player.a();
			}
		}
	};
}
