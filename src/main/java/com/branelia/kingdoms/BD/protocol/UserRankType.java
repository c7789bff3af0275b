/*
 * Maps the numeric rank-type codes 1 to 3 to constants, and back through the public code field.
 */
package com.branelia.kingdoms.BD.protocol;

public enum UserRankType
{
    USER_RANK_CHARGE (1),
    USER_RANK_KILL (2),
    USER_RANK_LEVEL (3);

    public final int code;

    private UserRankType (int code)
    {
        this.code = code;
    }

    public static UserRankType fromCode(int code)
    {
        switch(code)
        {
            case 1 : return USER_RANK_CHARGE;
            case 2 : return USER_RANK_KILL;
            case 3 : return USER_RANK_LEVEL;
            // Any code outside 1 to 3, such as 0 or 4, yields null, so callers must check the
            // result before use.
            default: return null;
        }
    }
}
