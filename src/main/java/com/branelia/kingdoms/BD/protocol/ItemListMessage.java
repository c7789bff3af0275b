/*
 * Holds an optional head event under number 10 and a list of events under number 20, and acts as
 * its own schema. mergeFrom appends one element per number 20 it reads, creating the list on first
 * use, so list order follows input order; writeTo emits the head and then each non-null item in
 * order. getItem, getItemCount and hasItems read the list without creating it.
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

public final class ItemListMessage implements o<ItemListMessage>, v, Externalizable {
    static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();

    public static v<ItemListMessage> getSchema() {
        return DEFAULT_INSTANCE;
    }
    // fields

    private TimedEvent head;

    private List<TimedEvent> items;

    // methods

    public TimedEvent getItem(int index) {
        // With no list any index gives null; with a list ArrayList bounds apply, so with two items
        // getItem(2) throws IndexOutOfBoundsException.
        return items == null ? null : items.get(index);
    }

    @Override
    public String a() {
        return ItemListMessage.class.getName();
    }

    public void mergeFrom(l input, ItemListMessage message) throws IOException {
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    message.head = input.a(message.head, TimedEvent.getSerializer());
                    break;
                case 20: {
                    if (message.items == null)
                        message.items = new ArrayList<TimedEvent>();
                    // Null is passed rather than an existing element, so every occurrence adds one
                    // more entry at the end.
                    message.items.add(input.a(null, TimedEvent.getSerializer()));
                }
                    break;
                default:
                    input.a(number, this);
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ItemListMessage) message);
    }

    public void writeTo(p output, ItemListMessage message) throws IOException {
        if (message.head != null)
            output.a(10, message.head, TimedEvent.getSerializer(), false);

        if (message.items != null) {
            for (TimedEvent item : message.items) {
                // Null items are skipped, so items [A, null, B] are written as two entries and
                // read back with a count of 2.
                if (item != null)
                    output.a(20, item, TimedEvent.getSerializer(), true);
            }
        }

    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ItemListMessage) message);
    }

    public boolean isInitialized(ItemListMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ItemListMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ItemListMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasHead() {
        return head != null;
    }

    /**
     * @return the head
     */
    public TimedEvent getHead() {
        // A missing head gives a new TimedEvent that is not stored; hasHead tells absent from
        // empty.
        return head == null ? new TimedEvent() : head;
    }

    public boolean hasItems() {
        return items != null;
    }

    public int getItemCount() {
        // Returns 0 when the list was never created, so callers can loop without a null check.
        return items == null ? 0 : items.size();
    }

    public ItemListMessage newInstance() {
        return new ItemListMessage();
    }

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
