/*
 * Holds the same five optional nested types as BattleInfo (ConfigBundle, MachineBoardMessage,
 * ItemContainer, BattleReport and PlayerStats) and acts as its own codec. It uses its own numbers:
 * header is 10, summary 20, detail 40, extra 50 and footer 60. mergeFrom sets fields until input.a
 * yields 0, and writeTo emits the non-null ones in that order. The Externalizable hooks pass this
 * instance to GraphIOUtil as message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProfileInfo implements com.b.a.o<ProfileInfo>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return ProfileInfo.class.getName();
    }
    
    /**
     * Each matched number replaces its field with what input.a returns for the current value and
     * the nested codec, so a repeated number receives the earlier value. Field numbers here differ
     * from BattleInfo's for the same types (header is 10 here, 30 there), so numbers cannot be
     * copied between the two classes.
     */
    public void mergeFrom(com.b.a.l input, ProfileInfo message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:
                    message.header = input.a(message.header, ConfigBundle.getSchema());
                    break;
                
                case 20:
                    message.summary = input.a(message.summary, MachineBoardMessage.getSchema());
                    break;
                
                case 40:
                    message.detail = input.a(message.detail, ItemContainer.getSerializer());
                    break;
                
                case 50:
                    message.extra = input.a(message.extra, BattleReport.serializer());
                    break;
                
                case 60:
                    message.footer = input.a(message.footer, PlayerStats.serializer());
                    break;
                
                // Numbers without a case, 30 among them, are handed to input.a with this codec,
                // and the loop continues.
                default:
                    input.a(tag, this);
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (ProfileInfo) message);
    }
    
    /**
     * Null fields are left out, and the rest go out in ascending number order.
     */
    public void writeTo(com.b.a.p output, ProfileInfo message) throws IOException {
        if(message.header != null)
            output.a(10, message.header, ConfigBundle.getSchema(), false);
        
        if(message.summary != null)
            output.a(20, message.summary, MachineBoardMessage.getSchema(), false);
        
        if(message.detail != null)
            output.a(40, message.detail, ItemContainer.getSerializer(), false);
        
        if(message.extra != null)
            output.a(50, message.extra, BattleReport.serializer(), false);
        
        if(message.footer != null)
            output.a(60, message.footer, PlayerStats.serializer(), false);
        
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (ProfileInfo) message);
    }
    
    /**
     * Always true, because no field is required.
     */
    public boolean isInitialized(ProfileInfo message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((ProfileInfo) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<ProfileInfo> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final ProfileInfo defaultInstance = new ProfileInfo();
    
    /**
     * Each field stays null until mergeFrom reads its number.
     */
    private ConfigBundle header;
    private MachineBoardMessage summary;
    private ItemContainer detail;
    private BattleReport extra;
    private PlayerStats footer;
    
    /**
     * No getter returns null: absent fields yield fresh unstored objects, so edits made to them
     * are lost.
     */
    public ConfigBundle getHeader() { return header == null ? new ConfigBundle() : header; }
    public MachineBoardMessage getSummary() { return summary == null ? new MachineBoardMessage() : summary; }
    /**
     * Only detail can be tested for presence. The other getters cannot tell absent from empty.
     */
    public boolean hasDetail() { return detail != null; }
    public ItemContainer getDetail() { return detail == null ? new ItemContainer() : detail; }
    public BattleReport getExtra() { return extra == null ? new BattleReport() : extra; }
    public PlayerStats getFooter() { return footer == null ? new PlayerStats() : footer; }
    public ProfileInfo newInstance(){
        return new ProfileInfo();
    }

    
    /**
     * Merges one length-delimited payload into this instance through mergeFrom, because this
     * object is also passed as the codec.
     */
    public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
