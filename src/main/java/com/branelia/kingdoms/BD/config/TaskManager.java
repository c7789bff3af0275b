/*
 * Holds one ChapterProgress per propActTable key, all built over a shared list of Campaign stages
 * from the campaign table. Server snapshots and updates go to the chapter whose id matches, found
 * by linear search. Reward data is attached to stages found by version. getUnlocked filters
 * chapters by count and period, then checks each chapter's prerequisite chapter within that same
 * filtered set.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;
import com.branelia.kingdoms.BD.protocol.HonorRankData;
import com.branelia.kingdoms.BD.protocol.IntPairWithE;
import com.branelia.kingdoms.BD.protocol.ListContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节集合，保存所有章节信息，章节进度以及每关的信息
 * chapter
 */
public class TaskManager {
	private ArrayList<ChapterProgress> cities = new ArrayList<ChapterProgress>();

	/**
	 * All stages are built first so that every chapter receives the same full stage list. Chapters
	 * follow propActTable key order.
	 */
	public TaskManager() throws GameException {
		ArrayList<Campaign> ts = new ArrayList<Campaign>();
		Object[] ids = CacheMgr.campaign.getKeys();
		for (Object id : ids) {
			int iid = (Integer)id;
			Campaign t = new Campaign(iid);
			ts.add(t);
		}
		ids = CacheMgr.propActTable.getKeys();
		for (Object id : ids) {
			int iid = (Integer)id;
			ChapterProgress m = new ChapterProgress(iid, ts);
			cities.add(m);
		}
	}

	private ChapterProgress getById(int id, ArrayList<ChapterProgress> src) {
		for (ChapterProgress m : src) {
			if (m.getChapterId() == id) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Kind codes 0, 1 and 3 apply slot progress and code 2 resets it. Other codes, a null
	 * container and slots naming no known chapter are ignored.
	 */
	private void applyData(ListContainer src) {
		if (src != null) {
			for (IntPairWithE kv : src.getItems()) {
				ChapterProgress m = getById(kv.getSlot().getRankId(), cities);
				if (m != null) {
					switch (kv.getItem().getFirst()) {
					case 0:
					case 1:
					case 3:
						m.applyProgress(kv.getSlot());
						break;
					case 2:
						m.resetProgress(kv.getSlot());
						break;
					}
				}
			}
		}
	}

	private ArrayList<ChapterProgress> getCitiesIds(int targetType) {
		ArrayList<ChapterProgress> ids = new ArrayList<ChapterProgress>();
		for (ChapterProgress m : cities) {
			if (m.getInfo().getCount() == targetType && !m.isOutOfPeriod()) {
				ids.add(m);
			}
		}
		return ids;
	}

	public ArrayList<ChapterProgress> getUnlocked(int targetType) {
		ArrayList<ChapterProgress> dst = getCitiesIds(targetType);
		ArrayList<ChapterProgress> unlocked = new ArrayList<ChapterProgress>();
		for (ChapterProgress dm : dst) {
			if (dm.getInfo().getState() == 0) {
				unlocked.add(dm);
			} else {
				// A nonzero state is the id of a prerequisite chapter, looked up only among the
				// chapters that passed the same type and period filter.
				ChapterProgress md = getById(dm.getInfo().getState(), dst);
				boolean ur = true;
				int pvalue = dm.getInfo().getTotal();
				// For each i in 0..2 that TextUtil.hasFlag selects from the total, the
				// prerequisite must report isFullyCleared(2^i), that is 1, 2 or 4. A missing
				// prerequisite blocks unlocking even when no flag is selected.
				for (int i = 0; i < 3; i++) {
					if (TextUtil.hasFlag(pvalue, i)) {
						ur &= md != null
								&& md.isFullyCleared((int) Math.pow(2, i));
					}
				}
				if (md != null && ur) {
					unlocked.add(dm);
				}
			}
		}
		return unlocked;
	}

	public void applyItem(int mid, CampaignChapter src) {
		ChapterProgress m = getById(mid, cities);
		if (m != null) {
			Campaign t = m
					.findStage(src.getVersion().intValue());
			if (t != null) {
				t.setRewardList(src);
			}
		}
	}

	/**
	 * Unlike applyItem's setRewardList, each item is merged through mergeRewardList into the stage
	 * matching its version, and items with no matching stage are skipped.
	 */
	public void applyItems(int mId, List<CampaignChapter> srcs) {
		ChapterProgress m = getById(mId, cities);
		if (m != null) {
			for (CampaignChapter src : srcs) {
				Campaign t = m.findStage(src.getVersion().intValue());
				if (t != null)
					t.mergeRewardList(src);
			}
		}
	}

	public void applyData(ServerSnapshot data) {
		applyData(data.positionA);
		applyData(data.positionB);
	}

	public void applyUpdate(HonorRankData src) {
		for (ChapterProgress m : cities) {
			if (m.getChapterId() == src.getRankId().intValue()) {
				m.applyProgressCopy(src);
				break;
			}
		}
	}

	public ChapterProgress getById(int id) {
		return getById(id, cities);
	}
}
