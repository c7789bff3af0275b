/*
 * Confirms sending a voice message and shows its duration. A checkbox stores the record setting
 * both in Defaults.recordSetting and in shared preferences. showDialog shows the dialog only while
 * that setting is open or after it has already been shown once. Otherwise it calls the callback's
 * onCancel at once. Send calls onCancel and then closes, while the cancel button uses
 * closeListener.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class VoiceSendDialog extends CustomDialog implements
		View.OnClickListener {
	private CheckBox recordCheck;
	private Callback callback;
	private TextView timeView;
	/**
	 * Set on the first real show, so later showDialog calls still display the dialog after the box
	 * has been checked.
	 */
	private boolean closeAllowed = false;
	private String duration;
	
	public VoiceSendDialog(Callback callback, String duration) {
		super("发送语音消息", 0);
		this.callback = callback;
		this.duration = duration;
		addButton(0, "发送", this);
		addButton(1, "取消", closeListener);
		timeView = (TextView) contentView.findViewById(R.id.voice_time);
		recordCheck = (CheckBox) contentView.findViewById(R.id.voice_sure);
		timeView.setText(duration + "″");
		recordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Checked stores CLOSE and unchecked stores OPEN. The same value goes to memory
				// and to preferences, and commit writes it synchronously.
				Defaults.recordSetting = isChecked ? "CLOSE" : "OPEN";
				GameContext
		         .getInstance().getActivity().getSharedPreferences("com.branelia.kingdoms.BD.sharedPreferences", 0).edit()
		         .putString("RECORDSETTING", isChecked ? "CLOSE" : "OPEN")
		         .commit();
			}
		});
		// setSelected changes the selected state, not the checked state, so this line does not
		// trigger the listener above.
		recordCheck.setSelected(!Defaults.isRecordSettingOpen());
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_send_voice);
	}

	@Override
	public void showDialog() {
		// For example, with the setting CLOSE and no earlier show, no dialog appears and only
		// callback.onCancel runs.
		if (Defaults.isRecordSettingOpen() || closeAllowed) {
			closeAllowed = true;
			super.showDialog();
		} else if (callback != null) {
			callback.onCancel();
		}
	}

	@Override
	public void onClick(View v) {
		// Send reports through onCancel before closing, the same call the skipped-dialog path
		// makes.
		if (callback != null) callback.onCancel();
		close();
	}
	
}
