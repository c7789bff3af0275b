/*
 * Takes a server address typed by the player and, on confirm, resolves it in a background task and
 * hands the result to GameServerApi. Both buttons close the dialog at once, and a failed lookup
 * only shows a toast.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;

import java.net.InetAddress;

public class ServerAddressDialog extends BaseDialog implements View.OnClickListener {

	/**
	 * Holds this dialog's own inflated layout, which show passes to the base class.
	 */
	private View dialogView;
	private Button closeButton2;
	private Button okButton;
	private EditText addressInput;

	public ServerAddressDialog() {
		dialogView = game.inflate(R.layout.alert_edit);
		addressInput = (EditText) dialogView.findViewById(R.id.newName);
		okButton = (Button) dialogView.findViewById(R.id.okBt);
		okButton.setOnClickListener(this);
		closeButton2 = (Button) dialogView.findViewById(R.id.closeBt);
		closeButton2.setOnClickListener(this);
	}

	public void show() {
		show(dialogView);
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			// The text is read here because the dialog closes right after this branch.
			new ResolveTask(addressInput.getText().toString()).start();
		}
		// Runs for both buttons, before the lookup ends, so the dialog never stays open for a
		// retry.
		close();
	}

	/** Looks the address up off the UI thread, where the platform refuses a host name's lookup. */
	private class ResolveTask extends BackgroundTask {
		private final String text;

		ResolveTask(String text) {
			this.text = text;
		}

		@Override
		protected void execute() throws GameException {
			// getByName takes a literal IP or a host name. Any failure, including an unknown host,
			// is wrapped in a GameException carrying the fail message, which onError turns into a
			// toast.
			try {
				InetAddress address = InetAddress.getByName(text);
				GameServerApi.getInstance().setServerAddress(address);
			} catch (Exception e) {
				throw new GameException(getFailMsg(), e);
			}
		}

		@Override
		protected void onError(GameException ge) {
			game.showToast(getFailMsg());
		}

		@Override
		protected String getFailMsg() {
			return "格式不正确";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在设置";
		}
	}
}
