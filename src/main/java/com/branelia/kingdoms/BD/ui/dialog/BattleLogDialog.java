/*
 * Shows a battle report's log lines in a scrolling list: the constructor fills a list adapter with
 * the report's logs, and each row renders one log entry as text.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * 战斗日志
 * 
 */
public class BattleLogDialog extends CustomDialog {

    public BattleLogDialog(BattleReport br) {
        super("战斗日志", 1);
        bindCloseButton();
        BattleLogAdapter adapter = new BattleLogAdapter();
        ListView listView = (ListView) contentView
                .findViewById(R.id.listView);
        // The adapter takes the report's log list as its items, so the list shows one row per log
        // entry in the same order.
        adapter.setItems(br.getLogs());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_battle_log, dialogView, false);
    }

    /**
     * Each row uses the single-text log layout and has no other state.
     */
    class BattleLogAdapter extends BaseListAdapter {
        
        @Override
        public int getLayoutId() {
            return R.layout.battle_log_txt;
        }
        
        @Override
        public void bindView(View view, Object item, int position) {
            // The row reads its entry via getItem(position) and casts it to String, so every log
            // entry must be a String.
            ViewUtil.setText(view, (String)getItem(position));
        }
    }
}
