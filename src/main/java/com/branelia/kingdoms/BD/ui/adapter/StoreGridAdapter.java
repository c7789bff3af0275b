/*
 * Shows bag slots in a grid of 4 columns, each filled cell with icon, name and "X" count. Blank
 * BagSlot padding completes the last row, and isEmpty counts only slots that hold an item, so
 * padding alone still reads as empty. Each filled cell stores its slot on the name view; onClick
 * reads it there, looks the slot's order up in propItemTable and picks a dialog from the entry's
 * getMaxUse value.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.ItemOpenDialog;
import com.branelia.kingdoms.BD.ui.dialog.ItemSelectDialog;
import com.branelia.kingdoms.BD.ui.dialog.ItemUseDialog;

import java.util.List;

public class StoreGridAdapter extends BaseListAdapter implements OnClickListener {

    /**
     * Plain View fields, since ViewUtil handles text and visibility without casts.
     */
    static class StoreGridHolder {
        View iconView;
        View nameView;
        View countView;
        View newMark;
        View shadowView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_grid;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
    }

    // Pads a non-empty grid to complete rows of 4.
    @Override
    public void fillEmptySlots() {
        // An empty list stays empty; otherwise 6 slots gain 2 blanks and 8 gain none.
        if (items.size() == 0) return;
        int count = 0;
        int mod = items.size() % 4;
        if (mod != 0) count = 4 - mod;
        for (int i = 0; i < count; i++) {
            // A new BagSlot is treated as blank in getView and isEmpty when its getItem() is null.
            addItem(new BagSlot());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreGridHolder sgh;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            sgh = new StoreGridHolder();
            sgh.nameView = convertView.findViewById(R.id.itemName);
            sgh.iconView = convertView.findViewById(R.id.itemIcon);
            sgh.countView = convertView.findViewById(R.id.itemCount);
            sgh.newMark = convertView.findViewById(R.id.item_new);
            sgh.shadowView = convertView.findViewById(R.id.itemShadow);
            convertView.setTag(sgh);
        }
        else {
            sgh = (StoreGridHolder) convertView.getTag();
        }
        BagSlot item = (BagSlot) getItem(position);

        // The new-item mark is hidden on every bind, whether the slot is filled or blank.
        ViewUtil.hide(sgh.newMark);

        if (item.getItem() == null) {
            // Name text is cleared rather than hidden, so a recycled cell shows no old name.
            ViewUtil.setText(sgh.nameView, (Object) "");
            ViewUtil.hide(sgh.iconView);
            ViewUtil.hide(sgh.countView);
            ViewUtil.hide(sgh.shadowView);
            // Blank cells get no listener, so onClick only runs for cells that set the name-view
            // tag.
            convertView.setOnClickListener(null);
        }
        else {
        	ViewUtil.setText(sgh.nameView, (Object) item.getItem().getName());
            ViewUtil.show(sgh.shadowView);
            ViewUtil.show(sgh.iconView);
            ViewUtil.show(sgh.countView);
            new IconLoader(item.getItem().getIcon(), sgh.iconView,
                    Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
            // For example, a quantity of 3 shows as "X3".
            ViewUtil.setText(sgh.countView, (Object) ("X" + item.getQuantity()));
            // onClick reads the slot from here, not from the cell's own tag, which holds the
            // StoreGridHolder.
            sgh.nameView.setTag(item);
            convertView.setOnClickListener(this);
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
    	// The cast assumes every entry is a BagSlot, which holds for slots added by
    	// fillEmptySlots; a single filled slot makes the grid non-empty.
    	for (BagSlot item : (List<BagSlot>) items) {
			if (item.getItem() != null) 
				return false;
		}
        return true;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the whole cell, so the slot is fetched from its name child.
        View nameView = v.findViewById(R.id.itemName);
        BagSlot item = (BagSlot) nameView.getTag();
        item.setSelected(false);
        if (item != null && item.getItem() != null) {

            Item goods = null;
            try {
                // Looked up by the slot's order; a GameException is printed and leaves goods null,
                // so no dialog opens.
                goods = (Item) CacheMgr.propItemTable.getEntry(Integer.valueOf(item.getOrder()));
            }
            catch (GameException e) {
                e.printStackTrace();
            }
            if (goods != null) {
                // 1 opens the use dialog, 2 the open dialog and 3 the select dialog; any other
                // value does nothing.
                int type = goods.getMaxUse();
                if (type == 1) {
                    new ItemUseDialog(item).showDialog();
                }
                else if (type == 2) {
                    new ItemOpenDialog(item).showDialog();
                }
                else if (type == 3) {
                    new ItemSelectDialog(item).showDialog();
                }
            }
        }
    }
}
