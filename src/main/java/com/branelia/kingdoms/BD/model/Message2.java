/*
 * One message parsed from a text record in the order type, title, body, sender and timestamp, with
 * a plain getter and setter for each field.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Message2 {
	private short type;
	private String title;
	private String body;
	private String sender;
	private int timestamp;

	public static Message2 parse(String str){
	    Message2 h = new Message2();
	    StringBuilder sb = new StringBuilder(str);
	    h.setType(TextUtil.readShort(sb));
	    h.setTitle(TextUtil.readString(sb));
	    h.setBody(TextUtil.readString(sb));
	    h.setSender(TextUtil.readString(sb));
	    // The timestamp is read as text and converted with Integer.valueOf, so non-numeric text
	    // there throws NumberFormatException and the whole parse fails.
	    h.setTimestamp(Integer.valueOf(TextUtil.readString(sb)));
	    return h;
	}
	
    public short getType() {
        return type;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(short type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    public int getTimestamp() {
        return timestamp;
    }
	
}
