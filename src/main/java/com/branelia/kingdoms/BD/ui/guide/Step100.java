/*
 * Opening guide step on the city panel. It fills the overlay with a hero card whose image is the
 * scroll panel's bitmap and starts a spin of the light behind it; when the spin finishes, the name
 * and tip appear and the tip slides in from the left. A tap on the overlay, once 4 seconds have
 * passed, recycles that bitmap and moves on to Step101.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.FrameLayout;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.animation.TimedRotationAnimator;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step100 extends BaseStep {
	
	
	private View winLight;	
	
	private TimedRotationAnimator heroAnimator;
	
	private View heroView;	
	
	public Step100(){
		super();
		heroView=activity.getViewById(R.layout.hero_guild);
	}

	/**
	 * True once guide flag 1 is set, which Step102 does when the chain finishes.
	 */
	public static boolean hasGuideFlag(){
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 1);
	}
	
	/**
	 * Sets the name's margins as fractions of the screen, then makes the animator on the light
	 * whose finish shows the name and tip and starts the slide-in; build must call this before
	 * startSpin.
	 */
	private void setupHeroTip() {
		final View nameView = heroView.findViewById(R.id.name);
		final View tipTextView = heroView.findViewById(R.id.tipText);
		FrameLayout.LayoutParams gifLp = (android.widget.FrameLayout.LayoutParams) nameView
				.getLayoutParams();
		gifLp.rightMargin = GameContext.screenWidth / 8;
		gifLp.topMargin = GameContext.screenHeight * 17 / 90;

		heroAnimator = new TimedRotationAnimator(winLight, 720) {
			public void onFinished() {
				ViewUtil.show(nameView);
				ViewUtil.show(tipTextView);
				tipTextView.startAnimation(createSlideIn());
			}
		};
	}
	
	/**
	 * Slides in from one screen width to the left over 500 ms; the next button stays hidden until
	 * the slide ends.
	 */
	private Animation createSlideIn() {
		TranslateAnimation ta = new TranslateAnimation(-GameContext.screenWidth, 0, 0, 0);
		ta.setDuration(500);
		ta.setInterpolator(new AccelerateInterpolator());
		ta.setAnimationListener(new Animation.AnimationListener() {			
			public void onAnimationStart(Animation animation) {	
				ViewUtil.hide(heroView, R.id.next);
			}				
			
			public void onAnimationRepeat(Animation animation) {
				
			}			
			
			public void onAnimationEnd(Animation animation) {
				ViewUtil.show(heroView, R.id.next);
			}
		});
		return ta;
	}
	

	protected boolean canShow(){
		return GameContext.getInstance().getTabPanel()==null? false:GameContext.getInstance().getTabPanel() instanceof CityPanel;
	} 

	@Override
	protected void build() {
		// Taps are ignored for 4 seconds after the step is shown.
		setDelayMs(4000);
		container.addView(heroView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, 0, 0));
		
		final View hero = heroView.findViewById(R.id.hero);
		ViewUtil.setViewBitmap(hero, GameContext.getInstance()
				.getScrollPanel().getBitmap());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) hero
				.getLayoutParams();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		// Vertical placement uses fractions of the screen height: on an 800-high screen the hero
		// sits at 120, the tip at 616 and the light at 80.
		lp.topMargin = GameContext.screenHeight * 15 / 100;

		View tipText = heroView.findViewById(R.id.tipText);
		ViewUtil.setText(tipText,"恭喜大人，一代美女虞姬前来投奔！<br>她将助您征战七圣大陆，成就宏图霸业！");
		lp = (FrameLayout.LayoutParams) tipText.getLayoutParams();
		lp.topMargin = GameContext.screenHeight * 77 / 100;

		winLight = heroView.findViewById(R.id.win_light);
		lp = (FrameLayout.LayoutParams) winLight.getLayoutParams();
		lp.topMargin = GameContext.screenHeight / 10;
		
		setupHeroTip();
		heroAnimator.startSpin() ;
	}

	/**
	 * The whole overlay is the tap target.
	 */
	protected View getTargetView() {
		return container;
	}

	/**
	 * Recycles the scroll panel bitmap shown on the hero view; the step's views are cleared right
	 * after this hook.
	 */
	protected void onSelClicked() {
		final Bitmap bitmap = GameContext.getInstance().getScrollPanel()
		.getBitmap();
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	protected BaseStep getNextStep() {
		return new Step101();
	}

}
