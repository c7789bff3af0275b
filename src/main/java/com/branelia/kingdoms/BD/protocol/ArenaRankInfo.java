/*
 * Holds an arena ranking record of seven nullable fields and moves it to and from a tagged stream.
 * The read loop stores each recognized tag's value in the matching field and appends each tag-60
 * entry to a list it creates on first use. The write method emits only non-null fields, under the
 * same tag numbers 10 to 70, so the two sides must stay in step. Getters hide nulls behind zero or
 * an empty list, and Java serialization goes through protostuff's delimited graph helpers, with
 * this object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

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

public final class ArenaRankInfo implements o<ArenaRankInfo>, v,Externalizable {
	
	/**
	 * Shared prototype returned by c(); b() and createInstance() build new objects instead.
	 */
	static final ArenaRankInfo instance = new ArenaRankInfo();
	
	private Integer rank;
	private Integer score;
	private Long startTime;
	private Long endTime;
	private Integer slot;
	private List<CampaignProgress> items;
	private Long bonus;
	@Override
	public String a(){
		return ArenaRankInfo.class.getName();
	}
	public void a(l _in, ArenaRankInfo _msg) throws IOException{
		// The loop has no exit test of its own: it returns only when the tag it gets back is 0,
		// and any tag not listed goes to _in.a(_tag, this).
		for (int _tag = _in.a(this);; _tag = _in.a(this)) {
			switch (_tag) {
			case 10:
				_msg.rank = _in.i();
				continue;
			case 20:
				_msg.score = _in.i();
				continue;
			case 30:
				_msg.startTime = _in.e();
				continue;
			case 40:
				_msg.endTime = _in.e();
				continue;
			case 50:
				_msg.slot = _in.i();
				continue;
			case 60:
				// Each tag-60 occurrence appends one element, so repeated entries pile up in
				// arrival order; null is passed as the starting value, so each element starts
				// empty.
				if (_msg.items == null) {
					_msg.items = new ArrayList<CampaignProgress>();
				}
				_msg.items.add(_in.a((CampaignProgress)null, CampaignProgress.serializer()));
				continue;
			case 70:
				_msg.bonus = _in.e();
				continue;
			case 0:
				return;
			default:
				_in.a(_tag, this);
			}
		}
	}
	@Override
	public void a(l _in, Object _msg) throws IOException{
		a(_in, (ArenaRankInfo)_msg);
	}
	
	public void a(p _out, ArenaRankInfo _msg) throws IOException{
		if (_msg.rank != null) {
			_out.c(10, _msg.rank, false);
		}
		if (_msg.score != null) {
			_out.c(20, _msg.score, false);
		}
		if (_msg.startTime != null) {
			_out.b(30, _msg.startTime, false);
		}
		if (_msg.endTime != null) {
			_out.b(40, _msg.endTime, false);
		}
		if (_msg.slot != null) {
			_out.c(50, _msg.slot, false);
		}
		if (_msg.items != null) {
			for (CampaignProgress _val : _msg.items) {
				// Null elements are skipped, so a list holding nulls reads back shorter than it
				// was written.
				if (_val != null) {
					_out.a(60, _val, CampaignProgress.serializer(), true);
				}
			}
		}
		if (_msg.bonus != null) {
			_out.b(70, _msg.bonus, false);
		}
	}
	@Override
	public void a(p _out, Object _msg) throws IOException{
		a(_out, (ArenaRankInfo)_msg);
	}
	
	public boolean a(ArenaRankInfo _msg){
		return Boolean.TRUE;
	}
	@Override
	public boolean a(Object _msg){
		return a((ArenaRankInfo)_msg);
	}
	@Override
	public Object b(){
		return createInstance();
	}
	@Override
	public v<ArenaRankInfo> c(){
		return ArenaRankInfo.instance;
	}
	public Integer getRank(){
		return (rank == null) ? 0 : rank;
	}
	public Integer getScore(){
		return (score == null) ? 0 : score;
	}
	public Long getStartTime(){
		return (startTime == null) ? 0L : startTime;
	}
	public Long getEndTime(){
		return (endTime == null) ? 0L : endTime;
	}
	public Integer getSlot(){
		return (slot == null) ? 0 : slot;
	}
	public boolean hasItems(){
		return items != null;
	}
	public List<CampaignProgress> getItems(){
		// When items is null, a new empty list is returned but not stored, so adding to it leaves
		// this object unchanged; hasItems tells a missing list from an empty one.
		return (items == null) ? new ArrayList<CampaignProgress>() : items;
	}
	public Long getBonus(){
		return (bonus == null) ? 0L : bonus;
	}
	public ArenaRankInfo createInstance(){
		return new ArenaRankInfo();
	}
	@Override
	public void readExternal(ObjectInput _in) throws IOException{
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(_in, this, this);
	}
	@Override
	public void writeExternal(ObjectOutput _out) throws IOException{
		io.protostuff.GraphIOUtil.writeDelimitedTo(_out, this, this);
	}
	
	
}
