/*
 * Maps the two guild data categories to codes 1 and 2, with fromCode as the reverse lookup.
 */
package com.branelia.kingdoms.BD.protocol;

public enum GuildDataType {
    STATIC_GUILD_DATA_TYPE_GUILD_LOG(1), 
    STATIC_GUILD_DATA_TYPE_DONATE_LOG(2);
    
    public final int code;

    GuildDataType(int code) {
        this.code = code;
    }

    /**
     * Any other code, such as 0 or 3, yields null.
     */
    public static GuildDataType fromCode(int code) {
        switch (code) {
            case 1:
                return STATIC_GUILD_DATA_TYPE_GUILD_LOG;
            case 2:
                return STATIC_GUILD_DATA_TYPE_DONATE_LOG;
        }
        return null;
    }

}
