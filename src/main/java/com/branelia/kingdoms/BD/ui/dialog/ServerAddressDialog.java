package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;

import java.net.InetAddress;

/**
 * Asks for a server address and hands the resolved InetAddress to GameServerApi.
 */
public class ServerAddressDialog extends BaseDialog implements View.OnClickListener {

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
			try {
				// getByName accepts a literal IP or a host name. Any failure to resolve shows the
				// format toast and leaves the address unchanged.
				InetAddress address = InetAddress.getByName(addressInput.getText().toString());
				GameServerApi.getInstance().setServerAddress(address);
			} catch (Exception e) {
				game.showToast("格式不正确");
			}
		}
		// Runs for both buttons and after a failed parse, so the dialog never stays open for a
		// retry.
		close();
	}

}
