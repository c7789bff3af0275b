package com.branelia.kingdoms.BD.invoker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.ui.dialog.LoadingDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of every invoker: start() calls onStart on the UI thread (the loading dialog with
 * getLoadingMsg), runs execute() on a worker thread, then back on the UI thread calls onFinish and
 * onSuccess, or onError with the failure (the fail message and the server's text).
 */
public abstract class BackgroundTask {

	private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

	private static Handler uiHandler;

	protected ActivityHost activity = GameContext.getInstance();

	private LoadingDialog loadingDialog;

	/** Runs off the UI thread; a GameException thrown here goes to onError. */
	protected abstract void execute() throws GameException;

	protected abstract String getFailMsg();

	protected abstract String getLoadingMsg();

	/** Called on the UI thread after execute returned normally. */
	protected void onSuccess() {
	}

	protected void onError(GameException ge) {
		Log.e("Invoker fail", Log.getStackTraceString(ge));
		String failMsg = getFailMsg();
		if (failMsg != null) {
			String reason = ge.getMessage();
			activity.alert(reason == null ? failMsg : failMsg + "<br/>" + reason);
		}
	}

	protected void onStart() {
		String msg = getLoadingMsg();
		if (msg != null) {
			loadingDialog = new LoadingDialog();
			loadingDialog.showLoading(msg);
		}
	}

	protected void onFinish() {
		if (loadingDialog != null) {
			loadingDialog.close();
			loadingDialog = null;
		}
	}

	public void start() {
		onStart();
		WORKERS.execute(new Runnable() {

			@Override
			public void run() {
				GameException error = null;
				try {
					execute();
				} catch (GameException e) {
					error = e;
				} catch (RuntimeException e) {
					error = new GameException(activity.getString(
							com.branelia.kingdoms.BD.R.string.unkown_error), e);
				}
				final GameException failure = error;
				getUiHandler().post(new Runnable() {

					@Override
					public void run() {
						onFinish();
						if (failure == null)
							onSuccess();
						else
							onError(failure);
					}
				});
			}
		});
	}

	private static synchronized Handler getUiHandler() {
		if (uiHandler == null)
			uiHandler = new Handler(Looper.getMainLooper());
		return uiHandler;
	}
}
