/*
 * Lets the player type an exact count for a limited slot, prefilled with its current used count,
 * and writes the clamped value back before notifying the callback.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.LimitedSlot;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class NumberInputDialog extends CustomDialog implements View.OnClickListener {
	private EditText numInput;
	private LimitedSlot item;
	private Callback listener;

	public NumberInputDialog(LimitedSlot item, Callback listener) {
		super("请精确输入数量", 0);
		this.item = item;
		numInput = (EditText) contentView.findViewById(R.id.num);
		numInput.setText(item.getUsed() + "");
		addButton(0, "确定", this);
		addButton(1, "放弃", this.closeListener);
		this.listener = listener;
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_edit_num);
	}

	@Override
	public void showDialog() {
		super.showDialog();
		// After 200 ms the text is selected and focused and the soft keyboard is requested, so
		// typing replaces the old count.
		numInput.postDelayed(new Runnable() {
			public void run() {
				numInput.selectAll();
				numInput.requestFocus();
				InputMethodManager inputMgr = (InputMethodManager) numInput.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMgr.showSoftInput(numInput, 0);
			}
		}, 200);
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button is wired to this method. Unparsable text leaves 0, so with an
		// available count of 5, input 9 stores 5 while "abc" or -3 store 0. The callback hears of
		// it through onCancel.
		int numInt = 0;
		try {
			numInt = Integer.parseInt(numInput.getText().toString());
		} catch (Exception e) {
		}
		// clamp the input to the range 0..available count
		int max = item.getSource().getCount();
		if (numInt > max) {
			numInt = max;
		} else if (numInt < 0) {
			numInt = 0;
		}
		item.setUsed(numInt);
		if (listener != null)
			listener.onCancel();
		close();
	}

}
