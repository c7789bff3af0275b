package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.BattleOwnerResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Binds a phone, a mail address or an ID card to the account (layout alert_bind). For a phone or
 * an address the server first sends a code there (requestBindAccount); a phone's code is read
 * from the incoming SMS (SmsVerifyDialog fills it in), a mail's is typed. Binding with the code
 * (sendMail) gives the reward shown; an ID card is bound at once. onBound runs after a binding.
 */
public class BindDialog extends CustomDialog {

	static final String[] TITLES = { "绑定手机", "绑定邮箱", "绑定身份证" };

	private final BindingType kind;
	private final Callback onBound;
	private EditText valueInput;
	private EditText codeInput;

	public BindDialog(BindingType kind, Callback onBound) {
		super(TITLES[kind.ordinal()], 0);
		this.kind = kind;
		this.onBound = onBound;
		valueInput = (EditText) dialogView.findViewById(R.id.newName);
		codeInput = (EditText) dialogView.findViewById(R.id.edit_code);
		if (kind == BindingType.BINDING_IDCARD) {
			codeInput.setVisibility(View.GONE);
			addButton(0, "绑定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new BindTask(value(), 0).start();
				}
			});
			addButton(1, "取消", closeListener);
		} else {
			addButton(0, "获取验证码", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new SendCodeTask(value()).start();
				}
			});
			addButton(1, "绑定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int code = ChargeDialog.parseUserId(codeInput.getText().toString());
					if (code <= 0) {
						game.showMessage("请输入收到的验证码");
						return;
					}
					new BindTask(value(), code).start();
				}
			});
			addButton(2, "取消", closeListener);
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_bind, dialogView, false);
	}

	private String value() {
		return valueInput.getText().toString().trim();
	}

	/** Asks the server to send the code; a phone's is then awaited by SMS. */
	private class SendCodeTask extends BackgroundTask {
		private final String value;

		SendCodeTask(String value) {
			this.value = value;
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestBindAccount(kind, value);
		}

		@Override
		protected void onSuccess() {
			if (kind == BindingType.BINDING_MOBILE) {
				new SmsVerifyDialog(TITLES[kind.ordinal()], "没有收到短信？请重新获取验证码", codeInput, false)
						.showDialog();
			} else {
				activity.showToast("验证码已发送到" + value);
			}
		}

		@Override
		protected String getFailMsg() {
			return "验证码发送失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "请稍候";
		}
	}

	private class BindTask extends BackgroundTask {
		private final String value;
		private final int code;
		private BattleOwnerResponse result;

		BindTask(String value, int code) {
			this.value = value;
			this.code = code;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().sendMail(kind, value, code, 0);
		}

		@Override
		protected void onSuccess() {
			close();
			AccountManager.getInstance().setBinding(GameContext.getContext(), CityState.player.getCityId(), kind,
					value);
			activity.showResult(result.getOwner(), true);
			if (onBound != null)
				onBound.onCancel();
		}

		@Override
		protected String getFailMsg() {
			return "绑定失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "请稍候";
		}
	}
}
