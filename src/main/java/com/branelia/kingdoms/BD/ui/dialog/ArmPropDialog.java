/*
 * Shows a dialog listing troop property names beside their descriptions, in the order
 * CacheMgr.propTroopDescTable.getAllSorted returns them. The constructor finds the row container
 * once. Each showDialog empties it and inflates one row per entry before showing the dialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.PlayerInfo;
import com.branelia.kingdoms.BD.R;

public class ArmPropDialog extends CustomDialog
{
	private ViewGroup descLayout;
	
	public ArmPropDialog()
	{
		super("属性介绍", 1);
		bindCloseButton();
		descLayout = (ViewGroup) contentView.findViewById(R.id.descLayout);
	}

	private void fillDescriptions()
	{
		for(PlayerInfo propInfo : CacheMgr.propTroopDescTable.getAllSorted())
		{
			ViewGroup itemLayout = (ViewGroup) game.inflate(R.layout.alert_arm_prop_desc_item);
			ViewUtil.setText((View) itemLayout, R.id.name, (Object) propInfo.getName());
			// The description column is filled from getTitle() of each entry.
			ViewUtil.setText((View) itemLayout, R.id.desc, (Object) propInfo.getTitle());
			ViewUtil.adjustItemView(itemLayout);
			descLayout.addView(itemLayout);
		}
	}

	@Override
	protected View createContentView()
	{
		return game.inflate(R.layout.alert_arm_prop_desc, dialogView, false);
	}

	@Override
	public void showDialog()
	{
		// Rows are rebuilt on every show, so clearing first keeps repeated opens from stacking
		// duplicate rows.
		descLayout.removeAllViews();
		fillDescriptions();
		super.showDialog();
	}
}
