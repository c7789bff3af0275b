package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.error.GameException;

/**
 * Runs silently: no progress dialog, no messages, errors are ignored.
 */
public abstract class DefaultInvoker extends BackgroundTask {

	/**
	 * The empty body drops every GameException. Subclasses that need error handling must override
	 * it.
	 */
	@Override
	protected void onError(GameException gameException) {
	}

	@Override
	protected String getFailMsg() {
		return null;
	}

	@Override
	protected String getLoadingMsg() {
		return null;
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onFinish() {
	}
}
