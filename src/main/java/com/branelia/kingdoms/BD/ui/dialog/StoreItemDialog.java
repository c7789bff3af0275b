/*
 * Shows a store item's icon, type hint and description text in a titled dialog with a single close
 * button. The views are looked up in the constructor and filled when showDialog runs.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.model.Item;

public class StoreItemDialog extends CustomDialog {
	private Item storeItem;

	private ImageView iconView;
	private TextView typeView;
	private TextView countView;
	private TextView priceView;
	private TextView descView;

	public StoreItemDialog(Item storeItem) {
		super(storeItem.getName(), 0);
		this.storeItem = storeItem;

		// These lookups need contentView to exist already when super(...) returns.
		iconView = (ImageView) contentView.findViewById(R.id.icon);
		typeView = (TextView) contentView.findViewById(R.id.type);
		countView = (TextView) contentView.findViewById(R.id.count);
		priceView = (TextView) contentView.findViewById(R.id.price);
		descView = (TextView) contentView.findViewById(R.id.desc);
	}

	private void fillViews() {
		// The icon is 81 scaled by GameContext.scale per side.
		new IconLoader(storeItem.getIcon(), iconView, 81f * GameContext.scale, 81f
				* GameContext.scale);
		ViewUtil.setText((View) typeView, (Object) ("类型：" + storeItem.getHint()));
		// Count and price are hidden, so only the type and the description show.
		ViewUtil.hide(countView);
		ViewUtil.hide(priceView);
		ViewUtil.setText(descView, storeItem.getImage());
		addButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_store_item, dialogView, false);
	}

	@Override
	public void showDialog() {
		// With no item, nothing is filled or shown.
		if (storeItem != null) {
			fillViews();
			super.showDialog();
		}
	}
}
