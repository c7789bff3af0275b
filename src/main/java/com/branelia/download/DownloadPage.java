package com.branelia.download;

import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Downloader;
import com.branelia.kingdoms.BD.ui.DownloadButton;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the client package from the address given to execute into the cache folder, showing
 * the percentage in the main page's download frame; at 100 the frame offers to install it.
 */
public class DownloadPage extends AsyncTask<String, Integer, File> implements Downloader.ProgressListener {

	private DownloadButton button;

	@Override
	protected void onPreExecute() {
		ActivityHost host = GameContext.getInstance();
		button = new DownloadButton((ViewGroup) host.getActivity().findViewById(android.R.id.content));
		button.setPercent(0);
	}

	@Override
	protected File doInBackground(String... urls) {
		String url = urls[0];
		String name = url.substring(url.lastIndexOf('/') + 1);
		if (name.length() == 0 || name.indexOf('?') >= 0)
			name = "client.apk";
		File target = new File(GameContext.getInstance().getContext().getCacheDir(), name);
		try {
			return new Downloader(url, target, this).download();
		} catch (IOException e) {
			Log.e("DownloadPage", "download failed: " + url, e);
			return null;
		}
	}

	@Override
	public void onProgress(int progress) {
		publishProgress(progress);
	}

	@Override
	public void onComplete() {
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		button.setPercent(values[0]);
	}

	@Override
	protected void onPostExecute(File file) {
		if (file == null)
			GameContext.getInstance().showToast("下载失败");
	}
}
