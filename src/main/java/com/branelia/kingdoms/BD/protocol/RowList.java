/*
 * Holds a repeated list of ChatMessage rows and acts as its own codec. mergeFrom appends one row
 * for each number 10 until input.a yields 0, and writeTo emits every non-null row under number 10
 * in list order. getRowCount reports the size without creating a list. The Externalizable hooks
 * pass this instance to protostuff's GraphIOUtil as both message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class RowList implements com.b.a.o<RowList>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return RowList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, RowList message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:{
                    // Created on the first row only, so rows stays null when no number 10 is read.
                    if(message.rows == null)
                        message.rows = new ArrayList<ChatMessage>();
                    // Each row is read from a null start and appended, so duplicates are kept in
                    // stream order.
                    message.rows.add(input.a(null, ChatMessage.serializer()));
                    
                    break;
                }
                default: {
                    input.a(tag, this);
                }
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (RowList) message);
    }
    
    public void writeTo(com.b.a.p output, RowList message) throws IOException {
        if(message.rows != null){
            for(ChatMessage output_item : message.rows) {
                // Null rows are skipped; a list of [r1, null, r2] is written as two rows.
                if(output_item != null)
                    output.a(10, output_item, ChatMessage.serializer(), true);
                
            }
        }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (RowList) message);
    }
    
    public boolean isInitialized(RowList message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((RowList) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<RowList> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final RowList defaultInstance = new RowList();
    
    private List<ChatMessage> rows;
    
    /**
     * Returns the live list when present. Otherwise it returns an unstored empty list, so
     * additions to that list are lost.
     */
    public List<ChatMessage> getRows() { return rows == null ? new ArrayList<ChatMessage>() : rows; }
    /**
     * Counts null entries too, so after a null has been added through getRows the count can exceed
     * the number of rows writeTo emits.
     */
    public int getRowCount() { return rows == null ? 0 : rows.size(); }
    public RowList newInstance(){
        return new RowList();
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
