/*
 * Defines attribute kinds, each carrying a fixed integer code, and maps a code back to its
 * constant through fromCode. The codes are sparse (2 to 13, 20 to 29, 100 to 104), and fromCode
 * repeats every constructor code in its own switch, so a new constant needs an entry in both
 * places.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * 属性
 */
public enum AttrType {
    ATTR_TYPE_EXP(2), // 经验
    ATTR_TYPE_EXPLOIT(3),
    ATTR_TYPE_SCORE(4), // 积分
    ATTR_TYPE_LEVEL(6), // 等级
    ATTR_TYPE_CURRENCY(7),
    ATTR_TYPE_GUILD_CREDIT(8),
    ATTR_TYPE_GUILD_PRESTIGE(9),
    ATTR_TYPE_CURRENCY_COST(10),
    ATTR_TYPE_BOUNTY(13), // 悬赏值
    ATTR_TYPE_MONEY(20),
    ATTR_TYPE_FOOD(21), // 粮食
    ATTR_TYPE_WOOD(22), // 木材
    ATTR_TYPE_MATERIAL_0(23),
    ATTR_TYPE_MATERIAL_1(24),
    ATTR_TYPE_MATERIAL_2(25),
    ATTR_TYPE_MATERIAL_3(26),
    ATTR_TYPE_MATERIAL_4(27),
    ATTR_TYPE_MATERIAL_5(28),
    ATTR_TYPE_MATERIAL_6(29),
    ATTR_TYPE_HERO_EXP(100), // 英雄经验
    ATTR_TYPE_HERO_STAMINA(101), // 英雄体力
    ATTR_TYPE_HERO_TYPE(102),
    ATTR_TYPE_EAR(103),
    ATTR_TYPE_GUILD_FIGHT_SCORE(104),

    ;

    /**
     * Returns the constant whose code equals the argument, or null for a code with no constant,
     * such as 5, 11 or 30. For example, fromCode(23) gives ATTR_TYPE_MATERIAL_0. For every
     * constant c, fromCode(c.code) returns c, so callers that decode a received code must handle
     * the null case.
     */
    public static AttrType fromCode(int code)
    {
        switch (code)
        {
            case 2:
                return ATTR_TYPE_EXP;
            case 3:
                return ATTR_TYPE_EXPLOIT;
            case 4:
                return ATTR_TYPE_SCORE;
            case 6:
                return ATTR_TYPE_LEVEL;
            case 7:
                return ATTR_TYPE_CURRENCY;
            case 8:
                return ATTR_TYPE_GUILD_CREDIT;
            case 9:
                return ATTR_TYPE_GUILD_PRESTIGE;
            case 10:
                return ATTR_TYPE_CURRENCY_COST;
            case 13:
                return ATTR_TYPE_BOUNTY;
            case 20:
                return ATTR_TYPE_MONEY;
            case 21:
                return ATTR_TYPE_FOOD;
            case 22:
                return ATTR_TYPE_WOOD;
            case 23:
                return ATTR_TYPE_MATERIAL_0;
            case 24:
                return ATTR_TYPE_MATERIAL_1;
            case 25:
                return ATTR_TYPE_MATERIAL_2;
            case 26:
                return ATTR_TYPE_MATERIAL_3;
            case 27:
                return ATTR_TYPE_MATERIAL_4;
            case 28:
                return ATTR_TYPE_MATERIAL_5;
            case 29:
                return ATTR_TYPE_MATERIAL_6;
            case 100:
                return ATTR_TYPE_HERO_EXP;
            case 101:
                return ATTR_TYPE_HERO_STAMINA;
            case 102:
                return ATTR_TYPE_HERO_TYPE;
            case 103:
                return ATTR_TYPE_EAR;
            case 104:
                return ATTR_TYPE_GUILD_FIGHT_SCORE;
            default:
                return null;
        }

    }

    /**
     * Fixed integer set once by the constructor; getCode returns this same value.
     */
    public final int code;

    private AttrType(int type)
    {
        this.code = type;
    }

    public int getCode()
    {
        return code;
    }

}
