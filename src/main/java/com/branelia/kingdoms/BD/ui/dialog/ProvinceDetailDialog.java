package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.AttrGroup;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** One kind of high-level resource point: its name as title and the levels it comes in. */
public class ProvinceDetailDialog extends CustomDialog {

	public ProvinceDetailDialog(AttrGroup group) {
		super(group.getName(), 1);
		StringBuilder sb = new StringBuilder("资源点等级：");
		for (int i = 0; i < group.getLevels().size(); i++) {
			sb.append(i == 0 ? "" : "、").append("Lv").append(group.getLevels().get(i));
		}
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
