/*
 * Buys one unit of an item from the server and, if the item bag has a slot keyed by that item id,
 * also requests that slot's content through a resource-collect call. execute fills fixedItem and
 * boughtItem; onSuccess picks one, preferring boughtItem, and shows it in a reward tip whose
 * cancel opens an item dialog while the count is above zero.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.RewardTipDialog;

public class BuyTask extends BackgroundTask {

    protected Item request;
    protected Item2 fixedItem;
    protected Item2 boughtItem;
    protected Item2 chosenItem = null;

    public BuyTask(Item request) {
        this.request = request;
    }

    @Override
    protected void execute() throws GameException {
        // Quantity is fixed at 1, and a GameException from this call propagates, so the whole task
        // fails.
        fixedItem = GameServerApi.getInstance().requestItemBuy(request.getId(), 1);

        BagSlot bagSlot = CityState.itemBag.findByKey(request.getId());
        if (bagSlot != null) {
            try {
                // A failure of this second call is swallowed, leaving boughtItem null so that
                // onSuccess falls back to fixedItem.
                boughtItem = GameServerApi.getInstance().requestResourceCollect((int) CityState.bonusData.getId(),
                        bagSlot.getId(), bagSlot.getOrder(), 0, 1).getReward();
            } catch (GameException e) {}
        }
    }

    @Override
    protected void onSuccess() {

        if (fixedItem != null) {
            chosenItem = fixedItem;
        }

        if (boughtItem != null) {
            chosenItem = boughtItem;
        }

        RewardTipDialog reward = new RewardTipDialog(request.getName() + "来\u55bd!", chosenItem.getDisplayList(true, false), true, true,
                new Callback() {

                    @Override
                    public void onCancel() {
                        if (chosenItem.getItemCount() > 0) {// 未使用完毕
                            new ItemDialog(chosenItem).showDialog();
                        }
                    }
                });

        reward.showDialog();
    }

    @Override
    protected String getFailMsg() {
        return "购买失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "购买...";
    }

}
