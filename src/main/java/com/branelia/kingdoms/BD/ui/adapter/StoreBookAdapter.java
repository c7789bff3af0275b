/*
 * Lists book slots from the bag that can be exchanged for another item. For each slot,
 * bookPropTable is looked up by the slot's order; the returned CoordinateInfo's x is the id of the
 * target item in CacheMgr's item cache and its y is the required quantity. The count shows
 * held/required, and the exchange button is active only when enough are held, starting a
 * UseItemTask for one use. Tapping the icon opens a StoreItemDialog for the target item.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.UseItemTask;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.CoordinateInfo;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.dialog.StoreItemDialog;

public class StoreBookAdapter extends BaseListAdapter {

    private class BookClickListener implements OnClickListener {

        /**
         * The slot this button exchanges from; it was bound when the row last showed enough
         * quantity.
         */
        private BagSlot book;

        public BookClickListener(BagSlot book) {
            this.book = book;
        }

        @Override
        public void onClick(View v) {
            // Guards against an empty slot before starting the task.
            if (book != null && book.getItem() != null) {
                // Starts the exchange for this slot with a snapshot of the player, a count of 1
                // and a fixed label string.
                new UseItemTask(book, CityState.player.toSnapshot(), 1, "兑换")
                        .start();
            }
        }

    }

    private class GoodsClickListener implements OnClickListener {

        /**
         * The exchange target from the item cache, not the book itself; its details are shown in
         * the dialog.
         */
        private Item goods;

        public GoodsClickListener(Item goods) {
            this.goods = goods;
        }

        @Override
        public void onClick(View v) {
            new StoreItemDialog(goods).showDialog();
        }
    }

    private static class BookHolder {
        ImageView iconView;
        TextView nameView;
        TextView countView;
        TextView descView;

        Button convertButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_book_item;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookHolder bh;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            bh = new BookHolder();
            bh.iconView = (ImageView) convertView.findViewById(R.id.icon);
            bh.nameView = (TextView) convertView.findViewById(R.id.name);
            bh.countView = (TextView) convertView.findViewById(R.id.count);
            bh.descView = (TextView) convertView.findViewById(R.id.desc);
            bh.convertButton = (Button) convertView
                    .findViewById(R.id.convertbt);
            convertView.setTag(bh);
        }
        else bh = (BookHolder) convertView.getTag();
        BagSlot item = (BagSlot) getItem(position);
        CoordinateInfo cdi = null;
        // A lookup failure leaves cdi null, and the row is then hidden below instead of failing.
        try {
            cdi = (CoordinateInfo) CacheMgr.bookPropTable.getEntry(Integer.valueOf(item.getOrder()));
        }
        catch (GameException e) {
        }
        // The entry's x is used as the id for the cached target item; with no entry no lookup is
        // made.
        Item goods = cdi != null ? CacheMgr.getCachedItem(cdi.getX()) : null;
        // An empty slot, a missing table entry or an uncached target all hide every part of the
        // row and clear both listeners, so a recycled row keeps no old click target.
        if (item.getItem() == null || cdi == null || goods == null) {
            ViewUtil.hide(bh.iconView);
            ViewUtil.hide((View) bh.nameView);
            ViewUtil.hide((View) bh.countView);
            ViewUtil.hide((View) bh.descView);
            ViewUtil.hide((View) bh.convertButton);
            bh.iconView.setOnClickListener(null);
            convertView.setOnClickListener(null);
        }
        else {
            ViewUtil.show(bh.iconView);
            ViewUtil.show((View) bh.nameView);
            ViewUtil.show((View) bh.countView);
            ViewUtil.show((View) bh.descView);
            ViewUtil.show((View) bh.convertButton);
            // Icon and icon tap both refer to the target item, while name and description below
            // come from the book in the slot.
            new ImageLoader2(goods.getIcon(), bh.iconView);
            bh.iconView.setOnClickListener(new GoodsClickListener(goods));
            ViewUtil.setText((View) bh.nameView, (Object) item.getItem().getName());
            ViewUtil.setText((View) bh.descView, (Object) item.getItem().getImage());
            // Holding 12 against a need of 10 shows "12/10" plainly with the button active;
            // holding 3 shows "3/10" in k7_color15 with the button made invisible.
            if (item.getQuantity() >= cdi.getY()) {
                ViewUtil.setText((View) bh.countView, (Object) new StringBuilder(String
                        .valueOf(item.getQuantity())).append("/")
                        .append(cdi.getY()).toString());
                ViewUtil.show(bh.convertButton);
                bh.convertButton.setOnClickListener(new BookClickListener(item));
            }
            else {
                ViewUtil.setText(bh.countView, TextUtil.colorText(
                        new StringBuilder(String.valueOf(item.getQuantity()))
                                .append("/").append(cdi.getY()).toString(),
                        R.color.k7_color15));
                ViewUtil.setInvisible(bh.convertButton);
                // Cleared so a recycled row cannot start an exchange that was allowed for the slot
                // it showed before.
                bh.convertButton.setOnClickListener(null);
            }
        }

        return convertView;
    }
}
