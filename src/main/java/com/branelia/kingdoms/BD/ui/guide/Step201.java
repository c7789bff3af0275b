/*
 * First step of guide stage 2: it shows a hero tip, takes no action on tap and moves to Step202.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

/**
 * 新手流程2
 * 
 */
public class Step201 extends BaseStep {

	@Override
	protected void build() {
		createHeroTip(42002, 1,
				"\u5927\u4eba\uff0c\u60a8\u5f97\u5230\u4e86\u65b0\u5c06\u9886\u7684\u9b42\u9b44\uff01<br>\u53ef\u4ee5\u7528\u526f\u672c\u4e2d\u5f97\u5230\u7684\u5c06\u9b42\uff0c\u5728\u80cc\u5305\u91cc\u5151\u6362\u66f4\u5389\u5bb3\u7684\u65b0\u5c06\u9886\uff0c\u5feb\u53bb\u770b\u770b\u5427\uff01");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
	}

	@Override
	protected BaseStep getNextStep() {
		// Step202 opens the bag and Step203 sets the stage flag, so this chain runs 201, 202, 203.
		return new Step202();
	}
}
