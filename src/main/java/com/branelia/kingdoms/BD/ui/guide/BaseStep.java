/*
 * Base of a chain of guide steps drawn into the guide window container. show() clears the
 * container on the UI handler, asks the subclass to build its views, then wires the target view's
 * click to advance. A click, ignored until delayMs after lastShowTime, runs the subclass hook,
 * recycles the highlight snapshot and shows getNextStep(), or hides the overlay when that is null.
 * Helpers add a highlighted copy of a view, a centred hero tip, and a bobbing arrow with a
 * measured text label that keeps moving while showing is true.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.widget.CardBinder;

public abstract class BaseStep {
	/**
	 * Set at the end of each show; both listeners ignore clicks that come sooner than delayMs
	 * after it.
	 */
	protected long lastShowTime;
	protected ActivityHost activity;
	protected ViewGroup container;
	/**
	 * A single runnable reused for the arrow's bobbing; each showArrowAt call replaces its base
	 * position and offsets.
	 */
	protected Worker arrowWorker =new Worker();
	protected ImageView arrowView;
	/**
	 * True while the arrow should keep bobbing. show() clears it before build and either listener
	 * clears it on click, so the worker removes the arrow on its next run.
	 */
	protected boolean showing =false;
	protected TextView tipView;
	/**
	 * Snapshot made by createHighlight, whose bitmap clearGuide recycles.
	 */
	protected ImageView lastSnapshot=null;
	protected Handler handler=new Handler();
	/**
	 * Debounce window in milliseconds that subclasses raise; createHeroTip sets 1000, so a tap in
	 * the first second after showing is ignored.
	 */
	protected int delayMs=200;
	private ImageView snapshotView ;
	
	protected SelViewClickListener selClickListener=new SelViewClickListener();
	
	/**
	 * Listener put on the target view. Its clicked flag lets it act once per step instance,
	 * running onSelClicked, onBeforeHide, clearGuide and showNext in that order.
	 */
	protected class SelViewClickListener implements View.OnClickListener{
		private boolean clicked=false;
		public void handleClick(){
			if(System.currentTimeMillis() - lastShowTime< delayMs) return;
			// A veto here returns before the one-shot flag is set, so a later click can still
			// advance.
			if(shouldBlockClick()){
				return ;
			}
			if(!clicked){
				clicked =true;
				showing =false;
				onSelClicked();
				onBeforeHide();
				clearGuide();
				showNext();
			}
		}
		public void onClick(View paramView) {
			handleClick();
		}
	}

	
	/**
	 * Listener a subclass may put on the container. Unlike the selection listener it skips
	 * onSelClicked, and it calls onStepDone after the next step has been asked to show.
	 */
	protected View.OnClickListener clickListener=new View.OnClickListener(){
		private boolean handled=false;
		public void onClick(View paramView) {
			if(System.currentTimeMillis() - lastShowTime< delayMs) return;
			if(!handled){
				handled=true;
				showing =false;
				onBeforeHide();
				clearGuide();
				showNext();
				onStepDone();
			}
		}
	};
	
	/**
	 * Moves the arrow between its base position and base plus offset times density on each 500 ms
	 * run, with the view's Boolean tag as the phase. With density 2 and offset (10, -10), it jumps
	 * 20 px right and 20 px up, then back.
	 */
	protected class Worker implements Runnable{
		private int baseX;
		private int baseY;
		private int offsetX;
		private int offsetY;		
		public void setOffsets(int x,int y, int disX,int disY){
			this.baseX=x;
			this.baseY=y;
			this.offsetX=disX;
			this.offsetY=disY;
		}
		public void run() {
			// Stops once the arrow is no longer in the container, for example after clearGuide or
			// a new show emptied it.
			if(arrowView!=null && container.indexOfChild(arrowView)!=-1){
				if(((Boolean)arrowView.getTag())){
					arrowView.setTag(Boolean.FALSE);
					AbsoluteLayout.LayoutParams lp=(LayoutParams) arrowView.getLayoutParams();
					lp.x=baseX+(int)(offsetX*GameContext.density);
					lp.y=baseY+(int)(offsetY*GameContext.density);
					arrowView.setLayoutParams(lp);
				}else{
					arrowView.setTag(Boolean.TRUE);
					AbsoluteLayout.LayoutParams lp=(LayoutParams) arrowView.getLayoutParams();
					lp.x=baseX;
					lp.y=baseY;
					arrowView.setLayoutParams(lp);
				}
				// Reschedules itself while showing; otherwise it takes the arrow off the container
				// and the loop ends.
				if(showing){
					scheduleArrow();
				}else{
					if(arrowView==null)
						return;
					container.removeView(arrowView);
				}
			}
		}}


	/**
	 * Binds to the guide window and to the tip TextView from the game context; every arrow label
	 * reuses that same tipView object.
	 */
	public BaseStep() {
		activity =GameContext.getInstance();
		container=(ViewGroup) activity.findViewById(R.id.guideWindow);
		tipView=(TextView) activity.getViewById(R.layout.arrow_text);
	}

	protected abstract void build();

	public void show() {
		// The whole rebuild runs in one posted task, and nothing is shown when canShow() is false.
		handler.post(new Runnable() {
			public void run() {
				if(canShow()){
					dimBackground();
					ViewUtil.show(container);
					if(container.getChildCount()>0){
						container.removeAllViews();
					}
					container.setOnClickListener(null);
					// Cleared before build so any arrow loop left from the previous step stops;
					// showArrowAt sets it again.
					showing =false;
					build();
					onShown();
					// Taken after build, so the debounce counts from the moment the views were
					// added.
					lastShowTime =System.currentTimeMillis();
					// Read only after build, because subclasses create their target there.
					getTargetView().setOnClickListener(getSelClickListener());
				}
			}
		});
	}
	
	protected boolean shouldBlockClick(){
		return false;
	}
	
	protected View.OnClickListener getSelClickListener(){
		return selClickListener ;
	}

	protected void onShown(){
		
	}

	protected abstract View getTargetView();
	
	protected abstract void onSelClicked();
	
	protected abstract BaseStep getNextStep();

	/**
	 * A null next step ends the guide and hides the container.
	 */
	protected void showNext() {
		BaseStep step=getNextStep();
		if(step==null){
			hideGuide();
		}else{
			step.show();
		}
	}

	protected void hideGuide() {
		if(container.getChildCount()>0){
			container.removeAllViews();
		}
		// Resets the background to translucent black before hiding; dimBackground sets the colour
		// again on the next show.
		container.setBackgroundColor(0x77000000);
		ViewUtil.hide(container);
	}

	/**
	 * Empties the container and recycles the snapshot bitmap. It reads the image drawable first
	 * and falls back to the background.
	 */
	private void clearGuide() {
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		if(lastSnapshot!=null){
			Bitmap bitmap;
			if(lastSnapshot.getDrawable()==null){
				bitmap=((BitmapDrawable)lastSnapshot.getBackground()).getBitmap();
			}
			else
				bitmap = ((BitmapDrawable) lastSnapshot.getDrawable())
					.getBitmap();
			if(bitmap!=null){
				bitmap.recycle();
			}
			lastSnapshot=null;
		}
		
	}

	/**
	 * Texts of up to 10 characters are centred and longer ones left-aligned; the width comes from
	 * the measure and the height wraps.
	 */
	private void addTipText(String text, TextMeasure measure, int x, int y) {
		ViewUtil.setText(tipView, text);
		if(text.length()<=10){
			tipView.setGravity(Gravity.CENTER_HORIZONTAL);
		}else{
			tipView.setGravity(Gravity.LEFT);
		}
		container.addView(tipView, new LayoutParams(measure
				.getTextWidth(), LayoutParams.WRAP_CONTENT, x, y));
	}

	/**
	 * Returns null when the territory can't be built, and createHeroTip then skips the icon and
	 * the name.
	 */
	private OwnedTerritory createHeroInfo(int resId, int level) {
		OwnedTerritory lastTeachCity = null;
		try {
			lastTeachCity = new OwnedTerritory(0L, resId, level);
		} catch (GameException e) {
		}
		return lastTeachCity;
	}

	protected View createHeroTip(int resId, int level, String text) {
		View heroView=activity.getViewById(R.layout.guider_hero_tip);
		OwnedTerritory heroCity = createHeroInfo(resId, level);
		if (heroCity != null) {
			CardBinder.bindMission(heroView.findViewById(R.id.iconLayout), heroCity);
			ViewUtil.setText(heroView.findViewById(R.id.heroName),heroCity.getDescription()+heroCity.getDisplayName());
		}
		ViewUtil.setText(heroView.findViewById(R.id.tipText),text);
		// Centred by the intrinsic size of the layout's background, not by the measured view size.
		addCentered(heroView, heroView.getBackground().getIntrinsicWidth(), heroView.getBackground().getIntrinsicHeight());
		setDelayMs(1000);
		return heroView;
	}

	/**
	 * The top-left corner is half the free space on each axis: on an 800x480 screen a 400x200 view
	 * goes to (200, 140).
	 */
	private void addCentered(View view, int width, int height) {
		int screenW = GameContext.screenWidth;
		int screenH = GameContext.screenHeight;
		container.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, (screenW - width) / 2,
				(screenH - height) / 2));
	}

	/**
	 * Estimates the label box from a fixed sample of wide characters rather than the text itself.
	 */
	private class TextMeasure {
		private int textWidth;
		private int textHeight;
		private String text;

		public TextMeasure(String text) {
			this.text = text;
			// Without a tip view, both sizes stay 0.
			if(tipView != null){
				measure();
			}
		}

		private void measure() {
			Paint paint = tipView.getPaint();
			String staticText ;
			// The width is that of text.length()+1 sample characters for up to 10 characters,
			// otherwise that of 12.
			if(text.length()<=10){
				staticText = "一二三四五六七八九十一二三四".substring(0, text.length()+1);
			}else{
				staticText = "一二三四五六七八九十一二三四".substring(0, 12);
			}
			Rect rect = new Rect();
			paint.getTextBounds(staticText, 0, staticText.length(), rect);
			textWidth = rect.width();
			// One bound height per started 10-character line: 5 characters give 0 and then 1 line,
			// 10 give 1 with remainder 0 and so 1, and 15 give 1 plus 1 for the remainder, so 2.
			int line = text.length() / 10;
			int charCount = text.length() % 10;
			if(line == 0){
				line = 1;
			}else{
				line = line + (charCount == 0 ? 0 : 1);
			}
			textHeight = line * rect.height();
		}

		public int getTextWidth() {
			return textWidth;
		}

		public int getTextHeight() {
			return textHeight;
		}
	}
	
	protected void setDelayMs(int ms){
		delayMs=ms;
	}
	
	/**
	 * Defers showArrowAt to the handler queue, so it runs after tasks already posted.
	 */
	protected void postArrow(final int x,final int y,final int width, final int height,final int direction,final int offsetX,final int offsetY,final String text){
		handler.post(new Runnable() {
			public void run() {
				showArrowAt(x, y, width, height, direction, offsetX, offsetY, text);
			}
		});
	}
	
	/**
	 * Creates a ShowReportInvoker with the given value and starts it.
	 */
	protected void scheduleTask( long delay) {
		ShowReportInvoker showReportInvoker = new ShowReportInvoker(delay);
		showReportInvoker.start();
	}
	
	/**
	 * Reads the view's window position in one posted task and then posts the arrow again, so
	 * placement happens two handler turns after the call.
	 */
	protected void showArrowAtView(final View view,final int direction, final int offsetX, final int offsetY, final String text){
		handler.post(new Runnable() {
			public void run() {
				final int [] position= new int [2];
				view.getLocationInWindow(position);
				final int x = position[0];
				final int y = position[1];
				postArrow(x, y, view.getWidth(), view.getHeight(), direction, offsetX, offsetY, text);
			}
		});
	}
	
	/**
	 * Subclasses restrict this. It is checked before building and again before the arrow is added.
	 */
	protected boolean canShow(){
		return true;
	}
	
	/**
	 * Looks the view up in the current tab panel, so it needs a panel to be present; the canShow
	 * overrides check for one.
	 */
	protected View findGuideView(int resId){
		return activity.getTabPanel().findView(resId);
	}

	/**
	 * 
	 * @param resId
	 *            箭头的方向，0 时不旋转，否则每级顺时针旋转45度
	 * @param text
	 *            提示文本
	 */
	private void showArrowAt(int x, int y, int width, int height, int resId, int offsetX,	int offsetY, String text) {
		// Directions: 0 places the arrow below-left of the target, 1 left, 2 above-left, 3 above,
		// 4 above-right, 5 right, 6 below-right and 7 below. Each case points the bob offset
		// toward the target.
		Bitmap bitmap = activity.loadBitmap(R.drawable.oblique_arrow_right);
		final int w = bitmap.getWidth();
		final int h = bitmap.getHeight();
		TextMeasure tm=null;
		if(!TextUtil.isBlank(text)){
			tm = new TextMeasure(text);
		}
		final int step=10;
		
		// The diagonal of the unrotated bitmap, used by the odd directions, whose 45-degree
		// rotations enlarge the bitmap; a 30x40 arrow gives 50.
		final int covered=(int) Math.sqrt((w * w + h * h));
		switch (resId) {
		case 1:
			x=x-covered + (int) (offsetX * GameContext.density);
			y=y-(covered/2-height/2)+(int) (offsetY * GameContext.density);
			// The step is passed unscaled; the worker multiplies it by density, as the label
			// offsets here do.
			arrowWorker.setOffsets(x, y, step, 0);
			if(tm!= null){
				addTipText(text,tm,x-tm.getTextWidth()-(int)(step *GameContext.density),h/2-tm.getTextHeight()/2+y);
			}
			break;
		case 0:
			x = x- w + (int) (offsetX * GameContext.density);
			y = y + height + (int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, step, -step);		
			
			if(tm!=null)
				addTipText(text, tm, x-tm.getTextWidth()/2, y+h+(int)(step*GameContext.density));
			
			break;
		case 2:
			x = x - w + (int) (offsetX * GameContext.density);
			y = y - h + (int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, step, step);
			if(tm!=null)
				addTipText(text, tm, x-tm.getTextWidth()/2, y-tm.getTextHeight()-(int)(step*GameContext.density));
			break;
		case 3:
			x=x-(covered/2-width/2)+(int) (offsetX * GameContext.density);
			y=y-covered+(int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, 0, step);
			if(tm!= null){
				addTipText(text,tm,x+w/2-tm.getTextWidth()/2+(int)(8*GameContext.density),y-tm.getTextHeight()-(int)(step *GameContext.density));
			}
			break;
		case 4:
			x = x + width + (int) (offsetX * GameContext.density);
			y = y - h + (int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, -step, step);
			if(tm!=null)
				addTipText(text, tm, x+w-tm.getTextWidth()/2, y-tm.getTextHeight()-(int)(step*GameContext.density));
			break;
		case 5:
			x=x+width+(int) (offsetX * GameContext.density);
			y=y-(covered/2-height/2)+(int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, -step, 0);
			if(tm!= null){
				addTipText(text,tm,x+w+(int)(step * GameContext.density),h/2-tm.getTextHeight()/2+y);
			}
			break;
		case 6:
			x = x + width + (int) (offsetX * GameContext.density);
			y = y + height + (int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, -step, -step);
			if(tm!=null)
				addTipText(text, tm, x+w-tm.getTextWidth()/2, y+h+(int)(step*GameContext.density));
			
			break;
		case 7:
			x=x-(covered/2-width/2)+(int) (offsetX * GameContext.density);
			y=y+height+(int) (offsetY * GameContext.density);
			arrowWorker.setOffsets(x, y, 0, -step);
			if(tm!= null){
				addTipText(text,tm,x+w/2-tm.getTextWidth()/2+(int)(8*GameContext.density),y+h+(int)(step *GameContext.density));
			}
			break;
		}
		
		// Rotated copies go into the activity's image cache under "down" plus the direction and
		// are reused on later calls.
		if(resId != 0){
			String name = "down" + resId;
			Bitmap bm= activity.getCachedImage(name);
			if(bm == null){
				Matrix matrix = new Matrix();
				matrix.postRotate(45 * resId);
				bitmap=Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
				activity.cacheImage(name, bitmap); // 缓存bitmap
			}else{
				bitmap = bm;
			}
		}
		arrowView=new ImageView(activity.getContext());
		arrowView.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),bitmap));
		
		// The panel may have changed while the posted tasks waited, so canShow is checked again
		// before the arrow is added.
		if (!canShow()) {
			hideGuide();
		} else {
			container.addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, x, y));
			// With the tag TRUE, the first worker run moves the arrow to its offset position.
			arrowView.setTag(Boolean.TRUE);
			showing =true;
			scheduleArrow();
		}
	}

	protected void onBeforeHide(){}
	
	protected void onStepDone(){}
	
	/** 显示选择的view */
	protected ImageView createHighlight(View view) {
		Bitmap bitmap=Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		bitmap.setDensity(GameContext.densityDpi);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		canvas.save(Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG
				| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.restore();
		snapshotView = new ImageView(activity.getContext());
		snapshotView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
		snapshotView.setBackgroundDrawable(activity.loadDrawableById(R.drawable.guide_sel_bg));
		snapshotView.setPadding(20, 20, 20, 20);
		final int [] position= new int [2];
		view.getLocationInWindow(position);
		final int x = position[0];
		final int y = position[1];
		int width = view.getWidth() + 40 >= GameContext.screenWidth ? view.getWidth() +40 : LayoutParams.WRAP_CONTENT ;
		container.addView(snapshotView, new LayoutParams(width, LayoutParams.WRAP_CONTENT, x - 20, y -20));
		// Recorded so clearGuide recycles this bitmap on the next click.
		lastSnapshot = snapshotView;
		return snapshotView;
	}
	
	protected void scheduleArrow(){
		// The 500 ms delay is the bob period of the arrow worker.
		container.postDelayed(arrowWorker, 500);
	}
	
	protected boolean isContainerShown(){
		return ViewUtil.isVisible(container);
	}
	
	protected void dimBackground(){
		container.setBackgroundColor(GameContext.getInstance()
				.getResources().getColor(R.color.half_black));
	}

}
