package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.sync.ImageLoader2;

/**
 * Rows of a hero's skills (ArmyReport entries): icon, name and the description the subclass
 * words for its owner. A tapped row goes to onSelect.
 */
public abstract class ArmyActionHandlerBase extends BaseListAdapter {

	/** The skill's description as it applies to this adapter's owner. */
	protected abstract String formatText(ItemConfig config);

	protected abstract void onSelect(ArmyReport item);

	/** The item placed in the slot, else the slot's own skill. */
	protected static ItemConfig configOf(ArmyReport entry) {
		return entry.isItemBased() ? entry.getItemConfig() : entry.getSkill();
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_skill_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final ArmyReport entry = (ArmyReport) item;
		ItemConfig config = configOf(entry);
		// An empty slot (no skill learned yet) has no config.
		if (config != null)
			new ImageLoader2(config.getIcon(), view.findViewById(R.id.icon));
		ViewUtil.setText(view, R.id.skillName, config == null ? "暂未修习技能" : config.getName());
		ViewUtil.setText(view, R.id.skillDesc, formatText(config));
		ViewUtil.setText(view, R.id.need, entry.isActive() ? "" : "未学习");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSelect(entry);
			}
		});
	}
}
