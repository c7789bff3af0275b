/*
 * A message and schema in one class, holding a group id plus two repeated lists, units and heroes,
 * under numbers 10, 20 and 30. readFields overwrites groupId and appends one element per list
 * occurrence, creating each list on its first element. writeFields writes groupId if it is set,
 * and every non-null list element. Java serialization goes through GraphIOUtil with this instance
 * as both message and schema.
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

public final class ArmyGroup implements o<ArmyGroup>, v, Externalizable {
    static final ArmyGroup INSTANCE = new ArmyGroup();

    private Integer groupId;
    private List<ThreeIntMessage> units;
    private List<TroopInfo> heroes;

    public static v<ArmyGroup> getSerializer() {
        return INSTANCE;
    }

    /**
     * The setters return this so calls can be chained. The list given to setUnits is stored as
     * passed, so later changes by the caller show up in what writeFields emits.
     */
    public ArmyGroup setGroupId(Integer groupId) {
        this.groupId = groupId;
        return this;
    }

    public ArmyGroup setUnits(List<ThreeIntMessage> units) {
        this.units = units;
        return this;
    }

    public ArmyGroup() {
    }

    public String a() {
        return ArmyGroup.class.getName();
    }

    public void readFields(l input, ArmyGroup message) throws IOException {
        // Every case ends in continue, so the only exit is a 0 from input.a(tag... ) as returned
        // by input.a(this). Numbers without a case go to input.a(tag, this) and set no field.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                message.groupId = input.i();
                continue;
            case 20:
                if (message.units == null)
                    message.units = new ArrayList<ThreeIntMessage>();
                message.units.add(input.a(null, ThreeIntMessage.schema()));
                continue;
            case 30:
                if (message.heroes == null)
                    message.heroes = new ArrayList<TroopInfo>();
                message.heroes.add(input.a(null, TroopInfo.getSchema()));
                continue;
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (ArmyGroup)message);
    }

    public void writeFields(p output, ArmyGroup message) throws IOException {
        if (message.groupId != null)
            output.c(10, message.groupId, false);
        if (message.units != null) {
            // Null entries are skipped, so a list of three with one null writes two elements under
            // 20.
            for (ThreeIntMessage val : message.units) {
                if (val != null) {
                    output.a(20, val, ThreeIntMessage.schema(), true);
                }
            }
        }
        if (message.heroes != null) {
            for (TroopInfo val : message.heroes) {
                if (val != null) {
                    output.a(30, val, TroopInfo.getSchema(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (ArmyGroup)message);
    }

    public boolean accepts(ArmyGroup message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((ArmyGroup)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ArmyGroup> c() {
        return INSTANCE;
    }

    public Integer getGroupId() {
        return groupId == null ? 0 : groupId;
    }

    /**
     * An unset list returns a new empty list that is not stored, so adding to it changes nothing;
     * use setUnits to attach a list.
     */
    public List<ThreeIntMessage> getUnits() {
        return units == null ? new ArrayList<ThreeIntMessage>() : this.units;
    }

    public ArmyGroup newInstance() {
        return new ArmyGroup();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
