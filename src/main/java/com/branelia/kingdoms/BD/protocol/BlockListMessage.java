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

public final class BlockListMessage implements o<BlockListMessage>,
		v, Externalizable {
	@Override
	public String a() {
		return BlockListMessage.class.getName();
	}

	/**
	 * Loops until input yields 0. Unmatched numbers go back to input with this instance.
	 */
	public void a(l input, BlockListMessage owner) throws IOException {
		int kk;
        while(true) {
        	switch (kk=input.a(this)) {
        	case 0: return;
        	default: {
        		input.a(kk, this);
        		break;
        	}
        	case 10:
				owner.header = input.a(owner.header, ConfigBundle
						.getSchema());
				break;
        	case 20:
        		// The list is created on the first 20. The add sits outside the if, whatever the
        		// indentation suggests, so it runs for every occurrence. Each element starts from
        		// null, so three entries numbered 20 give three separate elements.
        		if(owner.items==null)
        			owner.items = new ArrayList<CampaignChapter>();
					owner.items.add(input.a(null, CampaignChapter
						.serializer()));
					break;
			}
		}
	}

	@Override
	public void a(l input, Object owner) throws IOException {
		a(input, (BlockListMessage)owner);
	}

	public void a(p output, BlockListMessage owner) throws IOException {
		if(owner.header!=null)
			output.a(10, owner.header, ConfigBundle.getSchema(), false);

		// Null elements are skipped, so [a, null, b] writes two entries and reads back as [a, b].
		// A null or empty list writes nothing, and items stays null on a fresh reader. The last
		// flag is true for list entries and false for the header.
		if(owner.items!=null)
			for(CampaignChapter ownerItems : owner.items)
				if(ownerItems!=null)
					output.a(20, ownerItems, CampaignChapter.serializer(), true);
	}

	@Override
	public void a(p output, Object owner) throws IOException {
		a(output, (BlockListMessage)owner);
	}

	/**
	 * Returns true for every instance.
	 */
	public boolean a(BlockListMessage owner) {
		return true;
	}

	@Override
	public boolean a(Object owner) {
		return a((BlockListMessage)owner);
	}

    @Override
    public Object b(){return newInstance();}

    @Override
    public v<BlockListMessage> c(){return defaultInstance;}


    static final BlockListMessage defaultInstance = new BlockListMessage();

    private ConfigBundle header ;
    private List<CampaignChapter> items ;

    public ConfigBundle getHeader(){ return header==null? new ConfigBundle():header;}
    /**
     * hasItems tells an unset list from any set one. getItems returns an unstored new list when
     * items is null, so adding to it changes nothing here.
     */
    public boolean hasItems(){ return items!=null;}
    public List<CampaignChapter> getItems(){ return items==null? new ArrayList<CampaignChapter>():items;}


    public BlockListMessage newInstance(){return new BlockListMessage();}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in,this,this);
	}
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out,this,this);
	}
}
