/*
 * Shows a confirmation dialog whose body is the current city's description. The first button
 * closes the dialog and then notifies the callback through onCancel. The second button only closes
 * it, through the inherited close listener.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class ExitGameDialog extends CustomDialog {
	private Callback listener;
	public ExitGameDialog(Callback listener){
		super("退出游戏",0);
		this.listener = listener;
		addButton(0, "确认", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog closes before the callback runs. With a null listener, confirming
				// behaves like the second button.
				close();
				if(ExitGameDialog.this.listener!=null)
					ExitGameDialog.this.listener.onCancel();
			}
		});
		addButton(1,"取消",closeListener);
	}
	
	@Override
	protected View createContentView() {
		TextView tv = new TextView(GameContext.getInstance().getContext());
		tv.setTextAppearance(GameContext.getInstance().getContext(),R.style.k7_color6_14);
		tv.setGravity(Gravity.LEFT);
		// If no city info is loaded, the text view is left empty.
		ViewUtil.setText(tv, CityState.cityInfo != null ? CityState.cityInfo.getDescription() : "");
		// Padding is given in dp and scaled by screen density, so a density of 2 gives 20 px at
		// the sides and 40 px on top.
		tv.setPadding((int)(10 * GameContext.density), (int)(20 * GameContext.density), 
				(int)(10 * GameContext.density), (int)(0 * GameContext.density));
		return tv;
	}
	
}
