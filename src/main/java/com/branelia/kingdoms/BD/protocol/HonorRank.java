/*
 * Lists four honor ranking kinds, each with a fixed int code from 1 to 4. fromValue maps a code
 * back to its constant and returns null for any other code, for example 0 or 5.
 */
package com.branelia.kingdoms.BD.protocol;

public enum HonorRank
{
    HONOR_RANK_MARS(1), HONOR_RANK_GUILD(2), HONOR_RANK_HERO(3), HONOR_RANK_BOUNTY_REWARDS(4);

    public final int value;

    private HonorRank(int value)
    {
        this.value = value;
    }

    public static HonorRank fromValue(int value)
    {
        switch (value)
        {
            case 1:
                return HONOR_RANK_MARS;
            case 2:
                return HONOR_RANK_GUILD;
            case 3:
                return HONOR_RANK_HERO;
            case 4:
                return HONOR_RANK_BOUNTY_REWARDS;
            default:
                return null;
        }
    }
}
