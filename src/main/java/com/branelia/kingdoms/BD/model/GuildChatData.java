/*
 * A chat entry that adds a sender id, a contribution value, a voice length and a local flag to the
 * fields inherited from ItemSlot, and can be passed through Android Parcels via CREATOR. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them. flag is not
 * written, so it is false in any copy recreated from a Parcel. The sender checks classify an entry
 * by playerId: 0 as system, above 99999 as NPC, and equal to the current player's city id as self.
 */
package com.branelia.kingdoms.BD.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.branelia.kingdoms.BD.config.CityState;

public class GuildChatData extends ItemSlot implements Parcelable{

	public static final Creator<GuildChatData> CREATOR=new Creator<GuildChatData>() {
		
		public GuildChatData[] newArray(int size) {
			
			return new GuildChatData[size];
		}
		
		public GuildChatData createFromParcel(Parcel source) {
			
			return new GuildChatData(source);
		}
	};
	public GuildChatData(){};
	/**
	 * Reads four ints, two strings and two ints in writeToParcel's order; changing one side
	 * without the other shifts every later value.
	 */
	public GuildChatData(Parcel p){
		contribution=p.readInt();
		playerId=p.readInt();
		slot=p.readInt();
		quantity=p.readInt();
		code=p.readString();
		label=p.readString();
		mode=p.readInt();
		duration=p.readInt();
	}
	
	/**
	 * Local only: never parceled, so it resets to false after a Parcel round trip.
	 */
	private boolean flag=false;
	
	public void setFlag(boolean f){
		flag=f;
	}
	
	
	public int describeContents() {
		
		return 0;
	}

	private int contribution;
	private int playerId;
	/** Length of a voice message in seconds. */
	private int duration;
	
	public void setContribution(int contribution) {
		this.contribution = contribution;
	}
	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}
	public int getContribution() {
		return contribution;
	}
	public int getPlayerId() {
		return playerId;
	}
	
	/** A voice message's length with the seconds mark, e.g. 5″ (as the send dialog shows it). */
	public String getDurationText() {
		return duration + "″";
	}

	public boolean isFlag() {
		return flag;
	}
	public boolean isSystem() {
		// playerId 0 counts as system; it is not an NPC, since that needs an id above 99999.
		return playerId == 0;
	}
	
	// 玩家id超过99999的视为NPC
	public boolean isNpc(){
		// Example: 100000 is an NPC, 99999 is not.
		return playerId>99999;
	}
	
	public boolean isSelf() {
		// False whenever the current player is not valid, even if the ids match.
		return CityState.player.isValid()
				&& playerId == CityState.player.getCityId();
	}
	/**
	 * The field order must match the Parcel constructor; flag is not written.
	 */
	public void writeToParcel(Parcel p, int flag) {
		p.writeInt(contribution);
		p.writeInt(playerId);
		p.writeInt(slot);
		p.writeInt(quantity);
		p.writeString(code);
		p.writeString(label);
		p.writeInt(mode);
		p.writeInt(duration);
	}
	
}
