/*
 * Keeps its target visible after stop, because hideOnEnd is false. In onStop it makes eight views
 * found in the skill view invisible before the base onStop runs.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.R;

public class SkillScreenView extends AnimatedView {

	private View skillView;
	
	public SkillScreenView(View targetView, View skillView, Animation animation) {
		super(targetView, animation, false);
		this.skillView = skillView;
	}
	
	
	@Override
	protected void onStop() {
		// All eight are looked up by id on each stop, so a change to the skill layout's ids must
		// be matched here.
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillFrame));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillImg));
		
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillName));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillName1));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenHeroIcon));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenHeroIcon1));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillBg));
		ViewUtil.setInvisible(skillView.findViewById(R.id.screenSkillLight));
		super.onStop();
	}
	

}
