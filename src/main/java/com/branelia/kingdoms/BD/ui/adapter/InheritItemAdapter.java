package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ItemSlot2;
import com.branelia.kingdoms.BD.sync.Callback;

/**
 * Items usable for an inheritance (ItemSlot2 rows: name and uses left). Tapping one makes it the
 * chosen item and runs onChosen; the chosen row is marked.
 */
public class InheritItemAdapter extends BaseListAdapter {

	private final Callback onChosen;
	private ItemSlot2 chosen;

	public InheritItemAdapter(Callback onChosen, ItemSlot2 chosen) {
		this.onChosen = onChosen;
		this.chosen = chosen;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final ItemSlot2 slot = (ItemSlot2) item;
		ViewUtil.setText(view, R.id.name, slot.getItem().getName());
		ViewUtil.setText(view, R.id.count, "剩余" + slot.getRemaining());
		ViewUtil.setText(view, R.id.level, slot.equals(chosen) ? "已选" : "");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chosen = slot;
				notifyDataSetChanged();
				if (onChosen != null) {
					onChosen.onCancel();
				}
			}
		});
	}
}
