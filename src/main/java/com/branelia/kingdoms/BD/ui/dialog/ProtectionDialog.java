/*
 * Explains new-player protection for the player's level. A protection range is looked up by level
 * and used to fill two description texts. It then shows up to two numbered bonus lines. The dialog
 * opens only when a range exists for that level.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.IntRange;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class ProtectionDialog extends CustomDialog {

	public ProtectionDialog() {
		super("新手保护",0,true);
	}
	
	private void refreshProtectionInfo(IntRange ir){
		ViewUtil.setText(contentView, R.id.desc, CacheMgr.uiTextTable.getText(601));
		ViewUtil.setText(contentView, R.id.extDesc, CacheMgr.uiTextTable.getText(602));
		
		// Line numbers count only the visible lines, so when only the troop bonus applies it is
		// numbered 1.
		int index = 1;
		// A money percent of 70 shows 30% extra protection. A percent of 100 or more hides the
		// line.
		int protectedMoney = 100 - ir.getMoneyPercent();
		if(protectedMoney>0){
			ViewUtil.show(contentView, R.id.protectedMoney);
			ViewUtil.setText(contentView, R.id.protectedMoney,(Object) (index+++".被掠夺时，资源额外保护"+protectedMoney+"%"));
		}
		else {
			ViewUtil.hide(contentView, R.id.protectedMoney);
		}
		
		// A troop percent of 120 shows a 20% extra revival rate. A percent of 100 or less hides
		// the line.
		int protectedTroop = ir.getTroopPercent()-100;
		if(protectedTroop>0){
			ViewUtil.show(contentView, R.id.protectedTroop);
			ViewUtil.setText(contentView, R.id.protectedTroop,(Object) (index+++".士兵阵亡复活率额外提高"+protectedTroop+"%"));
		}else {
			ViewUtil.hide(contentView, R.id.protectedTroop);
		}
		
	}

	@Override
	protected View createContentView() {
		// The layout takes its parameters from dialogView but is not attached to it here.
		return game.inflate(R.layout.alert_protected, dialogView, false);
	}

	@Override
	public void showDialog() {
		// If no range holds the lord's level, the dialog is never shown.
		IntRange ir = CacheMgr.propPlayerProtectedTable.parseFile(CityState.player.getLevel());
		if(ir!=null){
			refreshProtectionInfo(ir);
			super.showDialog();
		}
		
	}

}
