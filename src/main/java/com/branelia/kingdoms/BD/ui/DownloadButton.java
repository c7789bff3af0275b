/*
 * Makes the main page's download frame a progress button. The constructor shows the frame and
 * listens for its clicks, and as a Downloader progress listener it writes each reported percentage
 * into the percent view. At 100 the view shows a fixed text instead of a number, and only then
 * does a click open an InstallDialog.
 */
package com.branelia.kingdoms.BD.ui;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.Downloader;
import com.branelia.kingdoms.BD.ui.dialog.InstallDialog;

public class DownloadButton implements View.OnClickListener, Downloader.ProgressListener {

	private View percentView;
	private int progress;

	public DownloadButton(ViewGroup mainPage) {
		View frame = mainPage.findViewById(R.id.downloadFrame);
		ViewUtil.show(frame);
		this.percentView = frame.findViewById(R.id.percent);
		frame.setOnClickListener(this);
	}

	@Override
	public void onProgress(int progress) {
		setPercent(progress);
	}

	@Override
	public void onComplete() {

	}

	public void setPercent(int p) {
		// Only exactly 100 switches to the text; any other value, even one above 100, is shown as
		// a percentage.
		if (p == 100) {
			ViewUtil.setText(percentView, (Object) "请安装");
		} else {
			ViewUtil.setText(percentView, (Object) (p + "%"));
		}
		this.progress = p;
	}

	@Override
	public void onClick(View v) {
		if (this.progress == 100) {
			InstallDialog dialog = new InstallDialog(this);
			dialog.showDialog();
		}
	}

}
