/*
 * Holds an IntPair header and a list of IntPairWithE items. mergeFrom appends one element for each
 * field-20 occurrence, and writeTo emits one field-20 entry for each non-null element, so the list
 * travels as repeated entries rather than as one block. parser() and c() both return the shared
 * DEFAULT instance. readExternal and writeExternal pass this object as message and schema to
 * protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ListContainer implements o<ListContainer>, v, Externalizable{

	static final ListContainer DEFAULT = new ListContainer();
	
	private IntPair header;
	private java.util.List<IntPairWithE> items;
	
	
	public static v<ListContainer> parser(){
		return DEFAULT;
	}
	
	@Override
	public java.lang.String a() {
		return ListContainer.class.getName();
	}
	
	
	public void mergeFrom(l input, ListContainer message) throws IOException {
		// field number 0 marks the end of the message
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
				case 0:
					return;
				case 10:
					message.header = input.a(message.header, IntPair.serializer());
					break;
				case 20:
					// The list is created lazily on the first item, so a message with no field 20
					// keeps items null.
					if(message.items == null)
						message.items = new java.util.ArrayList();
					
					// Each element starts from null, so merging twice into the same instance
					// appends items rather than replacing them.
					message.items.add(input.a(null, IntPairWithE.serializer()));
					break;
				default:
					input.a(number, this);
					break;
			}
		}
		
	}
	
	@Override
	public void a(l input, java.lang.Object message) throws IOException{
		mergeFrom(input, (ListContainer)message);
	}
	
	public void writeTo(p output, ListContainer message) throws IOException{
		if(message.header != null)
			output.a(10, message.header, IntPair.serializer(), false);
		
		if(message.items != null){
			java.util.Iterator iterator = message.items.iterator();
			
			do{
				if(!iterator.hasNext())
					break;
				
				IntPairWithE items = (IntPairWithE)iterator.next();
				// Null elements are skipped: writing [x, null, y] emits two entries, which read
				// back as [x, y].
				if(items != null)
					output.a(20, items, IntPairWithE.serializer(), true);
			}while(true);
		}
	}
	
	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (ListContainer)message);
	}

	public boolean isInitialized(ListContainer message) {
		return true;
	}
	
	@Override
	public boolean a(Object message) {
		return isInitialized((ListContainer)message);
	}
	
	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public v<ListContainer> c() {
		return DEFAULT;
	}
	
	public java.util.List<IntPairWithE> getItems(){
		// The fallback list is not stored, so adding to it leaves the message unchanged.
		return items == null ? new java.util.ArrayList() : items;
	}
	
	public ListContainer newInstance() {
		return new ListContainer();
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException{
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException{
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
