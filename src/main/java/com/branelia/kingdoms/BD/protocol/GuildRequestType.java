/*
 * Names request kinds by integer code; GUILD_SEARCH_GUILD is the only constant and carries code 1.
 */
package com.branelia.kingdoms.BD.protocol;

public enum GuildRequestType
{
    /**
     * GUILD_SEARCH_GUILD = 1;
     */
    GUILD_SEARCH_GUILD(1)
    ;

    public final int code;

    GuildRequestType(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

}
