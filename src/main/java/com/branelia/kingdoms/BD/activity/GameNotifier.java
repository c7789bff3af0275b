package com.branelia.kingdoms.BD.activity;

import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.UserItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-game notices of marches and new guild items. A notice stays until its march is removed
 * (cancel) or the item notices are read; each change redraws the screen on top, which shows the
 * pending notices.
 */
public class GameNotifier {

	/** Kinds of a march notice. */
	public static final int ARRIVED = 1;
	public static final int ATTACKED = 2;
	public static final int RETURNED = 3;

	private final ActivityHost host;
	private final Map<Long, MarchInfo> marches = new LinkedHashMap<Long, MarchInfo>();
	private final Map<Long, Integer> kinds = new LinkedHashMap<Long, Integer>();
	private final List<UserItem> newItems = new ArrayList<UserItem>();

	public GameNotifier(ActivityHost host) {
		this.host = host;
	}

	/** A march arrived (1), attacks the player (2) or came back (3). */
	public synchronized void show(int kind, MarchInfo m) {
		marches.put(m.getMarchId(), m);
		kinds.put(m.getMarchId(), kind);
		changed();
	}

	/** The march is gone: its notice goes with it. */
	public synchronized void cancel(long marchId) {
		if (marches.remove(marchId) != null) {
			kinds.remove(marchId);
			changed();
		}
	}

	public synchronized void onNewItem(UserItem item, int cityIndex) {
		newItems.add(item);
		changed();
	}

	public synchronized List<MarchInfo> getMarches() {
		return new ArrayList<MarchInfo>(marches.values());
	}

	/** The kind the march's notice was shown with, 0 when it has none. */
	public synchronized int getKind(long marchId) {
		Integer k = kinds.get(marchId);
		return k == null ? 0 : k;
	}

	/** The new items since the last call, which marks them read. */
	public synchronized List<UserItem> takeNewItems() {
		List<UserItem> list = new ArrayList<UserItem>(newItems);
		newItems.clear();
		if (!list.isEmpty()) {
			changed();
		}
		return list;
	}

	private void changed() {
		host.post(new Runnable() {
			@Override
			public void run() {
				host.refresh();
			}
		});
	}
}
