/*
 * Codes the categories of per-user stored data, such as logs, mail, tray messages, battle reports,
 * troop, guild, arena and robot records. fromCode is the reverse lookup.
 */
package com.branelia.kingdoms.BD.protocol;

public enum UserDataType {
    STATIC_USER_DATA_TYPE_LOG(20), // 系统消息
    STATIC_USER_DATA_TYPE_REAL_LOG(30),
    STATIC_USER_DATA_TYPE_MESSAGE(60), // 邮件类消息
    STATIC_USER_DATA_TYPE_TRAY(80), // 托盘消息
    STATIC_USER_DATA_TYPE_NOTIFY(90), // 托盘通知消息
    /**
     * Codes 110 to 112 form one group: 111 and 112 split the brief battle log into the attacking
     * and defending sides.
     */
    STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG(110), // 简单战报
    STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK(111), // 简单战报-攻击方
    STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND(112), // 简单战报-防御方
    STATIC_USER_DATA_TYPE_TROOP_LOG(120), // 行军消息
    STATIC_USER_DATA_TYPE_GUILD(140), // 公会消息
    STATIC_USER_DATA_TYPE_ARENA_LOG(150), // 竞技场消息
    STATIC_USER_DATA_TYPE_ROBOT(160); // 挂机消息
    
    public final int code;

    UserDataType(int code) {
        this.code = code;
    }

    /**
     * Every one of the twelve constants has a case, so fromCode(c.code) returns c for each
     * constant. Case order does not matter, since 111 and 112 come after 140. Any other code, such
     * as 100, gives null.
     */
    public static UserDataType fromCode(int code) {
        switch (code) {
            case 20:
                return STATIC_USER_DATA_TYPE_LOG;
            case 30:
                return STATIC_USER_DATA_TYPE_REAL_LOG;
            case 60:
                return STATIC_USER_DATA_TYPE_MESSAGE;
            case 80:
                return STATIC_USER_DATA_TYPE_TRAY;
            case 90:
                return STATIC_USER_DATA_TYPE_NOTIFY;
            case 110:
                return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG;
            case 120:
                return STATIC_USER_DATA_TYPE_TROOP_LOG;
            case 140:
                return STATIC_USER_DATA_TYPE_GUILD;
            case 111:
                return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK;
            case 112:
                return STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND;
            case 150:
                return STATIC_USER_DATA_TYPE_ARENA_LOG;
            case 160:
                return STATIC_USER_DATA_TYPE_ROBOT;
        }
        return null;
    }

}
