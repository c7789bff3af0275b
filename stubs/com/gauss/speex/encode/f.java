// Stand-in for the Speex voice library's clip player (com.gauss.speex.encode.f, its obfuscated
// name): a() plays a recorded voice clip, b() stops it. There is no Speex decoder here, so a clip
// ends as soon as it starts: the button's animation runs and stops, and the finish callback runs.
package com.gauss.speex.encode;

import android.os.Handler;
import android.os.Looper;

import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.RecordImageButton;

import java.io.File;

public class f {

	private final String path;
	private final RecordImageButton button;
	private final GuildChatData chat;
	private final Callback onDone;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean playing;

	public f(File file, RecordImageButton button, Callback onDone) {
		this.path = file == null ? null : file.getPath();
		this.button = button;
		this.chat = null;
		this.onDone = onDone;
	}

	public f(String path, RecordImageButton button, GuildChatData chat) {
		this.path = path;
		this.button = button;
		this.chat = chat;
		this.onDone = null;
	}

	/** Plays the clip. */
	public void a() {
		playing = true;
		if (chat != null && button != null)
			button.startRecordAnimation(chat);
		handler.post(new Runnable() {
			@Override
			public void run() {
				b();
			}
		});
	}

	/** Stops the clip; the finish callback runs once. */
	public void b() {
		if (!playing)
			return;
		playing = false;
		if (chat != null && button != null)
			button.stopRecordAnimation(chat);
		if (onDone != null)
			onDone.onCancel();
	}
}
