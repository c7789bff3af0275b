/*
 * Lists wanted records page by page, fetched from the game server for the player's world. The last
 * loaded record's cost timestamp is the cursor for the next request. When the player has a troop,
 * the first page starts with a locally built row for it. Server rows whose cost is not later than
 * the current seconds are dropped, and the first row carrying the player's city id is removed.
 * Closing is driven by a callback handed to the adapter.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.protocol.CostInfo;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.PanelView;
import com.branelia.kingdoms.BD.widget.ListPage2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KillOrderDialog extends ListPage2{

	public KillOrderDialog() {
		initTexts();
		reload();
	}
	
	/**
	 * The last loaded record's cost timestamp is the paging cursor. It is 0 while nothing is loaded,
	 * which marks the first page.
	 */
	private long getLordId(){
		Object item = adapter.getLastItem();
		long lordId = 0;
		if(item != null){
			lordId = ((ConquestRecord)item).getCostInfo().getTimestamp().longValue();
		}
		return lordId;
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		List<ConquestRecord> recordList = new ArrayList<ConquestRecord>();
		
		long lordId = getLordId();
		
		// 在追杀令第一页插入玩家自己的假数据
		if(lordId == 0 && CityState.player.hasPlayerTroop()){
			TroopInfo ti = CityState.player.getPlayerTroop();
			RecordWrapper building = CacheMgr.userCache.findUser(ti.getAttack().intValue());
			CostInfo ci = new CostInfo().setAmount(building.getCategory()).setCost(ti.getDefense())
					.setPenalty(CityState.player.getCityId()).setBonus(ti.getAttack());
			ConquestRecord cr = new ConquestRecord(ci);
			cr.setPenaltyUser(CityState.player.toSnapshot());
			cr.setBonusUser(building);
			recordList.add(cr);
		}
		
		List<ConquestRecord> rs = GameServerApi.getInstance().requestWantedInfo(
				CityState.player.getWorldId(), lordId, page.getPageSize());
		List<ConquestRecord> list = new ArrayList<ConquestRecord>();
		
		if (!rs.isEmpty()){
			for(ConquestRecord cr : rs){
				// Cost is compared against the current time in seconds: a cost of 1000 at time 900
				// keeps the row, and a cost of 900 drops it.
				if(cr.getCostInfo().getCost() - GameContext.currentSeconds() > 0){
					list.add(cr);
				}
			}
		}
		// MAX_VALUE means more pages may follow. A page shorter than the page size is the last
		// one, so the total becomes the rows already loaded plus those delivered on this page.
		int total = Integer.MAX_VALUE;
		// The short-page test uses the raw server count, before any filtering. With a page size of
		// 20 and 12 rows received, suppose 20 rows are already loaded, there is 1 local row and 10
		// rows survive the filter. The total is then 31.
		if (rs.size() < page.getPageSize()){
			total = adapter.getCount() + recordList.size() + list.size();
		}
		
		// Only the first server row whose penalty equals the player's city id is removed, and the
		// total drops by one to match.
		Iterator<ConquestRecord> it = list.iterator();
		while (it.hasNext()) {
			ConquestRecord cr = (ConquestRecord) it.next();
			int id = cr.getCostInfo().getPenalty();
			if (id == CityState.player.getCityId()) {
				it.remove();
				total--;
				break;
			}
		}
		// Adding server rows after the local one keeps the player's own row at the top.
		recordList.addAll(list);
		page.setItems(recordList);
		page.setTotal(total);
	}

	@Override
	public void onItemSelected(Object object) {

	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new PanelView(new Callback() {
			
			@Override
			public void onCancel() {
				close();
			}
		});
	}
	
	public void initTexts() {
		setTitle("江湖追杀令");
		setTitle2("进攻他们的领地能获得额外的奖励");
	}

}
