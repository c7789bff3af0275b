package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.invoker.SpeedUpInvoker;
import com.branelia.kingdoms.BD.model.Building;

/**
 * The alert of a building that has work under way (activeBuildType, one of the status codes
 * 20..29): its card with the time the work still needs.
 */
public class ActiveBuildAlertDialog extends BuildingAlertDialog {

	private final Building model;
	private final int activeBuildType;

	public ActiveBuildAlertDialog(Building model, int activeBuildType, boolean freeUpgrade) {
		super(model, freeUpgrade);
		this.model = model;
		this.activeBuildType = activeBuildType;
	}

	@Override
	public void showDialog() {
		super.showDialog();
		ViewUtil.setText(contentView, R.id.desc, model.getConfig().getDescription()
				+ "<br>" + describeActive(activeBuildType, model.getActiveRemaining()), true);
		// A making building without a speed-up under way can be sped up.
		if (model.getActiveRemaining() <= 1) {
			View speedUp = contentView.findViewById(R.id.speedUpBtn);
			ViewUtil.show(speedUp);
			speedUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new SpeedUpInvoker(model, null).start();
				}
			});
		}
	}

	/** "进行中" with the time left as h:mm:ss; a negative time means the work has no end entry. */
	static String describeActive(int type, int secondsLeft) {
		if (secondsLeft < 0) {
			return "进行中(" + type + ")";
		}
		return "进行中(" + type + ")，剩余" + secondsLeft / 3600 + ":"
				+ String.format("%02d:%02d", secondsLeft / 60 % 60, secondsLeft % 60);
	}
}
