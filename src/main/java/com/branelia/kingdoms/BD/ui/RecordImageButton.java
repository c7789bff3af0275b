/*
 * Image button for a guild chat voice message that animates while a recording plays and fetches
 * the audio file on demand. Its tag holds the GuildChatData it represents. Comparing that entry's
 * player id with the local player's city id chooses between a frame animation built from loaded
 * bitmaps and a preset drawable animation. Start and stop also flip
 * GuildChatAdapter.recordPlaying, set the entry's play state and refresh the current adapter.
 * downloadAndPlay makes sure the file exists locally, downloading it on a worker thread if needed,
 * then reports through the callback's onCancel.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.ItemSlot;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.BD.http.VoiceFiles;
import com.branelia.kingdoms.BD.error.GameException;

import java.io.File;

public class RecordImageButton extends ImageButton {
	
	private AnimationDrawable animation;

	public RecordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RecordImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void startRecordAnimation(final GuildChatData chatData) {
		// 下面是选择自己录制的声音还是其他玩家的声音所用的动画
		if( getTag() == null || !(getTag() instanceof GuildChatData) || ((GuildChatData) getTag()).getPlayerId()==CityState.player.getCityId() ){
 			// Each frame is added only when its bitmap loads, so the loop may have fewer than
 			// three frames. Each frame lasts 450 ms.
 			Bitmap bitmap0 = GameContext.getInstance().loadBitmapByName("record1.png");
 			animation = new AnimationDrawable();
 			if (bitmap0 != null) {
 				Drawable d0 = new BitmapDrawable(GameContext.getInstance()
 						.getResources(), bitmap0);
 				animation.addFrame(d0, 450);
 			}
 			Bitmap bitmap1 = GameContext.getInstance()
 					.loadBitmapByName("record2.png");
 			if (bitmap1 != null) {
 				Drawable d1 = new BitmapDrawable(GameContext.getInstance()
 						.getResources(), bitmap1);
 				animation.addFrame(d1, 450);
 			}
 			Bitmap bitmap2 = GameContext.getInstance().loadBitmapByName("record3.png");
 			if (bitmap2 != null) {
 				Drawable d2 = new BitmapDrawable(GameContext.getInstance()
 						.getResources(), bitmap2);
 				animation.addFrame(d2, 450);
 			}
 			animation.setOneShot(false);
 			setBackgroundDrawable(animation);
		}else{ // 其他玩家的声音使用预置的播放动画
			setImageResource(R.drawable.play_record_animation);
			// The preset animation is read back from the image drawable, so that resource must be
			// an animation-list.
			animation = (AnimationDrawable)getDrawable();
		}
		animation.start();
		// A null chatData animates the button without touching the shared adapter state.
		if (chatData != null) {
			GuildChatAdapter.recordPlaying = true;
			chatData.setPlayState(ItemSlot.TYPE_6);
			if (GuildChatAdapter.currentAdapter != null)
				GuildChatAdapter.currentAdapter.notifyDataSetChanged();
		}
	}

	public void stopRecordAnimation(final GuildChatData chatData) {
		// This stops the animation held as the image drawable, which is the preset one. The
		// looping background used for own messages is replaced below.
		animation = (AnimationDrawable)getDrawable();
		if( animation != null ){
			animation.stop();
		}
		if( getTag() == null || !(getTag() instanceof GuildChatData) || ((GuildChatData) getTag()).getPlayerId()==CityState.player.getCityId() ){
			// 是自己录制的，所以显示自己的录制按钮图标
			Bitmap bitmap = GameContext.getInstance().loadBitmapByName("record_normal.png");
			if( bitmap!=null ){
				setBackgroundDrawable(new BitmapDrawable(GameContext.getInstance().getResources(), bitmap));
			}
		}else{ // 播放完毕后把voice播放按钮的动画设置回去
			setBackgroundResource(R.drawable.record_normal);
		}
		// Clearing the image drawable removes the preset animation, leaving only the normal
		// background.
		setImageDrawable(null);
		if (chatData != null) {
			GuildChatAdapter.recordPlaying = false;
			chatData.setPlayState(ItemSlot.TYPE_7);
			if (GuildChatAdapter.currentAdapter != null)
				GuildChatAdapter.currentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Since the superclass handler is never called, taps on this view do not trigger its own
		// click handling.
		return false;
	}

	public void downloadAndPlay(final Callback callback) {
		// The parent directory of the resolved local path is created before any download, so the
		// file can be written there.
		File foldFile = new File(GameContext.getInstance().getFileStore().resolvePath(((GuildChatData) getTag()).getContent()));
		File parentFile = foldFile.getParentFile();
		if( !parentFile.exists() ){
			parentFile.mkdirs();
		} 
		// The download happens only when the tag is chat data and the resolved file is missing.
		// Otherwise the file counts as ready, and the state becomes TYPE_5.
		if ( getTag() != null && getTag() instanceof GuildChatData
				&& !new File(GameContext.getInstance().getFileStore().resolvePath(((GuildChatData) getTag()).getContent())).exists() ) {
			// 本地没有文件就到网络上下载
			final GuildChatData chatData = (GuildChatData) getTag();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Runs on a worker thread, so the callback fires off the UI thread. The state
					// is TYPE_1 while downloading, TYPE_5 on success and TYPE_2 on failure.
					try{
						chatData.setDownloadState(ItemSlot.TYPE_1);
						// Sends the voice endpoint under chatServerUrl, the local target path, the
						// sender's id, the local player's city id and the content string that the
						// local path is resolved from.
						boolean downResult = VoiceFiles.download(	GameContext.chatServerUrl + "/xchat/voice", 
													GameContext.getInstance().getFileStore().resolvePath(chatData.getContent()),
													chatData.getPlayerId(),
													CityState.player.getCityId(),
													chatData.getContent() );
						// 下载成功后在回调函数中通知
						if( downResult ){
							chatData.setDownloadState(ItemSlot.TYPE_5);
						}else{
							chatData.setDownloadState(ItemSlot.TYPE_2);
						}
						// A false result without an exception is treated as a failed download.
						if( callback!=null ){
							// onCancel runs after both outcomes, so the download state is what
							// tells them apart.
							callback.onCancel();
						}
					}catch(GameException e){
						// A GameException also counts as a failure and still notifies the
						// callback.
						chatData.setDownloadState(ItemSlot.TYPE_2);
						if( callback!=null ){
							callback.onCancel();
						}
					}
				}
			}).start();
		}else{
			((GuildChatData) getTag()).setDownloadState(ItemSlot.TYPE_5);
			// On this path onCancel runs synchronously on the caller's thread, unlike the download
			// path.
			if( callback!=null ){
				callback.onCancel();
			} 
		}
	}
}
