/*
 * Lists rune-stone data for a commander or a campaign stage in a RuneStoneAdapter. Either setData
 * overload copies the source's slots and rewards, then opens the page. A null source is ignored,
 * and nothing opens. The adapter is built from the slots, but each activate clears it and loads
 * the rewards instead.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.RuneStoneAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.List;

public class RuneStoneScreen extends ListPage {

    private List<BuildingSlot> items;
    private List<Reward> rewards;

    @Override
    protected BaseListAdapter createListAdapter() {
        return new RuneStoneAdapter(items);
    }

    @Override
    protected void init() {
    }

    public void setData(Commander commander) {
        if (commander != null) {
            // Both fields are filled before open, so the adapter and activate see this source's
            // lists.
            items = commander.getSlots();
            rewards = commander.getRewards();
            open();
        }
    }

    public void setData(CampaignStage stage) {
        if (stage != null) {
            items = stage.getSlots();
            rewards = stage.getRewards();
            open();
        }
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    @Override
    public void activate() {
        adapter.clear();
        adapter.setItems(rewards);
        adapter.notifyDataSetChanged();
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("将领符石");
    }

    @Override
    protected void release() {
        // release only detaches rootView from game; getContentView hands back that same root view.
        game.removeView(rootView);
    }
}
