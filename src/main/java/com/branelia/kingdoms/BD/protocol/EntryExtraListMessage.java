/*
 * Holds two repeated lists, BattleReport entries under number 10 and HonorRankGroup extras under
 * number 20, plus an Integer count under number 30. Reading appends one element per occurrence of
 * a list number, and writing emits one field per non-null element, followed by count if it is set.
 * Java serialization delegates to GraphIOUtil's delimited methods with this object in both roles.
 * Getters return empty lists or 0 in place of null.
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

public final class EntryExtraListMessage implements o<EntryExtraListMessage>, v, Externalizable{
	
	private List<BattleReport> entries;
	private List<HonorRankGroup> extras;
	private Integer count;
	
	public EntryExtraListMessage(){
		
	}
	
	@Override
	public String a(){
		return EntryExtraListMessage.class.getName();
	}
	
	public void mergeFrom(l input, EntryExtraListMessage res) throws IOException{
		// Only number 0 ends the read; numbers not listed fall to the default branch and change no
		// field.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 10:
				// The list is created on the first number-10 field, so a read with no entries
				// leaves entries null rather than empty.
				if(res.entries == null){
					res.entries = new ArrayList<BattleReport>();
				}
				// Each element starts from null instead of an earlier element. Merging into a
				// message that already holds entries appends to them; for example, two 10s and
				// then a 20 on a fresh message give 2 entries and 1 extra.
				res.entries.add(input.a(null, BattleReport.serializer()));
				break;
			case 20:
				if(res.extras == null){
					res.extras = new ArrayList<HonorRankGroup>();
				}
				res.extras.add(input.a(null, HonorRankGroup.getSchema()));
				break;
			case 30:
				res.count = input.i();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (EntryExtraListMessage)other);
	}
	
	public void writeTo(p output, EntryExtraListMessage res) throws IOException{
		if(res.entries != null){
			for(BattleReport entry : res.entries){
				// Null elements are dropped. The list [r1, null, r2] writes two number-10 fields,
				// so reading it back gives a list of size 2.
				if(entry != null){
					output.a(10, entry, BattleReport.serializer(), true);
				}
			}
		}
		if(res.extras != null){
			for(HonorRankGroup extra : res.extras){
				if(extra != null){
					output.a(20, extra, HonorRankGroup.getSchema(), true);
				}
			}
		}
		if(res.count != null){
			// Count is written last, after both lists, and only when it is non-null.
			output.c(30, res.count, false);
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (EntryExtraListMessage)other);
	}
	
	public boolean isInitialized(EntryExtraListMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((EntryExtraListMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<EntryExtraListMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public List<BattleReport> getEntries(){
		// An unset list returns a new ArrayList that is not stored, so adding to it does not reach
		// the message.
		return entries == null ? new ArrayList<BattleReport>() : entries;
	}

	public List<HonorRankGroup> getExtras(){
		return extras == null ? new ArrayList<HonorRankGroup>() : extras;
	}

	public Integer getCount(){
		// A missing count reads as 0.
		return count == null ? 0 : count;
	}

	public EntryExtraListMessage newInstance(){
		return new EntryExtraListMessage();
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
	 * This one instance is returned by every c() call.
	 */
	static final EntryExtraListMessage DEFAULT_INSTANCE = new EntryExtraListMessage();
	
}
