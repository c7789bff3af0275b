/*
 * Holds one region as an optional IntPair location plus a repeated list of ResearchMessage cells,
 * and is its own serializer. The shared INSTANCE is returned by getSerializer and c, and
 * readFields and writeFields touch only the fields of the message passed in, so that one object
 * can serve any MapRegion. Reading takes tags from the input until tag 0, with 10 and 20 filling
 * the two fields, and writing emits the same numbers while skipping unset values. readExternal and
 * writeExternal route Java serialization through protostuff's GraphIOUtil, with this object as
 * both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MapRegion implements o<MapRegion>, v, Externalizable {
    static final MapRegion INSTANCE = new MapRegion();

    private IntPair location;
    private List<ResearchMessage> cells;

    public static v<MapRegion> getSerializer() {
        return INSTANCE;
    }

    public MapRegion() {
    }

    public String a() {
        return MapRegion.class.getName();
    }

    public void readFields(l input, MapRegion message) throws IOException {
        // A tag is fetched before each pass and only tag 0 leaves the loop, so fields never seen
        // keep whatever the message already held.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                // The current location is passed along, whereas tag 20 passes null so that each
                // occurrence becomes a separate cell.
                message.location = input.a(message.location, IntPair.serializer());
                continue;
            case 20:
                // The list is created lazily on the first tag 20, so a region with no cells keeps
                // cells null and hasCells false.
                if (message.cells == null)
                    message.cells = new ArrayList<ResearchMessage>();
                message.cells.add(input.a(null, ResearchMessage.getSchema()));
                continue;
            default:
                // Tags other than 0, 10 and 20 are handed back to the input together with this
                // object.
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (MapRegion)message);
    }

    public void writeFields(p output, MapRegion message) throws IOException {
        if (message.location != null)
            output.a(10, message.location, IntPair.serializer(), false);
        if (message.cells != null) {
            for (ResearchMessage val : message.cells) {
                if (val != null) {
                    output.a(20, val, ResearchMessage.getSchema(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (MapRegion)message);
    }

    public boolean accepts(MapRegion message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((MapRegion)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<MapRegion> c() {
        return INSTANCE;
    }

    public boolean hasCells() {
        return cells != null;
    }

    public List<ResearchMessage> getCells() {
        // When cells is unset a fresh empty list is returned and not stored, so additions to it
        // are lost; check hasCells to tell unset from empty.
        return cells == null ? new ArrayList<ResearchMessage>() : this.cells;
    }

    public MapRegion newInstance() {
        return new MapRegion();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
