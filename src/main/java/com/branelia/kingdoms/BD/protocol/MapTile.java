/*
 * Pairs an optional header (number 10) with an optional CityInfo3 tile (number 20) and converts
 * both to and from a numbered-entry stream. Reading merges into the existing fields; writing emits
 * only non-null fields. Java serialization goes through io.protostuff.GraphIOUtil with this object
 * as its own schema. getTile never returns null, so hasTile is the way to tell a missing tile from
 * an empty one.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

@SuppressWarnings("serial")
public final class MapTile implements com.b.a.o<MapTile>, com.b.a.v, Externalizable{

    static final MapTile DEFAULT_INSTANCE = new MapTile();
	
	private ConfigBundle header;
    
    /**
     * Null unless a number-20 entry has been read.
     */
    private CityInfo3 tile;
    
    @Override
    public String a(){
    	return MapTile.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, MapTile message)throws IOException{
    	// Reads until the number 0. A second number-20 entry passes the tile already read to
    	// input.a instead of null.
    	for(int number = input.a(this);; number = input.a(this)) {
    		switch(number) {
	        case 0:
	            return;
	        case 10: {
	            message.header = (com.branelia.kingdoms.BD.protocol.ConfigBundle)input.a(message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema());
	            
	            break;
	        }
	        case 20: {
	           message.tile = (com.branelia.kingdoms.BD.protocol.CityInfo3)input.a(message.tile, com.branelia.kingdoms.BD.protocol.CityInfo3.getSchema());
		    	
	        	break;
	        }
	        default: {
	            input.a(number, this);
	            break;
	        }
	       }
        }
 
    }

    @Override
    public void a(com.b.a.l input, Object message)throws IOException{
    	mergeFrom(input, (MapTile)message);
    }

    public void writeTo(com.b.a.p output, MapTile message)throws IOException{
    	if(message.header != null){
    		output.a(10, message.header, com.branelia.kingdoms.BD.protocol.ConfigBundle.getSchema(), false);
    	}
    	// An absent tile writes nothing, so after a round trip hasTile is still false.
    	if(message.tile != null) {
        	output.a(20, message.tile, com.branelia.kingdoms.BD.protocol.CityInfo3.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message)throws IOException{
    	writeTo(output, (MapTile)message);
    }
    
    public boolean isInitialized(MapTile message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((MapTile)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }
 
    @Override
    public com.b.a.v<MapTile> c() {
        return DEFAULT_INSTANCE;
    }

	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}
	
    /**
     * The only check that separates an unset tile from an empty one, because getTile substitutes a
     * new CityInfo3 for null.
     */
    public boolean hasTile() {
        return tile != null;
    }
    
    /**
     * The substitute CityInfo3 is not stored, so changes to it are lost.
     */
    public CityInfo3 getTile() {
        return tile == null ? new CityInfo3() : tile;
    }
	
	public MapTile newInstance() {
		return new MapTile();
	}

    /**
     * Fills this instance from a delimited stream, using this instance as the schema as well.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);        
    }

}
