/*
 * Checks two list adapters against a running game server: rows are built through getView and read
 * from their name field, and taps on a row or its delete button are checked against the screen or
 * the list. The server is shared by the whole class, while each test gets a fresh activity entered
 * as the same player.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Play;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.ui.hero.PrivateChatPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServerStub;

/** List adapters binding their rows, and what a row's buttons do to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdapterTest {

	private static GameServerStub server;

	private MainActivity game;
	private FrameLayout parent;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** A player in the game, as the lists are shown there. */
	@Before
	public void setUp() throws Exception {
		game = Play.start();
		Play.enterAs(game, "Ann");
		parent = new FrameLayout(game);
	}

	/**
	 * The tests expect the name given here to be what a row shows in R.id.name and what getTitle
	 * returns.
	 */
	private static RecordWrapper contact(int id, String name) {
		RecordWrapper r = new RecordWrapper();
		r.findById(Integer.valueOf(id));
		r.findByName(name);
		return r;
	}

	private String rowText(BaseListAdapter adapter, int position) {
		// A null convertView makes the adapter build a fresh row on each call, so no earlier row
		// is reused.
		View row = adapter.getView(position, null, parent);
		return ((TextView) row.findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void rowsFollowSetItemsAddItemsAndClear() {
		MessageListAdapter adapter = new MessageListAdapter();
		assertNull(adapter.getLastItem());
		// The second setItems replaces the first list rather than adding to it: the items become
		// [刘备], addItems appends 赵云, so the count is 2, not 4.
		adapter.setItems(Arrays.asList(contact(1, "张飞"), contact(2, "关羽")));
		adapter.setItems(Arrays.asList(contact(3, "刘备")));
		adapter.addItems(Arrays.asList(contact(4, "赵云")));
		assertEquals(2, adapter.getCount());
		assertEquals("刘备", rowText(adapter, 0));
		assertEquals("赵云", rowText(adapter, 1));
		assertEquals("赵云", ((RecordWrapper) adapter.getLastItem()).getTitle());

		adapter.getView(0, null, parent).performClick();
		assertTrue(game.getTabPanel() instanceof PrivateChatPanel);

		adapter.clear();
		assertEquals(0, adapter.getCount());
	}

	@Test
	public void deleteButtonDropsTheRowAndItsIdFromTheSharedList() {
		// A mutable copy, since the adapter removes from this list, and a list from Arrays.asList
		// is fixed-size and throws on remove.
		List<Integer> ids = new ArrayList<Integer>(Arrays.asList(7, 8));
		DeleteMessageAdapter adapter = new DeleteMessageAdapter(ids);
		adapter.setItems(Arrays.asList(contact(7, "甲"), contact(8, "乙")));
		// Deleting row 0 (id 7) must drop 7 from the shared ids, leaving [8], and drop the row, so
		// 乙 moves up to position 0.
		adapter.getView(0, null, parent).findViewById(R.id.deleteBtn).performClick();
		assertEquals("[8]", ids.toString());
		assertEquals(1, adapter.getCount());
		assertEquals("乙", rowText(adapter, 0));
	}
}
