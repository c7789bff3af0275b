package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;

/**
 * A hero query that fills one page of results when run.
 */
public abstract class ChatInfo {

	public abstract void execute(PagedList data) throws GameException;
}
