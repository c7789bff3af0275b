/*
 * Holds a score entry of x, y and score, all optional Integers, and through its shared INSTANCE
 * reads and writes such entries. mergeFrom assigns each numbered field until the input yields 0,
 * and writeTo emits the non-null ones under the same numbers.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ScoreEntry2 implements
        com.b.a.o<ScoreEntry2>, com.b.a.v, Externalizable {

    static final ScoreEntry2 INSTANCE = new ScoreEntry2();

    public static com.b.a.v<ScoreEntry2> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return ScoreEntry2.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, ScoreEntry2 message) throws IOException {
        for(int number = input.a(this);; number = input.a(this)) {
            switch(number) {
                case 0:
                    return;
                case 10:
                    message.x = input.i();
                    break;
                		
                // y is read with input.g() while x and score use input.i(). writeTo likewise
                // writes y with output.b() and the others with output.c(), so changing one side
                // for y means changing the other.
                case 20:
                    message.y = input.g();
                    break;
                		
                // score uses number 100, leaving a gap after 20. The number, not the position,
                // ties this case to the matching write in writeTo.
                case 100:
                    message.score = input.i();
                    break;
                		
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (ScoreEntry2)message);
    }

    public void writeTo(com.b.a.p output, ScoreEntry2 message) throws IOException {
        if(message.x != null)
            output.c(10, message.x, false);

        if(message.y != null)
            output.b(20, message.y, false);

        if(message.score != null)
            output.c(100, message.score, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (ScoreEntry2)message);
    }

    public boolean isInitialized(ScoreEntry2 message) {
        return true;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((ScoreEntry2)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    //getters

    // shared schema instance
    @Override
    public com.b.a.v<ScoreEntry2> c(){return INSTANCE;}

    private Integer x;
    private Integer y;
    private Integer score;


    /**
     * Absent coordinates read as 0, the same as a stored 0.
     */
    public Integer getX(){return x==null? 0: x;}
    public Integer getY(){return y==null? 0: y;}

    public ScoreEntry2 newMessage(){return new ScoreEntry2();}

    /**
     * Java serialization goes through protostuff's GraphIOUtil with this object as both message
     * and schema.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
