/*
 * Carries three Long fields, eight Integer fields and two ItemList fields, buildings and troops,
 * and acts as its own reader and writer through the shared DEFAULT instance. mergeFrom and writeTo
 * use matching numbers, 10 to 90 and then 200 to 230. The a(...) overloads cast the Object to
 * CityInfo and delegate, so a wrong type fails with ClassCastException. readExternal and
 * writeExternal hand this object to GraphIOUtil as both message and schema.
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

public final class CityInfo implements o<CityInfo>,v,Externalizable {
	
	/**
	 * Returned by serializer() and c(), so every caller shares this one object.
	 */
	static final CityInfo DEFAULT = new CityInfo();
	private Long timestamp;
	private Integer level;
	private Integer width;
	private Integer height;
	private Integer population;
	private Integer food;
	private Long startTime;
	private Long endTime;
	private Integer wood;
	private Integer stone;
	private Integer iron;
	private ItemList buildings;
	private ItemList troops;
	
	public static v<CityInfo> serializer() {
		return DEFAULT;
	}
	
	@Override
	public String a() {
		return CityInfo.class.getName();
	}
	
	public void mergeFrom(l reader, CityInfo message) 
	throws IOException {
		// The tag is read before the loop and again at the bottom of each pass, so a continue
		// inside the switch would skip that re-read and loop forever on the same tag.
		int tag = reader.a(this);
		while(true) {
			switch(tag) {
				case 0:
					return;
				case 10:
					// The three Long fields, timestamp, startTime and endTime, are read with
					// reader.e and written with writer.b, while every Integer field pairs reader.i
					// with writer.c; a field that changes type must change on both sides.
					message.timestamp = reader.e();
					break;
				case 20:
					message.level = reader.i();
					break;
				case 30:
					message.width = reader.i();
					break;
				case 40:
					message.height = reader.i();
					break;
				case 50:
					message.population = reader.i();
					break;
				case 60:
					message.food = reader.i();
					break;
				case 70:
					message.startTime = reader.e();
					break;
				case 80:
					message.endTime = reader.e();
					break;
				case 90:
					message.wood = reader.i();
					break;
				case 200:
					message.stone = reader.i();
					break;
				case 210:
					message.iron = reader.i();
					break;
				case 220:
					// buildings and troops share the ItemList serializer and differ only by
					// number, 220 versus 230, so swapping the numbers on one side would swap the
					// two lists.
					message.buildings = reader.a(message.buildings, ItemList.serializer());
					break;
				case 230:
					message.troops = reader.a(message.troops, ItemList.serializer());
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
		mergeFrom(reader, (CityInfo) message);
	}

	public void writeTo(p writer, CityInfo message)
	throws IOException {
		
		// Null fields are skipped, so a city with only food 40 and wood 12 writes writer.c(60, 40,
		// false) and then writer.c(90, 12, false).
		if(message.timestamp!=null) {
			writer.b(10, message.timestamp.longValue(), false);
		}
		
		if(message.level!=null) {
			writer.c(20, message.level, false);
		}
		
		if(message.width!=null) {
			writer.c(30, message.width, false);
		}
		
		if(message.height!=null) {
			writer.c(40, message.height, false);
		}
		
		if(message.population!=null) {
			writer.c(50, message.population, false);
		}
		
		if(message.food!=null) {
			writer.c(60, message.food, false);
		}
		
		if(message.startTime!=null) {
			writer.b(70, message.startTime.longValue(), false);
		}
		
		if(message.endTime!=null) {
			writer.b(80, message.endTime.longValue(), false);
		}
		
		if(message.wood!=null) {
			writer.c(90, message.wood, false);
		}
		
		if(message.stone!=null) {
			writer.c(200, message.stone, false);
		}
		
		if(message.iron!=null) {
			writer.c(210, message.iron, false);
		}
		
		if(message.buildings!=null) {
			writer.a(220, message.buildings, ItemList.serializer(), false);
		}
		
		if(message.troops!=null) {
			writer.a(230, message.troops, ItemList.serializer(), false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (CityInfo) message);
	}

	public boolean isInitialized(CityInfo message) {
		// Always true, so a(Object) accepts every CityInfo.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((CityInfo) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<CityInfo> c() {
		return CityInfo.DEFAULT;
	}

	public Long getTimestamp() {
		return this.timestamp==null?0L:this.timestamp;
	}

	public Integer getLevel() {
		return this.level==null?0:this.level;
	}

	public Integer getWidth() {
		return this.width==null?0:this.width;
	}

	public Integer getHeight() {
		return this.height==null?0:this.height;
	}

	public Integer getPopulation() {
		return this.population==null?0:this.population;
	}

	public Integer getFood() {
		return this.food==null?0:this.food;
	}

	public Long getStartTime() {
		return this.startTime==null?0L:this.startTime;
	}

	public Long getEndTime() {
		return this.endTime==null?0L:this.endTime;
	}

	public Integer getWood() {
		return this.wood==null?0:this.wood;
	}

	public Integer getStone() {
		return this.stone==null?0:this.stone;
	}

	public Integer getIron() {
		return this.iron==null?0:this.iron;
	}

	public boolean hasBuildings() {
		return this.buildings!=null;
	}

	public ItemList getBuildings() {
		// A missing buildings list yields a new ItemList that is not stored, so check hasBuildings
		// first, and check hasTroops likewise before calling getTroops.
		return this.buildings==null?new ItemList():this.buildings;
	}

	public boolean hasTroops() {
		return this.troops!=null;
	}

	public ItemList getTroops() {
		return this.troops==null?new ItemList():this.troops;
	}

	public CityInfo newInstance() {
		return new CityInfo();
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
