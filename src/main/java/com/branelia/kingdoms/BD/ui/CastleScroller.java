/*
 * Shows a scrollable castle map made of two background bitmaps placed side by side, with one cell
 * view per building on top, and turns drags and taps from a DragLayout into scrolling and building
 * picks. setFief fills the cells and gives taps their building list, so it must run before the
 * first tap. The x and y in pageLayout's layout params are the page offset. Centering, dragging,
 * tap hit tests, the focus effects and getBuildingRect all read and share that offset. Sprite data
 * from CacheMgr.manorLocationTable is in unscaled units, multiplied by GameContext.scale for
 * placement and divided by it for hit tests. focusBuilding scrolls to a building and then plays a
 * light, fade-in and rising blink sequence over its cell.
 */
package com.branelia.kingdoms.BD.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.SpriteInfo;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.GuildImageLoader;
import com.branelia.kingdoms.BD.sync.ImageLoader2;

public class CastleScroller implements DragLayout.OnDragEndListener, DragLayout.OnDragMoveListener, DragLayout.OnTouchDownListener {
	/**
	 * Loaded once when the class is initialised and shared by every instance; either bitmap may be
	 * null, which the constructor checks before using it.
	 */
	public static Bitmap leftBackground = GameContext.getInstance().loadBitmapByName("castle_bg_left.jpg");
	public static Bitmap rightBackground = GameContext.getInstance().loadBitmapByName("castle_bg_right.jpg");
	
	/**
	 * Holds the whole map; its layout params x and y are the scroll offset, with x kept between
	 * minScrollX and maxScrollX.
	 */
	private AbsoluteLayout pageLayout;
	/**
	 * The light and blink effect views that playFocusAnimation positions and animates over a
	 * focused building.
	 */
	private View lightView;
	private View blinkView;
	private ImageView leftBgView;
	private ImageView rightBgView;
	private int offsetY;
	private int screenWidth;
	/**
	 * Range for the page's x: 0 shows the left edge and minScrollX shows the right edge; both stay
	 * 0 when a background is missing, which pins the page at x = 0.
	 */
	private int minScrollX;
	private int maxScrollX;
	private Animation enterAnimation;
	private Animation moveAnimation;
	/**
	 * Set by setShown and setDimmed; while either is true, setFief loads icons with
	 * GuildImageLoader instead of ImageLoader2.
	 */
	private boolean visible = false;
	private boolean visibleAlt = false;
	private boolean showSpeedUp;
	/**
	 * Its onCancel runs on every touch down and at the end of each focus animation.
	 */
	private Callback finishListener;
	private CityState fief;
	
	private OnBuildingClickListener buildingListener;
	
	public CastleScroller(DragLayout dragLayout, OnBuildingClickListener buildingListener, Callback finishListener, boolean showSpeedUp) {
		super();
		this.showSpeedUp = showSpeedUp;
		this.finishListener = finishListener;
		this.buildingListener = buildingListener;
		
		pageLayout = (AbsoluteLayout) dragLayout.findViewById(R.id.bg);
		lightView = dragLayout.findViewById(R.id.light);
		blinkView = dragLayout.findViewById(R.id.blink);
		leftBgView = ((ImageView)dragLayout.findViewById(R.id.castle_bg_left));
		rightBgView = ((ImageView)dragLayout.findViewById(R.id.castle_bg_right));
		if(leftBackground != null)
			leftBgView.setBackgroundDrawable(new BitmapDrawable(GameContext.getInstance().getResources(), leftBackground));		
		if(rightBackground != null)
			rightBgView.setBackgroundDrawable(new BitmapDrawable(GameContext.getInstance().getResources(), rightBackground));		
		
		// onDragEnd is registered through setOnClick, so a tap ends up in the building hit test.
		dragLayout.setOnClick(this);
		dragLayout.setOnMove(this);
		dragLayout.setOnTouchDown(this);		
		
		offsetY = GameContext.topOffset;
		screenWidth = GameContext.screenWidth;
		
		if(leftBackground != null && rightBackground != null) {
			// Example: two 800-wide backgrounds on a 480-wide screen give minScrollX = 480 - 1600
			// = -1120.
			minScrollX = -(leftBackground.getWidth()+rightBackground.getWidth()) + screenWidth;
			maxScrollX = 0;	
			LayoutParams fillMapLp =  (LayoutParams) pageLayout.getLayoutParams();			
			fillMapLp.height = leftBackground.getHeight();
			fillMapLp.width = leftBackground.getWidth()+rightBackground.getWidth();
			// The page's top goes above the screen so that its bottom edge lands at offsetY.
			fillMapLp.y = -leftBackground.getHeight() + offsetY;
			pageLayout.setLayoutParams(fillMapLp);
			// Starts centered: with the example widths, centerOn(800) gives x = 240 - 800 = -560,
			// which is within range.
			centerOn( (leftBackground.getWidth()+rightBackground.getWidth())/2 );
		}
		// Builds the cached animations early so the first focus effect does not construct them.
		if(showSpeedUp){
			getLightAnimation();
			getMoveUpAnimation();
		}
	}
	
	// Keeps the building whose sprite contains the point and has the higher flags value
	private Building pickBuilding(Building origin, Building temp, int xInMap, int yInMap) {
		// A candidate with no sprite entry leaves origin unchanged, so origin only ever holds a
		// building whose entry passed this check.
		if(CacheMgr.manorLocationTable.hasEntry(temp.getConfig().getKey())) {
			try {
				SpriteInfo spriteInfo = (SpriteInfo) CacheMgr.manorLocationTable.getEntry(temp.getConfig().getKey());
				if(spriteInfo.getBounds().contains(xInMap, yInMap)) {
					if(origin != null) {
						SpriteInfo originSpriteInfo = (SpriteInfo) CacheMgr.manorLocationTable.getEntry(origin.getConfig().getKey());
						// Ties in flags keep origin, so among equal flags the earliest building in
						// the list wins.
						if(originSpriteInfo.getFlags() >= spriteInfo.getFlags())
							return origin;
					}
					origin = temp;
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		return origin;
	}

	public void centerOn(int centerPoint) {
		LayoutParams lp = (LayoutParams) pageLayout.getLayoutParams();
		// centerPoint is in page pixels; before clamping, that point of the page lands at the
		// middle of the screen.
		lp.x = screenWidth/2 - centerPoint;
		clampPosition(lp);
	}
	
	private void clampPosition(LayoutParams lp) {
		// The value is clamped and then applied; without setLayoutParams the changed params would
		// not be laid out again.
		if(lp.x > maxScrollX)
			lp.x = maxScrollX;
		else if(lp.x < minScrollX)
			lp.x = minScrollX;
		pageLayout.setLayoutParams(lp);
	}
	
	@Override
	public void onDragMove(float dx, float dy) {
		LayoutParams lp = (LayoutParams) pageLayout.getLayoutParams();
		// lp.x is an int, so the compound add casts the float sum back to int and drops its
		// fraction.
		lp.x += dx;
		clampPosition(lp);
	}

	public interface OnBuildingClickListener {
		public void handleAction(Building b);
	}
	
	@Override
	public void onDragEnd(float startX, float startY) {
		LayoutParams lp = (LayoutParams) pageLayout.getLayoutParams();
		// Converts the screen point to unscaled map units. Example: startX 300, page x -560 and
		// scale 2 give (300 + 560) / 2 = 430.
		int xInMap = (int) ((startX - lp.x) / GameContext.scale);
		int yInMap = (int) ((startY - lp.y) / GameContext.scale);
		Building b = null;
		// Every building is tested and pickBuilding keeps the best hit so far, so b stays null
		// when no sprite contains the point.
		for(Building temp : fief.getBuildings()) {
			b = pickBuilding(b, temp, xInMap, yInMap);
		}
		if(b != null && buildingListener != null) {
			buildingListener.handleAction(b);
		}
	}
	
	private View getOrCreateCell(int index) {
		View cell;
		// An existing cell is reused and emptied. Otherwise a new FrameLayout is appended at the
		// end of the page's children.
		if(index < pageLayout.getChildCount()) {
			cell = pageLayout.getChildAt(index);
			((ViewGroup)cell).removeAllViews();
		} else {
			cell = new FrameLayout(GameContext.getInstance().getContext());
			pageLayout.addView(cell);
		}
		return cell;
	}
	
	private void addSpeedUpIcon(Building building, View lp){
		// Only a getActiveRemaining above 1 gets the icon. The cell was emptied by
		// getOrCreateCell, so repeated setFief calls do not stack icons.
		if(building.getActiveRemaining() <= 1)
			return;
		ImageView iv = new ImageView(GameContext.getInstance().getContext());
		ViewUtil.setImage(iv, R.drawable.res_speed_up);
		((FrameLayout)lp).addView(iv,  new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
	
	/**
	 * Building i goes into child i+1; child 0 is not touched here. Buildings without a sprite
	 * entry get no cell update. Cells past the last building are removed.
	 */
	public void setFief(CityState fief) {
		this.fief = fief;
		try {
			for(int i = 0; i < fief.getBuildings().size(); i++) {
				Building b = fief.getBuildings().get(i);
				if(!CacheMgr.manorLocationTable.hasEntry(b.getConfig().getKey()))
					continue;
				SpriteInfo sprite = (SpriteInfo) CacheMgr.manorLocationTable.getEntry(b.getConfig().getKey());
				View cell = getOrCreateCell(i+1);
				LayoutParams lp = (LayoutParams) cell.getLayoutParams();
				// A sprite with an offset shows its icon at wrap-content size at the scaled
				// offset. Any other sprite becomes a bare area, sized and placed by its scaled
				// bounds, with no background.
				if(sprite.hasOffset()) {
					lp.width = -2;
					lp.height = -2;
					lp.x = (int) (sprite.getOffsetX() * GameContext.scale);
					lp.y = (int) (sprite.getOffsetY() * GameContext.scale);
					cell.setLayoutParams(lp);
					
					// The loader is chosen by the visibility flags at the moment setFief runs;
					// later flag changes do not reload icons.
					if(visible || visibleAlt)
						new GuildImageLoader(b.getConfig().getIconUrl(), cell);
					else
						new ImageLoader2(b.getConfig().getIconUrl(), cell);
				} else {
					lp.width = (int) (sprite.getBounds().width() * GameContext.scale);
					lp.height = (int) (sprite.getBounds().height() * GameContext.scale);
					lp.x = (int)(sprite.getBounds().left * GameContext.scale);
					lp.y = (int)(sprite.getBounds().top * GameContext.scale);
					cell.setBackgroundDrawable(null);
					cell.setLayoutParams(lp);
				}
				// The tag is what focusBuilding matches against to find this building's cell.
				cell.setTag(b);
				if(showSpeedUp)
					addSpeedUpIcon(b, cell);
			}
			// Keeps children 0 to size. With 3 buildings, children 0 to 3 stay and any from 4 up
			// are removed, last first so lower indices stay valid.
			for(int i = pageLayout.getChildCount() - 1; i > fief.getBuildings().size(); i--) {
				pageLayout.removeViewAt(i);
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	
	public void setShown(boolean shown){
		// Only a change acts. setShown and setDimmed keep separate flags, and turning either off
		// fades everything out even while the other is still on.
		if(shown != this.visible){
			if(shown){
				showAll();
			}else{
				hideAll();
			}
			this.visible = shown;
		}
	}
	
	public void setDimmed(boolean shown){
		if(shown != this.visibleAlt){
			if(shown){
				showAll();
			}else{
				hideAll();
			}
			this.visibleAlt = shown;
		}
	}
	
	public void showAll(){
		if(pageLayout != null)	{
			DifficultyUtil.fadeInView(pageLayout);
		}
		// The page is faded first and then each child separately.
		for(int k = 0, len = pageLayout.getChildCount(); k < len; k++)
			DifficultyUtil.fadeInView(pageLayout.getChildAt(k));
	}
	
	public void hideAll(){
		if(pageLayout != null)	{
			DifficultyUtil.fadeOutView(pageLayout);
		}
		for(int k = 0, len = pageLayout.getChildCount(); k < len; k++)
			DifficultyUtil.fadeOutView(pageLayout.getChildAt(k));
	}
	
	private Animation getLightAnimation() {
		if(enterAnimation == null) {
			// The cached set, pivoted on the view's center: it scales from 2x to 1x over 600 ms
			// and spins 1080 degrees over 900 ms.
			ScaleAnimation scaleAnimation = new ScaleAnimation(2, 1, 2, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(600);
			
			RotateAnimation rotateAnimation = new RotateAnimation(0, 1080, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setDuration(900);
			
			AlphaAnimation alpha = new AlphaAnimation(1, 0);
			// The fade starts at 600 ms and lasts 300 ms, so every part of the set ends at 900 ms.
			alpha.setStartOffset(600);
			alpha.setDuration(300);
			
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(scaleAnimation);
			animationSet.addAnimation(rotateAnimation);
			animationSet.addAnimation(alpha);
			enterAnimation = animationSet;
		}
		return enterAnimation;
	}
	
	private Animation getMoveUpAnimation() {
		if(moveAnimation == null) {
			// Moves the view up by 400 unscaled units over 700 ms. fillAfter keeps it at the end
			// position until clearAnimation.
			TranslateAnimation tAnim = new TranslateAnimation(0,0,0, -400f*GameContext.scale);
			tAnim.setDuration(700);
			moveAnimation = tAnim;
			moveAnimation.setFillAfter(true);
		}
		return moveAnimation;
	}
	
	private Animation getFadeInAnimation() {
		// A fresh animation is built on each call, unlike the cached light and move animations.
		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(400);
		return alpha;
	}
	
	private void playFocusAnimation(final View target, final Callback callback) {
		ViewUtil.reset(target);
		LayoutParams targetLp =  (LayoutParams) target.getLayoutParams();
		int lightX;
		int lightY;
		// The effect is centered on the target's background size if it has one, else on its layout
		// size. Example: target x 100, background 200 wide, light 60 wide gives 100 + 100 - 30 =
		// 170.
		if(target.getBackground() != null) {
			lightX = targetLp.x + target.getBackground().getIntrinsicWidth()/2 - lightView.getBackground().getIntrinsicWidth()/2;
			lightY = targetLp.y + target.getBackground().getIntrinsicHeight()/2 - lightView.getBackground().getIntrinsicHeight()/2;
		}else{
			lightX = targetLp.x + targetLp.width/2 - lightView.getBackground().getIntrinsicWidth()/2;
			lightY = targetLp.y + targetLp.height/2 - lightView.getBackground().getIntrinsicHeight()/2;			
		}
		// Adds the page's own offset to place the light in screen terms; with page x -560, the 170
		// becomes -390.
		lightX += ((LayoutParams) pageLayout.getLayoutParams()).x;
		lightY += ((LayoutParams) pageLayout.getLayoutParams()).y;
		LayoutParams lightLp =  (LayoutParams) lightView.getLayoutParams();
		lightLp.x = lightX;
		lightLp.y = lightY;
		// -2 is LayoutParams.WRAP_CONTENT, so the effect views keep their own size.
		lightLp.width = -2;
		lightLp.height = -2;
		lightView.setLayoutParams(lightLp);

		int fireX;
		int fireY;
		if(target.getBackground() != null) {
			fireX = targetLp.x + target.getBackground().getIntrinsicWidth()/2 - blinkView.getBackground().getIntrinsicWidth()/2;
			fireY = targetLp.y + target.getBackground().getIntrinsicHeight()/2 - blinkView.getBackground().getIntrinsicHeight()/2;
		}else{
			fireX = targetLp.x + targetLp.width/2 - blinkView.getBackground().getIntrinsicWidth()/2;
			fireY = targetLp.y + targetLp.height/2 - blinkView.getBackground().getIntrinsicHeight()/2;			
		}
		
		fireX += ((LayoutParams) pageLayout.getLayoutParams()).x;
		fireY += ((LayoutParams) pageLayout.getLayoutParams()).y;
		LayoutParams fireLp =  (LayoutParams) blinkView.getLayoutParams();
		fireLp.x = fireX;
		fireLp.y = fireY;
		fireLp.width = -2;
		fireLp.height = -2;
		blinkView.setLayoutParams(fireLp);

		// Timeline: the light starts at once, the target fades in and the blink rises at 200 ms,
		// and everything is reset at 900 ms.
		ViewUtil.show(lightView);
		lightView.startAnimation(getLightAnimation());
		pageLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtil.show(target);
				target.setAnimation(getFadeInAnimation());
				ViewUtil.show(blinkView);
				blinkView.startAnimation(getMoveUpAnimation());
			}
		}, 200);

		pageLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				lightView.clearAnimation();
				ViewUtil.reset(lightView);				
				blinkView.clearAnimation();
				ViewUtil.reset(blinkView);
				// The callback runs only here, after the 900 ms cleanup.
				if(callback != null)
					callback.onCancel();
			}
		}, 900);
	}
	
	/**
	 * Returns the sprite's scaled bounds shifted by the current page offset, which is where the
	 * building shows on screen now.
	 */
	public Rect getBuildingRect(int bid) {
		Rect r = null;
		SpriteInfo si;
		try {
			si = (SpriteInfo) CacheMgr.manorLocationTable.getEntry(bid);
			LayoutParams lp =  (LayoutParams) pageLayout.getLayoutParams();
			r = new Rect((int)(si.getBounds().left * GameContext.scale) + lp.x, 
					(int)(si.getBounds().top * GameContext.scale) + lp.y, 
					(int)(si.getBounds().right * GameContext.scale)+ lp.x, 
					(int)(si.getBounds().bottom * GameContext.scale)+ lp.y);
		} catch (GameException e) {
			// A missing entry gives an empty Rect at 0,0 rather than null.
			r = new Rect();
		}
		
		return r;
	}
	public void scrollToCastle(int bid){
		try {
			SpriteInfo si = (SpriteInfo) CacheMgr.manorLocationTable.getEntry(bid);
			// Center is scaled left plus half the scaled width, each part truncated on its own.
			// Example: left 100, width 60, scale 2 gives 200 + 60 = 260.
			int centerPoint = (int)(si.getBounds().left * GameContext.scale);
			centerPoint += (int)(si.getBounds().width() * GameContext.scale/2);
			centerOn(centerPoint);
		} catch (GameException e) {
			return;
		}
	}

	public void focusBuilding(final Building b, final Callback callback) {
		if(!CacheMgr.manorLocationTable.hasEntry(b.getConfig().getKey()))
			return;
		// Scrolls first so that playFocusAnimation reads the final page offset.
		scrollToCastle(b.getConfig().getKey());
		View target = null;
		// Finds the first cell whose tag equals b; setFief put those tags.
		for(int k = 0; k < pageLayout.getChildCount(); k++){
			View child = pageLayout.getChildAt(k);
			if(b.equals(child.getTag())){
				target = child;
				break;
			}
		}
		// With no matching cell nothing is played and the callback is never called.
		if(target != null)
			playFocusAnimation(target, callback);
	}
	
	@Override
	public void onTouchDown(){
		if(finishListener != null){
			finishListener.onCancel();
		}
	}
}
