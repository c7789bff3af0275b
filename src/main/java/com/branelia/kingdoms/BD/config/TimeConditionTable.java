package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CooldownInfo;

/**
 * Records are grouped by id.
 */
public class TimeConditionTable extends ConfigTable{
    
    public static String fileName = "prop_time_condition.csv";

    @Override
    public Object parseLine(String str) {
        return CooldownInfo.parse(str);
    }

    @Override
    public String getFileName() {
        return fileName;
    }
    
    @Override
    public long getGroupId(Object record) {
        return ((CooldownInfo)record).getId();
    }

    @Override
    public long getSortValue(Object record) {
        // Every record gets sort value 0, so no field orders records within a group.
        return 0;
    }

    /**
     * True while the server time lies in a window of one of the id's records (see getRemaining).
     * An id without records is never active.
     */
    public boolean isActive(int id) {
        return getRemaining(id) > 0;
    }

    /**
     * Seconds left of the window the server time lies in, or 0 outside every window. A record's
     * window opens at its start time (seconds) and lasts its duration; with an interval above 0
     * it opens again every interval seconds. For example, start 1000, duration 60, interval 3600
     * and now 4630: 3630 % 3600 = 30 seconds in, 30 left.
     */
    public int getRemaining(int id) {
        int now = GameContext.currentSeconds();
        for (Object record : findRecords(id)) {
            CooldownInfo info = (CooldownInfo) record;
            int passed = now - info.getStartTime();
            if (passed < 0)
                continue;
            if (info.getInterval() > 0)
                passed %= info.getInterval();
            if (passed < info.getDuration())
                return info.getDuration() - passed;
        }
        return 0;
    }
}
