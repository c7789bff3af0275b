/*
 * Keeps the player's generals in one list, updates it from server snapshots and builds sync
 * messages from it. applyChanges routes each map tile entry to updateArmy or removeArmy. The build
 * methods walk the list and pack each battle unit into a three-int message under the player's city
 * id. Methods that change the list are synchronized.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BattleUnit;
import com.branelia.kingdoms.BD.model.General;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.protocol.IntPairWithN;
import com.branelia.kingdoms.BD.protocol.ItemList3;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;

import java.util.ArrayList;
import java.util.List;

public class ArmyHolder {

    private List<General> armies = new ArrayList<General>();

    /**
     * Removes only the first general with this id. An unknown id leaves the list as it is.
     */
    private synchronized void removeArmy(int generalId){
    	int idx = -1;
    	for(int i = 0; i < armies.size(); ++ i){
    		if(armies.get(i).getGeneralId() == generalId){
    			idx = i;
    			break;
    		}
    	}
    	if(idx != -1){
    		armies.remove(idx);
    	}
    }

    /**
     * Returns the existing general with this id or appends a new one, so repeated calls with one
     * id add it only once.
     */
    public synchronized General getOrCreateArmy(int generalId) {
        for (General g : armies) {
            if (g.getGeneralId() == generalId) {
                return g;
            }
        }
        General general = new General(generalId);
        armies.add(general);
        return general;
    }

    public List<Integer> getTypes() {
        return CacheMgr.armEnhancePropTable.getPropIds();
    }

    public void applyChanges(ServerSnapshot snapshot) {
        // A snapshot without map tile data changes nothing.
        if (snapshot.mapTile != null) {
            for (IntPairWithN e : snapshot.mapTile.getEntries()) {
                // type 2 removes the army, the others add or replace it
                switch (e.getItem().getFirst().byteValue()) {
                    case 0:
                    case 1:
                    case 3:
                        updateArmy(e.getSlot());
                        break;
                    case 2:
                        // For removals the general id is taken from the slot's count field.
                        removeArmy(e.getSlot().getCount());
                        break;
                }
            }
        }
    }
    
    /**
     * Builds a general from the hero list. It replaces the element that indexOf finds equal to it,
     * or appends it when none is found.
     */
    public synchronized void updateArmy(ItemList3 heros){
    	General right = new General(heros);
        int idx = armies.indexOf(right);
        if(idx == -1)
        	armies.add(right);
        else
        	armies.set(idx, right);
    }

    /**
     * Packs every battle unit of every general as capacity, type id and food.
     */
    public ArmyGroup buildSyncMessage() {
        ArmyGroup msg = new ArmyGroup();
        msg.setGroupId(CityState.player.getCityId());
        List<ThreeIntMessage> units = new ArrayList<ThreeIntMessage>();
        for (General g : armies) {
            for (BattleUnit bu : g.getBattleUnits()) {
                ThreeIntMessage m = new ThreeIntMessage();
                m.setFirst(bu.getCapacity());
                m.setSecond(bu.getTypeId());
                m.setThird(bu.getFood());
                units.add(m);
            }
        }
        msg.setUnits(units);
        return msg;
    }
    
    /**
     * Works like buildSyncMessage, but only for the first general whose id equals type, and puts
     * that id in the first field instead of capacity. An unmatched type gives an empty unit list.
     */
    public ArmyGroup buildSyncMessageFor(int type){
    	ArmyGroup msg = new ArmyGroup();
    	msg.setGroupId(CityState.player.getCityId());
    	List<ThreeIntMessage> units = new ArrayList<ThreeIntMessage>();
    	for(General g : armies){
    		if(g.getGeneralId() != type)
    			continue;
    		for(BattleUnit bu : g.getBattleUnits()){
    			ThreeIntMessage m = new ThreeIntMessage();
    			m.setFirst(type);
    			m.setSecond(bu.getTypeId());
    			m.setThird(bu.getFood());
    			units.add(m);
    		}
    		break;
    	}
    	msg.setUnits(units);
    	return msg;
    }
}
