/*
 * Holds up to five optional nested values (a BattleReport, MachineBoardMessage, ConfigBundle,
 * PlayerStats and ItemContainer) and acts as its own codec. mergeFrom fills a message from the
 * numbers that input.a yields until it yields 0, and writeTo emits each non-null field under the
 * same number its read case matches. readExternal and writeExternal route Java serialization
 * through protostuff's GraphIOUtil, with this instance as both message and codec. The codec
 * methods read and write only their message argument, so the shared defaultInstance can serve any
 * number of messages.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BattleInfo implements com.b.a.o<BattleInfo>, com.b.a.v, Externalizable{
    

    @Override
    public String a() {
        return BattleInfo.class.getName();
    }
    
    /**
     * Each matched number replaces one field with what input.a returns when handed the field's
     * current value and the nested type's codec. A number that appears twice therefore receives
     * the value left by its first occurrence. The loop ends only on 0 or an exception.
     */
    public void mergeFrom(com.b.a.l input, BattleInfo message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:
                    message.extra = input.a(message.extra, BattleReport.serializer());
                    break;
                
                case 20:
                    message.summary = input.a(message.summary, MachineBoardMessage.getSchema());
                    break;
                
                case 30:
                    message.header = input.a(message.header, ConfigBundle.getSchema());
                    break;
                
                case 40:
                    message.footer = input.a(message.footer, PlayerStats.serializer());
                    break;
                
                case 60:
                    message.detail = input.a(message.detail, ItemContainer.getSerializer());
                    break;
                
                // Numbers with no case here are handed to input.a together with this codec, and
                // the loop moves on to the next number.
                default:
                    input.a(tag, this);
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (BattleInfo) message);
    }
    
    /**
     * Null fields produce no output, so after a round trip an absent field stays null. Fields go
     * out in ascending number order: 10, 20, 30, 40, 60.
     */
    public void writeTo(com.b.a.p output, BattleInfo message) throws IOException {
        if(message.extra != null)
            output.a(10, message.extra, BattleReport.serializer(), false);
        
        if(message.summary != null)
            output.a(20, message.summary, MachineBoardMessage.getSchema(), false);
        
        if(message.header != null)
            output.a(30, message.header, ConfigBundle.getSchema(), false);
        
        if(message.footer != null)
            output.a(40, message.footer, PlayerStats.serializer(), false);
        
        if(message.detail != null)
            output.a(60, message.detail, ItemContainer.getSerializer(), false);
        
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (BattleInfo) message);
    }
    
    /**
     * No field is required, so every message counts as complete, even an empty one.
     */
    public boolean isInitialized(BattleInfo message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((BattleInfo) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<BattleInfo> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final BattleInfo defaultInstance = new BattleInfo();
    
    /**
     * Each field stays null until mergeFrom reads its number, and null is how absence is kept.
     */
    private BattleReport extra;
    private MachineBoardMessage summary;
    private ConfigBundle header;
    private PlayerStats footer;
    private ItemContainer detail;
    
    /**
     * No getter returns null. An absent field yields a fresh empty object that is not stored, so
     * changes made to it are lost.
     */
    public BattleReport getExtra() { return extra == null ? new BattleReport() : extra; }
    public MachineBoardMessage getSummary() { return summary == null ? new MachineBoardMessage() : summary; }
    public ConfigBundle getHeader() { return header == null ? new ConfigBundle() : header; }
    public PlayerStats getFooter() { return footer == null ? new PlayerStats() : footer; }
    /**
     * Only detail has a presence test; for the other fields, callers cannot tell absent from empty
     * through the getters.
     */
    public boolean hasDetail() { return detail != null; }
    public ItemContainer getDetail() { return detail == null ? new ItemContainer() : detail; }
    public BattleInfo newInstance(){
        return new BattleInfo();
    }

    
    /**
     * Reads one length-delimited payload from the stream and merges it into this instance. Because
     * the same object is passed as the codec, the decoding runs through mergeFrom.
     */
    public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Counterpart of readExternal: writes this instance length-delimited, with its fields produced
	 * by writeTo.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
