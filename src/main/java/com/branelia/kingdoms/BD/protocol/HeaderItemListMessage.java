/*
 * Holds a ConfigBundle header under number 20 and a repeated list of ItemContainer items under
 * number 30. Number 10 is not used, so it lands in the default branch like any unknown number.
 * mergeFrom replaces the header and appends one item per number-30 field until number 0. writeTo
 * writes the header first and then each non-null item. Java serialization delegates to
 * GraphIOUtil's delimited methods.
 */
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

public final class HeaderItemListMessage implements o<HeaderItemListMessage>, v, Externalizable{
	
	private ConfigBundle header;
	private List<ItemContainer> items;
	
	public HeaderItemListMessage(){
		
	}
	
	@Override
	public String a(){
		return HeaderItemListMessage.class.getName();
	}
	
	public void mergeFrom(l input, HeaderItemListMessage res) throws IOException{
		// The read stops only at number 0. For example, a stream with 10, then 30, then 0 leaves
		// header null and items with one element, because 10 goes to the default branch.
		for(int number = input.a(this);; number = input.a(this)){
			switch(number){
			case 0:
				return;
			case 20:
				res.header = input.a(res.header, ConfigBundle.getSchema());
				break;
			case 30:
				// The list is made on the first number-30 field, so items stays null when none
				// arrive.
				if(res.items == null){
					res.items = new ArrayList<ItemContainer>();
				}
				// Each item starts from null and is appended, so merging into a message that
				// already has items adds to them.
				res.items.add(input.a(null, ItemContainer.getSerializer()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}
	
	@Override
	public void a(l input, Object other) throws IOException{
		mergeFrom(input, (HeaderItemListMessage)other);
	}
	
	public void writeTo(p output, HeaderItemListMessage res) throws IOException{
		if(res.header != null){
			output.a(20, res.header, ConfigBundle.getSchema(), false);
		}
		if(res.items != null){
			for(ItemContainer item : res.items){
				// Null items are skipped, so getItemCount after a round trip can be smaller than
				// the list size before writing.
				if(item != null){
					output.a(30, item, ItemContainer.getSerializer(), true);
				}
			}
		}
	}
	
	@Override
	public void a(p output, Object other) throws IOException{
		writeTo(output, (HeaderItemListMessage)other);
	}
	
	public boolean isInitialized(HeaderItemListMessage res){
		return true;
	}
	
	@Override
	public boolean a(Object other){
		return isInitialized((HeaderItemListMessage)other);
	}

	@Override
	public Object b(){
		return newInstance();
	}

	@Override
	public v<HeaderItemListMessage> c(){
		return DEFAULT_INSTANCE;
	}

	public ConfigBundle getHeader(){
		// A missing header yields a new ConfigBundle that is not stored.
		return header == null ? new ConfigBundle() : header;
	}

	public List<ItemContainer> getItemList(){
		// When items is unset, returns a new list that is not kept, so adding to it changes
		// nothing here.
		return items == null ? new ArrayList<ItemContainer>() : items;
	}

	public int getItemCount(){
		// Gives 0 for an unset list without creating one.
		return items == null ? 0 : items.size();
	}

	public HeaderItemListMessage newInstance(){
		return new HeaderItemListMessage();
	}
	
	@Override
	public void readExternal(ObjectInput in)throws IOException{
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out)throws IOException{
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * One shared instance returned by every c() call.
	 */
	static final HeaderItemListMessage DEFAULT_INSTANCE = new HeaderItemListMessage();
	
}
