package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.VerifyInvoker;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Account retrieval by hand: mode 0 takes the verification code sent by SMS (for the restore kept
 * in the restore preferences), mode 1 a phone number, mode 2 a mail address's number. For a
 * number, sent as text, the server sends a code to the bound phone or address for this device's
 * restore of that kind: the kind is kept in the restore preferences (TEMPUSERID), and the code is
 * awaited by SMS (phone) or typed (mode 0). A found account restarts the game when retrieval began
 * at login (fromLogin), otherwise goes home.
 */
public class RetrieveDialog extends CustomDialog {

	static final String[] PROMPTS = { "请输入短信中的验证码", "请输入绑定的手机号码", "请输入绑定的邮箱号码" };

	private final int mode;
	private final boolean fromLogin;

	public RetrieveDialog(int mode, boolean fromLogin) {
		super("找回账号", 0);
		this.mode = mode;
		this.fromLogin = fromLogin;
		final EditText input = (EditText) dialogView.findViewById(R.id.newName);
		input.setHint(PROMPTS[mode]);
		addButton(0, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				int value = ChargeDialog.parseUserId(text);
				if (RetrieveDialog.this.mode == 0 ? value <= 0 : text.length() == 0) {
					game.showMessage(PROMPTS[RetrieveDialog.this.mode]);
					return;
				}
				close();
				new RetrieveTask(value, text).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_edit_name, dialogView, false);
	}

	/** Mode 0 asks about the stored user with the code; modes 1 and 2 ask by the number typed. */
	private int requestType() {
		if (mode == 0) {
			return restorePrefs().getInt("TEMPUSERID", 0);
		}
		return mode;
	}

	private SharedPreferences restorePrefs() {
		return game.getActivity().getSharedPreferences("com.branelia.sanguo.restore",
				Context.MODE_PRIVATE);
	}

	private Callback afterFound() {
		return new Callback() {
			@Override
			public void onCancel() {
				if (fromLogin) {
					game.restart();
				} else {
					game.goHome();
				}
			}
		};
	}

	private class RetrieveTask extends VerifyInvoker {
		private final String account;

		RetrieveTask(int value, String account) {
			super(requestType(), value);
			this.account = account;
		}

		/** A phone number or mail address goes as text (RESTORE3): the server sends the code there. */
		@Override
		protected void execute() throws GameException {
			if (mode == 0)
				super.execute();
			else
				GameServerApi.getInstance().requestAccountRestore3(mode, account, GameContext.sessionId);
		}

		@Override
		protected void onSuccess() {
			if (mode != 0) {
				restorePrefs().edit().putInt("TEMPUSERID", mode).commit();
				if (mode == 1) {
					new SmsVerifyDialog("找回账号", "没有收到短信？关闭后输入短信中的验证码", null, fromLogin)
							.showDialog();
				} else {
					new RetrieveDialog(0, fromLogin).showDialog();
				}
			} else if (hasSingleResult()) {
				GameContext.getInstance().alert("验证成功", afterFound());
			} else {
				new VerifyFailDialog(result.getMessage(), afterFound()).showDialog();
			}
		}
	}
}
