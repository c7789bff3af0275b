/*
 * Lets the player type an exact number for a seek bar. open stores the seek bar, a base value and
 * a callback, fills the field with the clamped value, and shows the keyboard after 200 ms.
 * Confirming parses and clamps the typed number, writes it to the seek bar, calls the callback and
 * closes.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.R;

public class InputNumDialog extends CustomDialog implements View.OnClickListener
{
	private int maxOffset;
	private int offset;
	private SeekBar seekBar;
	private Callback callback;
	/**
	 * Field initializers run after super(...) returns, so contentView is read once the
	 * CustomDialog constructor has finished.
	 */
	private EditText inputField = (EditText) contentView.findViewById(R.id.num);

	public InputNumDialog()
	{
		super("请精确输入数量", 0);
		addButton(0, "确定", this);
		addButton(1, "放弃", closeListener);
	}

	private void syncInput()
	{
		offset = seekBar.getProgress();
		inputField.setText(String.valueOf(initLayout(maxOffset + offset)));
	}

	// clamps the value to base + progress, the seek bar max and zero
	protected int initLayout(int input)
	{
		// Example: with maxOffset 10, progress 5 and seek bar max 12, the ceiling 15 is lowered to
		// 12. Typing 20 then gives 12, and typing -3 gives 0.
		if(input > maxOffset + offset)
		{
			input = maxOffset + offset;
		}
		if(input > seekBar.getMax())
		{
			input = seekBar.getMax();
		}
		if(input < 0)
		{
			input = 0;
		}
		return input;
	}

	public void open(SeekBar seekBar, int maxOffset, Callback callback)
	{
		if(seekBar == null)
		{
			return;
		}

		this.seekBar = seekBar;
		this.maxOffset = maxOffset;
		this.callback = callback;
		syncInput();
		super.showDialog();
		inputField.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				inputField.selectAll();
				inputField.requestFocus();
				((InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputField, 0);
			}
		}, 200L);
	}

	@Override
	protected View createContentView()
	{
		return game.inflate(R.layout.alert_edit_num);
	}

	@Override
	public void onClick(View v)
	{
		int input;
		try
		{
			input = Integer.parseInt(inputField.getText().toString());
		}
		catch(Exception e)
		{
			// Empty or non-numeric text falls back to maxOffset plus offset, which initLayout then
			// clamps.
			input = maxOffset + offset;
		}
		input = initLayout(input);
		seekBar.setProgress(input);
		if(callback != null)
		{
			callback.onCancel();
		}
		close();
	}
}
