/*
 * Records microphone audio as raw 16-bit mono PCM at 8000 Hz into the given file. start opens the
 * file and the recorder and runs a thread that copies each read into the file until the flag
 * clears; stop clears it, waits for that thread, then stops and releases the recorder. stop needs
 * a start before it.
 */
package com.branelia.kingdoms.BD.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records a voice message from the microphone (8 kHz mono 16-bit PCM) into a file, on a thread of
 * its own, from start until stop.
 */
public class VoiceRecorder {
	private static final int RATE = 8000;

	private final File file;
	private AudioRecord record;
	private Thread thread;
	/**
	 * Volatile, so the cleared flag written by stop is seen by the copying thread.
	 */
	private volatile boolean recording;
	private long startTime;

	public VoiceRecorder(File file) {
		this.file = file;
	}

	public void start() throws IOException {
		file.getParentFile().mkdirs();
		final OutputStream out = new FileOutputStream(file);
		// At least 1600 bytes: at 8000 samples of 2 bytes a second, that is 0.1 s of sound.
		int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), 1600);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, size);
		record.startRecording();
		recording = true;
		startTime = System.currentTimeMillis();
		final byte[] buffer = new byte[size];
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (recording) {
						int n = record.read(buffer, 0, buffer.length);
						if (n > 0)
							out.write(buffer, 0, n);
					}
				} catch (IOException e) {
					Log.e("VoiceRecorder", "recording failed", e);
				} finally {
					try {
						out.close();
					} catch (IOException e) {
						Log.e("VoiceRecorder", "recording failed", e);
					}
				}
			}
		});
		thread.start();
	}

	/**
	 * Stops recording; the length recorded in whole seconds (rounded, at least 1).
	 */
	public int stop() {
		recording = false;
		try {
			// The thread is joined before the recorder is stopped and released, so its last read
			// never runs on a released recorder and the file is closed by the time stop returns.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		record.stop();
		record.release();
		// Rounds to the nearest second: 1499 ms gives 1999 / 1000 = 1, 1500 ms gives 2, and 200 ms
		// gives 0, raised to 1.
		return (int) Math.max(1, (System.currentTimeMillis() - startTime + 500) / 1000);
	}

	public File getFile() {
		return file;
	}
}
