/*
 * Tracks paging through a result set: the total count, the page size, the current offset and the
 * items of the current page.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.display.GameContext;

import java.util.ArrayList;
import java.util.List;

public class PagedList {
	private int total;
	private short pageSize;
	private int offset;
	private List items;

	{
		offset = 0;
		items = new ArrayList();
		// Each new instance takes its page size from the resultPageSize config value, cast to
		// short.
		pageSize = (short) GameContext.getConfigInt("resultPageSize");
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setPageSize(short pageSize) {
		this.pageSize = pageSize;
	}

	public short getPageSize() {
		return pageSize;
	}

	public void setOffset(int offset) {
		// A negative offset is ignored and the previous offset is kept.
		if (offset >= 0)
			this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	public void advance(int start) {
		this.offset += start;
	}

	public List getItems() {
		// After clearItems sets items to null, callers get a new empty list that is not stored in
		// the field.
		if (items == null)
			return new ArrayList();
		return items;
	}

	public boolean isExhausted() {
		// With a total of 50, an offset of 50 counts as exhausted, and a new list whose total is
		// still 0 is exhausted at once.
		return offset >= total;
	}

	public void clearItems() {
		items = null;
	}
}
