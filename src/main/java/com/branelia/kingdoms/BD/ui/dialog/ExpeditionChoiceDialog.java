/*
 * Shows a dialog where the player picks how to march on a target: plunder, occupy, duel, massacre
 * or the monster action. The constructor binds each button to this listener, except the close
 * button, which uses closeListener. showDialog runs refreshButtons first, so visibility and
 * enablement match the current fief, army, dictionary values and player stamina. onClick closes
 * the dialog and opens ArmyDetail with the target, the army and a mode number chosen per button.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class ExpeditionChoiceDialog extends CustomDialog implements
		View.OnClickListener {
	private Button plunderButton;
	private Button occupyButton;
	private Button duelButton;
	private Button massacreButton;
	private Button closeButton3;
	private Button monsterButton;
	/**
	 * Set only in refreshButtons when the monster button is shown, then used both as that button's
	 * label and as the extra argument to openWithInfo.
	 */
	private String monsterParam;

	private BattleTarget2 fief;
	/**
	 * May be null, as FamousFiefDialog passes it; refreshButtons checks for null before each use,
	 * while onClick forwards it unchanged.
	 */
	private RoleCache army;

	public ExpeditionChoiceDialog(BattleTarget2 fief, RoleCache army) {
		super("选择出征方式", 0);

		this.fief = fief;
		this.army = army;

		plunderButton = (Button) dialogView.findViewById(R.id.plunderBtn);
		plunderButton.setOnClickListener(this);

		occupyButton = (Button) dialogView.findViewById(R.id.occupyBtn);
		occupyButton.setOnClickListener(this);

		duelButton = (Button) dialogView.findViewById(R.id.duelBtn);
		duelButton.setOnClickListener(this);

		massacreButton = (Button) dialogView.findViewById(R.id.massacreBtn);
		massacreButton.setOnClickListener(this);

		closeButton3 = (Button) dialogView.findViewById(R.id.closeBtn);
		closeButton3.setOnClickListener(closeListener);

		monsterButton = (Button) dialogView.findViewById(R.id.monsterBtn);
		monsterButton.setOnClickListener(this);
	}

	/**
	 * Does nothing for a friendly-defense fief. Otherwise the steps run in order and later steps
	 * override earlier ones, so the final state of a button is decided by the last step that
	 * touches it.
	 */
	private void refreshButtons() {
		if (!fief.isFriendlyDefense()) {
			if (fief.isMainCity()) {
				// Only a main city whose defender is not an NPC shows duel and plunder here; an
				// NPC main city leaves these buttons as they were.
				if (!RecordWrapper.isNpc(fief.getDefenderState())) {
					ViewUtil.show(duelButton);

					ViewUtil.show(plunderButton);

					// Massacre is shown only when the dictionary value at (1417, 3) equals 1; when
					// hidden it can still be enabled below.
					if (CacheMgr.dict.getInt(1417, 3) == 1)
						ViewUtil.show(massacreButton);
					else
						ViewUtil.hide(massacreButton);

					// A valid status enables all three buttons. Otherwise the army decides, and
					// with a null army nothing is enabled or disabled at this step.
					if (fief.isStatusValid()) {
						ViewUtil.enable(duelButton);
						ViewUtil.enable(massacreButton);
						ViewUtil.enable(plunderButton);
					} else if (army != null) {
						// 屠杀
						if (army.hasWeak()) {
							ViewUtil.enable(massacreButton);
						} else {
							ViewUtil.disable(massacreButton);
						}
						// This check runs after the weak check, so it decides massacre. With
						// hasWeak true and hasProtect false, massacre ends disabled; with
						// hasProtect true it ends enabled even without weak.
						if (army.hasProtect()) {
							// 对决
							ViewUtil.enable(duelButton);

							ViewUtil.enable(plunderButton);

							ViewUtil.enable(massacreButton);
						} else {
							ViewUtil.disable(duelButton);
							ViewUtil.disable(plunderButton);
							ViewUtil.disable(massacreButton);
						}
					}
				}
			} else if (fief.isResourceSite()) {
				// 非主城
				if (!RecordWrapper.isNpc(fief.getDefenderState())
						&& fief.hasCamp()) {
					ViewUtil.show(plunderButton);
				}

				ViewUtil.show(occupyButton);
			}

			// Plunder is disabled only when the fief was not recently plundered and its status is
			// invalid. This overrides the main-city result: a protected army enables plunder
			// above, but here it is disabled again.
			if (!CityState.ownerData.isRecentlyPlundered(fief.getBattleId())
					&& !fief.isStatusValid()) {
				ViewUtil.disable(plunderButton);
			} else {
				ViewUtil.enable(plunderButton);
			}

			// Needs a non-null army that has a monster, the flag (5101, 1) equal to 1, and stamina
			// at least (5101, 2). With 10 required, stamina 10 shows the button and 9 hides it.
			// Showing it re-enables the other four buttons.
			if (army != null && army.hasMonster()) {
				// 怪物按钮显示处理
				int neededStamina = CacheMgr.dict.getInt(5101, 2);
				// 是否有怪物按钮
				if (CacheMgr.dict.getInt(5101, 1) == 1
						&& CityState.player.getStamina() >= neededStamina) {
					ViewUtil.show(monsterButton);
					monsterParam = CacheMgr.dict.getText(5101, 3);
					ViewUtil.setText(monsterButton, monsterParam);
					ViewUtil.enable(plunderButton);

					ViewUtil.enable(occupyButton);

					ViewUtil.enable(duelButton);

					ViewUtil.enable(massacreButton);
				} else {
					ViewUtil.hide(monsterButton);
				}
			} else {
				ViewUtil.hide(monsterButton);
			}

		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_expedition, dialogView, false);
	}

	@Override
	public void showDialog() {
		// Refreshing before super.showDialog means the dialog first appears with its buttons
		// already set.
		refreshButtons();
		super.showDialog();
	}

	@Override
	public void onClick(View v) {
		// Closes first, then matches the clicked view by identity. Every branch starts from the
		// player's main city. Occupy passes a null army instead of the stored one.
		close();

		if (v == plunderButton) {
			new com.branelia.kingdoms.BD.ui.hero.ArmyDetail().open(
					CityState.player.getMainCity(), fief,
					army, 2);
		} else if (v == occupyButton) {
			new com.branelia.kingdoms.BD.ui.hero.ArmyDetail().open(
					CityState.player.getMainCity(), fief,
					null, 1);
		} else if (v == duelButton) {
			new com.branelia.kingdoms.BD.ui.hero.ArmyDetail().open(
					CityState.player.getMainCity(), fief,
					army, 5);
		} else if (v == massacreButton) {
			new com.branelia.kingdoms.BD.ui.hero.ArmyDetail().open(
					CityState.player.getMainCity(), fief,
					army, 6);
		} else if (v == monsterButton) {
			new com.branelia.kingdoms.BD.ui.hero.ArmyDetail().openWithInfo(
					CityState.player.getMainCity(), fief,
					army, 7,monsterParam,null);
		}
	}
}
