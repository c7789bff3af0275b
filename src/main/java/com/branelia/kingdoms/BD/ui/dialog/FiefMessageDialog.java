/*
 * Shows a message about a fief action. A caller passes the counts through setBattleInfo or
 * applyState, which store them in fields. refreshView then sets the texts and shows or hides each
 * info row from those fields, and the content is shown in a CallbackDialog whose cancel closes it.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.R;

public class FiefMessageDialog extends BaseDialog {

	private View contentView;
	private TextView titleText;
	private TextView descText;
	private View armInfoView;
	private View foodInfoView;
	private View lockTimeInfoView;
	private View rmbInfoView;
	private View staminaInfoView;

	private TextView armTypeText;
	private TextView armCountText;
	private TextView foodCountText;
	private TextView lockTimeText;
	private TextView rmbCountText;
	private TextView staminaCountText;

	private long lockTime;
	private int type;
	private int armCount;
	private int foodCount;
	private int lockSeconds;
	private int rmbCount;
	private int staminaCount;
	private int mode;

	public FiefMessageDialog() {
		// DismissListener routes the dialog's cancel back to close().
		dialog = new CallbackDialog(game.getActivity(), new DismissListener());
		contentView = game.inflate(R.layout.alert_fief_msg);

		armInfoView = contentView.findViewById(R.id.armInfo);
		foodInfoView = contentView.findViewById(R.id.foodInfo);
		lockTimeInfoView = contentView.findViewById(R.id.locktimeInfo);
		rmbInfoView = contentView.findViewById(R.id.rmbInfo);
		staminaInfoView = contentView.findViewById(R.id.staminaInfo);

		armTypeText = (TextView) contentView.findViewById(R.id.armType);
		armCountText = (TextView) contentView.findViewById(R.id.armCount);
		rmbCountText = (TextView) contentView.findViewById(R.id.rmbCnt);
		staminaCountText = (TextView) contentView.findViewById(R.id.staminaCnt);
		foodCountText = (TextView) contentView.findViewById(R.id.foodCount);
		lockTimeText = (TextView) contentView.findViewById(R.id.lockTime);
		titleText = (TextView) contentView.findViewById(R.id.title);
		descText = (TextView) contentView.findViewById(R.id.desc);
	}

	/**
	 * Reads only fields, so it must run after applyState has stored them; types outside 1–7 leave
	 * the title, arm type and description untouched.
	 */
	private void refreshView() {
		switch (type) {
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
			ViewUtil.setText(titleText, "");
			ViewUtil.setText(armTypeText, "");
			ViewUtil.setText(descText, "部队已经出发,请及时发起进攻");
			break;
		case 3:
			ViewUtil.setText(titleText, "");
			ViewUtil.setText(armTypeText, "");
			// Types 3 and 4 pass descText and lockTime to an AddressLoader instead of setting
			// fixed text.
			new AddressLoader(descText, lockTime, "", "", (byte) 2);
			break;
		case 4:
			ViewUtil.setText(titleText, "");
			if(armCount == 0) {
				ViewUtil.setText(armTypeText, "");
			}else {
				ViewUtil.setText(armTypeText, "");
			}
			new AddressLoader(descText, lockTime, "", "", (byte) 2);
			break;
		default:
			break;
		}

		// Negative arm counts hide the row, while food, rmb and stamina use != 0, so negative
		// values there are still shown.
		if (armCount > 0) {
			ViewUtil.show(armInfoView);
			ViewUtil.setText(armCountText, armCount);
		} else
			ViewUtil.hide(armInfoView);

		if (foodCount != 0) {
			ViewUtil.show(foodInfoView);
			ViewUtil.setText(foodCountText, TextUtil.formatNumber(foodCount));
		} else
			ViewUtil.hide(foodInfoView);

		// In duel mode the lock row always shows the duration from dictionary entry 1418 (fallback
		// 3) and ignores lockSeconds.
		if (mode == AttackType.E_BATTLE_DUEL_ATTACK.value) {
			ViewUtil.show(lockTimeInfoView);
			ViewUtil.setText(
					lockTimeText,
					DateUtil.formatDuration(CacheMgr.dict.getInt(
							1418, 3)));
		} else {
			if (lockSeconds > 0) {
				ViewUtil.show(lockTimeInfoView);
				ViewUtil.setText(lockTimeText,
						DateUtil.formatDuration(lockSeconds));
			} else {
				ViewUtil.hide(lockTimeInfoView);
			}
		}
		if (rmbCount != 0) {
			ViewUtil.show(rmbInfoView);
			ViewUtil.setText(rmbCountText, TextUtil.formatNumber(rmbCount) + "");
		} else
			ViewUtil.hide(rmbInfoView);
		if (staminaCount != 0) {
			ViewUtil.show(staminaInfoView);
			ViewUtil.setText(staminaCountText, TextUtil.formatNumber(staminaCount));
		} else
			ViewUtil.hide(staminaInfoView);

	}

	public void setBattleInfo(int type, int mode, int armCount, int foodCount,
			int lockSeconds, int rmbCount, int staminaCount, long lockTime) {
		// mode is stored before applyState because the refreshView inside it reads the mode.
		this.mode = mode;
		applyState(mode, armCount, foodCount, lockSeconds, rmbCount,
				staminaCount, lockTime);
	}

	/**
	 * Leaves mode as it was, so a direct call keeps the mode from an earlier setBattleInfo, or 0
	 * on a new dialog.
	 */
	public void applyState(int type, int armCount, int foodCount,
			int lockSeconds, int rmbCount, int staminaCount, long lockTime) {
		this.type = type;
		this.armCount = armCount;
		this.foodCount = foodCount;
		this.lockSeconds = lockSeconds;
		this.rmbCount = rmbCount;
		this.staminaCount = staminaCount;
		this.lockTime = lockTime;
		refreshView();
		// Shown only after refreshView, so the dialog appears with its rows already filled and
		// toggled.
		show(contentView);
	}

	class DismissListener implements Callback {
		@Override
		public void onCancel() {
			close();
		}
	}
}
