/*
 * Holds an optional integer type and an optional nested ConfigBundle, and copies them to and from
 * a numbered-field stream under tags 10 and 20. mergeFrom fills a given instance tag by tag, and
 * writeTo emits only the fields that are set. The one-letter overrides cast their argument and
 * forward to isInitialized, mergeFrom or writeTo. readExternal and writeExternal hand this object
 * to GraphIOUtil as both message and schema, so Java serialization takes the same path.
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

public final class BindingEntry implements o<BindingEntry>, v, Externalizable {

    /**
     * One shared object serves as the schema; mergeFrom and writeTo act only on the message
     * argument, so this instance's own fields stay null.
     */
    static final BindingEntry INSTANCE = new BindingEntry();
    
    static public v<BindingEntry> schema() {
        return INSTANCE;
    }
    
    public BindingEntry newInstance() {
        return new BindingEntry();
    }
    
    @Override
    public String a() {
        return BindingEntry.class.getName();
    }
    
    @Override
    public Object b(){
        return newInstance();
    }

    @Override
    public v<BindingEntry> c() {
        return INSTANCE;
    }

    private Integer type;
    private ConfigBundle detail;


    public Integer getType(){
        // Absent and 0 both read as 0 here; only writeTo sees the difference, since it skips a
        // null type.
        return this.type == null ? (Integer)0 : this.type;
    }

    public ConfigBundle getDetail(){
        // When detail is unset, a fresh ConfigBundle is returned but not stored, so changes made
        // to it are lost.
        return this.detail == null ? new ConfigBundle() : this.detail;
    }


    public boolean isInitialized(BindingEntry message){
        return true;
    }

    public void mergeFrom(l input, BindingEntry message) throws IOException{
        // field number 0 ends the message; unknown fields go back to the input
        for(int number = input.a(this);;number = input.a(this)){
            switch(number){
                case 0:
                    return;
                case 10:{
                    message.type = input.i();
                    break;
                }
                case 20:{
                    // The current detail, possibly null, is handed over together with
                    // ConfigBundle's schema, and the result replaces the field.
                    message.detail = input.a(message.detail, ConfigBundle.getSchema());
                    break;
                }
                default:{
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, BindingEntry message) throws IOException{
        // Null fields are skipped, so a message with nothing set writes no fields and reads back
        // with both fields still null.
        if(message.type != null){
            output.c(10, message.type, false);
        }

        if(message.detail != null){
             output.a(20, message.detail, ConfigBundle.getSchema(), false);
        }

    }

    @Override
    public boolean a(Object message){
        return isInitialized((BindingEntry)message);
    }

    @Override
    public void a(l input, Object message) throws IOException{
        mergeFrom(input, (BindingEntry)message);
    }

    @Override
    public void a(p output, Object message) throws IOException{
        writeTo(output, (BindingEntry)message);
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
