/*
 * Wraps a single repeated field 10 of GuildSearchFilter entries, with no header, and converts it
 * to and from a tagged field stream. Each field 10 occurrence is decoded into a new element and
 * appended. writeFields emits one field 10 for each non-null element. The untyped a/b/c overrides
 * forward to these methods, and the Externalizable methods wrap them in GraphIOUtil's
 * length-delimited form.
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

public final class ItemListInfo implements o<ItemListInfo>, v, Externalizable {
    private List<GuildSearchFilter> items;
    static final ItemListInfo DEFAULT_INSTANCE = new ItemListInfo();

    @Override
    public String a() {
        return ItemListInfo.class.getName();
    }

    public void mergeFrom(l input, ItemListInfo m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // The list is created only on the first field 10, so a message with no
                    // elements keeps items null. Writing an empty list emits nothing, so after a
                    // round trip hasItems() turns false.
                    if (m.items == null) {
                        m.items = new ArrayList<>();
                    }
                    // Passing null means each element is read into a new object rather than merged
                    // with an earlier one. Merging into an instance that already holds items
                    // appends the new elements after the old ones.
                    m.items.add(input.a(null, GuildSearchFilter.getSerializer()));
                    break;
                default:
                    input.a(fieldNumber, this);
                    break;
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ItemListInfo) message);
    }

    public void writeFields(p output, ItemListInfo m) throws IOException {
        if (m.items != null) {
            for (GuildSearchFilter item : m.items) {
                // Null elements are skipped. A list of [a, null, b] writes two fields and reads
                // back as [a, b], with getItemsCount() returning 2.
                if (item != null) {
                    output.a(10, item, GuildSearchFilter.getSerializer(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (ItemListInfo) message);
    }

    public boolean isInitialized(ItemListInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ItemListInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ItemListInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasItems() {
        return this.items != null;
    }

    public List<GuildSearchFilter> getItems() {
        return this.items == null ? new ArrayList<>() : this.items;
    }

    public int getItemsCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public ItemListInfo newInstance() {
        return new ItemListInfo();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
