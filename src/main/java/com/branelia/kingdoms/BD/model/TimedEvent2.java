/*
 * Extends Action with a start and an end date read from text. parse passes the id, state and count
 * to init, then reads two dash-formatted date-time strings. isActive tests whether the start of
 * today falls inside the range, ends included, and getKind returns the seconds from today's start
 * to the end time.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import java.text.ParseException;
import java.util.Date;

public class TimedEvent2 extends Action {
    private Date startTime;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    /**
     * init runs before the dates are parsed. If the first date fails, neither time is set; if only
     * the second fails, the start time is kept. In both cases isActive returns false.
     */
    public void parse(int id, int state, int count, StringBuilder buf) {
        init(id, state, count);
        try {
            setStartTime(DateUtil.DASH_DATETIME_FORMAT.parse(TextUtil.readString(buf).trim()));
            setEndTime(DateUtil.DASH_DATETIME_FORMAT.parse(TextUtil.readString(buf).trim()));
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
        if (getStartTime() == null || getEndTime() == null) {
            return false;
        }

        boolean result = false;
        Date date = DateUtil.getTodayStart();
        if (date != null) {
            // Both ends are inclusive. The start of today is compared, not the current moment.
            if (!date.before(getStartTime()) && !date.after(getEndTime())) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int getKind() {
        Date date = DateUtil.getTodayStart();
        if (date != null && endTime != null && date.before(endTime)) {
            // Example: an end time 90 minutes after today's start gives 5400. The division by 1000
            // drops leftover milliseconds.
            return (int) ((endTime.getTime() - date.getTime()) / 1000);
        }
        // Returns 0 when the end time is missing, equals today's start or is earlier than it.
        return 0;
    }
}
