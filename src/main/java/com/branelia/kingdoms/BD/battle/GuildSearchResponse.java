/*
 * Turns a guild search reply into GuildEntry objects by decoding an ItemListInfo and wrapping each
 * GuildSearchFilter item in a GuildEntry, in received order.
 */
package com.branelia.kingdoms.BD.battle;

import java.util.ArrayList;
import java.util.List;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.protocol.GuildSearchFilter;
import com.branelia.kingdoms.BD.protocol.ItemListInfo;

public class GuildSearchResponse extends BaseResponse {
    /**
     * The list starts empty rather than null, so a reply with no items leaves getGuilds returning
     * an empty list. Parsing twice appends to the same list, because it is never cleared.
     */
    private List<GuildEntry> guilds = new ArrayList<GuildEntry>();

    public List<GuildEntry> getGuilds() {
        return guilds;
    }

    @Override
    protected void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
        ItemListInfo info = new ItemListInfo();
        ProtobufIOUtil.mergeFrom(bodyBuffer, info, info);

        if (!info.hasItems() || info.getItemsCount() <= 0) {
            return;
        }

        for (GuildSearchFilter gse : info.getItems()) {
            GuildEntry ge = new GuildEntry(gse);
            guilds.add(ge);
        }
    }


}
