/*
 * Holds a flat record of fourteen optional values (thirteen Integer, one String) and moves it to
 * and from a stream of numbered fields. writeTo emits each non-null field under a fixed tag that
 * is a multiple of ten. mergeFrom reads tags in a loop and assigns the matching field until it
 * gets tag 0. The overrides that take an Object cast it and forward to the typed mergeFrom,
 * writeTo and isInitialized. Java serialization goes through protostuff's GraphIOUtil, with this
 * instance passed as both the message and the schema.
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

public final class AllianceDetail implements o<AllianceDetail>,v,Externalizable {
	
	/**
	 * One shared static instance, returned by serializer() and by c() on every AllianceDetail, so
	 * all those callers get the same object.
	 */
	static final AllianceDetail DEFAULT = new AllianceDetail();
	/**
	 * Fields are boxed so that null can mean "not set": writeTo skips null fields, and the getters
	 * turn them into 0.
	 */
	private Integer kind;
	private Integer level;
	private String name;
	private Integer width;
	private Integer height;
	private Integer depth;
	private Integer radius;
	private Integer speed;
	private Integer cost;
	private Integer duration;
	private Integer capacity;
	private Integer power;
	private Integer range;
	private Integer morale;

	public static v<AllianceDetail> serializer() {
		return DEFAULT;
	}
	
	/**
	 * Setters return this so calls can be chained, e.g. new
	 * AllianceDetail().setKind(2).setLevel(5).
	 */
	public AllianceDetail setKind(Integer kind) {
		this.kind = kind;
		return this;
	}

	public AllianceDetail setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String a() {
		// Returns the fully qualified class name,
		// com.branelia.kingdoms.BD.protocol.AllianceDetail.
		return AllianceDetail.class.getName();
	}
	
	public void mergeFrom(l reader, AllianceDetail message) 
	throws IOException {
		// The first tag is fetched before the loop and each later one at the bottom of it; a tag
		// of 0 returns at once.
		int tag = reader.a(this);
		while(true) {
			// Only fields whose tag arrives are assigned, so the others keep their current values,
			// and a repeated tag overwrites the earlier one: tags 20 (value 5) then 20 (value 7)
			// leave level at 7.
			switch(tag) {
				case 0:
					return;
				case 10:
					message.kind = reader.i();
					break;
				case 20:
					message.level = reader.i();
					break;
				case 30:
					message.name = reader.k();
					break;
				case 40:
					message.width = reader.i();
					break;
				case 50:
					message.height = reader.i();
					break;
				case 60:
					message.depth = reader.i();
					break;
				case 70:
					message.radius = reader.i();
					break;
				case 80:
					message.speed = reader.i();
					break;
				case 100:
					message.cost = reader.i();
					break;
				case 110:
					message.duration = reader.i();
					break;
				case 120:
					message.capacity = reader.i();
					break;
				case 130:
					message.power = reader.i();
					break;
				case 140:
					message.range = reader.i();
					break;
				case 150:
					message.morale = reader.i();
					break;
				// A tag with no case here, such as 25, is handed to reader.a(tag, this) and the
				// loop moves on to the next tag.
				default:
					reader.a(tag, this);
					break;
			}
			tag = reader.a(this);
		}		
	}

	@Override
	public void a(l reader, Object message) throws IOException {
		// The cast throws ClassCastException if message is not an AllianceDetail.
		mergeFrom(reader, (AllianceDetail) message);
	}

	public void writeTo(p writer, AllianceDetail message)
	throws IOException {
		
		// Fields are written in ascending tag order with the same tags mergeFrom matches. A null
		// field writes nothing, so after a round trip it is still null and its getter reports 0.
		if(message.kind!=null) {
			writer.c(10, message.kind, false);
		}
		
		if(message.level!=null) {
			writer.c(20, message.level, false);
		}
		
		// name is the only String field, so it is written with writer.a rather than writer.c; this
		// matches reader.k in mergeFrom.
		if(message.name!=null) {
			writer.a(30, message.name, false);
		}
		
		if(message.width!=null) {
			writer.c(40, message.width, false);
		}
		
		if(message.height!=null) {
			writer.c(50, message.height, false);
		}
		
		if(message.depth!=null) {
			writer.c(60, message.depth, false);
		}
		
		if(message.radius!=null) {
			writer.c(70, message.radius, false);
		}
		
		if(message.speed!=null) {
			writer.c(80, message.speed, false);
		}
		
		if(message.cost!=null) {
			writer.c(100, message.cost, false);
		}
		
		if(message.duration!=null) {
			writer.c(110, message.duration, false);
		}
		
		if(message.capacity!=null) {
			writer.c(120, message.capacity, false);
		}
		
		if(message.power!=null) {
			writer.c(130, message.power, false);
		}
		
		if(message.range!=null) {
			writer.c(140, message.range, false);
		}
		
		if(message.morale!=null) {
			writer.c(150, message.morale, false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (AllianceDetail) message);
	}

	/**
	 * No field is required, so even an instance with every field null passes.
	 */
	public boolean isInitialized(AllianceDetail message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((AllianceDetail) message);
	}

	public AllianceDetail setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public Object b() {
		// Returns a fresh, empty instance, not this one.
		return newInstance();
	}

	@Override
	public v<AllianceDetail> c() {
		// Returns the shared DEFAULT, not the receiver.
		return AllianceDetail.DEFAULT;
	}

	public AllianceDetail setWidth(Integer width) {
		this.width = width;
		return this;
	}

	public AllianceDetail setHeight(Integer height) {
		this.height = height;
		return this;
	}

	public AllianceDetail setDepth(Integer depth) {
		this.depth = depth;
		return this;
	}

	/**
	 * Never returns null: an unset kind reads as 0, so callers can't tell it apart from an
	 * explicit 0. The other Integer getters work the same way.
	 */
	public Integer getKind() {
		return this.kind==null?0:this.kind;
	}

	public AllianceDetail setRadius(Integer radius) {
		this.radius = radius;
		return this;
	}

	public Integer getLevel() {
		return this.level==null?0:this.level;
	}

	public AllianceDetail setSpeed(Integer speed) {
		this.speed = speed;
		return this;
	}

	public String getName() {
		// Returns an empty string instead of null when no name is set.
		return this.name==null?"":this.name;
	}

	public AllianceDetail setCost(Integer cost) {
		this.cost = cost;
		return this;
	}

	public Integer getWidth() {
		return this.width==null?0:this.width;
	}

	public AllianceDetail setDuration(Integer duration) {
		this.duration = duration;
		return this;
	}

	public Integer getHeight() {
		return this.height==null?0:this.height;
	}

	public AllianceDetail setCapacity(Integer capacity) {
		this.capacity = capacity;
		return this;
	}

	public Integer getDepth() {
		return this.depth==null?0:this.depth;
	}

	public AllianceDetail setPower(Integer power) {
		this.power = power;
		return this;
	}

	public Integer getRadius() {
		return this.radius==null?0:this.radius;
	}

	public Integer getSpeed() {
		return this.speed==null?0:this.speed;
	}

	public Integer getCost() {
		return this.cost==null?0:this.cost;
	}

	public Integer getDuration() {
		return this.duration==null?0:this.duration;
	}

	public Integer getCapacity() {
		return this.capacity==null?0:this.capacity;
	}

	public Integer getPower() {
		return this.power==null?0:this.power;
	}

	public Integer getRange() {
		return this.range==null?0:this.range;
	}

	public Integer getMorale() {
		return this.morale==null?0:this.morale;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Reads one length-delimited message from in into this instance through GraphIOUtil, with
		// this also serving as the schema.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Uses the implicit public no-arg constructor, which Externalizable also needs when it
	 * rebuilds an instance.
	 */
	public AllianceDetail newInstance() {
		return new AllianceDetail();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Counterpart of readExternal; the two must use the same delimited format for Java
		// serialization to round-trip.
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
