/*
 * Pairs one optional ResourceUpdate, under number 10, with a list of CityStatus entries, each
 * under number 20, and converts both to and from a numbered stream. Reading assigns map from what
 * input.a returns for its current value and appends one element per number-20 entry. Writing emits
 * map first, then each non-null element in list order. Java serialization goes through
 * protostuff's GraphIOUtil with the instance as both the message and its schema, and hasItems,
 * getItemCount and getItem read the list without creating it.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class MapListMessage implements 
	com.b.a.o<MapListMessage>, com.b.a.v, Externalizable {
	
	static final MapListMessage INSTANCE = new MapListMessage();
	
	private ResourceUpdate map;
	/**
	 * Created only when the first number-20 entry arrives, so hasItems() being false and
	 * getItemCount() being 0 go together.
	 */
	private List<CityStatus> items;
	
	public MapListMessage(){
	}

	/**
	 * Returns null when no entries were read. Otherwise an index outside 0 to getItemCount() - 1
	 * fails in List.get; with 2 items, getItem(2) throws IndexOutOfBoundsException.
	 */
	public CityStatus getItem(int index) {
		return items == null ? null : items.get(index);
	}
	
	@Override
	public String a() {
		return MapListMessage.class.getName();
	}

	
	public void a(com.b.a.l input, MapListMessage message)
			throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	message.map = input.a(message.map, ResourceUpdate.getSchema());
                break;
            case 20:
            	// Lazy creation keeps items null for a message that carried only a map.
            	if(message.items == null)
                    message.items = new ArrayList<CityStatus>();
                // Each entry is appended, so three number-20 entries give a getItemCount() of 3.
                message.items.add(input.a(null, CityStatus.getSchema()));
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (MapListMessage) message);
	}

	
	public void a(com.b.a.p output, MapListMessage message)
			throws IOException {
		// The map is written before the list, and a null map or a null element is left out.
		if(message.map != null){
            output.a(10, message.map, ResourceUpdate.getSchema(), false);
        }
        if(message.items != null)
        {
            for(CityStatus item : message.items)
            {
                if(item != null){
                    output.a(20, item, CityStatus.getSchema(), true);
                }
            }

        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (MapListMessage) message);
	}

	
	public boolean a(MapListMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((MapListMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<MapListMessage> c() {
		return INSTANCE;
	}

	
	public ResourceUpdate getMap() {
		// An unset map yields a new ResourceUpdate that is not stored in the field.
		return (map == null) ? new ResourceUpdate() : map;
	}


	public boolean hasItems() {
		return items != null;
	}

	
	/**
	 * Returns 0 when no entry was read, otherwise the list size; valid getItem indexes run from 0
	 * to one less than this.
	 */
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	
	public MapListMessage newInstance(){
		return new MapListMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}
