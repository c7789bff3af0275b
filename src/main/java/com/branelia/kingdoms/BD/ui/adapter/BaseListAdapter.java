package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.branelia.kingdoms.BD.display.GameContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Base of the game's list and grid adapters: holds the rows as a plain list. A row view is inflated
 * from getLayoutId() and filled by bindView; adapters with view holders override getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	protected List items = new ArrayList();

	public abstract int getLayoutId();

	public abstract void bindView(View view, Object item, int position);

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	/** The rows themselves: changes to this list show after notifyDataSetChanged. */
	public List getContent() {
		return items;
	}

	/** Replaces the rows with the given list (null leaves none). */
	public void setItems(List list) {
		items.clear();
		addItems(list);
	}

	/** Appends the given rows (a page of a paged list). */
	public void addItems(List list) {
		if (list != null) {
			items.addAll(list);
		}
	}

	public void addItem(Object item) {
		items.add(item);
	}

	public void removeItem(Object item) {
		items.remove(item);
	}

	/** The last row, or null when there is none (the start of the next page). */
	public Object getLastItem() {
		if (items.isEmpty()) {
			return null;
		}
		return items.get(items.size() - 1);
	}

	/** Position of the row, or -1 when it is not in the list. */
	public int indexOf(Object item) {
		return items.indexOf(item);
	}

	public void clear() {
		items.clear();
	}

	/**
	 * Order of the rows a list page loads: rows that are Comparable by their own order, others in
	 * the order they came (the sort is stable).
	 */
	public Comparator getComparator() {
		return OWN_ORDER;
	}

	private static final Comparator OWN_ORDER = new Comparator() {
		@Override
		public int compare(Object a, Object b) {
			return a instanceof Comparable ? ((Comparable) a).compareTo(b) : 0;
		}
	};

	/** Grids pad their last row with empty cells; a plain list has none. */
	public void fillEmptySlots() {
	}
}
