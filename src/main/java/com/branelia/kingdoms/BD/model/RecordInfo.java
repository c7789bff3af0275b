/*
 * RecordInfo turns one text record into a plain holder of rank, score, count, names, state, two
 * dates, remark and total. parse passes the same StringBuilder to every TextUtil read in turn, so
 * the order of those calls defines the record layout. The getters and setters only store and
 * return the parsed values.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

import java.util.Date;

public class RecordInfo {

	private int rank;

	private int score;

	private int count;

	private String name;

	private String title;

	private String owner;

	private Date startTime;

	private Date endTime;

	private int state;

	private String remark;

	private int total;

	/**
	 * Fields are consumed in order from one buffer: rank, score, count, name, title, owner, state,
	 * start, end, remark, total. This order must match the sender; state comes before the two
	 * dates.
	 */
	public static RecordInfo parse(String data) {
		// A null data string makes this StringBuilder constructor throw NullPointerException, so
		// parse never returns null. It either returns a filled RecordInfo or fails here or in a
		// read.
		StringBuilder sb = new StringBuilder(data);
		RecordInfo ri = new RecordInfo();
		ri.setRank(TextUtil.readInt(sb));
		ri.setScore(TextUtil.readInt(sb));
		ri.setCount(TextUtil.readInt(sb));
		ri.setName(TextUtil.readString(sb));
		ri.setTitle(TextUtil.readString(sb));
		ri.setOwner(TextUtil.readString(sb));
		ri.setState(TextUtil.readInt(sb));
		// Both dates arrive as strings and go through TextUtil.parseDate.
		ri.setStartTime(DateUtil.parseDate(TextUtil.readString(sb)));
		// Each date string is parsed on its own, and nothing checks that endTime falls after
		// startTime. Both dates are stored as DateUtil returns them.
		ri.setEndTime(DateUtil.parseDate(TextUtil.readString(sb)));
		ri.setRemark(TextUtil.readString(sb));
		// total is the last value read. Any text left in the buffer after it is ignored.
		ri.setTotal(TextUtil.readInt(sb));
		return ri;
	}

	public String getOwner() {
		return owner;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getTitle() {
		return title;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public int getRank() {
		return rank;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getState() {
		return state;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getScore() {
		return score;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public String getRemark() {
		return remark;
	}

	public int getTotal() {
		return total;
	}

	public int getCount() {
		return count;
	}

}
