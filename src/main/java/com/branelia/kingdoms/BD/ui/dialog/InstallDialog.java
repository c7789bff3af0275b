package com.branelia.kingdoms.BD.ui.dialog;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.DownloadButton;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Offers to install the client package the download frame has finished fetching (the newest .apk
 * in the cache folder, where the download is saved).
 */
public class InstallDialog extends CustomDialog {

	public InstallDialog(DownloadButton download) {
		super("安装新版本", 0);
		final File apk = newestPackage(game.getActivity().getCacheDir());
		ViewUtil.setText(dialogView, R.id.desc, apk != null ? "新版本已下载完成，是否现在安装？" : "没有找到下载的安装包");
		if (apk != null) {
			addButton(0, "安装", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.parse("content://" + PackageProvider.AUTHORITY + "/" + Uri.encode(apk.getName())), "application/vnd.android.package-archive");
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					game.getActivity().startActivity(install);
				}
			});
			addButton(1, "取消", closeListener);
		} else {
			bindCloseButton();
		}
	}

	/** The most recently written .apk file of dir, or null when it holds none. */
	static File newestPackage(File dir) {
		File newest = null;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.getName().endsWith(".apk") && (newest == null || f.lastModified() > newest.lastModified())) {
					newest = f;
				}
			}
		}
		return newest;
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	/**
	 * Lends the installer a package of the cache folder by a content address (a file address out
	 * of the app is refused, and the installer may not read the app's folders).
	 */
	public static class PackageProvider extends ContentProvider {
		static final String AUTHORITY = "com.branelia.kingdoms.BD.packages";

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			File apk = new File(getContext().getCacheDir(), new File(uri.getPath()).getName());
			return ParcelFileDescriptor.open(apk, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			return "application/vnd.android.package-archive";
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
