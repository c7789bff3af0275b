/*
 * Shows a list page for choosing a material hero for an inheritance step. The constructor stores
 * the target hero, the candidate materials and a callback, and the list adapter is built later
 * from all three.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroInheritAdapter;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.List;

public class EvolveMaterialWindow extends ListPage {
	private List<GeneralSlot2> materials;
	private Officer hero;
	private Callback listener;

	@Override
	protected BaseListAdapter createListAdapter() {
		// The hero and the callback go to the adapter, which handles taps on list items. The list
		// rows are the materials passed to the constructor.
		HeroInheritAdapter listAdapter = new HeroInheritAdapter(hero, listener);
		listAdapter.setItems(materials);
		return listAdapter;
	}

	public EvolveMaterialWindow(Officer hero, List<GeneralSlot2> materials,
			Callback listener) {
		this.hero = hero;
		this.materials = materials;
		this.listener = listener;
	}

	@Override
	protected void prepare() {
		super.onInit("选择材料将领");
		setUpContent(R.layout.extent_review_top);
		ViewUtil.setText(findView(R.id.topDesc), "将领星级越高，传承效果越好");
	}
}
