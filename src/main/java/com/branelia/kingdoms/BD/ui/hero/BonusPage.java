/*
 * Builds a list page of bonus entries from the cached prop bonus table, with a header showing the
 * player's money and rmb balance and a right-side button that opens a recharge page. Each activate
 * call refreshes both balances, then replaces the adapter's items with a freshly filtered and
 * sorted list. Entries outside their window are dropped, and the rest are kept or dropped by
 * status, sometimes checking CityState marches or GameContext flags.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ArmyMovement;
import com.branelia.kingdoms.BD.ui.adapter.ActTypeAdapter2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.RechargePage;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BonusPage extends ListPage {

    @Override
    protected void prepare() {
        super.onInit("游戏奖励");
        this.setUpContent(R.layout.bonus_top_info);
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return new ActTypeAdapter2();
    }

    @Override
    public void activate() {
        refreshCurrency();
        super.activate();
        // Items are cleared and then added again rather than appended, so activating the page more
        // than once never duplicates entries.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter.clear();
            adapter.addItems(loadBonusItems());
            adapter.notifyDataSetChanged();
        }
    }

    private List<ArmyMovement> loadBonusItems() {
        List<ArmyMovement> l = new ArrayList<ArmyMovement>();
        List<ArmyMovement> s = CacheMgr.propBonusTable.getAll();
        for (ArmyMovement e : s) {
            // Out-of-window entries are skipped before their status is looked at, whatever that
            // status is.
            if (e.isOutsideWindow()) {
                continue;
            }
            switch (e.getStatus()) {
                // Status 1 is shown only if CityState holds at least one march whose type equals
                // the entry's base id.
                case 1:
                    if (hasRewards(e.getBaseId())) {
                        l.add(e);
                    }
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                    l.add(e);
                    break;
                // Status 4 is hidden on platform accounts.
                case 4:
                    if (!GameContext.isPlatformAccount()) {
                        l.add(e);
                    }
                    break;
                case 9:
                    // Status 9 needs both the task flag and a matching march.
                    if (GameContext.isTaskEnabled() && hasRewards(e.getBaseId())) {
                        l.add(e);
                    }
                    break;
                // Any other status, such as 0 or 10, is left out.
                default:
                    break;
            }
        }
        // The order comes from ArmyMovement's own compareTo.
        Collections.sort(l);
        return l;
    }

    protected boolean hasRewards(int taskId) {
        return !CityState.getMarchesOfType(taskId).isEmpty();
    }

    @Override
    protected View createRightView() {
        return new SunkenButton("充    值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RechargePage().open();
            }
        }).getView();
    }

    private void refreshCurrency() {
        ViewUtil.setText(rootView, R.id.money, CityState.player.getMoney());
        ViewUtil.setText(rootView, R.id.rmb, CityState.player.getRmbBalance());
    }

}
