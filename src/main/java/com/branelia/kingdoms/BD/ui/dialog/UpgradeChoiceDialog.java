/*
 * Lets the player choose how to raise a stone's capacity: with gold (type 2) or with merit (type
 * 1). Each button only appears when the upgrade table has a record of that type whose level range
 * covers the stone's level. The button label shows that record's value. A click closes the dialog
 * and starts UpgradeCapacityTask with the type, hero and stone. The close button is always added.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.invoker.UpgradeCapacityTask;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneSlotUpgrade;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * 
 *	提升方式选择对话框
 */
public class UpgradeChoiceDialog extends CustomDialog {
	
	private Officer hero;
	private Reward stone;
	
	public UpgradeChoiceDialog(Officer hero, Reward stone){
		super("请选择提升方式",0);
		this.hero = hero;
		this.stone = stone;
		
		RuneSlotUpgrade goldOption = findOption(2);
		if(goldOption != null)
			addButton(0, goldOption.getValue() + "元宝提升", new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					close();
					new UpgradeCapacityTask(2, UpgradeChoiceDialog.this.hero,UpgradeChoiceDialog.this.stone).start();;
				}
			});
		RuneSlotUpgrade piceOption = findOption(1);
		if(piceOption != null)
			addButton(1, piceOption.getValue() + "功勋提升", new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					close();
					new UpgradeCapacityTask(1, UpgradeChoiceDialog.this.hero,UpgradeChoiceDialog.this.stone).start();;
				}
			});
		addButton(2, "关闭",closeListener);
	}
	
	/**
	 * Returns the first record of the given type where levelA ≤ stone level ≤ levelB, both ends
	 * included. For example, a level 5 stone matches a 1–5 range. It returns null when no range
	 * fits, and then that button is left out.
	 */
	private RuneSlotUpgrade findOption(int type){
		for(RuneSlotUpgrade o:(java.util.List<RuneSlotUpgrade>) CacheMgr.heroRuneSlotUpgradeTable.findRecords(type)){
			if(o.getLevelA() <= stone.getLevel() && o.getLevelB() >= stone.getLevel())
				return o;
		}
		return null;
	}

	@Override
	protected View createContentView() {
		// This dialog shows only a title and buttons, so there is no content view.
		return null;
	}
}
