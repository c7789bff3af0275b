/*
 * Holds a list of CityStatus entries, each sent under number 10, and converts it to and from a
 * numbered stream. Reading appends one element per number-10 entry, and writing emits one entry
 * per non-null element in list order, so elements come back in the order they were written. Java
 * serialization is routed through protostuff's GraphIOUtil, with the instance as both the message
 * and its schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage3 implements
		com.b.a.o<ItemListMessage3>, com.b.a.v, Externalizable{
	
	static final ItemListMessage3 INSTANCE = new ItemListMessage3();
	/**
	 * Stays null until the first entry is read; getItems hides this by returning an empty list.
	 */
	private List<CityStatus> items;

	
	public ItemListMessage3(){
	}
	
	@Override
	public String a() {
		return ItemListMessage3.class.getName();
	}

	
	public void a(com.b.a.l input, ItemListMessage3 message) throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {

            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	// The list is created lazily, so a message with no number-10 entries keeps items
            	// null.
            	if(message.items == null)
                    message.items = new ArrayList<CityStatus>();
                // null is passed here instead of an existing element, and each entry adds one
                // element in the order it arrives.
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
		a(input, (ItemListMessage3) message);
	}

	
	public void a(com.b.a.p output, ItemListMessage3 message)
			throws IOException {
		if(message.items != null){
			
			for(CityStatus itm : message.items)
            {
                // Null elements are skipped, so a list [x, null, y] writes two entries and reads
                // back with size 2.
                if(itm != null){
                    output.a(10, itm, CityStatus.getSchema(), true);
                }
            }
		}
		
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (ItemListMessage3) message);
	}

	
	public boolean a(ItemListMessage3 message) {
		
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((ItemListMessage3) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ItemListMessage3> c() {
		return INSTANCE;
	}

	
	public List<CityStatus> getItems(){
		// When items is unset, the empty list returned is not stored, so adding to it leaves the
		// message unchanged. Otherwise the result is the field's own list.
		return items == null ? (new ArrayList<CityStatus>()) : items;
	}

	
	public ItemListMessage3 newInstance(){
		return new ItemListMessage3();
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
