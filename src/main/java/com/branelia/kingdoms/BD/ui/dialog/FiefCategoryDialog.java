package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Search by index: the player types a map position (x, y) and the map moves there. */
public class FiefCategoryDialog extends CustomDialog {

	public FiefCategoryDialog() {
		super("坐标查询", 0);
		final EditText xInput = (EditText) dialogView.findViewById(R.id.x);
		final EditText yInput = (EditText) dialogView.findViewById(R.id.y);
		addButton(0, "查询", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Long position = parsePosition(xInput.getText().toString(), yInput.getText().toString());
				if (position == null) {
					game.showMessage("请输入正确的坐标");
					return;
				}
				close();
				GameContext.getInstance().getMapView().moveTo(position.longValue(), true, true);
			}
		});
		addButton(1, "取消", closeListener);
	}

	/** The position of x and y, or null when either is not a number. */
	static Long parsePosition(String x, String y) {
		try {
			return Long.valueOf(PositionUtil.toPosition(Integer.parseInt(x.trim()), Integer.parseInt(y.trim())));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_search_idx, dialogView, false);
	}
}
