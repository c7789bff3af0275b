/*
 * Shows a reusable popup that lists the required items. Each show call can play a tip sound,
 * clears and refills the one inflated layout, and replaces the cancel listener with one for the
 * given callback. It then displays the layout through BaseDialog. A click closes the dialog, and
 * the click sound is silenced.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;

import java.util.List;

public class ShowItemDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Inflated once per instance; each show call replaces the rows of this same layout.
	 */
	private View itemLayout = GameContext.getInstance().inflate(R.layout.alert_showitem);
	public ShowItemDialog() {
		super(true);
	}
	
	/**
	 * Runs after super.show so that it clears any dismiss listener the dialog still holds. Only
	 * the cancel listener set in show then reacts when the dialog goes away.
	 */
	private void showView(){
		itemLayout.requestLayout();
		super.show(itemLayout);
		dialog.setOnDismissListener(null);
	}
	
	public void show(String title, List<ItemDisplay> itemList, Callback cb, boolean playSound) {
		if (playSound) SoundEffects.playResource(R.raw.sfx_tips2);
    	
        ViewUtil.setText(itemLayout, R.id.title, title);
        ViewGroup vg = (ViewGroup) itemLayout.findViewById(R.id.items);
        // The layout is shared across calls, so old rows must be cleared or they would pile up.
        vg.removeAllViews();
        for (ItemDisplay item : itemList) {
        	// Only items with required greater than 0 get a row, so an item with required 0 is
        	// skipped. itemList must not be null.
        	if (item.getRequired() > 0)
        		vg.addView(ViewUtil.createItemView(item, R.color.k7_color1, false, false));
        }        
        
        // With no callback, any listener left from an earlier show is removed so it cannot fire
        // for this one.
        if (cb == null)
        	dialog.setOnCancelListener(null);
        else
			dialog.setOnCancelListener(new CancelListener(cb));
        
        showView();
    }
	
	@Override
	public void onClick(View v) {
		close();
	}
	
	@Override
	protected void playClickSound() {
		// intentionally left empty
	}
	
	private class CancelListener implements DialogInterface.OnCancelListener {
		Callback callback;
		
		public CancelListener(Callback callback){
			this.callback = callback;
		}
		
		@Override
		public void onCancel(DialogInterface dialog) {
			if (callback != null)
				callback.onCancel();
			// The listener removes itself after firing, so one cancel notifies the callback only
			// once.
			ShowItemDialog.this.dialog.setOnCancelListener(null);
		}
		
	}
}
