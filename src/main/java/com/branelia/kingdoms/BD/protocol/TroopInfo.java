/*
 * Holds four optional Integers, rank, attack, defense and hp, which are read and written by its
 * own mergeFrom and writeTo. Java serialization goes through protostuff's GraphIOUtil. Getters map
 * null to 0, and only defense has a setter, which returns this.
 */
package com.branelia.kingdoms.BD.protocol;

public final class TroopInfo implements com.b.a.o<TroopInfo>, com.b.a.v, java.io.Externalizable{

    private Integer rank;
    private Integer attack;
    private Integer defense;
    private Integer hp;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<TroopInfo> c()
    {
        return DEFAULT;
    }

    static final TroopInfo DEFAULT = new TroopInfo();

    public static com.b.a.v<TroopInfo> getSchema()
    {
        return DEFAULT;
    }

    public TroopInfo newInstance()
    {
        return new TroopInfo();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return TroopInfo.class.getName();
    }

    public boolean isInitialized(TroopInfo message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((TroopInfo) message);
    }

    public void mergeFrom(com.b.a.l input, TroopInfo message) throws java.io.IOException
    {
        // Loops until input.a(this) yields 0. Unlisted numbers go to input.a(number, this), and a
        // repeated number keeps its last value.
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.rank = input.i();
                    break;
                case 20:
                    // attack and hp are read with g() and written with output.b(..., intValue()),
                    // while rank and defense use i() and output.c. Moving a field between the two
                    // groups therefore means changing both methods.
                    message.attack = input.g();
                    break;
                case 30:
                    message.defense = input.i();
                    break;
                case 40:
                    message.hp = input.g();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
            number = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws java.io.IOException
    {
        mergeFrom(input, (TroopInfo) message);
    }

    public void writeTo(com.b.a.p output, TroopInfo message) throws java.io.IOException
    {
        // Only non-null fields are written, so a TroopInfo with just rank set writes one field,
        // under 10.
        if (message.rank != null)
        {
            output.c(10, message.rank, false);
        }
        if (message.attack != null)
        {
            output.b(20, message.attack.intValue(), false);
        }
        if (message.defense != null)
        {
            output.c(30, message.defense, false);
        }
        if (message.hp != null)
        {
            output.b(40, message.hp.intValue(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (TroopInfo) message);
    }

	/**
	 * Unset rank reads as 0, so a stored 0 and a missing value cannot be told apart; the other
	 * getters do the same.
	 */
	public Integer getRank() {
		return rank==null?0:rank;
	}

	public Integer getAttack() {
		return attack==null?0:attack;
	}

	public Integer getDefense() {
		return defense==null?0:defense;
	}

	public Integer getHp() {
		return hp==null?0:hp;
	}
	
	/**
	 * Passing null clears defense so writeTo skips it, and getDefense then returns 0.
	 */
	public TroopInfo setDefense(Integer defense) {
		this.defense = defense;
		return this;
	}
	
}
