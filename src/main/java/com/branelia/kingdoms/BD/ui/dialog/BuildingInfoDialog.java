/*
 * Extends the building alert by rewriting its description once it is shown, adding the building's
 * capacity on a new line.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Building;

/** A resource building's card: the building's alert with its storage capacity added. */
public class BuildingInfoDialog extends BuildingAlertDialog {

	private final Building model;

	public BuildingInfoDialog(Building model, boolean freeUpgrade) {
		super(model, freeUpgrade);
		this.model = model;
	}

	@Override
	public void showDialog() {
		// Runs after the parent's showDialog, so this text replaces whatever the parent put in
		// desc.
		super.showDialog();
		ViewUtil.setText(contentView, R.id.desc, model.getConfig().getDescription()
				+ "<br>容量：" + model.getCapacity(), true);
	}
}
