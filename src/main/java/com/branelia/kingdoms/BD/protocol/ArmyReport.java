package com.branelia.kingdoms.BD.protocol;

import android.util.Log;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.SkillConfig;
import com.branelia.kingdoms.BD.model.TextEntry;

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

    // The report also stands for one hero skill slot (BD/model: Officer, Garrison, Campaign).
    // These parts are held on the client only; mergeFrom and writeTo leave them alone.
    private int unitId;
    private int skillId;
    private int value;
    private boolean active;
    private ItemConfig itemConfig;

    public ArmyReport() {
    }

    /**
     * A slot holding this skill, in effect.
     */
    public ArmyReport(int skillId) {
        this.skillId = skillId;
        this.active = true;
    }

    /**
     * One slot per status, in order: status is the slot, code the skill id, value its level and
     * enabled whether it is in effect. A null list gives an empty one.
     */
    public static List<ArmyReport> fromList(List<FlagStatus> statuses) {
        List<ArmyReport> reports = new ArrayList<ArmyReport>();
        if (statuses != null) {
            for (FlagStatus status : statuses) {
                ArmyReport report = new ArmyReport(status.getCode().intValue());
                report.unitId = status.getStatus().intValue();
                report.value = status.getValue().intValue();
                report.active = status.getEnabled().booleanValue();
                reports.add(report);
            }
        }
        return reports;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getSkillId() {
        return skillId;
    }

    public int getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * An empty slot: no skill in it.
     */
    public boolean isFinished() {
        return skillId == 0;
    }

    /**
     * The item placed in the slot, or null while the slot holds a skill of its own.
     */
    public ItemConfig getItemConfig() {
        return itemConfig;
    }

    public boolean isItemBased() {
        return itemConfig != null;
    }

    /**
     * The skill's configuration; null (logged) when the table has no entry for the skill id.
     */
    public SkillConfig getInfo() {
        try {
            return (SkillConfig) CacheMgr.heroTroopNameTable.getEntry(Integer.valueOf(skillId));
        } catch (GameException e) {
            Log.e("ArmyReport", "no skill " + skillId, e);
            return null;
        }
    }

    /**
     * The model config of the skill in the slot (modelTable by skill id), null for none.
     */
    public ItemConfig getSkill() {
        return CacheMgr.modelTable.get(skillId);
    }

    /**
     * The type (rank column) of the skill in the slot, 0 for none.
     */
    public int getTypeId() {
        ItemConfig skill = getSkill();
        return skill == null ? 0 : skill.getRank();
    }

    /**
     * The type row of the skill in the slot (skillTypeTable by getTypeId(); type 0 for an empty
     * slot): its text is the icon background. Null when the table has no such type.
     */
    public TextEntry getSkillType() {
        return CacheMgr.skillTypeTable.get(getTypeId());
    }

    /**
     * The quality of the skill in the slot: its tier, 0 for none.
     */
    public int getQuality() {
        ItemConfig skill = getSkill();
        return skill == null ? 0 : skill.getTier();
    }

    /**
     * Adds to the slot's value and puts the item in effect.
     */
    public void update(int add, ItemConfig config) {
        this.value += add;
        this.itemConfig = config;
        this.active = true;
    }

    /**
     * Empties the item part of the slot: value 0, no item, not in effect.
     */
    public void reset() {
        this.value = 0;
        this.itemConfig = null;
        this.active = false;
    }

    /**
     * A copy of the slot and of the wire parts; the army pair and the unit entries are shared.
     */
    public ArmyReport copy() {
        ArmyReport copy = new ArmyReport(skillId);
        copy.unitId = unitId;
        copy.value = value;
        copy.active = active;
        copy.itemConfig = itemConfig;
        copy.army = army;
        copy.units = units == null ? null : new ArrayList<IntPairWithAt>(units);
        copy.turn = turn;
        return copy;
    }

    public ArmyReport newInstance() {
        return new ArmyReport();
    }
    public void readExternal(ObjectInput in)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
