/*
 * Holds an Integer code, a String title and a repeated list of GuildSummary entries under field
 * numbers 10, 20 and 30. mergeFrom overwrites code and title and appends one entry for each
 * field-30 occurrence until number 0. writeTo emits code and title when they are set, then one
 * entry for each non-null list element. readExternal and writeExternal pass this object as message
 * and schema to protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ResultList implements o<ResultList>, v, Externalizable{

	static final ResultList DEFAULT = new ResultList();
	
	private Integer code;
	private java.lang.String title;
	private java.util.List<GuildSummary> entries;
	
	@Override
	public java.lang.String a() {
		return ResultList.class.getName();
	}

	
	public void mergeFrom(l input, ResultList message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.code = input.i();
					break;
				case 20:
					message.title = input.k();
					break;
				case 30:
					// The list is created only when the first entry arrives, so a message without
					// field 30 leaves entries null.
					if(message.entries == null)
						message.entries = new java.util.ArrayList();
					
					// Entries accumulate: merging two messages into one instance yields the
					// entries of both, in input order.
					message.entries.add(input.a(null, GuildSummary.schema()));
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (ResultList)message);
	}
	
	public void writeTo(p output, ResultList message) throws IOException{
		if(message.code != null)
			output.c(10, message.code, false);
		
		if(message.title != null)
			output.a(20, message.title, false);
		
		if(message.entries != null){
			java.util.Iterator iterator = message.entries.iterator();
			
			do{
				if(!iterator.hasNext())
					break;
				
				GuildSummary entries = (GuildSummary)iterator.next();
				// Null elements are dropped from the output, so a list of three with one null
				// reads back as two.
				if(entries != null)
					output.a(30, entries, GuildSummary.schema(), true);
			}while(true);
		}
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (ResultList)message);
	}

	public boolean isInitialized(ResultList message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((ResultList)message);
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}
	
	@Override
	public v<ResultList> c(){
		return DEFAULT;
	}
	
	public Integer getCode(){
		return code == null ? 0 : code;
	}
	
	/**
	 * An unset title reads as an empty string rather than null.
	 */
	public java.lang.String getTitle(){
		return title == null ? "" : title;
	}
	
	public ResultList newInstance(){
		return new ResultList();
	}
	
	@Override
	public void readExternal(ObjectInput input) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput output) throws IOException{
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
