/*
 * Holds an optional ConfigBundle header (field 10) and a repeated list of HonorEntry tasks (field
 * 20), and converts them to and from a tagged field stream. mergeFrom reads field numbers until 0,
 * storing the header and appending a new HonorEntry for each field 20. writeFields writes the
 * header first, then one field 20 for each non-null task. The untyped a/b/c overrides cast and
 * forward to these methods, and the Externalizable methods wrap them through protostuff's
 * GraphIOUtil.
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

public final class TaskListHolder implements o<TaskListHolder>, v, Externalizable {
    static final TaskListHolder DEFAULT_INSTANCE = new TaskListHolder();
    private ConfigBundle header;
    private List<HonorEntry> tasks;

    @Override
    public String a() {
        return TaskListHolder.class.getName();
    }

    public void mergeFrom(l input, TaskListHolder m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                case 20:
                    // Lazy creation keeps tasks null until the first field 20. An empty list
                    // written out therefore comes back as null, and getTasks then returns a fresh
                    // empty list.
                    if (m.tasks == null) {
                        m.tasks = new ArrayList<>();
                    }
                    m.tasks.add(input.a(null, HonorEntry.getSchema()));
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
        mergeFrom(input, (TaskListHolder) message);
    }

    public void writeFields(p output, TaskListHolder m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.tasks != null) {
            for (HonorEntry item : m.tasks) {
                // Null entries are not written, so they are dropped on a round trip.
                if (item != null) {
                    output.a(20, item, HonorEntry.getSchema(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (TaskListHolder) message);
    }

    public boolean isInitialized(TaskListHolder m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((TaskListHolder) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<TaskListHolder> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * The fallback list is new on every call and is not stored, so adding to it does not change
     * the message. Only a list returned while tasks is already non-null is the live one.
     */
    public List<HonorEntry> getTasks() {
        return this.tasks == null ? new ArrayList<>() : this.tasks;
    }

    public TaskListHolder newInstance() {
        return new TaskListHolder();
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
