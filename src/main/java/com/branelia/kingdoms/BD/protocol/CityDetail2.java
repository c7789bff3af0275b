/*
 * CityDetail2 is a message with a required Integer id and many optional nested messages, and it
 * also serves as the schema that reads and writes them. mergeFrom takes numbers from input one at
 * a time and sends each to the field whose case has the same number, using that field's schema.
 * writeTo writes each non-null field under the same number and schema pair, and throws when id is
 * missing. isInitialized applies the same id rule, and the Object-typed overrides cast and
 * delegate to the typed methods. readExternal and writeExternal route Java serialization through
 * protostuff's GraphIOUtil, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message and its own schema, with a required id and seventeen optional fields. Field names often
 * differ from their schema types: armyA holds MarketInfo, armyB holds AllianceInfo, research holds
 * ArmyDetail, and so on.
 */
public final class CityDetail2 implements
        com.b.a.o<CityDetail2>, com.b.a.v, Externalizable {

    /**
     * The shared schema object. mergeFrom and writeTo only touch the message argument, so this
     * instance's own fields stay null unless something sets them directly.
     */
    static final CityDetail2 INSTANCE = new CityDetail2();

    /**
     * Returns the same INSTANCE on every call, so callers share one schema object.
     */
    public static com.b.a.v<CityDetail2> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        // Uses the fully qualified class name, so moving the class to another package changes the
        // value returned here.
        return CityDetail2.class.getName();
    }
	
    /**
     * Fields whose number never appears in input keep their current values. Merging into a reused
     * message therefore keeps its old data, while each case hands the existing field value to
     * input.a together with its schema.
     */
    public void mergeFrom(com.b.a.l input, CityDetail2 message) throws IOException {
        // Ends at number 0. Each case number and schema type must stay equal to the pair writeTo
        // uses for that field. The numbers are not contiguous, so a new field needs a number that
        // no case uses yet.
        for(int number = input.a(this);; number = input.a(this)) {
            // Cases are matched by value, not by position. That is why 310 and 320 can sit after
            // 360 here without changing which field is filled.
            switch(number) {
                case 0:
                    // Worked trace: input giving 20, then 340, then 0 sets id and positionA,
                    // returns here, and leaves every other field as it was.
                    return;
                case 10:
                    // This must use the same IntPairWithPlayerState.serializer() that writeTo
                    // passes for number 10.
                    message.base = input.a(message.base, IntPairWithPlayerState.serializer());
                    break;
                		
                case 20:
                    // id is read with input.i(), and writeTo writes it with output.c. The two must
                    // change together, or field 20 is read with a different call than it was
                    // written with.
                    message.id = input.i();
                    break;
                		
                case 30:
                    message.info = input.a(message.info, ResearchInfo.getSchema());
                    break;
                		
                case 40:
                    message.armyA = input.a(message.armyA, MarketInfo.getSchema());
                    break;
                		
                case 50:
                    // This field takes AllianceInfo.getDefaultInstance() rather than a getSchema()
                    // call, and writeTo passes that same object for number 50.
                    message.armyB = input.a(message.armyB, AllianceInfo.getDefaultInstance());
                    break;
                		
                case 60:
                    message.stats = input.a(message.stats, StatsInfo.getSchema());
                    break;
                		
                case 70:
                    message.extra = input.a(message.extra, ArmyMessage.getSchema());
                    break;
                		
                case 90:
                    message.troops = input.a(message.troops, QuestInfo.getSchema());
                    break;
                		
                case 120:
                    message.events = input.a(message.events, RankingInfo.getSchema());
                    break;
                		
                case 130:
                    message.rewards = input.a(message.rewards, SeasonInfo.getSchema());
                    break;
                		
                case 140:
                    message.alliance = input.a(message.alliance, RewardInfo.getSchema());
                    break;
                		
                case 160:
                    message.market = input.a(message.market, ItemInfo2.getSchema());
                    break;
                		
                case 170:
                    message.research = input.a(message.research, ArmyDetail.getSchema());
                    break;
                		
                case 180:
                    message.wall = input.a(message.wall, MapInfo.getSchema());
                    break;
                		
                case 190:
                    message.hero = input.a(message.hero, SkillInfo.getSchema());
                    break;
                		
                case 200:
                    message.quest = input.a(message.quest, ChatInfo.getSchema());
                    break;
                		
                case 210:
                    message.ranking = input.a(message.ranking, ExtraInfo.getSchema());
                    break;
                		
                // ranking and season share the ExtraInfo schema and differ only by number, 210
                // against 220. Swapping the numbers in one method only would quietly exchange the
                // two fields.
                case 220:
                    message.season = input.a(message.season, ExtraInfo.getSchema());
                    break;
                // Cases 230 through 360 cover the player-snapshot fields. Several use other
                // accessors for their schema, such as schema(), parser() and getSerializer(),
                // which must stay identical in writeTo.
                case 230:
                    message.items = input.a(message.items, ArmyReport.getSchema());
                    break;
                case 240:
                    message.army = input.a(message.army, GroupInfo.schema());
                    break;
                case 250:
                    message.heroRecord = input.a(message.heroRecord, HeroInfoRecord.getSchema());
                    break;
                case 260:
                    message.card = input.a(message.card, CityStateRecord.parser());
                    break;
                case 270:
                    message.score = input.a(message.score, BuildingMessage.getSchema());
                    break;
                case 280:
                    message.buildings = input.a(message.buildings, ReportMessage.getSchema());
                    break;
                case 290:
                    message.equips = input.a(message.equips, TeamInfo.getSerializer());
                    break;
                case 300:
                    message.prizes = input.a(message.prizes, HonorBundle.getSchema());
                    break;
                case 330:
                    message.marks = input.a(message.marks, BuildingList.getSchema());
                    break;
                case 340:
                    // positionA and positionB share ListContainer.parser() and differ only by 340
                    // against 350. Swapping those numbers in one method only would exchange the
                    // two lists without any error.
                    message.positionA = input.a(message.positionA, ListContainer.parser());
                    break;
                case 350:
                    message.positionB = input.a(message.positionB, ListContainer.parser());
                    break;
                case 360:
                    message.mapTile = input.a(message.mapTile, BxBundle.getSchema());
                    break;
                case 310:
                    // 310 and 320 lie numerically between 300 and 330, but sit after 360 both here
                    // and in writeTo.
                    message.tick = input.a(message.tick, MachineGroupMessage.getSchema());
                    break;
                case 320:
                    message.seasonRewards = input.a(message.seasonRewards, RewardList.getSchema());
                    break;
                		
                // Any number without a case, including unused ones between 10 and 220, goes to
                // input.a together with this schema.
                default:
                    // Passing this as the schema lets input.a handle numbers the switch does not
                    // know, so a number added to writeTo but not here ends up on this path.
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        // The cast throws ClassCastException when the object is not a CityDetail2.
        mergeFrom(input, (CityDetail2)message);
    }

    /**
     * Fields are written in one fixed order. For example, a message with only id 7 writes just
     * number 20, and one with base and id writes 10 then 20.
     */
    public void writeTo(com.b.a.p output, CityDetail2 message) throws IOException {
        // base is written before the id check, so it precedes 20 in output whenever it is set.
        if(message.base != null)
            output.a(10, message.base, IntPairWithPlayerState.serializer(), false);

        // Only id is checked. base may already be in output when this throws.
        if(message.id == null)
            throw new com.b.a.y(message);
        // id is written with output.c under 20, the counterpart of input.i() in mergeFrom.
        output.c(20, message.id, false);

        if(message.info != null)
            output.a(30, message.info, ResearchInfo.getSchema(), false);

        if(message.armyA != null)
            output.a(40, message.armyA, MarketInfo.getSchema(), false);

        // Uses the same AllianceInfo.getDefaultInstance() object that mergeFrom uses for number
        // 50.
        if(message.armyB != null)
            output.a(50, message.armyB, AllianceInfo.getDefaultInstance(), false);

        if(message.stats != null)
            output.a(60, message.stats, StatsInfo.getSchema(), false);

        if(message.extra != null)
            output.a(70, message.extra, ArmyMessage.getSchema(), false);

        if(message.troops != null)
            output.a(90, message.troops, QuestInfo.getSchema(), false);

        if(message.events != null)
            output.a(120, message.events, RankingInfo.getSchema(), false);

        if(message.rewards != null)
            output.a(130, message.rewards, SeasonInfo.getSchema(), false);

        if(message.alliance != null)
            output.a(140, message.alliance, RewardInfo.getSchema(), false);

        if(message.market != null)
            output.a(160, message.market, ItemInfo2.getSchema(), false);

        if(message.research != null)
            output.a(170, message.research, ArmyDetail.getSchema(), false);

        if(message.wall != null)
            output.a(180, message.wall, MapInfo.getSchema(), false);

        if(message.hero != null)
            output.a(190, message.hero, SkillInfo.getSchema(), false);

        if(message.quest != null)
            output.a(200, message.quest, ChatInfo.getSchema(), false);

        // ranking and season both use ExtraInfo.getSchema(), so only 210 and 220 tell them apart
        // in output.
        if(message.ranking != null)
            output.a(210, message.ranking, ExtraInfo.getSchema(), false);

        if(message.season != null)
            output.a(220, message.season, ExtraInfo.getSchema(), false);

        if(message.items != null)
            output.a(230, message.items, ArmyReport.getSchema(), false);

        if(message.army != null)
            output.a(240, message.army, GroupInfo.schema(), false);

        if(message.heroRecord != null)
            output.a(250, message.heroRecord, HeroInfoRecord.getSchema(), false);

        if(message.card != null)
            output.a(260, message.card, CityStateRecord.parser(), false);

        if(message.score != null)
            output.a(270, message.score, BuildingMessage.getSchema(), false);

        if(message.buildings != null)
            output.a(280, message.buildings, ReportMessage.getSchema(), false);

        if(message.equips != null)
            output.a(290, message.equips, TeamInfo.getSerializer(), false);

        if(message.prizes != null)
            output.a(300, message.prizes, HonorBundle.getSchema(), false);

        if(message.marks != null)
            output.a(330, message.marks, BuildingList.getSchema(), false);

        if(message.positionA != null)
            output.a(340, message.positionA, ListContainer.parser(), false);

        if(message.positionB != null)
            output.a(350, message.positionB, ListContainer.parser(), false);

        if(message.mapTile != null)
            output.a(360, message.mapTile, BxBundle.getSchema(), false);

        // tick and seasonRewards come after mapTile, so output order runs 360, then 310, then 320
        // rather than in ascending number order.
        if(message.tick != null)
            output.a(310, message.tick, MachineGroupMessage.getSchema(), false);

        if(message.seasonRewards != null)
            output.a(320, message.seasonRewards, RewardList.getSchema(), false);

    }

    /**
     * The cast throws ClassCastException for any object that is not a CityDetail2.
     */
    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        // Any CityDetail2 passed here goes through writeTo, including its id check and possible
        // throw.
        writeTo(output, (CityDetail2)message);
    }

    /**
     * Must check the same field that writeTo requires.
     */
    public boolean isInitialized(CityDetail2 message) {
        // true here means writeTo will not throw for a missing id. The nested fields are not
        // inspected.
        return message.id != null;
    }

    @Override
    public boolean a(Object message)    {
        // The cast throws ClassCastException for any other type before isInitialized runs.
        return isInitialized((CityDetail2)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        // Returns a fresh CityDetail2 from newMessage, never INSTANCE.
        return newMessage();
    }

    //getters

    // shared schema instance
    @Override
    public com.b.a.v<CityDetail2> c(){return INSTANCE;}

    /**
     * Written under 10 and read back with IntPairWithPlayerState.serializer(). Null means absent.
     */
    private IntPairWithPlayerState base;
    /** required */
    private Integer id;
    /**
     * Each field from here to seasonRewards is optional. Null means writeTo leaves its number out
     * and its has-method returns false.
     */
    private ResearchInfo info;
    private MarketInfo armyA;
    private AllianceInfo armyB;
    private StatsInfo stats;
    private ArmyMessage extra;
    private QuestInfo troops;
    private RankingInfo events;
    private SeasonInfo rewards;
    private RewardInfo alliance;
    private ItemInfo2 market;
    private ArmyDetail research;
    private MapInfo wall;
    private SkillInfo hero;
    private ChatInfo quest;
    /**
     * ranking and season share the type ExtraInfo, and their getters each hand out a separate
     * default object when unset.
     */
    private ExtraInfo ranking;
    private ExtraInfo season;
    // The player-snapshot parts (BD/battle/BattleMessageMapper.fillBattleReport), 230 to 360.
    private ArmyReport items;
    /**
     * Read and written with GroupInfo.schema() under 240.
     */
    private GroupInfo army;
    private HeroInfoRecord heroRecord;
    private CityStateRecord card;
    private BuildingMessage score;
    private ReportMessage buildings;
    private TeamInfo equips;
    private HonorBundle prizes;
    private BuildingList marks;
    /**
     * positionA and positionB hold the same type, ListContainer, and are kept apart only by 340
     * and 350.
     */
    private ListContainer positionA;
    private ListContainer positionB;
    private BxBundle mapTile;
    /**
     * tick is a MachineGroupMessage under 310, though it is declared after the 360 field.
     */
    private MachineGroupMessage tick;
    private RewardList seasonRewards;


    /**
     * The only way to tell an unset base from an empty one, since getBase never returns null.
     */
    public boolean hasBase(){return base!=null;}
    /**
     * When base is unset, each call returns a different new IntPairWithPlayerState, and none of
     * them is stored in the message.
     */
    public IntPairWithPlayerState getBase(){return base==null? new IntPairWithPlayerState(): base;}
    /**
     * Returns 0 for an unset id, while writeTo rejects that state.
     */
    public Integer getId(){return id==null? 0: id;}
    /**
     * hasInfo false and getInfo returning an empty ResearchInfo describe the same unset state.
     */
    public boolean hasInfo(){return info!=null;}
    /**
     * An unset nested field gives a new empty object per call, and that object is not stored, so
     * writes to it are lost. Use the matching has-method to detect absence.
     */
    public ResearchInfo getInfo(){return info==null? new ResearchInfo(): info;}
    /**
     * Tests the armyA field, which getBaseArmyA returns.
     */
    public boolean hasArmyA(){return armyA!=null;}
    /**
     * The name differs from hasArmyA, but it returns the armyA field, which is a MarketInfo.
     */
    public MarketInfo getBaseArmyA(){return armyA==null? new MarketInfo(): armyA;}
    public boolean hasArmyB(){return armyB!=null;}
    /**
     * Returns a new AllianceInfo when unset. Setting values on it leaves armyB null, so writeTo
     * still skips 50.
     */
    public AllianceInfo getArmyB(){return armyB==null? new AllianceInfo(): armyB;}
    public boolean hasStats(){return stats!=null;}
    public StatsInfo getStats(){return stats==null? new StatsInfo(): stats;}
    public boolean hasExtra(){return extra!=null;}
    public ArmyMessage getExtra(){return extra==null? new ArmyMessage(): extra;}
    public boolean hasTroops(){return troops!=null;}
    public QuestInfo getTroops(){return troops==null? new QuestInfo(): troops;}
    public boolean hasEvents(){return events!=null;}
    public RankingInfo getEvents(){return events==null? new RankingInfo(): events;}
    public boolean hasRewards(){return rewards!=null;}
    public SeasonInfo getRewards(){return rewards==null? new SeasonInfo(): rewards;}
    public boolean hasAlliance(){return alliance!=null;}
    public RewardInfo getAlliance(){return alliance==null? new RewardInfo(): alliance;}
    public boolean hasMarket(){return market!=null;}
    public ItemInfo2 getMarket(){return market==null? new ItemInfo2(): market;}
    public boolean hasResearch(){return research!=null;}
    public ArmyDetail getResearch(){return research==null? new ArmyDetail(): research;}
    public boolean hasWall(){return wall!=null;}
    public MapInfo getWall(){return wall==null? new MapInfo(): wall;}
    public boolean hasHero(){return hero!=null;}
    public SkillInfo getHero(){return hero==null? new SkillInfo(): hero;}
    public boolean hasQuest(){return quest!=null;}
    public ChatInfo getQuest(){return quest==null? new ChatInfo(): quest;}
    public boolean hasRanking(){return ranking!=null;}
    /**
     * Unset ranking yields a new ExtraInfo, so two calls give two different objects.
     */
    public ExtraInfo getRanking(){return ranking==null? new ExtraInfo(): ranking;}
    public boolean hasSeason(){return season!=null;}
    /**
     * Same pattern as getRanking, on the separate season field.
     */
    public ExtraInfo getSeason(){return season==null? new ExtraInfo(): season;}
    public boolean hasItems(){return items!=null;}
    public ArmyReport getItems(){return items==null? new ArmyReport(): items;}
    public boolean hasArmy(){return army!=null;}
    public GroupInfo getArmy(){return army==null? new GroupInfo(): army;}
    public boolean hasHeroRecord(){return heroRecord!=null;}
    public HeroInfoRecord getHeroRecord(){return heroRecord==null? new HeroInfoRecord(): heroRecord;}
    public boolean hasCard(){return card!=null;}
    public CityStateRecord getCard(){return card==null? new CityStateRecord(): card;}
    public boolean hasScore(){return score!=null;}
    public BuildingMessage getScore(){return score==null? new BuildingMessage(): score;}
    public boolean hasBuildings(){return buildings!=null;}
    public ReportMessage getBuildings(){return buildings==null? new ReportMessage(): buildings;}
    public boolean hasEquips(){return equips!=null;}
    public TeamInfo getEquips(){return equips==null? new TeamInfo(): equips;}
    public boolean hasPrizes(){return prizes!=null;}
    public HonorBundle getPrizes(){return prizes==null? new HonorBundle(): prizes;}
    public boolean hasMarks(){return marks!=null;}
    public BuildingList getMarks(){return marks==null? new BuildingList(): marks;}
    public boolean hasPositionA(){return positionA!=null;}
    /**
     * An unset positionA and an unset positionB each return their own new ListContainer.
     */
    public ListContainer getPositionA(){return positionA==null? new ListContainer(): positionA;}
    public boolean hasPositionB(){return positionB!=null;}
    public ListContainer getPositionB(){return positionB==null? new ListContainer(): positionB;}
    public boolean hasMapTile(){return mapTile!=null;}
    public BxBundle getMapTile(){return mapTile==null? new BxBundle(): mapTile;}
    public boolean hasTick(){return tick!=null;}
    /**
     * As with every getter here, a null tick gives a fresh default that writeTo never sees.
     */
    public MachineGroupMessage getTick(){return tick==null? new MachineGroupMessage(): tick;}
    public boolean hasSeasonRewards(){return seasonRewards!=null;}
    /**
     * seasonRewards is written last in writeTo, under 320.
     */
    public RewardList getSeasonRewards(){return seasonRewards==null? new RewardList(): seasonRewards;}

    /**
     * Always returns a new instance, never INSTANCE, so parsed data never lands in the shared
     * schema object.
     */
    public CityDetail2 newMessage(){return new CityDetail2();}

    /**
     * Needs the implicit public no-arg constructor that Externalizable requires.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    /**
     * Writes this object delimited, using this as both message and schema, so writeTo's id check
     * applies and a missing id makes writeTo throw.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
