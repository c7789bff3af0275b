/*
 * Models an Action that is active between a start and an end date-time read from a data stream,
 * and whose getKind reports the seconds left until the end.
 */
package com.branelia.kingdoms.BD.model;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class TimedEvent extends Action {

	private Date startTime;
	
	private Date endTime;
	
	public Date getStartTime() {
		return startTime;
	}
	
	public void parse(int id, int level, int count, StringBuilder data) {
		init(id, level, count);
		try {
			// The two dates are read in this order. If either one fails to parse, the stack trace
			// is printed and any date not yet set keeps its earlier value, so isActive can return
			// false.
			setStartTime(DateUtil.DASH_DATETIME_FORMAT.parse(TextUtil.readString(data)));
			setEndTime(DateUtil.DASH_DATETIME_FORMAT.parse(TextUtil.readString(data)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	
	@Override
	public boolean isActive() {
		boolean flag = false;
		if (getStartTime() != null && getEndTime() != null) {
			Date t = DateUtil.getCalendarNow().getTime();
			// The window is inclusive at both ends, so the event is active at exactly the start
			// instant and at exactly the end instant.
			if (!t.before(getStartTime()) && !t.after(getEndTime())) {
				flag = true;
			}
		}
		return flag;
	}
	
	@Override
	public int getKind() {
		int val = 0;
		Calendar c = DateUtil.getCalendarNow();
		Date t = c.getTime();
		// Gives endTime in epoch seconds minus GameContext.currentSeconds(). The result is 0 when
		// endTime is null or when now is not before it.
		if (endTime != null && t.before(endTime)) {
			val = (int) (endTime.getTime() / 1000) - GameContext.currentSeconds();
		}
		return val;
	}
}
