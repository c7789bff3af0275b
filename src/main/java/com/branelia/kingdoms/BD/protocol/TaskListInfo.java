/*
 * Carries an optional ConfigBundle header (field 10), a single optional GuildMemberPage detail
 * (field 20) and a repeated list of GuildMemberPage items (field 30) through a tagged field
 * stream. Both GuildMemberPage fields use the same serializer, so only the field number decides
 * where a nested message lands. mergeFrom reads until field 0, and writeFields emits the non-null
 * fields in ascending number order. The untyped a/b/c overrides and the GraphIOUtil-based
 * Externalizable methods forward to these methods.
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

public final class TaskListInfo implements o<TaskListInfo>, v, Externalizable {
    private ConfigBundle header;
    private GuildMemberPage detail;
    private List<GuildMemberPage> items;
    static final TaskListInfo DEFAULT_INSTANCE = new TaskListInfo();

    @Override
    public String a() {
        return TaskListInfo.class.getName();
    }

    public void mergeFrom(l input, TaskListInfo m) throws IOException {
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
                    // A GuildMemberPage on field 20 goes into the existing detail through input.a,
                    // while one on field 30 is appended as a new list element. For example, a
                    // stream of fields 20, 30, 30 yields one detail and two items.
                    m.detail = input.a(m.detail, GuildMemberPage.getSerializer());
                    break;
                case 30:
                    if (m.items == null) {
                        m.items = new ArrayList<>();
                    }
                    m.items.add(input.a(null, GuildMemberPage.getSerializer()));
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
        mergeFrom(input, (TaskListInfo) message);
    }

    public void writeFields(p output, TaskListInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.detail != null) {
            output.a(20, m.detail, GuildMemberPage.getSerializer(), false);
        }
        // Writing skips null items, so the list read back can be shorter. An empty list writes
        // nothing and comes back as null, which makes hasItems() false.
        if (m.items != null) {
            for (GuildMemberPage item : m.items) {
                if (item != null) {
                    output.a(30, item, GuildMemberPage.getSerializer(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (TaskListInfo) message);
    }

    public boolean isInitialized(TaskListInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((TaskListInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<TaskListInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * hasDetail and hasItems are the only way to tell an absent field from an empty one, because
     * getDetail and getItems never return null.
     */
    public boolean hasDetail() {
        return this.detail != null;
    }

    public GuildMemberPage getDetail() {
        return this.detail == null ? new GuildMemberPage() : this.detail;
    }

    public boolean hasItems() {
        return this.items != null;
    }

    public List<GuildMemberPage> getItems() {
        return this.items == null ? new ArrayList<>() : this.items;
    }

    public TaskListInfo newInstance() {
        return new TaskListInfo();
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
