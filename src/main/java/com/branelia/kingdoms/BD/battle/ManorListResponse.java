/*
 * Decodes a manor list from an EntryExtraListMessage. Each BattleReport entry becomes a
 * BuildingTroopView: its building is converted by BattleTarget2, and its troop is the extra whose
 * group number equals the entry's width. The reply's count is kept as total, and toModelList
 * reduces the views back to their buildings.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildingTroopView;
import com.branelia.kingdoms.BD.protocol.BattleReport;
import com.branelia.kingdoms.BD.protocol.EntryExtraListMessage;
import com.branelia.kingdoms.BD.protocol.HonorRankGroup;

import java.util.ArrayList;
import java.util.List;

public class ManorListResponse extends BaseResponse {
    private List<BuildingTroopView> items = new ArrayList<BuildingTroopView>();
    private int total;

    public List<BuildingTroopView> getItems() {
        return items;
    }

    @Override
    public void parseResponse(byte[] body, int startIndex) throws Exception {
        EntryExtraListMessage response = new EntryExtraListMessage();
        ProtobufIOUtil.mergeFrom(body, response, response);
        total = response.getCount();
        List<BattleReport> entries = response.getEntries();
        List<HonorRankGroup> extras = response.getExtras();
        for (BattleReport msg : entries) {
            BuildingTroopView view = new BuildingTroopView();
            view.setBuilding(BattleTarget2.fromDto(msg));
            // Linear search for each entry. The break keeps the first matching extra, and an entry
            // with no match is added without a troop.
            for (HonorRankGroup ext : extras) {
                if (ext.getGroupNo().intValue() == msg.getWidth().intValue()) {
                    view.setTroop(ext);
                    break;
                }
            }
            items.add(view);
        }
    }

    public int getTotal() {
        return total;
    }

	/**
	 * Returns a new list in the same order as items.
	 */
	public List<BattleTarget2> toModelList() {
		List<BattleTarget2> bts = new ArrayList<BattleTarget2>();
		for(BuildingTroopView vs : items){
			bts.add(vs.getBuilding());
		}
		return bts;
	}
}
