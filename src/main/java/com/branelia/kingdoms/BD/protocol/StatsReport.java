/*
 * Carries a repeated list of integers under number 10, an optional header under 20, and four
 * optional integers: count 50, level 60, score 70 and rank 80. mergeFrom reads numbered entries
 * until 0 and writeTo emits non-null values under the same numbers. Every field stays null until
 * read, and getters turn null into 0, an empty list or a new ConfigBundle. The has-methods exist
 * for level, score and rank, so those three can separate an unset value from a zero. Java
 * serialization uses io.protostuff.GraphIOUtil with the object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public final class StatsReport implements com.b.a.o<StatsReport>, com.b.a.v, Externalizable{

    static final StatsReport DEFAULT_INSTANCE = new StatsReport();
	
    /**
     * Created on the first number-10 entry; each later entry appends one value.
     */
    private List<Integer> values;
    
	private ConfigBundle header;
	
	/**
	 * Count, level, score and rank stay null until their numbered entry is read; null means unset
	 * rather than zero.
	 */
	private Integer count;
	
    private Integer level;
	
    private Integer score;
    
    private Integer rank;
    
    @Override
    public String a(){
    	return StatsReport.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, StatsReport message)throws IOException{
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        // Values accumulate across entries and across repeated reads into the same object. For
	        // example, entries 10:3, 10:4 give [3, 4].
	        case 10: {
	        	if (message.values == null) {
	    		  message.values = new ArrayList<Integer>();
				}
				message.values.add(input.i());
	            break;
	        }
	        case 20: {
	        	message.header = (com.branelia.kingdoms.BD.protocol.ConfigBundle)input.a(message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema());
	        	break;
	        }
	        // A second number-50 entry overwrites the first, so the last value read wins; the same
	        // holds for 60, 70 and 80.
	        case 50: {
	        	message.count = input.i();
	        	break;
	        }
	        case 60: {
	        	message.level = input.i();
	        	break;
	        }
	        case 70: {
	        	message.score = input.i();
	        	break;
	        }
	        case 80: {
	        	message.rank = input.i();
	        	break;
	        }
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (StatsReport)message);
    }

    /**
     * Writes list values first, then header, then the four integers. Each list value goes out as
     * its own number-10 entry, and null elements are skipped.
     */
    public void writeTo(com.b.a.p output, StatsReport message)throws IOException{
    	if(message.values != null){
    		for(Integer value : message.values){
    			if(value != null){
    			    output.c(10, value, true);
    			}
    		}
    	}
    	if(message.header != null){
    		output.a(20, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	// The single integers pass false as the last argument, while list values at number 10 pass
    	// true.
    	if(message.count != null){
    		output.c(50, message.count, false);
    	}
    	if(message.level != null){
    		output.c(60, message.level, false);
    	}
    	if(message.score != null){
    		output.c(70, message.score, false);
    	}
    	if(message.rank != null){
    		output.c(80, message.rank, false);
    	}
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (StatsReport)message);
    }
    
    public boolean isInitialized(StatsReport message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((StatsReport)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<StatsReport> c() {
        return DEFAULT_INSTANCE;
    }

	/**
	 * Gives the stored list once set; before that, a new empty list that is not kept on the
	 * message.
	 */
	public List<Integer> getValues() {
		return values == null ? new ArrayList<Integer>() : values;
	}

	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

    /**
     * Returns 0 when unset. Since there is no hasCount, a count of 0 and a missing count look the
     * same to callers.
     */
    public Integer getCount() {
        return count == null? 0 : count;
    }

    /**
     * Separates a missing level from a level of 0. For example, a message carrying only score 5
     * gives hasLevel() false and getLevel() 0.
     */
    public boolean hasLevel() {
        return level != null;
    }

    public Integer getLevel() {
        return level == null? 0 : level;
    }
	
	public boolean hasScore() {
        return score != null;
    }

    public Integer getScore() {
        return score == null? 0 : score;
    }
	
	public boolean hasRank() {
        return rank != null;
    }

    /**
     * 0 when unset; use hasRank to tell that from a real rank of 0.
     */
    public Integer getRank() {
        return rank == null? 0 : rank;
    }
	
	public StatsReport newInstance() {
		return new StatsReport();
	}

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads the delimited form written by writeExternal, with this instance as both the target
        // and the schema.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }
}
