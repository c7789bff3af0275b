/*
 * Carries six optional chat values (channel, text, sender, recipient, time and flags) and converts
 * them to and from numbered fields. writeTo emits each non-null value under its tag: 10 through
 * 50, then 110 for flags. mergeFrom loops over incoming tags and fills the matching field until
 * tag 0. Java serialization is routed through GraphIOUtil, with the object acting as its own
 * schema.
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

public final class ChatMessage implements o<ChatMessage>,v,Externalizable {
	
	/**
	 * Shared static instance returned by serializer() and c().
	 */
	static final ChatMessage DEFAULT = new ChatMessage();
	private Integer channel;
	private String text;
	private Integer sender;
	private Integer recipient;
	private Integer time;
	private Integer flags;
	
	public static v<ChatMessage> serializer() {
		return DEFAULT;
	}
	
	@Override
	public String a() {
		return ChatMessage.class.getName();
	}
	
	public void mergeFrom(l reader, ChatMessage message) 
	throws IOException {
		// Reads one tag before the loop and the next at its end; tag 0 ends the merge.
		int tag = reader.a(this);
		while(true) {
			switch(tag) {
				case 0:
					return;
				case 10:
					message.channel = reader.i();
					break;
				case 20:
					// text is the only String field and uses reader.k; the Integer fields use
					// reader.i.
					message.text = reader.k();
					break;
				case 30:
					message.sender = reader.i();
					break;
				case 40:
					message.recipient = reader.i();
					break;
				case 50:
					message.time = reader.i();
					break;
				case 110:
					message.flags = reader.i();
					break;
				// Any other tag, such as 60, goes to reader.a(tag, this) and reading continues.
				default:
					reader.a(tag, this);
					break;
			}
			tag = reader.a(this);
		}		
	}

	@Override
	public void a(l reader, Object message) throws IOException {
		mergeFrom(reader, (ChatMessage) message);
	}

	public void writeTo(p writer, ChatMessage message)
	throws IOException {
		
		// A null field produces no output, so the reader never assigns it and the getter later
		// returns 0 (or an empty string for text).
		if(message.channel!=null) {
			writer.c(10, message.channel, false);
		}
		
		if(message.text!=null) {
			writer.a(20, message.text, false);
		}
		
		if(message.sender!=null) {
			writer.c(30, message.sender, false);
		}
		
		if(message.recipient!=null) {
			writer.c(40, message.recipient, false);
		}
		
		if(message.time!=null) {
			writer.c(50, message.time, false);
		}
		
		if(message.flags!=null) {
			writer.c(110, message.flags, false);
		}
	}

	@Override
	public void a(p writer, Object message) throws IOException {
		writeTo(writer, (ChatMessage) message);
	}

	public boolean isInitialized(ChatMessage message) {
		// Always true; no field is required.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ChatMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<ChatMessage> c() {
		return ChatMessage.DEFAULT;
	}

	public Integer getChannel() {
		return this.channel==null?0:this.channel;
	}

	public String getText() {
		// Never null: an unset text becomes an empty string.
		return this.text==null?"":this.text;
	}

	public Integer getSender() {
		return this.sender==null?0:this.sender;
	}

	public Integer getRecipient() {
		return this.recipient==null?0:this.recipient;
	}

	public Integer getTime() {
		return this.time==null?0:this.time;
	}

	public Integer getFlags() {
		return this.flags==null?0:this.flags;
	}

	public ChatMessage newInstance() {
		// Fresh empty instance; also the constructor Externalizable relies on.
		return new ChatMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Delimited read through GraphIOUtil, with this as both target and schema; it pairs with
		// writeExternal below.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
