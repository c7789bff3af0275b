/*
 * Holds name, text and comment strings and moves them through a numbered-field stream under tags
 * 10, 20 and 30. The setters return this, and the getters return "" for null. mergeFrom overwrites
 * a string on each occurrence of its tag. writeTo skips null fields and also skips a comment that
 * still holds the shared EMPTY_TEXT object. The one-letter overrides cast and forward, and
 * GraphIOUtil drives Java serialization with this object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import com.b.a.b;
import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TextMessage implements o<TextMessage>, v, Externalizable {

    static final TextMessage INSTANCE = new TextMessage();
    
    static public v<TextMessage> schema() {
        return INSTANCE;
    }
    
    public TextMessage newInstance() {
        return new TextMessage();
    }
    
    @Override
    public String a() {
        return TextMessage.class.getName();
    }
    
    @Override
    public Object b(){
        return newInstance();
    }

    @Override
    public v<TextMessage> c() {
        return INSTANCE;
    }

    private String name;
    private String text;
    /**
     * Every new TextMessage starts with comment pointing at this one shared object, which writeTo
     * then recognizes by reference.
     */
    static final String EMPTY_TEXT = b.a("");
    private String comment = EMPTY_TEXT;


    /**
     * Returns this, so setName and setText can be chained; passing null makes writeTo skip the
     * field.
     */
    public TextMessage setName(String name){
        this.name = name;
        return this;
    }

    public String getName(){
        return this.name == null ? "" : this.name;
    }

    public TextMessage setText(String text){
        this.text = text;
        return this;
    }

    public String getText(){
        return this.text == null ? "" : this.text;
    }


    public boolean isInitialized(TextMessage message){
        return true;
    }

    public void mergeFrom(l input, TextMessage message) throws IOException{
        // field number 0 ends the message; unknown fields go back to the input
        for(int number = input.a(this);;number = input.a(this)){
            switch(number){
                case 0:
                    return;
                case 10:{
                    // If a tag repeats, only the last string read is kept, and the same holds for
                    // tags 20 and 30.
                    message.name = input.k();
                    break;
                }
                case 20:{
                    message.text = input.k();
                    break;
                }
                case 30:{
                    message.comment = input.k();
                    break;
                }
                default:{
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, TextMessage message) throws IOException{
        if(message.name != null){
            output.a(10, message.name, false);
        }

        if(message.text != null){
            output.a(20, message.text, false);
        }

        // the untouched default comment is not written
        if(message.comment != null && message.comment != EMPTY_TEXT){
            // Reached only when comment differs from EMPTY_TEXT by reference, so an equal string
            // held in a different object is still written as tag 30.
            output.a(30, message.comment, false);
        }

    }

    @Override
    public boolean a(Object message){
        return isInitialized((TextMessage)message);
    }

    @Override
    public void a(l input, Object message) throws IOException{
        mergeFrom(input, (TextMessage)message);
    }

    @Override
    public void a(p output, Object message) throws IOException{
        writeTo(output, (TextMessage)message);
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
