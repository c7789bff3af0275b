package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Lists the items an Item2 holds (what a reward, a purchase or a use left in the bag), one row
 * each.
 */
public class ItemDialog extends CustomDialog {

	public ItemDialog(Item2 item) {
		super("获得物品", 1);
		ViewGroup rows = (ViewGroup) dialogView.findViewById(R.id.items);
		for (ItemDisplay display : item.toDisplayList()) {
			rows.addView(ViewUtil.createItemView(display, R.color.k7_color1, false, false));
		}
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_obtain, dialogView, false);
	}
}
