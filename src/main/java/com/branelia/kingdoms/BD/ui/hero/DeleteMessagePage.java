/*
 * Shows a paged list of message records for an id list the caller hands over through setIds and
 * keeps sharing. loadData takes the next slice of ids after the rows already in the adapter and
 * turns it into records with buildMessages and UserCache.filterByIds. activate prunes rows whose
 * ids have since left the list.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.DeleteMessageAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.UserCache;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessagePage extends PagedListFragment {
	private List<Integer> ids;
	
	/**
	 * Works on a copy because messageIds is a subList view of ids, so removing from it directly
	 * would also delete those ids from the shared list.
	 */
	@SuppressWarnings("unchecked")
	private List<RecordWrapper> buildMessages(List<Integer> messageIds) throws GameException {
		// ids 9001-9003 are not loaded as users; plain records are added for them instead
		List<Integer> nIds = new ArrayList<Integer>();
		nIds.addAll(messageIds);
		if(nIds.contains(9001)) nIds.remove(Integer.valueOf(9001));
		if(nIds.contains(9003)) nIds.remove(Integer.valueOf(9003));
		if(nIds.contains(9002)) nIds.remove(Integer.valueOf(9002));
		List<RecordWrapper> result = CacheMgr.loadUsers(nIds);
		if(messageIds.contains(9001)) {
			RecordWrapper system = new RecordWrapper();
			system.findById(Integer.valueOf(9001));
			result.add(system);
		}
		if(messageIds.contains(9003)) {
			RecordWrapper system = new RecordWrapper();
			system.findById(Integer.valueOf(9003));
			result.add(system);
		}
		if(messageIds.contains(9002)) {
			RecordWrapper system = new RecordWrapper();
			system.findById(Integer.valueOf(9002));
			result.add(system);
		}
		return result;
	}
	
	// drops the shown items whose id is no longer in the list
	@SuppressWarnings("unchecked")
	private void refreshDeleteList() {
		// Nothing can be pruned before the adapter or the first page exists.
		if(adapter == null || pageData == null) return;
		// Walking a copy lets rows be removed from the adapter mid-loop; afterwards offset is the
		// number of rows kept and total is ids.size(), so 12 rows with 2 ids gone gives offset 10.
		List<RecordWrapper> msgs = new ArrayList<RecordWrapper>();
		msgs.addAll(adapter.getContent());
		for(RecordWrapper msg :msgs) {
			if(!ids.contains(msg.getId())) {
				adapter.removeItem(msg);
				pageData.setOffset(pageData.getOffset() - 1);
			}
		}
		pageData.setOffset(adapter.getContent().size());
		pageData.setTotal(ids.size());
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter;
	}

	@Override
	public void loadData(PagedList pageData) throws GameException {
		synchronized(ids){
			// With 25 ids, 20 rows shown and page size 10, endIndex 30 is clamped to 25 and ids 20
			// to 24 load; once rows outnumber ids, an empty page is returned.
			int startIndex = adapter.getCount();
			int endIndex = startIndex + pageData.getPageSize();
			if(endIndex > ids.size()) endIndex = ids.size();
			if(startIndex > endIndex){
				pageData.setItems(new ArrayList());
				pageData.setTotal(ids.size());
			}else{
				List<Integer> subIds = ids.subList(startIndex, endIndex);
				pageData.setItems(UserCache.filterByIds(subIds, buildMessages(subIds)));
				pageData.setTotal(ids.size());
			}
		}
	}

	@Override
	public void onItemSelected(Object data) {}

	public DeleteMessagePage() {}
	
	public void setIds(List<Integer> _ids) {
		// ids is stored before open and reload because prepare passes it to the adapter and
		// loadData reads it.
		ids = _ids;
		open();
		reload();
	}

	@Override
	protected View createLeftView() {
		SunkenButton deleteMessage = new SunkenButton("\u5b8c\u6210",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						game.goBack();
					}
				});
		return deleteMessage.getView();
	}
	
	@Override
	public void activate() {
		// Pruning comes first, so returning to the page drops rows whose ids were removed
		// meanwhile.
		refreshDeleteList();
		super.activate();
	}
	
	@Override
	protected void prepare() {
		adapter = new DeleteMessageAdapter(ids);
		super.onInit("\u5220\u9664\u4fe1\u606f");
	}

	@Override
	protected void release() {}

}
