package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.http.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one address into a file, telling the listener the percentage done as it goes.
 */
public class Downloader {

	public interface ProgressListener {
		void onProgress(int progress);

		void onComplete();
	}

	private final String url;
	private final File target;
	private final ProgressListener listener;

	public Downloader(String url, File target, ProgressListener listener) {
		this.url = url;
		this.target = target;
		this.listener = listener;
	}

	public File download() throws IOException {
		// Like every address HttpHelper fetches, it is pointed at the entry server of the settings.
		HttpURLConnection conn = (HttpURLConnection) new URL(HttpHelper.toLocal(url)).openConnection();
		try {
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buf = new byte[8192];
				long done = 0;
				int lastPercent = -1;
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					done += n;
					// Without a known length the progress is only reported at the end.
					if (total > 0) {
						int percent = (int) (done * 100 / total);
						if (percent != lastPercent && percent < 100) {
							lastPercent = percent;
							listener.onProgress(percent);
						}
					}
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
		listener.onProgress(100);
		listener.onComplete();
		return target;
	}
}
