/*
 * Runs a screen's show and hide cycle around a content view supplied by subclasses. open calls
 * prepare, marks the screen resumed, activates it and plays an opening sound, while close hides
 * the view, clears the task queue, calls release and clears the resumed flag. Activation stamps
 * the last-active time, shows and registers a hidden screen and resumes stopped music. A positive
 * refresh interval starts a self-reposting task on the content view that re-runs activate until
 * the screen is hidden or the interval returns to zero.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.MusicPlayer;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.BaseView;
import com.branelia.kingdoms.BD.ui.TaskQueue;

public abstract class AbstractScreen extends BaseView {

	protected boolean visible = false;
	private boolean resumed = false;
	protected TaskQueue taskQueue = new TaskQueue();
	private Runnable refreshTask = null;

	public void open(){
		prepare();
		resumed = true;
		activate();
		playOpenSound();		
	}
	
	public void close(){
		hideView();
		// Pending queued work is dropped before release so it cannot run against released state.
		taskQueue.clear();
		release();
		resumed = false;
		System.gc(); 
	}
	
	public void playButtonSound() {
        SoundEffects.playResource(R.raw.sfx_button_default);
    }
	
	public boolean isVisible() {
        return visible;
    }
	
	public boolean isResumed() {
        return resumed;
    }

    public void playOpenSound() {
        SoundEffects.playResource(R.raw.sfx_window_open);
    }
    
    protected abstract View getContentView();
    
   
    
    public View findView(int id) {
        return getContentView().findViewById(id);
    }
    
    /**
     * Same as close, with a button click sound afterwards.
     */
    public void dismiss() {
        close();
        playButtonSound();
    }
    
    public void activate() {
    	 GameContext.lastActiveTime = System.currentTimeMillis();
    	 // The null check keeps at most one refresh chain posted, so repeated activate calls,
    	 // including those from the task itself, add no extra chains.
    	 if (getRefreshInterval() > 0 && refreshTask == null) {
             refreshTask = new RefreshTask();
             getContentView().postDelayed(refreshTask, getRefreshInterval());
         }
         // Only the first activation after a hide shows and registers the screen; periodic refresh
         // calls just update the last-active time.
         if (!visible) {
             visible = true;
             game.registerScreen(this);
             getContentView().setVisibility(View.VISIBLE);
             MusicPlayer musicPlayer = MusicPlayer.getInstance();
             if(musicPlayer.isStopped())
            	 musicPlayer.resume();
         }
    }
   
    protected abstract void prepare();
    protected abstract void release();
    

    public boolean isTransparent() {
        return false;
    }
    
    protected int getRefreshInterval() {
        return 0;
    }
    
    public void hideView() {
    	GameContext.lastActiveTime = System.currentTimeMillis();
        visible = false;
        getContentView().setVisibility(View.GONE);
    }
    
    // Re-runs activate() periodically while the screen is visible and has a refresh interval.
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            // Clearing the field ends the chain and lets a later activate start a new one.
            if (!isVisible() || getRefreshInterval() == 0)
                refreshTask = null;
            else {
                activate();
                getContentView().postDelayed(refreshTask, getRefreshInterval());
            }
        }
    }
}
