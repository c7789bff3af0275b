/*
 * Screen that runs an overridable hook before every activation.
 */
package com.branelia.kingdoms.BD.ui.hero;

public abstract class ActivatingScreen extends AbstractScreen{

	protected void beforeActivate(){
		
	}
	
	@Override
	public void activate() {
		beforeActivate();
		super.activate();
	}
}
