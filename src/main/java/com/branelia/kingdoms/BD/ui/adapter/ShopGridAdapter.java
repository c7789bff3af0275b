/*
 * Shows shop goods in a grid of 4 columns padded with blank cells. Each filled cell shows icon,
 * name and price; a discount value other than 100 adds a badge and a reduced price. The cell's
 * ShopEntry is stored on its name view, and the adapter's onClick reads it back from there. A tap
 * checks the player's VIP level against the entry's limit, then shows either a VIP tip or a buy
 * dialog.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ShopEntry;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.BuyDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipTipDialog;

import java.text.DecimalFormat;

public class ShopGridAdapter extends BaseListAdapter implements OnClickListener {

    /**
     * Plain View fields, since ViewUtil sets text and visibility on them without casting.
     */
    class ShopGridHolder {

        View iconView;
        View nameView;
        View priceView;
        View shadowView;
        View discountView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_grid;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
    }

    /**
     * 100 means no discount; it is returned for a null entry or one without a template, otherwise
     * the entry's quota is used as the percentage.
     */
    public int getDiscount(ShopEntry goods) {
        return (goods == null || goods.getTemplate() == null) ? 100
                : goods.getQuota();
    }

    // Pads the grid to at least 12 cells and to complete rows of 4.
    @Override
    public void fillEmptySlots() {
        // For example, 7 items add 5 blanks to reach 12, 13 items (13 % 4 = 1) add 3, and 16 items
        // add none.
        int count = 0;
        if (items.size() < 12) count = 12 - items.size();
        else {
            int mod = items.size() % 4;
            if (mod != 0) count = 4 - mod;
        }
        for (int i = 0; i < count; i++) {
            // getView hides any cell whose template is null or has id 0, and clears its click
            // listener.
            addItem(new ShopEntry());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopGridHolder sgh;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            sgh = new ShopGridHolder();
            sgh.iconView = convertView.findViewById(R.id.itemIcon);
            sgh.nameView = convertView.findViewById(R.id.itemName);
            sgh.priceView = convertView.findViewById(R.id.itemPrice);
            sgh.shadowView = convertView.findViewById(R.id.itemShadow);
            sgh.discountView = convertView.findViewById(R.id.discountBg);
            convertView.setTag(sgh);
        }
        else {
            sgh = (ShopGridHolder) convertView.getTag();
        }

        ShopEntry goods = (ShopEntry) getItem(position);
        Item item = goods != null ? goods.getTemplate() : null;
        // A cell counts as real goods only with a template whose id is not 0; everything else
        // takes the hidden branch below.
        if (item != null && item.getId() != 0) {
            ViewUtil.show(sgh.iconView);
            ViewUtil.show(sgh.nameView);
            ViewUtil.show(sgh.priceView);
            ViewUtil.show(sgh.shadowView);
            ViewUtil.setText(sgh.nameView,
                    (Object) item.getName());
            new IconLoader(item.getIcon(), sgh.iconView, Constants.ICON_WIDTH,
                    Constants.ICON_HEIGHT);
            // The adapter is the shared click listener; which goods are bought is decided by the
            // tag set further down.
            convertView.setOnClickListener(this);

            // Hidden first so a recycled cell that had a discount badge loses it when the new
            // goods have none.
            ViewUtil.hide(sgh.discountView);
            int dis = getDiscount(goods);
            if (100 != dis) {
                ViewUtil.show(sgh.discountView);
                // Whole tenths print without a decimal: 80 gives "8", 85 gives 8.5 shown as "8.5",
                // and 5 gives "0.5".
                String disStr = dis % 10 == 0 ? String.valueOf(dis / 10)
                        : new DecimalFormat("0.0").format(dis / 10f);
                ViewUtil.setText(sgh.discountView, R.id.discount, (Object) (disStr + "折"));

                // The discounted price comes from item.percentOf(dis), prefixed by the currency
                // code and colored with k7_color7.
                ViewUtil.setText(
                        sgh.priceView,
                        new StringBuilder(String.valueOf(item.getCurrencyCode()))
                                .append(TextUtil.colorText(
                                        String.valueOf(item.percentOf(dis)),
                                        R.color.k7_color7)).toString(), true);
            }
            else {
                // Without a discount the plain currency price is shown in k7_color6.
                ViewUtil.setText(
                        sgh.priceView,
                        new StringBuilder(String.valueOf(item.getCurrencyCode()))
                                .append(TextUtil.colorText(
                                        String.valueOf(item
                                                .getCurrencyPrice()),
                                        R.color.k7_color6)).toString(), true);
            }
            // onClick reads the goods back from this tag; it is written only for real goods.
            sgh.nameView.setTag(goods);
        }
        else {
            ViewUtil.hide(sgh.iconView);
            ViewUtil.hide(sgh.nameView);
            ViewUtil.hide(sgh.priceView);
            ViewUtil.hide(sgh.shadowView);
            // With no listener, taps on a blank cell never reach onClick, so the cell's name-view
            // tag is not read.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the whole cell, so the goods are found on its name child rather than
        // on the cell itself.
        View iv = v.findViewById(R.id.itemName);
        ShopEntry goods = (ShopEntry) iv.getTag();
        if (goods != null) {
            // A player whose VIP level is below the entry's reward limit gets the tip instead;
            // level 3 against limit 5 shows a tip for "VIP5".
            if (CityState.player.getVipLevel().getLevel() < goods.getRewardLimit()) {
                new VipTipDialog("VIP" + goods.getRewardLimit()).showDialog();
            }
            else {
                Item item = goods.getTemplate();
                // Checked again because the tag is read straight from the view; a buy dialog opens
                // only for a template with a non-zero id.
                if (item != null && item.getId() != 0)
                    new BuyDialog(item, goods).showDialog();
            }
        }
    }
}
