/*
 * Names the kinds of resource data, each tied to a fixed integer code read through code or
 * getCode. The codes 1 to 5 and 10 sit apart from the 101 to 105 range.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * 资源数据类型
 */
public enum ResDataType {
    RES_DATA_TYPE_ATTR(1),
    RES_DATA_TYPE_ITEM(2), 
    RES_DATA_TYPE_BUILDING(3), 
    RES_DATA_TYPE_HERO(4), 
    RES_DATA_TYPE_ARM(5), 
    RES_DATA_TYPE_QUEST(10),
    RES_DATA_TYPE_BUILDING_SPEED_CARD(101), 
    RES_DATA_TYPE_GUILD_EAR(102),
    RES_DATA_TYPE_MANOR_POP(103),
    RES_DATA_TYPE_ROLE_STATUS(104),
    RES_DATA_TYPE_MANOR_MONSTER(105),
    ;

    public final int code;

    private ResDataType(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return this.code;
    }
}
