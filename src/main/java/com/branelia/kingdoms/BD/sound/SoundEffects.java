/*
 * Plays short sound effects through a shared SoundPool, loading each sound once and caching the id
 * that load returns, keyed by raw resource id or by file name. playSound resolves a name to a raw
 * resource when one exists, otherwise to a file in the FileStore raw folder; both paths play only
 * when the effects setting is OPEN. init must run first, since the load methods report false while
 * the maps are null.
 */
package com.branelia.kingdoms.BD.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.storage.FileStore;

import java.io.File;
import java.util.HashMap;

public class SoundEffects {
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> resIdToStreamId;
	private static HashMap<String, Integer> nameToStreamId;
	// loaded sound id with its playing stream id
	private static HashMap<Integer, Integer> playingStreams = new HashMap<Integer, Integer>();

	public static void init() {
		// At most 4 streams play at once, routed on the music stream type.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		resIdToStreamId = new HashMap<Integer, Integer>();
		nameToStreamId = new HashMap<String, Integer>();
	}
	
	/**
	 * Stops the stream last recorded under this key by playStream; unknown keys are ignored.
	 */
	public static void stopSound(int resid) {
		if(playingStreams.containsKey(resid)) {
			soundPool.stop(playingStreams.get(resid));
		}
	}
	
	/**
	 * Plays at the device music volume as a fraction, e.g. level 6 of 15 gives 0.4 on both
	 * channels; loop -1 repeats forever and 0 plays once. A replay overwrites the recorded stream.
	 */
	private static void playStream(int streamId, boolean isLoop) {		
		AudioManager mgr = (AudioManager)GameContext.getInstance().getSystemService(Context.AUDIO_SERVICE);
	    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    float volume = streamVolumeCurrent / streamVolumeMax;

		int playingStream = soundPool.play(streamId, volume, volume, 1, isLoop ? -1 : 0, 1.0f);
		playingStreams.put(streamId, playingStream);
	}
	
	public static void playSound(String name) {
		int res = GameContext.getInstance().getResourceId(name, "raw");
		if(res > 0) {
			playResource(res);
		}else{
			playAsset(name);
		}
	}

	public static void playResource(int resource) {
		if ("OPEN".equals(Defaults.sfxSetting)) {
			if(loadResource(resource)) {
				int streamId = resIdToStreamId.get(resource);
				playStream(streamId, false);
			}
		}
	}

	public static void playAsset(String assetName) {
		if ("OPEN".equals(Defaults.sfxSetting)) {
			if (loadAsset(assetName)) {
				int streamId = nameToStreamId.get(assetName);
				playStream(streamId, false);
			}
		}
	}

	/**
	 * A load result of 0 is not cached, so a failed load is retried on the next call; the return
	 * says whether an id is cached.
	 */
	public static boolean loadResource(int resId) {
		if(resIdToStreamId == null)
			return false;
		
		if (!resIdToStreamId.containsKey(resId)) {
			int streamId = soundPool.load(GameContext.getInstance().getContext(), resId, 1);
			if(streamId != 0)
				resIdToStreamId.put(resId, streamId);
		}
		return resIdToStreamId.containsKey(resId);
	}

	/**
	 * Resolves the name the same way playSound does and starts loading on first use, so it does
	 * more than check.
	 */
	public static boolean isLoaded(String name) {
		int id = GameContext.getInstance().getResourceId(name, "raw");
		if(id > 0)
			return loadResource(id);
		else
			return loadAsset(name);
	}

	private static boolean loadAsset(String name) {
		if(nameToStreamId == null)
			return false;
		else {
			if(!nameToStreamId.containsKey(name)) {
				try {
					File f = GameContext.getInstance().getFileStore().getFile(name, FileStore.RAW_FOLDER);
					if(f != null) {
						int streamId = soundPool.load(f.getAbsolutePath(), 1);
						if(streamId != 0)
							nameToStreamId.put(name, streamId);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return nameToStreamId.containsKey(name);
		}
	}
}
