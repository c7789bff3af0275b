/*
 * Shows the account's three bindings and a security level, and lets each binding be changed
 * through BindDialog. Three parallel arrays keep kind, value view and button at the same index, so
 * index 0 ties BINDING_MOBILE to R.id.phone and R.id.phoneBtn. The values are read again on every
 * activation and after each BindDialog callback.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BindDialog;
import com.branelia.kingdoms.BD.widget.FramePage;

/**
 * The account's security (layout account_mgt_view): the phone, mail address and ID card bound to
 * the account, each with its bind button (BindDialog), and the security level: one step for each
 * of them bound.
 */
public class AccountSecurityPage extends FramePage implements View.OnClickListener {

	/**
	 * The three arrays must keep the same length and order, because showBindings and onClick match
	 * them by index alone.
	 */
	private static final BindingType[] KINDS = { BindingType.BINDING_MOBILE, BindingType.BINDING_EMAIL,
			BindingType.BINDING_IDCARD };
	private static final int[] VALUES = { R.id.phone, R.id.email, R.id.idCard };
	private static final int[] BUTTONS = { R.id.phoneBtn, R.id.emailBtn, R.id.idCardBtn };

	@Override
	protected void prepare() {
		super.onInit("账号安全");
		setContentLayout(R.layout.account_mgt_view);
		for (int id : BUTTONS)
			bindClick(rootView, id, this);
	}

	@Override
	public void activate() {
		super.activate();
		showBindings();
	}

	private void showBindings() {
		// Counts the bindings with a non-empty value, so two of three bound shows 安全等级：2/3.
		int level = 0;
		for (int i = 0; i < KINDS.length; i++) {
			String value = AccountManager.getInstance().getBinding(GameContext.getContext(),
					CityState.player.getCityId(), KINDS[i]);
			ViewUtil.setText(rootView, VALUES[i], value.length() == 0 ? "未绑定" : value);
			if (value.length() > 0)
				level++;
		}
		ViewUtil.setText(rootView, R.id.securityLevel, "安全等级：" + level + "/" + KINDS.length);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < BUTTONS.length; i++) {
			if (v.getId() == BUTTONS[i]) {
				// The callback redraws all three bindings when the dialog reports back, so a new
				// binding shows without leaving the page.
				new BindDialog(KINDS[i], new Callback() {
					@Override
					public void onCancel() {
						showBindings();
					}
				}).showDialog();
			}
		}
	}
}
