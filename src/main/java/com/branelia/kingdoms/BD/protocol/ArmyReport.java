package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class ArmyReport implements com.b.a.o<ArmyReport>, com.b.a.v, Externalizable {
    static final ArmyReport INSTANCE = new ArmyReport();

    public static com.b.a.v<ArmyReport> getSchema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return ArmyReport.class.getName();
    }

    public void readFields(com.b.a.l input, ArmyReport target) throws java.io.IOException {
        // Field number 0 ends the message; unknown numbers go back to the input.
        int fieldNumber = input.a(this);
        while (true) {
            switch (fieldNumber) {
                default:
                    input.a(fieldNumber, this);
                    break;
                case 0:
                    return;
                case 10:
                {
                    // A later occurrence of number 10 starts from the army read earlier; for
                    // number 30, a later value simply overwrites.
                    target.army = input.a(target.army, IntPair.serializer());
                    break;
                }
                case 20:
                {
                    // The list is created on the first entry at number 20, so hasUnits() is false
                    // exactly when no entry was read. Entries are appended in stream order.
                    if (target.units == null)
                        target.units = new ArrayList<IntPairWithAt>();
                    target.units.add(input.a(null, IntPairWithAt.serializer()));
                    break;
                }
                case 30:
                {
                    target.turn = input.i();
                    break;
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object target)
            throws java.io.IOException {
        readFields(input, (ArmyReport)target);
    }

    public void writeFields(com.b.a.p output, ArmyReport target) throws java.io.IOException {
        if (target.army != null)
            output.a(10, target.army, IntPair.serializer(), false);

        if (target.units != null) {
            for (IntPairWithAt unit : target.units) {
                // Null elements are skipped, so a list holding nulls comes back shorter, without
                // them, and the indices of the remaining entries shift.
                if (unit != null)
                    output.a(20, unit, IntPairWithAt.serializer(), true);
            }
        }

        if (target.turn != null)
            output.c(30, target.turn, false);
    }

    @Override
    public void a(com.b.a.p output, Object target)
            throws java.io.IOException {
        writeFields(output, (ArmyReport)target);
    }

    public boolean canEqual(ArmyReport message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return canEqual((ArmyReport)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public com.b.a.v<ArmyReport> c() {
        return getSchema();
    }

    private IntPair army;
    private List<IntPairWithAt> units;
    private Integer turn;

    public IntPair getArmy() {
        return this.army == null ? new IntPair() : this.army;
    }    

    /**
     * An absent list yields a fresh empty list that is not kept, so adding to it does not change
     * the report. hasUnits() tells the two cases apart.
     */
    public List<IntPairWithAt> getUnits() {
        return this.units == null ? new ArrayList<IntPairWithAt>() : this.units;
    }    

    /**
     * The list exists only once an entry has been read, so after reading, true also means
     * non-empty.
     */
    public boolean hasUnits(){
        return this.units != null;
    }

    public boolean hasArmy(){
        return this.army != null;
    }

    public ArmyReport newInstance() {
        return new ArmyReport();
    }
    public void readExternal(ObjectInput in)
            throws java.io.IOException {
        com.b.a.h.a(in, this, this);
    }

    public void writeExternal(ObjectOutput out)
            throws java.io.IOException {
        com.b.a.h.a(out, this, this);
    }

}
