/*
 * Holds eleven optional values, three of them Long and the rest Integer, and moves them to and
 * from a stream of numbered fields. mergeFrom reads tags until 0, filling Long fields with
 * reader.e and Integer fields with reader.i. writeTo emits each non-null field under the same tag,
 * with writer.b after longValue() for Long fields and writer.c for Integer ones. level's tag, 15,
 * falls between 10 and 20, so level is written between startTime and endTime. Getters replace null
 * with 0L or 0.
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

public final class PlayerStats implements o<PlayerStats>,v,Externalizable {
	
	/**
	 * Shared static instance that serializer() and c() return to every caller.
	 */
	static final PlayerStats DEFAULT = new PlayerStats();
	/**
	 * The Long fields use tags 10, 20 and 30; their reads (reader.e) and writes (writer.b) must
	 * stay paired.
	 */
	private Long startTime;
	private Integer level;
	private Long endTime;
	private Long lastUpdate;
	private Integer count;
	private Integer cost;
	private Integer rank;
	private Integer slot;
	private Integer kind;
	private Integer index;
	private Integer status;
	
	public static v<PlayerStats> serializer() {
		return DEFAULT;
	}
	
	@Override
	public String a() {
		return PlayerStats.class.getName();
	}
	
	public void mergeFrom(l reader, PlayerStats message) 
	throws IOException {
		// Fetches the first tag before the loop; tag 0 returns, and fields whose tags never arrive
		// keep their prior values.
		int tag = reader.a(this);
		while(true) {
			switch(tag) {
				case 0:
					return;
				case 10:
					message.startTime = reader.e();
					break;
				// Tag 15 assigns level. The order of case labels doesn't matter to the switch, but
				// this value must match the tag writeTo uses.
				case 15:
					message.level = reader.i();
					break;
				case 20:
					message.endTime = reader.e();
					break;
				case 30:
					message.lastUpdate = reader.e();
					break;
				case 40:
					message.count = reader.i();
					break;
				case 50:
					message.cost = reader.i();
					break;
				case 60:
					message.rank = reader.i();
					break;
				case 70:
					message.slot = reader.i();
					break;
				case 80:
					message.kind = reader.i();
					break;
				case 100:
					message.index = reader.i();
					break;
				case 110:
					message.status = reader.i();
					break;
				// An unmatched tag, such as 90, is passed to reader.a(tag, this) and reading
				// continues.
				default:
					reader.a(tag, this);
					break;
			}
			tag = reader.a(this);
		}		
	}

	@Override
	public void a(l reader, Object message) throws IOException {
		// The cast fails with ClassCastException for any other message type.
		mergeFrom(reader, (PlayerStats) message);
	}

	public void writeTo(p writer, PlayerStats message)
	throws IOException {
		
		if(message.startTime!=null) {
			// longValue() unboxes startTime; the null check keeps it from throwing.
			writer.b(10, message.startTime.longValue(), false);
		}
		
		if(message.level!=null) {
			// Integer fields go through writer.c with their tag. Example: level = 4 writes tag 15
			// with 4, which mergeFrom reads back into level.
			writer.c(15, message.level, false);
		}
		
		if(message.endTime!=null) {
			writer.b(20, message.endTime.longValue(), false);
		}
		
		if(message.lastUpdate!=null) {
			writer.b(30, message.lastUpdate.longValue(), false);
		}
		
		if(message.count!=null) {
			writer.c(40, message.count, false);
		}
		
		if(message.cost!=null) {
			writer.c(50, message.cost, false);
		}
		
		if(message.rank!=null) {
			writer.c(60, message.rank, false);
		}
		
		if(message.slot!=null) {
			writer.c(70, message.slot, false);
		}
		
		if(message.kind!=null) {
			writer.c(80, message.kind, false);
		}
		
		if(message.index!=null) {
			writer.c(100, message.index, false);
		}
		
		if(message.status!=null) {
			writer.c(110, message.status, false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (PlayerStats) message);
	}

	public boolean isInitialized(PlayerStats message) {
		// Always true; nothing is required.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((PlayerStats) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<PlayerStats> c() {
		return PlayerStats.DEFAULT;
	}

	public Long getStartTime() {
		// Returns 0L when startTime is unset, so an absent value looks the same as an explicit
		// zero; endTime and lastUpdate behave alike.
		return this.startTime==null?0L:this.startTime;
	}

	public Integer getLevel() {
		return this.level==null?0:this.level;
	}

	public Long getEndTime() {
		return this.endTime==null?0L:this.endTime;
	}

	public Long getLastUpdate() {
		return this.lastUpdate==null?0L:this.lastUpdate;
	}

	public Integer getCount() {
		return this.count==null?0:this.count;
	}

	public Integer getCost() {
		return this.cost==null?0:this.cost;
	}

	public Integer getRank() {
		return this.rank==null?0:this.rank;
	}

	public Integer getSlot() {
		return this.slot==null?0:this.slot;
	}

	public Integer getKind() {
		return this.kind==null?0:this.kind;
	}

	public Integer getIndex() {
		return this.index==null?0:this.index;
	}

	public Integer getStatus() {
		return this.status==null?0:this.status;
	}

	public PlayerStats newInstance() {
		// Returns a new empty instance through the public no-arg constructor that Externalizable
		// requires.
		return new PlayerStats();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Delimited read through GraphIOUtil, with this as both target and schema; it must match
		// the format writeExternal produces.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
