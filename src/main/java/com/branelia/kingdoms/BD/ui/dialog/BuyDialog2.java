/*
 * A purchase dialog for one guild shop item. It reads pricing and the shop box from the
 * ModelHolder, works out a discount, fills the icon, unit price, type, description and total-cost
 * views, and on "购买" runs a background task that buys one unit and shows the result. The
 * constructor must set pricing before initDiscount and the discount before applyDiscount, and
 * showDialog fills the views before the base class shows them.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.ModelHolder;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ItemImageLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.GuildShopBox;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PriceInfo;

public class BuyDialog2 extends CustomDialog {    
    private Item goods;
    /**
     * Supplies the unit price, the icon source and the discount used by every cost shown.
     */
    private PriceInfo pricing;
    /*** 折扣比（100为没有打折）*/
    private int discount = 100;
    /**
     * Its id is the only value sent to the server when buying.
     */
    private GuildShopBox wallet;

    public BuyDialog2(Item goods, ModelHolder state) {
        super(goods.getName(), 1);
        this.goods = goods;
        // Pricing is assigned before initDiscount runs because that method reads it.
        this.pricing = state.getState();
        wallet = state.getConfig();
        initDiscount();
        applyDiscount();
        onRefresh();
        // Button 0 starts the purchase, and button 1 uses the inherited close listener.
        addButton(0, "购买", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	purchase();
            }
        });
        addButton(1, "关闭", closeListener);
    }    

    /**
     * Returns the discounted unit cost times num; for example, a cost of 30 at the current
     * discount with num 2 gives 60.
     */
    private int initLayout(int num) {
        return pricing.getCost(discount) * num;
    }

    /**
     * The icon comes from the icon id's path when there is one, otherwise from the pricing item's
     * icon, and stays empty if neither exists; the total is drawn as text into the cost view at
     * 15×15.
     */
    private void showCost(int num) {
        String icon = "";
        if (pricing.hasIconId()) {
            icon = pricing.iconPathOf(pricing.getIconId());
        } else if (pricing.hasItem()) {
            if (pricing.getItem() != null) {
                icon = pricing.getItem().getIcon();
            }
        }

        new ItemImageLoader(icon, "stub.png", "", initLayout(num)
                + "", contentView.findViewById(R.id.cost), 15, 15);

    }

    private void refreshInfo() {
        // The goods icon is sized at 81 units scaled by screen density.
        new IconLoader(goods.getIcon(), contentView.findViewById(R.id.icon),
                81 * GameContext.density, 81 * GameContext.density);
        
        String icon = "";
        if (pricing.hasIconId()) {
            icon = pricing.iconPathOf(pricing.getIconId());
        } else if (pricing.hasItem()) {
            if (pricing.getItem() != null) {
                icon = pricing.getItem().getIcon();
            }
        }

        // Only one of the price and discount views is visible: a discount shows the discounted
        // unit cost, while full price (100) shows the plain unit price.
        if (100 != discount) {
            ViewUtil.hide(contentView, R.id.price);
            new ItemImageLoader(icon, "stub.png", "单价:",
                    pricing.getCost(discount) + "", contentView
                            .findViewById(R.id.discount), 15, 15);
        } else {
            new ItemImageLoader(icon, "stub.png", "单价:",
                    pricing.getUnitPrice() + "", contentView
                            .findViewById(R.id.price), 15, 15);
            ViewUtil.hide(contentView, R.id.discount);
        }
        ViewUtil.setText(contentView, R.id.type, (Object) ("类型：" + goods.getHint()));

        ViewUtil.setText(contentView, R.id.desc, goods.getImage());
        // Shows the total for one unit, matching the single unit that PurchaseTask requests.
        showCost(1);
    }

    private void purchase() {
        new PurchaseTask().start();    	
    }

    private class PurchaseTask extends BackgroundTask {

        /**
         * Set by execute and read by onSuccess, so onSuccess relies on execute having run first.
         */
        private Item2 result;

        @Override
        protected String getFailMsg() {
            return "购买物品" + goods.getName() + "失败";
        }

        @Override
        protected void execute() throws GameException {
            // Always asks for quantity 1 of the shop box, whatever total was displayed.
            result = GameServerApi.getInstance().requestGuildShopBuy(wallet.getId(), 1);
        }

        @Override
        protected void onSuccess() {
            // A reply with no items shows an error and leaves the dialog open; only a non-empty
            // reply shows the result, plays the buy sound and closes.
            if (result.getItems() == null || result.getItems().size() == 0) {
                game.showMessage("购买物品错误，请联系客服");
                return;
            }
            result.setMessage("购买成功");
            activity.showResult(result, true);
            SoundEffects.playResource(R.raw.sfx_buy);
            BuyDialog2.this.close();
        }

        @Override
        protected String getLoadingMsg() {
            return "购买物品-" + goods.getName();
        }
    }

    protected View createContentView() {
        return game.inflate(R.layout.alert_guild_buy,
                (ViewGroup) dialogView.findViewById(R.id.content), false);
    }

    /**
     * Takes the discount from pricing.getDiscount(), where 100 means no discount.
     */
    public void initDiscount() {
        if (pricing == null || (null == pricing.getDiscountInfo())) {
            this.discount = 100;
        }
        this.discount = pricing.getDiscount();
    }

    protected void applyDiscount() {
        // Only a discounted price sets the inherited refresh interval to 1000; at 100 the interval
        // is left unchanged.
        if (100 != discount) {
            this.refreshInterval = 1000;
        }
    }

    @Override
    public void showDialog() {
        // Views are filled before the base class shows the dialog.
        refreshInfo();
        super.showDialog();
    }
}
