package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * The novice relief just claimed: what it gave, and, when another relief is pending, how many
 * more lost battles bring it.
 */
public class DiBodyPart extends CustomDialog {

	public DiBodyPart(Item2 relief, int lossesToNext) {
		super("新手救济", 1);
		ViewGroup rows = (ViewGroup) dialogView.findViewById(R.id.items);
		for (ItemDisplay display : relief.toDisplayList()) {
			rows.addView(ViewUtil.createItemView(display, R.color.k7_color1, false, false));
		}
		ViewUtil.setText(dialogView, R.id.desc, lossesToNext > 0
				? "在副本中再失败" + lossesToNext + "次，可再次领取新手救济" : "");
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_novice_help_finish, dialogView, false);
	}
}
