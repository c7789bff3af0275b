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
import java.util.ArrayList;
import java.util.List;

public final class LongListMessage3 implements o<LongListMessage3>,
		v, Externalizable {
	@Override
	public String a() {
		return LongListMessage3.class.getName();
	}

	/**
	 * Runs until input yields 0. Unknown numbers go back to input with this instance.
	 */
	public void a(l input, LongListMessage3 owner) throws IOException {
		int kk;
        while(true) {
        	switch (kk=input.a(this)) {
        	case 0: return;
        	default: {
        		input.a(kk, this);
        		break;
        	}
        	case 10:
        		// The list is created on the first 10, and the add below runs for every 10.
        		// Entries 5 then 7 read back as [5, 7].
        		if(owner.values==null)
        			owner.values = new ArrayList<Long>();
					owner.values.add(input.e());
					break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (LongListMessage3)owner);
	}

	/**
	 * Null elements are skipped, so [5, null, 7] writes two entries and reads back as [5, 7]. A
	 * null or empty list writes nothing. The last flag is true for these repeated entries.
	 */
	public void a(p output, LongListMessage3 owner) throws IOException {
		if(owner.values!=null)
			for(Long ownerValues: owner.values)
				if(ownerValues!=null)
					output.b(10, ownerValues.longValue(), true);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (LongListMessage3)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(LongListMessage3 owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((LongListMessage3)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<LongListMessage3> c(){return defaultInstance;}


    static final LongListMessage3 defaultInstance = new LongListMessage3();

    private List<Long> values ;

    /**
     * When values is null this returns a new list that is not stored, so adding to it leaves the
     * message unchanged, and an unset list looks empty.
     */
    public List<Long> getValues(){ return values==null? new ArrayList<Long>():values;}


    public LongListMessage3 newInstance(){return new LongListMessage3();}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in,this,this);
	}
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out,this,this);
	}
}
