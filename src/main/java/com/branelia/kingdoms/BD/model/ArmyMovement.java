/*
 * Holds one army movement read from a delimited text line. The parse method fills all ten fields
 * in a fixed order. Instances sort by ascending priority through compareTo, and isOutsideWindow
 * tests the start and end times against the game clock.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.GameContext;

public class          ArmyMovement implements Comparable {

    private int       priority;
    private int       baseId;
    private int       startTime;
    private int       endTime;
    private String    name;
    private String    ownerName;
    private String    targetName;
    private int       troopCount;
    private int       status;
    private String    details;
    
    
    /**
     * All reads share one builder and consume the line in sequence. The order here must therefore
     * match the field order of the line: four ints, three strings, two ints, then the details
     * string.
     */
    public static ArmyMovement parse(String line) {
        StringBuilder builder = new StringBuilder(line);
        ArmyMovement actionInfo = new ArmyMovement();
        actionInfo.setPriority(TextUtil.readInt(builder));
        actionInfo.setBaseId(TextUtil.readInt(builder));
        actionInfo.setStartTime(TextUtil.readInt(builder));
        actionInfo.setEndTime(TextUtil.readInt(builder));
        actionInfo.setName(TextUtil.readString(builder));
        actionInfo.setOwnerName(TextUtil.readString(builder));
        actionInfo.setTargetName(TextUtil.readString(builder));
        actionInfo.setTroopCount(TextUtil.readInt(builder));
        actionInfo.setStatus(TextUtil.readInt(builder));
        actionInfo.setDetails(TextUtil.readString(builder));
        return            actionInfo;
    }

    public int            getPriority() {
        return                priority;
    }
    
    /**
     * A lower priority sorts first. For example, priorities 3 and 5 give -2, so the movement with
     * priority 3 comes first.
     */
    public int            comparePriority(ArmyMovement move){
        return                this.priority - move.priority;
    }

    public void           setPriority(int priority) {
        this.priority = priority;
    }

    public void           setName(String name) {
        this.name = name;
    }

    public int            getBaseId() {
        return                baseId;
    }

    public void           setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public void           setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String         getName() {
        return                name;
    }

    public void           setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void           setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void           setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String         getOwnerName() {
        return                ownerName;
    }

    public void           setDetails(String details) {
        this.details = details;
    }

    public String         getTargetName() {
        return                targetName;
    }

    public void           setTroopCount(int troopCount) {
        this.troopCount = troopCount;
    }

    public int            getTroopCount() {
        return                troopCount;
    }

    public void           setStatus(int status) {
        this.status = status;
    }

    public int            getStatus() {
        return                status;
    }

    public String         getDetails() {
        return                details;
    }

    /**
     * A zero start or end time means that bound is open. With start 100 and current time 50, the
     * movement counts as outside the window; with both times zero it never does.
     */
    public boolean        isOutsideWindow(){
        return                 (this.startTime != 0 && this.startTime > GameContext.currentSeconds()) 
                ||         (this.endTime != 0 && this.endTime < GameContext.currentSeconds());
    }

    @Override
    public int compareTo(Object o1) {
        // The argument is cast to ArmyMovement, so comparing against another type throws
        // ClassCastException.
        return                this.comparePriority((ArmyMovement) o1);
    }
}
