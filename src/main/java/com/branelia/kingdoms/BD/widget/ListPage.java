/*
 * Adds a ListView to the framed page. onInit inflates an animated or plain list layout into the
 * content area, creates the adapter and optional header and footer, binds them, and adds an
 * empty-state view alongside the list. updateEmptyState switches between the list and the empty
 * view depending on whether the adapter is empty. scrollToView smooth-scrolls a visible row toward
 * the list's top. release empties and unbinds the adapter before the frame itself is torn down.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;

import java.lang.reflect.Method;

public abstract class ListPage extends FramePage {
    protected ListView listView;
    protected BaseListAdapter adapter;
    protected View footerView = null;
    protected View headerView = null;
    protected View emptyView;
    /**
     * Read by onInit to pick the list layout; initAnimated sets it before init runs.
     */
    protected boolean animated = true;
    protected abstract BaseListAdapter createListAdapter();

    public ListView getListView() {
        return listView;
    }

    protected View createFooterView() {
        return null;
    }

    /**
     * Only children currently laid out are considered. A view that is not a child gives index -1,
     * so the loop is skipped and distance stays 0, which means a zero scroll over 10 ms.
     */
    public void scrollToView(View view) {
        int[] parentLocation = { -1, -1 };
        int[] viewLocation = { -1, -1 };
        listView.getLocationOnScreen(parentLocation);
        int viewPos = listView.indexOfChild(view);
        int distance = 0;
        int delay = 0;
        int cur = viewPos - 1;
        if (viewPos != 0) {
            while (cur >= 0) {
                View dv = listView.getChildAt(cur);
                dv.getLocationOnScreen(viewLocation);
                if (viewLocation[1] <= parentLocation[1]) {
                    int h = (int) (123 * GameContext.heightScale);
                    // Walks up from the row above until a row starts at or above the list top,
                    // then assumes rows are 123 scaled units tall. With heightScale 1, viewPos 3
                    // and row 1 starting 20 px above the top, distance is 123*2-20 = 226.
                    distance = h * (viewPos - cur) - (parentLocation[1] - viewLocation[1]);
                    break;
                }
                cur--;
            }
        } else {
            view.getLocationOnScreen(viewLocation);
            distance = viewLocation[1] - parentLocation[1];
        }
        // Duration grows by 10 ms per 40 px: 226 px gives (1+5)*10 = 60 ms.
        delay = 1 + Math.abs(distance) / 40;
        delay *= 10;
        // smoothScrollBy is looked up reflectively; failures are ignored
        try {
            Method m = listView.getClass().getMethod("smoothScrollBy",
                    new Class[] { int.class, int.class });
            m.invoke(listView, distance, delay);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onInit(String title) {
        super.onInit(title);
        setContentLayout(animated ? R.layout.common_frame_list : R.layout.common_frame_list_no_anim);
        listView = (ListView) rootView.findViewById(R.id.listView);
        adapter = createListAdapter();
        headerView = createHeaderView();
        footerView = createFooterView();
        // The count checks stop a repeated onInit from adding a second header or footer. Both are
        // added before setAdapter, as older ListView versions require.
        if (listView.getHeaderViewsCount() == 0 && null != headerView) {
            listView.addHeaderView(headerView, null, false);
        }
        if (listView.getFooterViewsCount() == 0 && null != footerView) {
            listView.addFooterView(footerView, null, false);
        }
        if (adapter != null) {
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        if (getEmptyLayoutId() > 0) {
            // Inflated against contentView without attaching, then added explicitly, so it sits
            // next to the list inside the content area.
            emptyView = game.inflate(getEmptyLayoutId(), contentView, false);
            contentView.addView(emptyView);
        }
    }
    
    /**
     * animated must be set before onInit, because onInit picks the layout from it.
     */
    protected void initAnimated(String title, boolean animated){
        this.animated = animated;
        onInit(title);
    }

    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void release() {
        // The adapter is cleared and detached before super.release removes the frame's views.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            listView.setAdapter(null);
        }
        super.release();
    }

    protected int getEmptyLayoutId() {
        return R.layout.empty_show;
    }

    /**
     * Needs adapter to be non-null whenever emptyView exists. Does nothing if getEmptyLayoutId
     * returned 0 or less at init.
     */
    protected void updateEmptyState() {
        if (emptyView != null) {
            if (adapter.isEmpty()) {
                ViewUtil.hide(listView);
                ViewUtil.show(emptyView);
                ViewUtil.setText(rootView, R.id.emptyDesc, getEmptyDesc());
            } else {
                ViewUtil.show((View) listView);
                ViewUtil.hide(emptyView);
            }
        }

    }

    protected String getEmptyDesc() {
        return "";
    }
}
