/*
 * Drops any click that comes within the minimum interval of the last accepted click, and passes
 * only accepted clicks on to onDebouncedClick.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0L;

    protected int getMinInterval() {
        return 1500;
    }

    @Override
    public void onClick(final View v) {
        final long now = System.currentTimeMillis();
        // The test is a strict greater-than. With the default of 1500 ms, a click exactly 1500 ms
        // after the last accepted one is still dropped.
        if (now - this.lastClickTime > getMinInterval()) {
            this.lastClickTime = now;
            onDebouncedClick(v);
        }
    }

    /** 子类实现此方法，代替直接实现 onClick(View v) */
    public abstract void onDebouncedClick(View v);
}
