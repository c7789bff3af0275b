/*
 * Gives each kind of game object an integer code. The codes jump from 5 to 40 for wounded and
 * killed soldiers.
 */
package com.branelia.kingdoms.BD.protocol;

public enum ThingType {
    THING_TYPE_ITEM(2), // 道具
    THING_TYPE_BUILDING(3), // 建筑
    THING_TYPE_HERO(4), // 英雄
    THING_TYPE_ARM(5),
    THING_TYPE_WOUNDED(40), // 伤兵
    THING_TYPE_DEAD(41); // 阵亡

    public final int code;

    ThingType(int code) {
        this.code = code;
    }
    
    public int getCode() {
		return code;
	}
}
