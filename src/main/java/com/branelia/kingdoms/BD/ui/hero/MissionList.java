/*
 * Shows the missions of one type from CityState in a paged list, with active missions first.
 * setMissionType sets the type, opens the page and reloads it. The first loadData call also
 * refreshes CityState from the server, and later activations rebuild the list from the cached
 * state.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.QuestListAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MissionList extends PagedListFragment{
	public short missionType;
	public QuestEntry selectedMission;
	private boolean loaded = false;

	public void setMissionType(short missionType) {
		this.missionType = missionType;

		open();
		reload();
	}

	@Override
	protected String getEmptyDesc() {
		return "暂没有相关任务";
	}

	/**
	 * Active missions come first, ordered by quest count ascending. Inactive missions follow, with
	 * the higher minimum level first and, on equal level, count ascending. Example: inactive
	 * entries at levels 5 and 10 are ordered 10, then 5.
	 */
	private void sortMissions(List<QuestEntry> datas) {
		Collections.sort(datas, new Comparator<QuestEntry>() {
			@Override
			public int compare(QuestEntry o1, QuestEntry o2) {
				if (o1.isActive() && !o2.isActive()) {
					return -1;
				} else if (!o1.isActive() && o2.isActive()) {
					return 1;
				} else if (!o1.isActive() && !o2.isActive()) {
					if (o2.getQuest().getMinLevel() == o1.getQuest()
							.getMinLevel()) {
						return o1.getQuest().getCount()
								- o2.getQuest().getCount();
					}
					return o2.getQuest().getMinLevel()
							- o1.getQuest().getMinLevel();
				}

				return o1.getQuest().getCount() - o2.getQuest().getCount();
			}
		});
	}

	private List<QuestEntry> loadMissions() {
		List<QuestEntry> datas = CityState.getMarchesOfType(missionType);
		sortMissions(datas);
		return datas;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// Returns the adapter built in prepare instead of a new one, so prepare must have assigned
		// it first.
		return adapter;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		if (adapter == null)
			return;
		if (selectedMission != null) {
			// Scrolls to the remembered mission once, then clears it so later reloads keep their
			// position.
			int i = adapter.getContent().indexOf(selectedMission);
			if (i != -1) {
				listView.requestFocusFromTouch();
				listView.setSelection(i);
			}
			selectedMission = null;
		}
		updateEmptyState();
	}

	@Override
	public void loadData(PagedList dataPage) throws GameException {
		// The server request is made only on this fragment's first load; later loads use CityState
		// as it stands.
		if (!loaded) {
			CityState.updateFromServer(GameServerApi.getInstance().requestResourceCount(0, Integer.MAX_VALUE));
			loaded = true;
		}

		List<QuestEntry> datas = loadMissions();

		// The total equals the item count, so all matching missions arrive as a single page.
		dataPage.setTotal(datas.size());
		dataPage.setItems(datas);
	}

	@Override
	public void onItemSelected(Object item) {
	}

	public void showAll() {
		this.setMissionType((short) 0);
	}

	@Override
	public void activate() {
		// Before the first load nothing is rebuilt here, leaving the fetch to loadData.
		if (adapter != null && loaded) {
			adapter.clear();
			adapter.addItems(loadMissions());
		}
		super.activate();
	}

	@Override
	protected void prepare() {
		adapter = new QuestListAdapter();
		super.onInit("任务列表");
	}
}
