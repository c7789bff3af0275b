/*
 * Turns a text view into a time field. The constructor registers itself as the view's click
 * listener. A click opens a 24-hour time picker preset from the text, and the chosen hour and
 * minute are written back into the text before the callback is notified. A null title keeps the
 * default title.
 */
package com.branelia.kingdoms.BD.ui.picker;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;

import java.util.Calendar;
import java.util.Date;

public class TimePickerField implements TimePickerDialog.OnTimeSetListener, View.OnClickListener{
	
	private TextView textView;
	private String title = "请选择开始时间";
	private Callback callback;
	
	private TimePickerDialog dialog;
	private Date selectedTime;
	
	
	public TimePickerField(TextView textView, String title, final Callback callback){
		this.textView = textView;
		this.textView.setOnClickListener(this);
		if(title != null){
			this.title = title;
		}
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if (v == textView) {
			try {
				// ':00' is appended before parsing. If the text is empty or unparsable, the picker
				// opens at the current time instead.
				selectedTime = DateUtil.DAY_PARSE_FORMAT.parse(textView
						.getText().toString() + ":00");
			} catch (Exception e) {
				selectedTime = new Date();
			}
			Calendar cal = Calendar.getInstance();
			cal.setTime(selectedTime);
			final int hour = cal.get(Calendar.HOUR_OF_DAY);
			final int minute = cal.get(Calendar.MINUTE);
			dialog = new TimePickerDialog(GameContext
					.getInstance().getActivity(), this, hour, minute, true);
			dialog.setTitle(title);
			dialog.show();
		}
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// The calendar starts at now, and only hour, minute and second are replaced, so the date
		// part is today's.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, 0);
		String day = DateUtil.DAY_PARSE_FORMAT.format(cal.getTime());
		// Cuts everything from the last colon on. onClick appends ':00' again before parsing the
		// text back.
		day = day.substring(0, day.lastIndexOf(':'));
		textView.setText(day);
		// No time is passed to the callback; it has to read the new value from the text view.
		this.callback.onCancel();
	}

}
