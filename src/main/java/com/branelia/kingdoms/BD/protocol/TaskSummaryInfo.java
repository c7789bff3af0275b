/*
 * Bundles an optional ConfigBundle header (field 10), a repeated list of HonorEntry tasks (field
 * 20) and an optional HonorEntryList summary (field 30) into one tagged field stream. mergeFrom
 * reads field numbers until 0, appending one new HonorEntry for each field 20 and storing the
 * header and summary through input.a with their current values. writeFields writes the header,
 * then each non-null task, then the summary. The untyped a/b/c overrides forward to these methods,
 * and readExternal/writeExternal wrap them with protostuff's GraphIOUtil.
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

public final class TaskSummaryInfo implements o<TaskSummaryInfo>, v, Externalizable {
    private ConfigBundle header;
    private List<HonorEntry> tasks;
    private HonorEntryList summary;
    static final TaskSummaryInfo DEFAULT_INSTANCE = new TaskSummaryInfo();

    @Override
    public String a() {
        return TaskSummaryInfo.class.getName();
    }

    public void mergeFrom(l input, TaskSummaryInfo m) throws IOException {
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
                    // Tasks may arrive on either side of the summary, and each field 20 appends
                    // whatever the order. A stream of fields 20, 30, 20 still gives two tasks.
                    if (m.tasks == null) {
                        m.tasks = new ArrayList<>();
                    }
                    m.tasks.add(input.a(null, HonorEntry.getSchema()));
                    break;
                case 30:
                    m.summary = input.a(m.summary, HonorEntryList.getSchema());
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
        mergeFrom(input, (TaskSummaryInfo) message);
    }

    public void writeFields(p output, TaskSummaryInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.tasks != null) {
            for (HonorEntry item : m.tasks) {
                if (item != null) {
                    output.a(20, item, HonorEntry.getSchema(), true);
                }
            }
        }
        // The summary is written after the task list, so the output order is 10, then the 20s,
        // then 30, whatever order the fields were read in.
        if (m.summary != null) {
            output.a(30, m.summary, HonorEntryList.getSchema(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (TaskSummaryInfo) message);
    }

    public boolean isInitialized(TaskSummaryInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((TaskSummaryInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<TaskSummaryInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * Like getSummary, this never returns null. The empty fallback is built on each call and not
     * stored, and since there is no hasTasks, an absent list and an empty one look the same.
     */
    public List<HonorEntry> getTasks() {
        return this.tasks == null ? new ArrayList<>() : this.tasks;
    }

    public HonorEntryList getSummary() {
        return this.summary == null ? new HonorEntryList() : this.summary;
    }

    public TaskSummaryInfo newInstance() {
        return new TaskSummaryInfo();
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
