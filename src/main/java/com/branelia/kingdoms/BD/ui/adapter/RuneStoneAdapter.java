package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.model.Reward;

import java.util.List;

/**
 * A commander's rune-stone sockets (Reward rows): the stone set in each (or that it is empty or
 * locked) and its level; the count column names the equipment slot of the same place, if any.
 */
public class RuneStoneAdapter extends BaseListAdapter {

	private final List<BuildingSlot> slots;

	public RuneStoneAdapter(List<BuildingSlot> slots) {
		this.slots = slots;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		Reward socket = (Reward) item;
		String name;
		if (!socket.isUnlocked()) {
			name = "未开启";
		} else if (socket.hasItem()) {
			name = socket.getItem().getName();
		} else {
			name = "空";
		}
		ViewUtil.setText(view, R.id.name, (position + 1) + ". " + name);
		ViewUtil.setText(view, R.id.level, socket.hasItem() ? "Lv" + socket.getLevel() : "");
		ViewUtil.setText(view, R.id.count, slots != null && position < slots.size()
				? slots.get(position).getTemplate().getName() : "");
	}
}
