/*
 * Carries an optional ConfigBundle, an optional MachineSnapshotMessage and an optional integer
 * count, and acts as its own codec. mergeFrom sets fields from the numbers that input.a yields
 * until it yields 0, and writeTo emits each non-null field under the number its read case matches.
 * The Externalizable hooks pass this instance to protostuff's GraphIOUtil as both message and
 * codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CountInfo2 implements com.b.a.o<CountInfo2>, com.b.a.v, Externalizable{
    

    @Override
    public String a() {
        return CountInfo2.class.getName();
    }
    
    /**
     * The nested fields are rebuilt by passing input.a their current value. count is simply
     * overwritten, so the last occurrence of number 30 wins.
     */
    public void mergeFrom(com.b.a.l input, CountInfo2 message) throws IOException {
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
                    message.detail = input.a(message.detail, MachineSnapshotMessage.getSchema());
                    break;
                
                case 30:
                    // input.i gives an int that is boxed here, so once number 30 has been read,
                    // count is never null.
                    message.count = input.i();
                    break;
                
                default:
                    input.a(tag, this);
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (CountInfo2) message);
    }
    
    public void writeTo(com.b.a.p output, CountInfo2 message) throws IOException {
        if(message.header != null)
            output.a(10, message.header, ConfigBundle.getSchema(), false);
        
        if(message.detail != null)
            output.a(20, message.detail, MachineSnapshotMessage.getSchema(), false);
        
        // Only a null count is skipped; a count of 0 is still written under number 30.
        if(message.count != null)
            output.c(30, message.count, false);
        
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (CountInfo2) message);
    }
    
    /**
     * Always true, because no field is required.
     */
    public boolean isInitialized(CountInfo2 message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((CountInfo2) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<CountInfo2> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final CountInfo2 defaultInstance = new CountInfo2();
    
    private ConfigBundle header;
    private MachineSnapshotMessage detail;
    /**
     * Boxed, so that null can mark a count that was never read.
     */
    private Integer count;
    
    public ConfigBundle getHeader() { return header == null ? new ConfigBundle() : header; }
    public MachineSnapshotMessage getDetail() { return detail == null ? new MachineSnapshotMessage() : detail; }
    /**
     * An absent count reads as 0 (a fresh CountInfo2 returns 0), which hides the difference the
     * field itself keeps.
     */
    public Integer getCount() { return count == null ? 0 : count.intValue(); }
    public CountInfo2 newInstance(){
        return new CountInfo2();
    }

    
    /**
     * Merges one length-delimited payload into this instance, with this object also passed as the
     * codec so the decoding runs through mergeFrom.
     */
    public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
