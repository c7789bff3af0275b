/*
 * Lists message records page by page for the ids from CityState.dailyState.getChannelIds(),
 * building each page like DeleteMessagePage does. prepare fills ids, and loadData reads slices of
 * it under a lock on the list. updateItems reorders ids under the same lock, then posts the new
 * rows to the adapter. The delete button hands this same list object to a DeleteMessagePage.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.MessageListAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.UserCache;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.ArrayList;
import java.util.List;

public class MessageListPage extends PagedListFragment {
	private List<Integer> ids;
	
	/**
	 * Copies the ids first because messageIds is a subList view of ids, and removing from it would
	 * shorten the shared list.
	 */
	@SuppressWarnings("unchecked")
	private List<RecordWrapper> buildMessages(List<Integer> messageIds) throws GameException {
		// ids 9001-9003 are not loaded as users; plain records are added for them instead
		List<Integer> nIds = new ArrayList<Integer>();
		nIds.addAll(messageIds);
		if(nIds.contains(9001)) nIds.remove(Integer.valueOf(9001));
		if(nIds.contains(9002)) nIds.remove(Integer.valueOf(9002));
		if(nIds.contains(9003)) nIds.remove(Integer.valueOf(9003));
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
		// Copying the adapter content lets rows be removed while walking it; offset ends as the
		// rows kept and total as ids.size(), so the next load continues after the last kept row.
		if(adapter == null || pageData == null) return;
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
	protected void init() {
		adapter = new MessageListAdapter();
		super.onInit("\u4fe1\u606f\u5217\u8868");
	}

	@Override
	public void loadData(PagedList pageData) throws GameException {
		synchronized(ids){
			// Example: 25 ids, 20 rows shown and page size 10 clamp endIndex from 30 to 25,
			// loading ids 20 to 24; once rows outnumber ids an empty page is returned.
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

	public MessageListPage() {}

	@SuppressWarnings("unchecked")
	public void updateItems(final List<RecordWrapper> items) {
		// ids is only set in prepare, so before that there is nothing to reorder.
		if(ids == null) return;
		// move the ids of the given items to the front, keeping their order
		synchronized(ids){
		// Walking items backwards and inserting each at index 0 leaves them in their given order
		// at the front: new items 8 and 9 over ids 5, 6 give 8, 9, 5, 6.
		for(int i=items.size()-1;i>=0;i--) {
			RecordWrapper rw = items.get(i);
			if(ids.contains(rw.getId())){
				ids.remove(rw.getId());
				ids.add(0, rw.getId());
			}else{
				ids.add(0, rw.getId());
			}
		}
		}
		
		// The adapter is changed in a Runnable posted to the game's handler, after the lock on ids
		// is released.
		game.getHandler().post(new Runnable(){
				@Override
				public void run() {
					adapter.addItems(items);
					adapter.notifyDataSetChanged();
				}
			});
	}

	@Override
	protected View createLeftView() {
		SunkenButton deleteMessage = new SunkenButton("\u5220\u9664",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The page gets this same list object, so changes it makes to the list are
						// seen here when activate prunes the rows.
						DeleteMessagePage page = new DeleteMessagePage();
						page.setIds(ids);
					}
				});
		return deleteMessage.getView();
	}

	// the world's chat, beside the player's own messages
	@Override
	protected View createRightView() {
		return new SunkenButton("\u4e16\u754c", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				game.openChatTab(4);
			}
		}).getView();
	}
	
	@Override
	public void activate() {
		refreshDeleteList();
		super.activate();
	}

	@Override
	protected void prepare() {
		List<Integer> messages = CityState.dailyState.getChannelIds();
		// Refilling the existing list in place keeps the object a DeleteMessagePage received
		// through setIds in step with this page.
		if(ids == null) ids = messages;
		else {
			ids.clear();
			ids.addAll(messages);
		}
	}

	@Override
	protected void release() {}

	public void reopen() {
		// Opens the page, then reloads its rows.
		open();
		reload();
	}

}
