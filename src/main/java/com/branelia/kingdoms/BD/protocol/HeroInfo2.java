/*
 * Holds hero stats, a name and a title, two repeated lists and four further counters, and converts
 * them to and from a tagged field stream. The class is its own codec: readFrom and writeTo act on
 * the message argument, so the shared INSTANCE can fill or emit any HeroInfo2. readExternal and
 * writeExternal hand this object to GraphIOUtil as both target and schema. Tags run from 10 to 150
 * and then from 280 to 310. readFrom and writeTo must list the same tag for each field, because a
 * tag with no case goes to the default branch and the field stays unset.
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

public final class HeroInfo2 implements o<HeroInfo2>, v, Externalizable {
    public static v<HeroInfo2> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return HeroInfo2.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, HeroInfo2 message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                // Tags 10 through 120, except 90, are read with input.g() and written with
                // output.b() in writeTo. Tags 280 to 310 use input.i() and output.c() instead.
                // When changing either the read or the write call for a field, keep the two
                // paired.
                message.hp = input.g();
                break;
            case 20:
                message.attack = input.g();
                break;
            case 30:
                message.defense = input.g();
                break;
            case 40:
                message.speed = input.g();
                break;
            case 50:
                message.luck = input.g();
                break;
            case 60:
                message.crit = input.g();
                break;
            case 70:
                message.dodge = input.g();
                break;
            case 80:
                message.power = input.g();
                break;
            case 90:
                // name and title (tags 90 and 130) are read with input.k() here and written with
                // output.a() in writeTo. getName and getTitle turn a null into an empty string.
                message.name = input.k();
                break;
            case 100:
                message.mana = input.g();
                break;
            case 110:
                message.maxHp = input.g();
                break;
            case 120:
                message.maxMana = input.g();
                break;
            case 130:
                message.title = input.k();
                break;
            // Each tag 140 appends one RewardRequest, and the list is created on first use. With
            // no tag 140 in the stream, skills stays null. Tag 150 does the same for equipment
            // with TroopInfo.
            case 140: {
                if (message.skills == null) {
                    message.skills = new ArrayList<RewardRequest>();
                }
                message.skills.add(input.a(null, RewardRequest.getSchema()));
                break;
            }
            case 150: {
                if (message.equipment == null) {
                    message.equipment = new ArrayList<TroopInfo>();
                }
                message.equipment.add(input.a(null, TroopInfo.getSchema()));
                break;
            }
            // Tag numbers jump from 150 to 280. A stream tag in between, such as 200, falls to the
            // default branch and sets nothing here.
            case 280:
                message.gold = input.i();
                break;
            case 290:
                message.silver = input.i();
                break;
            case 300:
                message.exp = input.i();
                break;
            case 310:
                message.rank = input.i();
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (HeroInfo2) message);
    }

    public void writeTo(p output, HeroInfo2 message) throws IOException {
        if (message.hp != null) {
            output.b(10, message.hp, false);
        }
        if (message.attack != null) {
            output.b(20, message.attack, false);
        }
        if (message.defense != null) {
            output.b(30, message.defense, false);
        }
        if (message.speed != null) {
            output.b(40, message.speed, false);
        }
        if (message.luck != null) {
            output.b(50, message.luck, false);
        }
        if (message.crit != null) {
            output.b(60, message.crit, false);
        }
        if (message.dodge != null) {
            output.b(70, message.dodge, false);
        }
        if (message.power != null) {
            output.b(80, message.power, false);
        }
        if (message.name != null) {
            output.a(90, message.name, false);
        }
        if (message.mana != null) {
            output.b(100, message.mana, false);
        }
        if (message.maxHp != null) {
            output.b(110, message.maxHp, false);
        }
        if (message.maxMana != null) {
            output.b(120, message.maxMana, false);
        }
        if (message.title != null) {
            output.a(130, message.title, false);
        }
        // Null list elements are skipped. A skills list holding r1, null and r2 is written as two
        // tag-140 entries and reads back as two elements.
        if (message.skills != null) {
            for (RewardRequest element : message.skills) {
                if (element != null) {
                    output.a(140, element, RewardRequest.getSchema(),
                            true);
                }
            }
        }
        if (message.equipment != null) {
            for (TroopInfo element : message.equipment) {
                if (element != null) {
                    output.a(150, element, TroopInfo.getSchema(),
                            true);
                }
            }
        }
        // These four fields are written after both lists, keeping the ascending tag order used
        // throughout.
        if (message.gold != null) {
            output.c(280, message.gold, false);
        }
        if (message.silver != null) {
            output.c(290, message.silver, false);
        }
        if (message.exp != null) {
            output.c(300, message.exp, false);
        }
        if (message.rank != null) {
            output.c(310, message.rank, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (HeroInfo2) message);
    }

    public boolean matches(HeroInfo2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((HeroInfo2) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<HeroInfo2> c() {
        return INSTANCE;
    }

    /**
     * Numeric getters return 0 when the field was never set, so hp absent from the stream and hp
     * sent as 0 look the same.
     */
    public Integer getHp() {
        return hp == null ? 0 : hp;
    }

    public Integer getAttack() {
        return attack == null ? 0 : attack;
    }

    public Integer getDefense() {
        return defense == null ? 0 : defense;
    }

    public Integer getSpeed() {
        return speed == null ? 0 : speed;
    }

    public Integer getLuck() {
        return luck == null ? 0 : luck;
    }

    public Integer getCrit() {
        return crit == null ? 0 : crit;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<RewardRequest> getSkills() {
        return skills == null ? new ArrayList<RewardRequest>() : skills;
    }

    /**
     * Only equipment has a presence check. For skills, a null list and an empty list both come
     * back empty from getSkills.
     */
    public boolean hasEquipment() {
        return equipment != null;
    }

    /**
     * When the field is null, this returns a new list that is not stored. Adding to it leaves the
     * message unchanged.
     */
    public List<TroopInfo> getEquipment() {
        return equipment == null ? new ArrayList<TroopInfo>() : equipment;
    }

    public Integer getGold() {
        return gold == null ? 0 : gold;
    }

    public Integer getSilver() {
        return silver == null ? 0 : silver;
    }

    public Integer getExp() {
        return exp == null ? 0 : exp;
    }

    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    public HeroInfo2 newInstance() {
        return new HeroInfo2();
    }

    /**
     * Merges a length-prefixed message into this object. Any field whose tag is not in the stream
     * keeps its current value, and each list-tag element is added to any list already present.
     */
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final HeroInfo2 INSTANCE = new HeroInfo2();

    private Integer hp;

    private Integer attack;

    private Integer defense;

    private Integer speed;

    private Integer luck;

    private Integer crit;

    private Integer dodge;

    private Integer power;

    private String name;

    private Integer mana;

    private Integer maxHp;

    private Integer maxMana;

    private String title;

    private List<RewardRequest> skills;

    private List<TroopInfo> equipment;

    private Integer gold;

    private Integer silver;

    private Integer exp;

    private Integer rank;
}
