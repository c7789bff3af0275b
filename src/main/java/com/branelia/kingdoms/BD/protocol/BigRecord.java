/*
 * Holds nineteen nullable fields, twelve Integer and seven String, and also serves as its own
 * serializer. The shared INSTANCE returned by serializer() and c() carries the read and write
 * logic, while ordinary instances carry data. readFields maps each incoming field number, a
 * multiple of ten from 10 to 190, onto one field, and writeFields emits the non-null fields under
 * the same numbers, so the two must change together. readExternal and writeExternal give this
 * object to protostuff's GraphIOUtil as both message and schema. Getters turn an unset field into
 * 0 or an empty string, so only the raw field separates unset from zero.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.IOException;

public final class BigRecord
        implements java.io.Externalizable, com.b.a.v, com.b.a.o<BigRecord>
{
    /**
     * Each field stays null until it is set or read, and writeFields leaves a null field out of
     * the output.
     */
    private Integer code;
    private String title;
    private Integer level;
    private Integer cost;
    private Integer amount;
    private Integer duration;
    private Integer rank;
    private Integer power;
    private String description;
    private String summary;
    private Integer count;
    private Integer limit;
    private Integer score;
    private String iconUrl;
    private String tag;
    private Integer flags;
    private String label;
    private String note;
    private Integer weight;

    public static com.b.a.v<BigRecord> serializer()
    {
        return INSTANCE;
    }

    /**
     * Created when the class loads and handed out by both serializer() and c(), so data set on it
     * would be seen by every caller that shares it.
     */
    static final BigRecord INSTANCE = new BigRecord();

    /**
     * Returns the fully qualified name, com.branelia.kingdoms.BD.protocol.BigRecord.
     */
    public String a()
    {
        return BigRecord.class.getName();
    }


    /**
     * Fills value, not this. A number that appears twice keeps the later value, and fields absent
     * from the input keep whatever value already held, so reading into a used object merges rather
     * than resets.
     */
    public void readFields(com.b.a.l input, BigRecord value) throws IOException
    {
        // The number is fetched before the first pass and again after each case breaks out of the
        // switch; only case 0 leaves the loop.
        for (int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                // A zero number ends the record; without this return the loop would not stop.
                case 0:
                    return;
                // Integer fields take input.i() and the string numbers 20, 90, 100, 140, 150, 170
                // and 180 take input.k(); these pairings must match writeFields, which uses
                // output.c and output.a for the same numbers.
                case 10:
                {
                    value.code = input.i();
                    break;
                }
                case 20:
                {
                    value.title = input.k();
                    break;
                }
                case 30:
                {
                    value.level = input.i();
                    break;
                }
                case 40:
                {
                    value.cost = input.i();
                    break;
                }
                case 50:
                {
                    value.amount = input.i();
                    break;
                }
                case 60:
                {
                    value.duration = input.i();
                    break;
                }
                case 70:
                {
                    value.rank = input.i();
                    break;
                }
                case 80:
                {
                    value.power = input.i();
                    break;
                }
                case 90:
                {
                    value.description = input.k();
                    break;
                }
                case 100:
                {
                    value.summary = input.k();
                    break;
                }
                case 110:
                {
                    value.count = input.i();
                    break;
                }
                case 120:
                {
                    value.limit = input.i();
                    break;
                }
                case 130:
                {
                    value.score = input.i();
                    break;
                }
                case 140:
                {
                    value.iconUrl = input.k();
                    break;
                }
                case 150:
                {
                    value.tag = input.k();
                    break;
                }
                case 160:
                {
                    value.flags = input.i();
                    break;
                }
                case 170:
                {
                    value.label = input.k();
                    break;
                }
                case 180:
                {
                    value.note = input.k();
                    break;
                }
                case 190:
                {
                    value.weight = input.i();
                    break;
                }
                // A number not listed, such as 15 or 200, goes back to input.a with this schema
                // and the loop continues, so an unknown number does not end the read.
                default:
                {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    /**
     * Untyped entry point that casts to BigRecord; any other type throws ClassCastException before
     * input is touched.
     */
    public void a(com.b.a.l input, Object value) throws IOException
    {
        readFields(input, (BigRecord)value);
    }

    /**
     * Writes in ascending order from 10 to 190. A field set to 0 or "" is written and an unset one
     * is not, though both read back the same through the getters.
     */
    public void writeFields(com.b.a.p output, BigRecord value) throws IOException
    {
        if(value.code != null)
        {
            output.c(10, value.code, false);
        }
        if(value.title != null)
        {
            output.a(20, value.title, false);
        }
        if(value.level != null)
        {
            output.c(30, value.level, false);
        }
        if(value.cost != null)
        {
            output.c(40, value.cost, false);
        }
        if(value.amount != null)
        {
            output.c(50, value.amount, false);
        }
        if(value.duration != null)
        {
            output.c(60, value.duration, false);
        }
        if(value.rank != null)
        {
            output.c(70, value.rank, false);
        }
        if(value.power != null)
        {
            output.c(80, value.power, false);
        }
        if(value.description != null)
        {
            output.a(90, value.description, false);
        }
        if(value.summary != null)
        {
            output.a(100, value.summary, false);
        }
        if(value.count != null)
        {
            output.c(110, value.count, false);
        }
        if(value.limit != null)
        {
            output.c(120, value.limit, false);
        }
        if(value.score != null)
        {
            output.c(130, value.score, false);
        }
        if(value.iconUrl != null)
        {
            output.a(140, value.iconUrl, false);
        }
        if(value.tag != null)
        {
            output.a(150, value.tag, false);
        }
        if(value.flags != null)
        {
            output.c(160, value.flags, false);
        }
        if(value.label != null)
        {
            output.a(170, value.label, false);
        }
        if(value.note != null)
        {
            output.a(180, value.note, false);
        }
        if(value.weight != null)
        {
            output.c(190, value.weight, false);
        }
    }

    /**
     * Casts and delegates; a non-BigRecord argument throws ClassCastException.
     */
    public void a(com.b.a.p output, Object value) throws IOException
    {
        writeFields(output, (BigRecord)value);
    }

    /**
     * Returns true for every record, even one with all fields null, so no field is required.
     */
    public boolean isValid(BigRecord value)
    {
        return true;
    }

    /**
     * Returns this so calls chain, as in new BigRecord().setCode(3).setTitle("x"); passing null
     * clears the field, so writeFields skips it.
     */
    public BigRecord setCode(Integer code)
    {
        this.code = code;
        return this;
    }

    public Integer getCode()
    {
        // After setCode(null) or with no value read, this returns 0, the same as after setCode(0).
        return (code == null) ? 0 : ((Integer)code);
    }
    


    public BigRecord setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public String getTitle()
    {
        // An empty string stands in for an unset title, so callers never get null here.
        return (title == null) ? "" : ((String)title);
    }
    


    public BigRecord setLevel(Integer level)
    {
        this.level = level;
        return this;
    }

    public Integer getLevel()
    {
        return (level == null) ? 0 : ((Integer)level);
    }
    


    public BigRecord setCost(Integer cost)
    {
        this.cost = cost;
        return this;
    }

    public Integer getCost()
    {
        return (cost == null) ? 0 : ((Integer)cost);
    }
    


    public BigRecord setAmount(Integer amount)
    {
        this.amount = amount;
        return this;
    }

    public Integer getAmount()
    {
        return (amount == null) ? 0 : ((Integer)amount);
    }
    


    public BigRecord setDuration(Integer duration)
    {
        this.duration = duration;
        return this;
    }

    public Integer getDuration()
    {
        return (duration == null) ? 0 : ((Integer)duration);
    }
    


    public BigRecord setRank(Integer rank)
    {
        this.rank = rank;
        return this;
    }

    public Integer getRank()
    {
        return (rank == null) ? 0 : ((Integer)rank);
    }
    


    public BigRecord setPower(Integer power)
    {
        this.power = power;
        return this;
    }

    public Integer getPower()
    {
        return (power == null) ? 0 : ((Integer)power);
    }
    


    public BigRecord setDescription(String description)
    {
        this.description = description;
        return this;
    }

    public String getDescription()
    {
        return (description == null) ? "" : ((String)description);
    }
    


    public BigRecord setSummary(String summary)
    {
        this.summary = summary;
        return this;
    }

    public String getSummary()
    {
        return (summary == null) ? "" : ((String)summary);
    }
    


    public BigRecord setScore(Integer score)
    {
        this.score = score;
        return this;
    }

    public Integer getScore()
    {
        return (score == null) ? 0 : ((Integer)score);
    }
    


    public BigRecord setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
        return this;
    }

    public String getIconUrl()
    {
        return (iconUrl == null) ? "" : ((String)iconUrl);
    }
    


    public BigRecord setNote(String note)
    {
        this.note = note;
        return this;
    }

    public String getNote()
    {
        return (note == null) ? "" : ((String)note);
    }
    

    /**
     * The player's sign-in days in a row; 0 when unset.
     */
    public Integer getCount()
    {
        // Backed by field number 110; null becomes 0.
        return (count == null) ? 0 : ((Integer)count);
    }

    /**
     * When (seconds) the player last signed in; 0 when unset.
     */
    public Integer getLimit()
    {
        // Backed by field number 120; null becomes 0.
        return (limit == null) ? 0 : ((Integer)limit);
    }

    /**
     * The last day of the sign-in rewards the player may claim; 0 when unset.
     */
    public Integer getFlags()
    {
        // Backed by field number 160; null becomes 0.
        return (flags == null) ? 0 : ((Integer)flags);
    }

    /**
     * When (seconds) the player's account was made; 0 when unset.
     */
    public Integer getWeight()
    {
        // Backed by field number 190; null becomes 0.
        return (weight == null) ? 0 : ((Integer)weight);
    }

    /**
     * Returns a fresh record through newInstance, typed as Object for the untyped interface.
     */
    public Object b()
    {
        return newInstance();
    }

    /**
     * Returns the shared INSTANCE no matter which record it is called on.
     */
    public com.b.a.v<BigRecord> c()
    {
        return INSTANCE;
    }

    /**
     * Casts, then asks isValid, which accepts every record; a non-BigRecord argument throws
     * ClassCastException.
     */
    public boolean a(Object value)
    {
        return isValid((BigRecord)value);
    }

    /**
     * Each call makes a new record with every field null.
     */
    public BigRecord newInstance()
    {
        return new BigRecord();
    }

    /**
     * Reads one length-delimited message and merges it into this object, which is also passed as
     * the schema, so fields missing from the stream keep their current values.
     */
    public void readExternal(java.io.ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    /**
     * Writes this object as one length-delimited message, passing itself as the schema.
     */
    public void writeExternal(java.io.ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
