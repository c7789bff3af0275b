/*
 * Pairs an optional ConfigBundle header with an optional CampaignList and acts as its own codec.
 * mergeFrom sets the two fields from numbers 10 and 20 as input.a yields them, until it yields 0.
 * writeTo emits the non-null ones under the same numbers. The Externalizable hooks pass this
 * instance to protostuff's GraphIOUtil as both message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairInfo implements com.b.a.o<PairInfo>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return PairInfo.class.getName();
    }
    
    /**
     * Each field is replaced by what input.a returns when given the current value and the nested
     * codec, so a second occurrence of a number receives the value left by the first.
     */
    public void mergeFrom(com.b.a.l input, PairInfo message) throws IOException {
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
                    message.info = input.a(message.info, CampaignList.serializer());
                    break;
                
                // Any other number is handed to input.a with this codec, and reading continues.
                default:
                    input.a(tag, this);
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (PairInfo) message);
    }
    
    /**
     * Null fields write nothing, and header always goes out before info.
     */
    public void writeTo(com.b.a.p output, PairInfo message) throws IOException {
        if(message.header != null)
            output.a(10, message.header, ConfigBundle.getSchema(), false);
        
        if(message.info != null)
            output.a(20, message.info, CampaignList.serializer(), false);
        
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (PairInfo) message);
    }
    
    /**
     * Always true, because neither field is required.
     */
    public boolean isInitialized(PairInfo message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((PairInfo) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<PairInfo> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final PairInfo defaultInstance = new PairInfo();
    
    private ConfigBundle header;
    private CampaignList info;
    
    /**
     * Absent fields yield fresh empty objects that are not stored, so changes to them are lost.
     * There is no presence test.
     */
    public ConfigBundle getHeader() { return header == null ? new ConfigBundle() : header; }
    public CampaignList getInfo() { return info == null ? new CampaignList() : info; }
    public PairInfo newInstance(){
        return new PairInfo();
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
