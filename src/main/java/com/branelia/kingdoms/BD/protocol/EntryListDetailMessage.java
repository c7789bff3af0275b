/*
 * Carries a repeated list of HonorScore entries (number 10), a single HonorScore detail (20), and
 * Integer total (30) and rank (40). mergeFrom appends list elements and replaces the single
 * fields, stopping at number 0. writeTo skips null fields and null list elements. has-methods tell
 * unset from default for entries, detail and total, but rank has none, so an unset rank and a rank
 * of 0 cannot be told apart. Java serialization goes through GraphIOUtil's delimited methods.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class EntryListDetailMessage implements o<EntryListDetailMessage>, v, Externalizable{

	private List<HonorScore> entries;
	private HonorScore detail;
	private Integer total;
	private Integer rank;
	
	public EntryListDetailMessage(){
		
	}
	
	@Override
	public String a(){
		return EntryListDetailMessage.class.getName();
	}
	
	public void mergeFrom(l input, EntryListDetailMessage res) throws IOException{
		// Reading ends only at number 0; unlisted numbers go to the default branch with this.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				if(res.entries == null){
					res.entries = new ArrayList<HonorScore>();
				}
				// A new element is read for every number-10 field and appended, so merging twice
				// into one message accumulates entries instead of replacing them.
				res.entries.add(input.a(null, HonorScore.getSchema()));
				break;
			case 20:
				// Detail is replaced by the result of a call that receives the current detail,
				// unlike list elements, which start from null.
				res.detail = input.a(res.detail, HonorScore.getSchema());
				break;
			case 30:
				res.total = input.i();
				break;
			case 40:
				res.rank = input.i();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (EntryListDetailMessage)other);
	}
	
	public void writeTo(p output, EntryListDetailMessage res) throws IOException{
		if(res.entries != null){
			for(HonorScore entry : res.entries){
				// Null entries are not written, so a list [s1, null] round-trips as [s1].
				if(entry != null){
					output.a(10, entry, HonorScore.getSchema(), true);
				}
			}
		}
		if(res.detail != null){
			output.a(20, res.detail, HonorScore.getSchema(), false);
		}
		if(res.total != null){
			output.c(30, res.total, false);
		}
		if(res.rank != null){
			output.c(40, res.rank, false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (EntryListDetailMessage)other);
	}
	
	public boolean isInitialized(EntryListDetailMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((EntryListDetailMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<EntryListDetailMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public boolean hasEntries(){
		// True as soon as any number-10 field was read, or after a writer set the list, even if
		// the list is empty.
		return entries != null;
	}

	public List<HonorScore> getEntries(){
		// When entries is unset, returns a fresh list that is not kept. hasEntries stays false
		// after adding to it.
		return entries == null ? new ArrayList<HonorScore>() : entries;
	}

	public boolean hasDetail(){
		return detail != null;
	}

	public HonorScore getDetail(){
		// An unset detail yields a new HonorScore that is not stored on this message.
		return detail == null ? new HonorScore() : detail;
	}

	public boolean hasTotal(){
		return total != null;
	}

	public Integer getTotal(){
		// An unset total reads as 0; use hasTotal to tell it from a real 0.
		return total == null ? 0 : total;
	}

	public Integer getRank(){
		return rank == null ? 0 : rank;
	}

	public EntryListDetailMessage newInstance(){
		return new EntryListDetailMessage();
	}
	
	@Override
	public void readExternal(ObjectInput in)throws IOException{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}
	
	@Override
	public void writeExternal(ObjectOutput out)throws IOException{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
	
	/**
	 * Returned by every c() call and shared by all callers.
	 */
	static final EntryListDetailMessage DEFAULT_INSTANCE = new EntryListDetailMessage();
	
}
