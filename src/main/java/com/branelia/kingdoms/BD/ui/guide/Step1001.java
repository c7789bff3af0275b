/*
 * City-panel step that highlights the challenge button with an arrow over a transparent
 * background. A tap on the button or anywhere else on the overlay hides the guide, and a tap on
 * the button also refreshes the game context.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

/**城市界面中引导点击挑战副本按钮
 *
 */
public class Step1001 extends BaseStep {

	private View targetView;
	private int clickCount=0;
	/**
	 * Set by markPending and cleared by clearPending, by hideGuide, or by canShow when the panel
	 * is not the city one; canAutoShow refuses while it is set.
	 */
	private boolean pendingClick=false;
	
	@Override
	protected boolean canShow() {
		if(GameContext.getInstance().getTabPanel()==null){
			return false;
			
		}
		boolean city= GameContext.getInstance().getTabPanel() instanceof CityPanel;
		if(!city){
			pendingClick=false;
		}
		return city;
	}
	
	
	@Override
	protected void dimBackground() {
		container.setBackgroundColor((GameContext.getInstance()
				.getResources().getColor(R.color.transparent)));
	}
	
	@Override
	protected void onBeforeHide() {
		container.setBackgroundColor(GameContext.getInstance()
				.getResources().getColor(R.color.half_black));
	}
	
	/**
	 * Shows only while the container is hidden and counts each attempt; needsGuide and canAutoShow
	 * allow this only while the count is below 1.
	 */
	public void show(){
		if(!isContainerShown()){
			clickCount++;
			super.show();
		}
	}
	
	@Override
	protected void hideGuide() {
		super.hideGuide();
		pendingClick=false;
	}
	

	@Override
	protected void build() {
		targetView=createHighlight(findGuideView(R.id.actBt));
		showArrowAtView(targetView, 3, 0, 0, "点击挑战副本"); 
		// Lets a tap outside the button also dismiss the guide; show() clears this listener before
		// build, so it has to be set here.
		container.setOnClickListener(clickListener);
	}

	@Override
	protected View getTargetView() {
		return targetView;
	}

	@Override
	protected void onSelClicked() {
		GameContext.getInstance().refresh();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}

	public boolean needsGuide() {
		return clickCount<1&&!CityState.canUseFeatureA();
	}
	
	public void markPending(){
		pendingClick=true;
	}
	
	public void clearPending(){
		pendingClick=false;
	}
	
	public boolean canAutoShow(){
		return clickCount<1&&!pendingClick&&!isContainerShown();
	}
}
