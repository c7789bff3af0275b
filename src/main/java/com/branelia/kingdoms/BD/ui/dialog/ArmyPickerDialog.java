/*
 * Builds a summary that can only be read, adding one TextView per line to the items container of
 * alert_obtain. The lines come in order: an optional level line, a line for each skill that has
 * info, then a line for each equipment slot with its template name and level.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/**
 * Reviews an army: one row per skill, then one per equipment slot, headed by the level when it
 * is known (level -1 leaves it out).
 */
public class ArmyPickerDialog extends CustomDialog {

	public ArmyPickerDialog(List<ArmyReport> skills, List<BuildingSlot> slots, int level) {
		super("部队详情", 1);
		ViewGroup rows = (ViewGroup) dialogView.findViewById(R.id.items);
		// Any level of 0 or more is shown. -1 and every other negative skip the line.
		if (level >= 0) {
			addRow(rows, "等级：" + level);
		}
		for (ArmyReport skill : skills) {
			// Skills without info are skipped, so there can be fewer rows than skills.
			if (skill.getInfo() != null) {
				addRow(rows, "技能：" + skill.getInfo().getName());
			}
		}
		for (BuildingSlot slot : slots) {
			addRow(rows, slot.getTemplate().getName() + " Lv" + slot.getLevel());
		}
		bindCloseButton();
	}

	private void addRow(ViewGroup rows, String text) {
		TextView row = ViewUtil.createTextView();
		ViewUtil.setText(row, text);
		rows.addView(row);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_obtain, dialogView, false);
	}
}
