/*
 * Holds four independent repeated fields (BattleReport extras, MachineBoardMessage summaries,
 * ProgressStatus records and Integer codes) and acts as its own codec. mergeFrom appends to the
 * list matching each number, 10, 20, 30 or 40, until input.a yields 0, and accepts the numbers in
 * any interleaving. writeTo emits each list whole in that fixed number order and skips null
 * elements. The Externalizable hooks hand this instance to protostuff's GraphIOUtil as both
 * message and codec.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MixedList implements com.b.a.o<MixedList>, com.b.a.v, Externalizable{
    
    @Override
    public String a() {
        return MixedList.class.getName();
    }
    
    /**
     * Each list is created on its first element, so a list whose number never appears stays null.
     * Elements are read from a null start and appended, so repeats are kept rather than combined.
     */
    public void mergeFrom(com.b.a.l input, MixedList message) throws IOException {
        for(;;) {
            int tag = input.a(this);
            
            switch(tag) {
                // tag 0 marks the end of the message
                case 0:
                    return;
                
                case 10:{
                    if(message.extras == null)
                        message.extras = new ArrayList<BattleReport>();
                    message.extras.add(input.a(null, BattleReport.serializer()));
                    
                    break;
                }
                case 20:{
                    if(message.summaries == null)
                        message.summaries = new ArrayList<MachineBoardMessage>();
                    message.summaries.add(input.a(null, MachineBoardMessage.getSchema()));
                    
                    break;
                }
                case 30:{
                    if(message.records == null)
                        message.records = new ArrayList<ProgressStatus>();
                    message.records.add(input.a(null, ProgressStatus.getSerializer()));
                    
                    break;
                }
                case 40:{
                    if(message.codes == null)
                        message.codes = new ArrayList<Integer>();
                    // Each number 40 carries one int from input.i, which is boxed and appended;
                    // duplicate values are kept.
                    message.codes.add(Integer.valueOf(input.i()));
                    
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
        mergeFrom(input, (MixedList) message);
    }
    
    /**
     * Lists are written one after another. Input read as [extra, summary, extra] is therefore
     * written back with both extras first and then the summary: order within each list is kept,
     * but order across lists is not.
     */
    public void writeTo(com.b.a.p output, MixedList message) throws IOException {
        if(message.extras != null){
            for(BattleReport output_item : message.extras) {
                if(output_item != null)
                    output.a(10, output_item, BattleReport.serializer(), true);
                
            }
        }
        if(message.summaries != null){
            for(MachineBoardMessage output_item : message.summaries) {
                if(output_item != null)
                    output.a(20, output_item, MachineBoardMessage.getSchema(), true);
                
            }
        }
        if(message.records != null){
            for(ProgressStatus output_item : message.records) {
                if(output_item != null)
                    output.a(30, output_item, ProgressStatus.getSerializer(), true);
                
            }
        }
        if(message.codes != null){
            for(Integer output_item : message.codes) {
                // A null Integer is skipped, so it is never unboxed for output.c.
                if(output_item != null)
                    output.c(40, output_item, true);
                
            }
        }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (MixedList) message);
    }
    
    public boolean isInitialized(MixedList message) {
        return true;
    }
    
    @Override
    public boolean a(Object message) {
        return isInitialized((MixedList) message);
    }
    
    @Override
    public Object b() {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<MixedList> c() {
        return defaultInstance;
    }
    
    
    // fields
    
    static final MixedList defaultInstance = new MixedList();
    
    private List<BattleReport> extras;
    private List<MachineBoardMessage> summaries;
    private List<ProgressStatus> records;
    /**
     * Every list stays null until mergeFrom reads its first element.
     */
    private List<Integer> codes;
    
    /**
     * Each getter returns the live list when present. Otherwise it returns an unstored empty list,
     * so additions to that list are lost.
     */
    public List<BattleReport> getExtras() { return extras == null ? new ArrayList<BattleReport>() : extras; }
    public List<MachineBoardMessage> getSummaries() { return summaries == null ? new ArrayList<MachineBoardMessage>() : summaries; }
    public List<ProgressStatus> getRecords() { return records == null ? new ArrayList<ProgressStatus>() : records; }
    public List<Integer> getCodes() { return codes == null ? new ArrayList<Integer>() : codes; }
    public MixedList newInstance(){
        return new MixedList();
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
