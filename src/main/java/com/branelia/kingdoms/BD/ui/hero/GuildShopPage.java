/*
 * Runs the guild shop page: a grid of shop items from the player's city data, padded with empty
 * slots to the number of entries in guildShopBoxTable, and two paid refresh buttons. prepare
 * builds the views and calls checkRefreshNeeded, which can start an automatic refresh when the
 * stored items fall short of the available boxes. Each RefreshTask sends the guild id and a
 * refresh type to the server. On success it applies the returned resources, shows the received
 * item dialog and redraws through refreshData. activate also calls refreshData, so prepare must
 * have run first, and setGuild must come before open because prepare's check reads the guild.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.ModelHolder;
import com.branelia.kingdoms.BD.model.GuildShopBox;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.ResourceChange;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.adapter.GuildShopAdapter;
import com.branelia.kingdoms.BD.ui.dialog.RechargePage;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

public class GuildShopPage extends FramePage implements OnClickListener {
    private GridView itemGrid;
    private GuildShopAdapter itemAdapter;
    /**
     * Kept across refreshes; when the city data has no units, the previous contents stay and are
     * only padded.
     */
    private List<ModelHolder> items = new ArrayList<ModelHolder>();

    private PlayerProfile guild;
    private Button creditButton;
    private Button currencyButton;

    private void refreshData() {
        refreshButtons();
        // The cost area is filled from the player's current amounts built by buildRefreshRequests.
        ViewUtil.fillCosts(rootView, buildRefreshRequests(), true,
                CityState.player, "粮食", "元宝", null, null, null, null, null, null, "贡献", "元宝");
        ViewUtil
                .setText(upContentView, R.id.topDesc, "家族等级与声望越高同时刷新的道具数量越多");

        itemAdapter.clear();
        // Replaces the grid contents only when the city data holds units.
        List<ModelHolder> tempItems = PlayerState.getInstance().getCityData()
                .getUnits();
        if (!ListUtil.isEmpty(tempItems)) {
            items.clear();
            items.addAll(tempItems);
        }

        int itemsSize = CacheMgr.guildShopBoxTable.getCount();

        // pad the grid with empty slots up to the refresh limit
        if (ListUtil.isEmpty(items)) {
            for (int i = 0; i < itemsSize; i++) {
                ModelHolder item = new ModelHolder();
                items.add(item);
            }
        } else {
            // For example, 3 units with a table count of 8 adds 5 empty ModelHolders; a list
            // already at or above the count is left as is.
            int itemSize = items.size();
            if (itemSize < itemsSize) {
                for (int i = itemSize; i < itemsSize; i++) {
                    ModelHolder item = new ModelHolder();
                    items.add(item);
                }
            }
        }

        itemAdapter.setItems(items);
        itemAdapter.notifyDataSetChanged();
    }

    private void refreshButtons() {
        int currency = CacheMgr.guildCommonConfigCache.getCurrencyCost();
        // Both labels show the configured refresh price for each currency.
        ViewUtil.setText(currencyButton, "刷新 " + currency + "元宝", true, 15, 15);

        int credit = CacheMgr.guildCommonConfigCache.getCreditCost();
        ViewUtil.setText(creditButton, "刷新 " + credit + "贡献", true, 15, 15);

        List<GuildShopBox> boxes = CacheMgr.guildShopBoxTable.getAvailableList();

        // Each button is hidden when the player cannot pay its price or no shop box is available,
        // so a shown button can always be paid for at the time of drawing.
        if (CityState.player.getCredit() < credit || ListUtil.isEmpty(boxes)) {
            ViewUtil.hide(creditButton);
        } else {
            ViewUtil.show(creditButton);
        }

        if (CityState.player.getCurrency() < currency
                || ListUtil.isEmpty(boxes)) {
            ViewUtil.hide(currencyButton);
        } else {
            ViewUtil.show(currencyButton);
        }
    }

    /**
     * Each pair couples a numeric key with the player's current credit, gold, currency or food, in
     * that order.
     */
    private List<IntPair2> buildRefreshRequests() {
        List<IntPair2> list = new ArrayList<IntPair2>();

        IntPair2 pair1 = new IntPair2();
        pair1.setValueA(9);
        pair1.setValueB(CityState.player.getCredit());
        list.add(pair1);

        IntPair2 pair2 = new IntPair2();
        pair2.setValueA(10);
        pair2.setValueB(CityState.player.getGold());
        list.add(pair2);

        IntPair2 pair3 = new IntPair2();
        pair3.setValueA(2);
        pair3.setValueB(CityState.player.getCurrency());
        list.add(pair3);

        IntPair2 pair4 = new IntPair2();
        pair4.setValueA(1);
        pair4.setValueB(CityState.player.getFood());
        list.add(pair4);

        return list;
    }

    /**
     * Refresh type 3 runs when boxes are available but no units are stored. Type 4 runs when some
     * units exist but fewer than the boxes, for example 2 units against 5 boxes. Otherwise nothing
     * starts.
     */
    public void checkRefreshNeeded() {
        List<ModelHolder> tempItems = PlayerState.getInstance().getCityData()
                .getUnits();
        List<GuildShopBox> boxes = CacheMgr.guildShopBoxTable.getAvailableList();
        if (!ListUtil.isEmpty(boxes) && ListUtil.isEmpty(tempItems)) {
            // The guild's getLevel value is what the task sends as the guild id.
            new RefreshTask(guild.getLevel(), 3).start();
        } else if (!ListUtil.isEmpty(tempItems) && !ListUtil.isEmpty(boxes)
                && tempItems.size() < boxes.size()) {
            new RefreshTask(guild.getLevel(), 4).start();
        }
    }

    public void setGuild(PlayerProfile guild) {
        this.guild = guild;
        open();
    }

    @Override
    protected View createLeftView() {
        SunkenButton btn = new SunkenButton("充值", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button opens the first-charge recharge popup.
                new RechargePage().showFirstChargePopup();
            }
        });
        return btn.getView();
    }

    @Override
    public void activate() {
        refreshData();
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("");

        super.setUpInfo(R.layout.user_info_head);
        super.setUpContent(R.layout.guild_review_top);
        super.setContentLayout(R.layout.guild_shop);

        this.itemGrid = (GridView) super.findView(R.id.gridView);
        this.itemAdapter = new GuildShopAdapter();
        // Padding is removed so the grid cells fill the whole view.
        this.itemGrid.setPadding(0, 0, 0, 0);
        this.itemGrid.setAdapter(itemAdapter);

        this.creditButton = (Button) super.findView(R.id.creditRefresh);
        this.creditButton.setOnClickListener(this);
        this.currencyButton = (Button) super.findView(R.id.currencyRefresh);
        this.currencyButton.setOnClickListener(this);

        // Runs once while the page is prepared, so an automatic refresh starts at most once per
        // preparation.
        checkRefreshNeeded();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creditRefresh: {
                // The credit button asks for refresh type 2 and the currency button for type 1.
                new RefreshTask(guild.getLevel(), 2).start();
            }
                break;
            case R.id.currencyRefresh: {
                new RefreshTask(guild.getLevel(), 1).start();
            }
                break;
        }
    }

    private class RefreshTask extends BackgroundTask {
        private int guildId;
        private int refreshType;
        private Item2 result;

        public RefreshTask(int guildId, int refreshType) {
            this.guildId = guildId;
            this.refreshType = refreshType;
        }

        @Override
        protected void execute() throws GameException {
            result = GameServerApi.getInstance().requestGuildShopRefresh(guildId,
                    refreshType);
        }

        @Override
        protected void onSuccess() {
            SoundEffects.playResource(R.raw.sfx_receive);
            // the price the refresh took leaves the player's figures before the page shows them
            CityState.player.addResources(new ResourceChange().setResources(result.getUserInfo()));
            // Manual refreshes (types 1 and 2) clear the server message and pass true as the last
            // dialog flag; automatic ones keep the message and pass false.
            if (refreshType == 1 || refreshType == 2) {
                result.setMessage("");
                activity.showItemDialog(result, true, false, true);
            } else {
                activity.showItemDialog(result, true, false, false);
            }
            // The page is redrawn after the dialog is shown, using the resources just applied.
            refreshData();
        }

        @Override
        protected String getFailMsg() {
            return "";
        }

        @Override
        protected String getLoadingMsg() {
            return "";
        }
    }
}
