/*
 * Carries a timestamp, eight Integer fields and two nested messages, a CampaignList header and a
 * TimedEvent details, and acts as its own reader and writer through the shared DEFAULT instance.
 * mergeFrom and writeTo use the same number for each field, 10 to 150 with gaps. The a(...)
 * overloads only cast the Object to BattleReport and delegate, so a wrong type fails with
 * ClassCastException. readExternal and writeExternal hand this object to GraphIOUtil as both
 * message and schema, and null fields are skipped on write and read back as 0 through the getters.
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

public final class BattleReport implements o<BattleReport>,v,Externalizable {
	
	/**
	 * Returned by both serializer() and c(), so every caller shares this one object.
	 */
	static final BattleReport DEFAULT = new BattleReport();
	private Long timestamp;
	private Integer level;
	private Integer width;
	private CampaignList header;
	private Integer height;
	private Integer depth;
	private Integer radius;
	private Integer speed;
	private TimedEvent details;
	private Integer count;
	private Integer maxCount;
	
	public static v<BattleReport> serializer() {
		return DEFAULT;
	}
	
	@Override
	public String a() {
		return BattleReport.class.getName();
	}
	
	public void mergeFrom(l reader, BattleReport message) 
	throws IOException {
		// The next tag is read once before the loop and again at the end of each pass, so a
		// continue added inside the switch would skip the re-read and spin forever on the same
		// tag.
		int tag = reader.a(this);
		while(true) {
			switch(tag) {
				case 0:
					return;
				case 10:
					message.timestamp = reader.e();
					break;
				case 20:
					message.level = reader.i();
					break;
				case 30:
					message.width = reader.i();
					break;
				case 40:
					// The current header goes to reader.a with the CampaignList serializer, and the
					// result replaces the field.
					message.header = reader.a(message.header, CampaignList.serializer());
					break;
				case 70:
					message.height = reader.i();
					break;
				case 80:
					message.depth = reader.i();
					break;
				case 90:
					message.radius = reader.i();
					break;
				case 100:
					message.speed = reader.i();
					break;
				case 130:
					message.details = reader.a(message.details, TimedEvent.getSerializer());
					break;
				case 140:
					message.count = reader.i();
					break;
				case 150:
					message.maxCount = reader.i();
					break;
				default:
					reader.a(tag, this);
					break;
			}
			tag = reader.a(this);
		}		
	}

	@Override
	public void a(l reader, Object message) throws IOException {
		mergeFrom(reader, (BattleReport) message);
	}

	public void writeTo(p writer, BattleReport message)
	throws IOException {
		
		// Each field is written only when non-null, in ascending number order; a report with just
		// level 3 and count 7 produces writer.c(20, 3, false) and then writer.c(140, 7, false).
		if(message.timestamp!=null) {
			writer.b(10, message.timestamp.longValue(), false);
		}
		
		if(message.level!=null) {
			writer.c(20, message.level, false);
		}
		
		if(message.width!=null) {
			writer.c(30, message.width, false);
		}
		
		if(message.header!=null) {
			writer.a(40, message.header, CampaignList.serializer(), false);
		}
		
		if(message.height!=null) {
			writer.c(70, message.height, false);
		}
		
		if(message.depth!=null) {
			writer.c(80, message.depth, false);
		}
		
		if(message.radius!=null) {
			writer.c(90, message.radius, false);
		}
		
		if(message.speed!=null) {
			writer.c(100, message.speed, false);
		}
		
		if(message.details!=null) {
			writer.a(130, message.details, TimedEvent.getSerializer(), false);
		}
		
		if(message.count!=null) {
			writer.c(140, message.count, false);
		}
		
		if(message.maxCount!=null) {
			writer.c(150, message.maxCount, false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (BattleReport) message);
	}

	public boolean isInitialized(BattleReport message) {
		// Always true, so a(Object) never rejects a report for missing fields.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((BattleReport) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<BattleReport> c() {
		return BattleReport.DEFAULT;
	}

	public Long getTimestamp() {
		// Unset numeric fields read as 0 or 0L, and no has method exists for them, so an unset
		// value can't be told apart from a real zero.
		return this.timestamp==null?0L:this.timestamp;
	}

	public Integer getLevel() {
		return this.level==null?0:this.level;
	}

	public Integer getWidth() {
		return this.width==null?0:this.width;
	}

	public boolean hasHeader() {
		return this.header!=null;
	}

	public CampaignList getHeader() {
		// A null header yields a new CampaignList that is not stored, so edits to it are lost. Check
		// hasHeader first.
		return this.header==null?new CampaignList():this.header;
	}

	public Integer getHeight() {
		return this.height==null?0:this.height;
	}

	public Integer getDepth() {
		return this.depth==null?0:this.depth;
	}

	public Integer getRadius() {
		return this.radius==null?0:this.radius;
	}

	public Integer getSpeed() {
		return this.speed==null?0:this.speed;
	}

	public boolean hasDetails() {
		return this.details!=null;
	}

	public TimedEvent getDetails() {
		// Same as getHeader: the fallback TimedEvent is not kept.
		return this.details==null?new TimedEvent():this.details;
	}

	public Integer getCount() {
		return this.count==null?0:this.count;
	}

	public Integer getMaxCount() {
		return this.maxCount==null?0:this.maxCount;
	}

	public BattleReport newInstance() {
		return new BattleReport();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
