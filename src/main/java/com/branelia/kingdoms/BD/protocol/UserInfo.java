/*
 * Holds a user id, two long timestamps, integer stats, several lists of nested messages and two
 * nested AllianceInfo2 values, and moves them through a numbered-field stream with tags between 10
 * and 280. mergeFrom sets scalars and single nested values and appends one element per occurrence
 * of a list tag. writeTo writes the set fields in tag order, with one entry for each non-null list
 * element. Getters hide absence behind 0, a fresh list or a fresh object, so the has methods,
 * where present, tell absent apart from zero or empty. GraphIOUtil runs Java serialization with
 * this object as its own schema.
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

public final class UserInfo implements o<UserInfo>, v, Externalizable {

    /**
     * Shared schema object; mergeFrom and writeTo only touch the message passed to them, so this
     * instance's own fields stay null.
     */
    static final UserInfo INSTANCE = new UserInfo();
    
    static public v<UserInfo> schema() {
        return INSTANCE;
    }
    
    public UserInfo newInstance() {
        return new UserInfo();
    }
    
    @Override
    public String a() {
        return UserInfo.class.getName();
    }
    
    @Override
    public Object b(){
        return newInstance();
    }

    @Override
    public v<UserInfo> c() {
        return INSTANCE;
    }

    /**
     * userId, createTime and updateTime are Long and use a different pair of read and write calls
     * from the Integer fields, so changing a field's type means changing both mergeFrom and
     * writeTo.
     */
    private Long userId;
    private Integer level;
    private Integer score;
    private Integer coins;
    private Integer gems;
    private Integer power;
    private Long createTime;
    private Long updateTime;
    private Integer rank;
    private Integer vip;
    private Integer stamina;
    private Integer energy;
    private Integer prestige;
    /**
     * Each list stays null until its first tag is read. heroes and armies share BattleCounter, and
     * items, equips, skills and gifts share MachineSnapshotMessage, so only the tag number tells
     * them apart on the stream.
     */
    private List<BattleCounter> heroes;
    private List<BattleCounter> armies;
    private List<BindingEntry> bindings;
    private List<RoleInfo> buildings;
    private List<BattleTurn> tasks;
    private List<MachineSnapshotMessage> items;
    private List<MachineSnapshotMessage> equips;
    private List<MachineSnapshotMessage> skills;
    private List<MachineSnapshotMessage> gifts;
    /**
     * profile and settings share AllianceInfo2 and differ only by their tags, 250 and 260.
     */
    private AllianceInfo2 profile;
    private AllianceInfo2 settings;
    private List<ThreeIntMessage> messages;
    private List<ThreeIntMessage> mails;


    public Long getUserId(){
        // Absent reads as 0L, and this class has no has check for userId, so an unset id and 0
        // look the same to callers.
        return this.userId == null ? (Long)0L : this.userId;
    }

    /**
     * Separates an unset level from a stored 0, which getLevel alone cannot do.
     */
    public boolean hasLevel(){
        return this.level != null;
    }

    public Integer getLevel(){
        return this.level == null ? (Integer)0 : this.level;
    }

    public boolean hasScore(){
        return this.score != null;
    }

    public Integer getScore(){
        return this.score == null ? (Integer)0 : this.score;
    }

    /**
     * coins, gems, power, rank, vip, energy and prestige have no has method here, so for these an
     * unset value and 0 cannot be told apart through this class.
     */
    public Integer getCoins(){
        return this.coins == null ? (Integer)0 : this.coins;
    }

    public Integer getGems(){
        return this.gems == null ? (Integer)0 : this.gems;
    }

    public Integer getPower(){
        return this.power == null ? (Integer)0 : this.power;
    }

    public boolean hasCreateTime(){
        return this.createTime != null;
    }

    public Long getCreateTime(){
        return this.createTime == null ? (Long)0L : this.createTime;
    }

    public boolean hasUpdateTime(){
        return this.updateTime != null;
    }

    public Long getUpdateTime(){
        return this.updateTime == null ? (Long)0L : this.updateTime;
    }

    public Integer getRank(){
        return this.rank == null ? (Integer)0 : this.rank;
    }

    public Integer getVip(){
        return this.vip == null ? (Integer)0 : this.vip;
    }

    public boolean hasStamina(){
        return this.stamina != null;
    }

    public Integer getStamina(){
        return this.stamina == null ? (Integer)0 : this.stamina;
    }

    public Integer getEnergy(){
        return this.energy == null ? (Integer)0 : this.energy;
    }

    public Integer getPrestige(){
        return this.prestige == null ? (Integer)0 : this.prestige;
    }

    public boolean hasHeroes(){
        return this.heroes != null;
    }

    /**
     * Gives 0 both for no list and for an empty one; valid offsets for getHero run from 0 to this
     * count minus one.
     */
    public int getHeroCount(){
        return this.heroes == null ? 0 : this.heroes.size();
    }
    
    public BattleCounter getHero(final int offset){
        // Returns null only when the list itself is absent; with a list present, an offset outside
        // 0 to size-1 makes List.get throw IndexOutOfBoundsException, so check getHeroCount first.
        return this.heroes == null ? null : this.heroes.get(offset);
    }

    public boolean hasArmies(){
        return this.armies != null;
    }

    public int getArmyCount(){
        return this.armies == null ? 0 : this.armies.size();
    }
    
    public BattleCounter getArmy(final int offset){
        // Follows the same rules as getHero: null without a list, and an exception for an
        // out-of-range offset.
        return this.armies == null ? null : this.armies.get(offset);
    }

    public boolean hasBindings(){
        return this.bindings != null;
    }

    public List<BindingEntry> getBindings(){
        // A null list gives a new ArrayList that is not stored, so adding to it leaves bindings
        // null; a present list comes back live, and writeTo writes edits made to it.
        return this.bindings == null ? new ArrayList<BindingEntry>() : this.bindings;
    }

    public boolean hasBuildings(){
        return this.buildings != null;
    }

    public int getBuildingCount(){
        return this.buildings == null ? 0 : this.buildings.size();
    }
    
    public RoleInfo getBuilding(final int offset){
        return this.buildings == null ? null : this.buildings.get(offset);
    }
    /**
     * Unlike getBuilding, this never returns null; with no list it returns a new empty list that
     * is not kept.
     */
    public List<RoleInfo> getBuildings(){
        return this.buildings == null ? new ArrayList<RoleInfo>() : this.buildings;
    }

    /**
     * tasks, messages and mails have no has check here, so an empty result can mean either absent
     * or present but empty.
     */
    public List<BattleTurn> getTasks(){
        return this.tasks == null ? new ArrayList<BattleTurn>() : this.tasks;
    }

    public boolean hasItems(){
        return this.items != null;
    }

    public List<MachineSnapshotMessage> getItems(){
        return this.items == null ? new ArrayList<MachineSnapshotMessage>() : this.items;
    }

    public boolean hasEquips(){
        return this.equips != null;
    }

    public List<MachineSnapshotMessage> getEquips(){
        return this.equips == null ? new ArrayList<MachineSnapshotMessage>() : this.equips;
    }

    public boolean hasSkills(){
        return this.skills != null;
    }

    public List<MachineSnapshotMessage> getSkills(){
        return this.skills == null ? new ArrayList<MachineSnapshotMessage>() : this.skills;
    }

    public boolean hasGifts(){
        return this.gifts != null;
    }

    public List<MachineSnapshotMessage> getGifts(){
        return this.gifts == null ? new ArrayList<MachineSnapshotMessage>() : this.gifts;
    }

    public boolean hasProfile(){
        return this.profile != null;
    }

    public AllianceInfo2 getProfile(){
        // While profile is null, each call creates a new AllianceInfo2, so two calls return
        // different objects and neither is stored.
        return this.profile == null ? new AllianceInfo2() : this.profile;
    }

    public boolean hasSettings(){
        return this.settings != null;
    }

    public AllianceInfo2 getSettings(){
        return this.settings == null ? new AllianceInfo2() : this.settings;
    }

    public List<ThreeIntMessage> getMessages(){
        return this.messages == null ? new ArrayList<ThreeIntMessage>() : this.messages;
    }

    public List<ThreeIntMessage> getMails(){
        return this.mails == null ? new ArrayList<ThreeIntMessage>() : this.mails;
    }


    public boolean isInitialized(UserInfo message){
        return true;
    }

    public void mergeFrom(l input, UserInfo message) throws IOException{
        // field number 0 ends the message; unknown fields go back to the input
        for(int number = input.a(this);;number = input.a(this)){
            switch(number){
                case 0:
                    return;
                case 10:{
                    // A repeated scalar tag keeps only the last value read, and this holds for
                    // every scalar case below.
                    message.userId = input.e();
                    break;
                }
                case 20:{
                    message.level = input.i();
                    break;
                }
                case 30:{
                    message.score = input.i();
                    break;
                }
                case 40:{
                    message.coins = input.i();
                    break;
                }
                case 50:{
                    message.gems = input.i();
                    break;
                }
                case 60:{
                    message.power = input.i();
                    break;
                }
                case 70:{
                    message.createTime = input.e();
                    break;
                }
                case 80:{
                    message.updateTime = input.e();
                    break;
                }
                case 90:{
                    message.rank = input.i();
                    break;
                }
                case 100:{
                    message.vip = input.i();
                    break;
                }
                case 110:{
                    message.stamina = input.i();
                    break;
                }
                case 120:{
                    message.energy = input.i();
                    break;
                }
                case 130:{
                    message.prestige = input.i();
                    break;
                }
                case 150:{
                    // List tags pass null as the starting value, so each occurrence yields a new
                    // element appended in stream order; two tag-150 entries give a heroes list of
                    // size 2.
                    if(message.heroes == null)
                        message.heroes = new ArrayList<BattleCounter>();
                    message.heroes.add(input.a(null, BattleCounter.parser()));
                    break;
                }
                case 160:{
                    if(message.armies == null)
                        message.armies = new ArrayList<BattleCounter>();
                    message.armies.add(input.a(null, BattleCounter.parser()));
                    break;
                }
                case 170:{
                    if(message.bindings == null)
                        message.bindings = new ArrayList<BindingEntry>();
                    message.bindings.add(input.a(null, BindingEntry.schema()));
                    break;
                }
                case 180:{
                    if(message.buildings == null)
                        message.buildings = new ArrayList<RoleInfo>();
                    message.buildings.add(input.a(null, RoleInfo.getSchema()));
                    break;
                }
                case 200:{
                    if(message.tasks == null)
                        message.tasks = new ArrayList<BattleTurn>();
                    message.tasks.add(input.a(null, BattleTurn.parser()));
                    break;
                }
                case 210:{
                    if(message.items == null)
                        message.items = new ArrayList<MachineSnapshotMessage>();
                    message.items.add(input.a(null, MachineSnapshotMessage.getSchema()));
                    break;
                }
                case 220:{
                    if(message.equips == null)
                        message.equips = new ArrayList<MachineSnapshotMessage>();
                    message.equips.add(input.a(null, MachineSnapshotMessage.getSchema()));
                    break;
                }
                case 230:{
                    if(message.skills == null)
                        message.skills = new ArrayList<MachineSnapshotMessage>();
                    message.skills.add(input.a(null, MachineSnapshotMessage.getSchema()));
                    break;
                }
                case 240:{
                    if(message.gifts == null)
                        message.gifts = new ArrayList<MachineSnapshotMessage>();
                    message.gifts.add(input.a(null, MachineSnapshotMessage.getSchema()));
                    break;
                }
                case 250:{
                    // Unlike list entries, the current profile is passed in, so a second tag-250
                    // read gets the object produced by the first.
                    message.profile = input.a(message.profile, AllianceInfo2.getSchema());
                    break;
                }
                case 260:{
                    message.settings = input.a(message.settings, AllianceInfo2.getSchema());
                    break;
                }
                case 270:{
                    if(message.messages == null)
                        message.messages = new ArrayList<ThreeIntMessage>();
                    message.messages.add(input.a(null, ThreeIntMessage.schema()));
                    break;
                }
                case 280:{
                    if(message.mails == null)
                        message.mails = new ArrayList<ThreeIntMessage>();
                    message.mails.add(input.a(null, ThreeIntMessage.schema()));
                    break;
                }
                default:{
                    // Numbers with no case here, such as 140 or 190, land in default along with
                    // any other unrecognized tag.
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, UserInfo message) throws IOException{
        // Fields are written in ascending tag order and only when non-null, so a UserInfo with
        // only level set writes a single tag-20 field.
        if(message.userId != null){
            output.b(10, message.userId, false);
        }

        if(message.level != null){
            output.c(20, message.level, false);
        }

        if(message.score != null){
            output.c(30, message.score, false);
        }

        if(message.coins != null){
            output.c(40, message.coins, false);
        }

        if(message.gems != null){
            output.c(50, message.gems, false);
        }

        if(message.power != null){
            output.c(60, message.power, false);
        }

        if(message.createTime != null){
            output.b(70, message.createTime, false);
        }

        if(message.updateTime != null){
            output.b(80, message.updateTime, false);
        }

        if(message.rank != null){
            output.c(90, message.rank, false);
        }

        if(message.vip != null){
            output.c(100, message.vip, false);
        }

        if(message.stamina != null){
            output.c(110, message.stamina, false);
        }

        if(message.energy != null){
            output.c(120, message.energy, false);
        }

        if(message.prestige != null){
            output.c(130, message.prestige, false);
        }

        // Each non-null element is its own tag-150 entry and nulls are dropped, so a heroes list
        // [h1, null, h2] reads back as [h1, h2] and getHeroCount goes from 3 to 2. An empty but
        // non-null list writes nothing, so after a round trip hasHeroes turns from true to false.
        if(message.heroes != null){
            for(BattleCounter heroes : message.heroes){
                if(heroes != null)
                    output.a(150, heroes, BattleCounter.parser(), true);
            }
        }

        if(message.armies != null){
            for(BattleCounter armies : message.armies){
                if(armies != null)
                    output.a(160, armies, BattleCounter.parser(), true);
            }
        }

        if(message.bindings != null){
            for(BindingEntry bindings : message.bindings){
                if(bindings != null)
                    output.a(170, bindings, BindingEntry.schema(), true);
            }
        }

        // Buildings round-trip with the same rules as heroes: nulls dropped, an empty list read
        // back as absent, element order kept.
        if(message.buildings != null){
            for(RoleInfo buildings : message.buildings){
                if(buildings != null)
                    output.a(180, buildings, RoleInfo.getSchema(), true);
            }
        }

        if(message.tasks != null){
            for(BattleTurn tasks : message.tasks){
                if(tasks != null)
                    output.a(200, tasks, BattleTurn.parser(), true);
            }
        }

        // items, equips, skills and gifts are written under tags 210 to 240 with the same schema,
        // so swapping a tag here without the matching case in mergeFrom would move entries into
        // the wrong list on read.
        if(message.items != null){
            for(MachineSnapshotMessage items : message.items){
                if(items != null)
                    output.a(210, items, MachineSnapshotMessage.getSchema(), true);
            }
        }

        if(message.equips != null){
            for(MachineSnapshotMessage equips : message.equips){
                if(equips != null)
                    output.a(220, equips, MachineSnapshotMessage.getSchema(), true);
            }
        }

        if(message.skills != null){
            for(MachineSnapshotMessage skills : message.skills){
                if(skills != null)
                    output.a(230, skills, MachineSnapshotMessage.getSchema(), true);
            }
        }

        if(message.gifts != null){
            for(MachineSnapshotMessage gifts : message.gifts){
                if(gifts != null)
                    output.a(240, gifts, MachineSnapshotMessage.getSchema(), true);
            }
        }

        // Single nested values are written once with false as the last argument, while the list
        // elements above pass true.
        if(message.profile != null){
             output.a(250, message.profile, AllianceInfo2.getSchema(), false);
        }


        if(message.settings != null){
             output.a(260, message.settings, AllianceInfo2.getSchema(), false);
        }


        // messages and mails share ThreeIntMessage, and only tags 270 and 280 keep them apart when
        // read back.
        if(message.messages != null){
            for(ThreeIntMessage messages : message.messages){
                if(messages != null)
                    output.a(270, messages, ThreeIntMessage.schema(), true);
            }
        }

        if(message.mails != null){
            for(ThreeIntMessage mails : message.mails){
                if(mails != null)
                    output.a(280, mails, ThreeIntMessage.schema(), true);
            }
        }

    }

    @Override
    public boolean a(Object message){
        return isInitialized((UserInfo)message);
    }

    @Override
    public void a(l input, Object message) throws IOException{
        mergeFrom(input, (UserInfo)message);
    }

    @Override
    public void a(p output, Object message) throws IOException{
        writeTo(output, (UserInfo)message);
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException{
        // The stream is read into this object, with this object also acting as the schema, so the
        // result lands in this instance's own fields rather than in INSTANCE.
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    @Override
    public void writeExternal(ObjectOutput output) throws IOException{
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
