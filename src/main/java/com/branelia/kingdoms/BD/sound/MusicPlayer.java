/*
 * Plays looping background music from a stack of tracks, cross-fading in 0.2 volume steps.
 * pushTrack and popTrack change the stack, stamp pushTime or popTime, and start a loop that
 * reposts itself every stepDelay milliseconds on the GameContext handler, calling stepFadeIn or
 * stepFadeOut on each tick. One MediaPlayer is reused through reset for every track; after release
 * it is null and the null checks skip it.
 */
package com.branelia.kingdoms.BD.sound;

import android.media.MediaPlayer;
import android.net.Uri;

import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;

import java.util.Stack;

public class MusicPlayer {
	private static MusicPlayer instance;
	/**
	 * Resource id now loaded; 0 means none, so stepFadeIn starts the next track from silence.
	 */
	private int currentTrack = 0;
	private int stepDelay = 10;
	private Stack<Integer> trackStack = new Stack<Integer>();
	private float volumeLeft = 1.0f;
	private float volumeRight = 1.0f;
	/**
	 * Start times of the latest push and pop; 0 marks that fade as finished and stops its loop,
	 * and the newer of the two is the one that moves the volume.
	 */
	private long pushTime = 0;
	private long popTime = 0;
	private MediaPlayer player = new MediaPlayer();

	private MusicPlayer() {

	}

	public static MusicPlayer getInstance() {
		if (instance == null)
			instance = new MusicPlayer();

		return instance;
	}

	/**
	 * Steps only if no pop is open or the push is newer; a push behind a newer pop keeps reposting
	 * without stepping and resumes once the pop clears popTime.
	 */
	private void fadeInTrack(int track) {
		if (pushTime != 0) {
			if (popTime == 0)
				stepFadeIn(track);
			else if (pushTime < popTime)
				stepFadeIn(track);
			GameContext.getInstance().getHandler()
					.postDelayed(new FadeInTask(track), stepDelay);
		}
	}

	/**
	 * If another track is playing, the volume drops by 0.2 until it is at most 0.1 (from 1.0 that
	 * takes five ticks), then the track switches. Once the target plays, the volume rises until it
	 * is at least 1 (0.1 reaches about 1.1 in five ticks) and pushTime is cleared.
	 */
	private void stepFadeIn(int track) {
		if (currentTrack == 0) {
			volumeLeft = 0.1f;
			volumeRight = 0.1f;
			applyVolume();
			startTrack(track);
		} else if (currentTrack != track) {
			if (volumeLeft <= 0.1f) {
				pause();
				startTrack(track);
			} else {
				decreaseVolume();
			}
		} else {
			if (volumeLeft >= 1) {
				pushTime = 0;
			} else {
				increaseVolume();
			}
		}
	}

	private void fadeOutTrack(int track) {
		if (popTime != 0) {
			if (pushTime == 0)
				stepFadeOut(track);
			else if (popTime < pushTime)
				stepFadeOut(track);
			GameContext.getInstance().getHandler()
					.postDelayed(new FadeOutTask(track), stepDelay);
		}
	}

	private void stepFadeOut(int track) {
		// Target 0 means the stack emptied: fade down, pause and forget the current track.
		if (track == 0) {
			if (volumeLeft <= 0.1f) {
				pause();
				currentTrack = 0;
				popTime = 0;
			} else {
				decreaseVolume();
			}
		} else if (currentTrack != track) {
			if (volumeLeft <= 0.1f) {
				startTrack(track);
			} else {
				decreaseVolume();
			}
		} else {
			if (volumeLeft >= 1) {
				popTime = 0;
			} else {
				increaseVolume();
			}
		}
	}

	/**
	 * currentTrack changes before loading, so the fade steps see the switch even if loading
	 * throws; errors are only printed. The listener seeks to 0 and starts playback only when music
	 * is OPEN.
	 */
	private void startTrack(int track) {
		if (player != null) {
			currentTrack = track;
			try {
				player.reset();
				player.setDataSource(GameContext.getInstance().getContext(),
						trackUri(track));
				player.setLooping(true);
				player.prepare();
				player.setOnPreparedListener(new PreparedListener(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private Uri trackUri(int track) {
		StringBuilder path = new StringBuilder();
		path.append("android.resource://").append(
				GameContext.getInstance().getContext().getPackageName())
				.append("/").append(track);
		return Uri.parse(path.toString());
	}

	private void decreaseVolume() {
		volumeLeft -= 0.2f;
		volumeRight -= 0.2f;
		applyVolume();
	}

	private void increaseVolume() {
		volumeLeft += 0.2f;
		volumeRight += 0.2f;
		applyVolume();
	}

	/**
	 * Ids of 0 or below are ignored; pushing the track that is already playing is skipped unless
	 * the stack is empty.
	 */
	public void pushTrack(int track) {
		if (track <= 0)
			return;
		if (!trackStack.isEmpty() && track == currentTrack)
			return;

		trackStack.push(track);
		pushTime = GameContext.currentTimeMillis();
		fadeInTrack(track);
	}

	/**
	 * Fades toward the new top, or toward 0 and a pause when the stack is left empty.
	 */
	public void popTrack() {
		if (!trackStack.isEmpty()) {
			trackStack.pop();
			int upwardTrack = 0;
			if (!trackStack.isEmpty())
				upwardTrack = trackStack.peek();
			popTime = GameContext.currentTimeMillis();
			fadeOutTrack(upwardTrack);
		}
	}

	private final class PreparedListener implements MediaPlayer.OnPreparedListener {
		private int seekPosition;

		public PreparedListener(int position) {
			seekPosition = position;
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			mp.seekTo(seekPosition);
			if (isSoundOn()) {
				mp.start();
			}
		}
	}
	
	public void pause() {
		if (player != null
				&& player.isPlaying()) {
			player.pause();
		}
	}
	
	public void release() {
		if(player != null) {
			player.release();
			player = null;
		}
	}

	public void resume() {
		if (!trackStack.isEmpty()) {
			int track = trackStack.peek();
			startTrack(track);
		}
	}

	private class FadeInTask implements Runnable {
		private int track;

		public FadeInTask(int track) {
			this.track = track;
		}

		@Override
		public void run() {
			fadeInTrack(track);
		}
	}

	private class FadeOutTask implements Runnable {
		private int track;

		public FadeOutTask(int track) {
			this.track = track;
		}

		@Override
		public void run() {
			fadeOutTrack(track);
		}
	}

	public boolean isStopped() {
		if (player != null && player.isPlaying())
			return false;
		return true;
	}

	public boolean isSoundOn() {
		return "OPEN".equals(Defaults.musicSetting);
	}
	
	public void syncWithSetting() {
		if(player != null) {		
			if (isSoundOn()) {
				if(!trackStack.isEmpty()) {
					int track = trackStack.peek();
					if(!player.isPlaying()) {
						startTrack(track);
					}
				}
			} else {
				if(player.isPlaying()) {
					pause();
				}
			}
		} 
	}
	
	public void applyVolume() {
		if(player != null)
			player.setVolume(volumeLeft, volumeRight);
	}
	
}
