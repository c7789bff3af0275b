/*
 * Bundles an optional UserDataType header, an optional count and seven lists of different message
 * types, each tied to one field number: 10, 20, 40, 50, 70, 80, 100, 110 and 120. The class is its
 * own schema, and the overrides a, b and c cast and forward to mergeFrom, writeTo, isInitialized
 * and newInstance. Java serialization uses protostuff's GraphIOUtil with this object as message
 * and schema. Each list is read one element per occurrence of its number and written element by
 * element in a fixed field order. The get methods hide the difference between an absent list and
 * an empty one, while the has methods expose it.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildDataPack implements com.b.a.o<GuildDataPack>, com.b.a.v, Externalizable{

    
    @Override
    public String a() 
    {
        return GuildDataPack.class.getName();
    }

    static final GuildDataPack DEFAULT_INSTANCE = new GuildDataPack();
    
    /**
     * Stored as the enum but written as its code field; null means it is omitted.
     */
    private UserDataType header;
    /**
     * A boxed Integer, so null marks an absent count and keeps it out of writeTo.
     */
    private Integer count;
    /**
     * Like the other six lists, this stays null until its number is first read, so a message can
     * tell whether the list was sent at all.
     */
    private List<HonorDetail> firstItems;
    private List<MachineStatInfo> secondItems;
    private List<CompositeMessage2> thirdItems;
    private List<ServerInfo> fourthItems;
    private List<CityInfo> fifthItems;
    private List<PlayerSummary> sixthItems;
    private List<PlayerStateMessage> seventhItems;
    
    public GuildDataPack()
    {
        
    }
    
    // getters
    
    public List<HonorDetail> getFirstItems()
    {
        // This and the following list getters return a new ArrayList for a null field without
        // storing it, so additions to that copy are lost. Once the field exists, the live list is
        // returned.
        return firstItems == null ? new ArrayList<HonorDetail>() : firstItems;
    }
    
    public List<MachineStatInfo> getSecondItems()
    {
        return secondItems == null ? new ArrayList<MachineStatInfo>() : secondItems;
    }
    
    public List<CompositeMessage2> getThirdItems()
    {
        return thirdItems == null ? new ArrayList<CompositeMessage2>() : thirdItems;
    }
    
    public List<ServerInfo> getFourthItems()
    {
        return fourthItems == null ? new ArrayList<ServerInfo>() : fourthItems;
    }
    
    public List<CityInfo> getFifthItems()
    {
        return fifthItems == null ? new ArrayList<CityInfo>() : fifthItems;
    }
    
    public List<PlayerSummary> getSixthItems()
    {
        return sixthItems == null ? new ArrayList<PlayerSummary>() : sixthItems;
    }
    
    public List<PlayerStateMessage> getSeventhItems()
    {
        return seventhItems == null ? new ArrayList<PlayerStateMessage>() : seventhItems;
    }
    
    
    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        // Reads a length-delimited message from the stream into this object, with this as the
        // schema, so the parsing itself happens in mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
    // message methods
    
    public void mergeFrom(com.b.a.l input, GuildDataPack message) throws IOException
    {
        // Reads numbers through input.a(this) until it gives 0. Numbers not listed, such as 30, 60
        // or 90, fall to the default branch and go to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            
                case 0:
                    return;
                case 10:
                    // The value read is turned back into the enum by fromCode. writeTo emits
                    // header.code under 10, so fromCode must accept every code that writeTo
                    // produces.
                    message.header = UserDataType.fromCode(input.j());
                    break;
                case 20:
                    // Each 20 overwrites count, so only the last one read is kept.
                    message.count = input.i();
                    break;
                case 40:
                    if(message.firstItems == null)
                        message.firstItems = new ArrayList<HonorDetail>();
                    // Each list case adds one element built from null to its own list, so three
                    // 40s give three HonorDetail entries in stream order. Each element type
                    // supplies its own schema accessor.
                    message.firstItems.add(input.a(null, HonorDetail.getSchema()));
                    break;
                case 50:
                    if(message.secondItems == null)
                        message.secondItems = new ArrayList<MachineStatInfo>();
                    message.secondItems.add(input.a(null, MachineStatInfo.getSchema()));
                    break;
                case 70:
                    if(message.thirdItems == null)
                        message.thirdItems = new ArrayList<CompositeMessage2>();
                    message.thirdItems.add(input.a(null, CompositeMessage2.schema()));
                    break;
                case 80:
                    if(message.fourthItems == null)
                        message.fourthItems = new ArrayList<ServerInfo>();
                    message.fourthItems.add(input.a(null, ServerInfo.getSerializer()));
                    break;
                case 100:
                    if(message.fifthItems == null)
                        message.fifthItems = new ArrayList<CityInfo>();
                    message.fifthItems.add(input.a(null, CityInfo.serializer()));
                    break;
                case 110:
                    if(message.sixthItems == null)
                        message.sixthItems = new ArrayList<PlayerSummary>();
                    message.sixthItems.add(input.a(null, PlayerSummary.getSerializer()));
                    break;
                case 120:
                    if(message.seventhItems == null)
                        message.seventhItems = new ArrayList<PlayerStateMessage>();
                    message.seventhItems.add(input.a(null, PlayerStateMessage.getSerializer()));
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }
    
    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (GuildDataPack) message);
    }
    
    public void writeTo(com.b.a.p output, GuildDataPack message) throws IOException
    {    
        // Fields are written in ascending number order: header and count first, then each list.
        // Null scalars are left out.
        if(message.header != null)
             output.a(10, message.header.code, false);
    
        if(message.count != null)
             output.c(20, message.count, false);
    
        if(message.firstItems != null)
        {
             // Null lists write nothing and null elements are skipped, so a list of [a, null, b]
             // reads back as [a, b].
             for(HonorDetail firstItems : message.firstItems)
             {
                 if(firstItems != null)
                     output.a(40, firstItems, HonorDetail.getSchema(), true);
             }
         }
    
        if(message.secondItems != null)
        {
             for(MachineStatInfo secondItems : message.secondItems)
             {
                 if(secondItems != null)
                     output.a(50, secondItems, MachineStatInfo.getSchema(), true);
             }
         }
    
        if(message.thirdItems != null)
        {
             for(CompositeMessage2 thirdItems : message.thirdItems)
             {
                 if(thirdItems != null)
                     output.a(70, thirdItems, CompositeMessage2.schema(), true);
             }
         }
    
        if(message.fourthItems != null)
        {
             for(ServerInfo fourthItems : message.fourthItems)
             {
                 if(fourthItems != null)
                     output.a(80, fourthItems, ServerInfo.getSerializer(), true);
             }
         }
    
        if(message.fifthItems != null)
        {
             for(CityInfo fifthItems : message.fifthItems)
             {
                 if(fifthItems != null)
                     output.a(100, fifthItems, CityInfo.serializer(), true);
             }
         }
    
        if(message.sixthItems != null)
        {
             for(PlayerSummary sixthItems : message.sixthItems)
             {
                 if(sixthItems != null)
                     output.a(110, sixthItems, PlayerSummary.getSerializer(), true);
             }
         }
    
        if(message.seventhItems != null)
        {
             for(PlayerStateMessage seventhItems : message.seventhItems)
             {
                 if(seventhItems != null)
                     output.a(120, seventhItems, PlayerStateMessage.getSerializer(), true);
             }
         }
    }
    
    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (GuildDataPack) message);
    }

    public boolean isInitialized(GuildDataPack message)
    {
        // Returns true regardless of content; nothing is required.
        return true;
    }
    
    @Override
    public boolean a(Object message)
    {
        return isInitialized((GuildDataPack) message);
    }
    
    @Override
    public Object b()
    {
        return newInstance();
    }
    
    @Override
    public com.b.a.v<GuildDataPack> c()
    {
        // Returns the shared static instance, not a new one.
        return DEFAULT_INSTANCE;
    }
    
    // non-getters
    public boolean hasFirstItems() {
    	// true when the list was created, even if it is empty; the getter cannot show this because
    	// it returns an empty list for a missing one too.
    	return firstItems != null;
    }
    
    public boolean hasSecondItems() {
    	return secondItems != null;
    }
    
    public boolean hasThirdItems() {
    	return thirdItems != null;
    }
    
    public boolean hasFourthItems() {
    	return fourthItems != null;
    }
    
    public boolean hasFifthItems() {
    	return fifthItems != null;
    }
    
    public boolean hasSixthItems() {
    	return sixthItems != null;
    }
    
    public boolean hasSeventhItems() {
    	return seventhItems != null;
    }
    
    public GuildDataPack newInstance()
    {
        // New, empty pack with every field null, returned through b().
        return new GuildDataPack();
    }
}
