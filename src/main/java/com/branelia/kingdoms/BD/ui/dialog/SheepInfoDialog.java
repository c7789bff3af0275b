/*
 * Pages through entries fetched for the player's city, showing only entries not already listed.
 * loadData requests a page, drops items the adapter already holds, and sets the total the pager
 * uses. createAdapter supplies a FiefSearchAdapter whose cancel closes the dialog. Selecting an
 * item does nothing.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.battle.ManorListResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildingTroopView;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.FiefSearchAdapter;
import com.branelia.kingdoms.BD.widget.ListPage2;

import java.util.ArrayList;
import java.util.List;

public class SheepInfoDialog extends ListPage2 {

    public SheepInfoDialog() {
        setTitles();
        reload();
    }
  
    /**
     * Keeps items from newList that old does not contain, in server order; the match uses
     * contains, so it depends on the items' equals.
     */
    private List<BuildingTroopView> diffList(List<BuildingTroopView> old, List<BuildingTroopView> newList){
    	List<BuildingTroopView> diff = new ArrayList<BuildingTroopView>();
    	for( BuildingTroopView v : newList ){
    		if( !old.contains(v) )
    			diff.add(v);
    	}
    	return diff;
    }
    
    @Override
    public void loadData(PagedList page) throws GameException {
       ManorListResponse response = GameServerApi.getInstance().requestCityInfo(
				CityState.player.getCityId(), page);
       // A null adapter, as before the first page is shown, leaves old empty, so every fetched
       // item counts as new.
       List<BuildingTroopView> old = new ArrayList<BuildingTroopView>();
       if(adapter != null)
    	   old.addAll(adapter.getContent() );
       List<BuildingTroopView> newList = response.getItems();
       
       List<BuildingTroopView> diff = diffList(old, newList);
       page.setItems(diff);
    	
       int total = response.getTotal();
       // A short page, or more items than the server total, caps the total at what is held.
       // Example: size 20, 12 returned with 2 already held and old 30 gives 30 + 10 = 40. A full
       // page of 20 with total 100 and old 40 keeps 100.
       if( newList.size() < page.getPageSize() || ((old.size() + diff.size()) > total ))
    	   page.setTotal( old.size()  + diff.size() );
       else
    	   page.setTotal(total);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new FiefSearchAdapter(new Callback() {
            @Override
            public void onCancel() {
                close();
            }
        });
    }

    @Override
    public void onItemSelected(Object item) {
    }

    public void setTitles() {
        setTitle("肥  羊");
        setTitle2("——肥羊信息——");
    }
}
