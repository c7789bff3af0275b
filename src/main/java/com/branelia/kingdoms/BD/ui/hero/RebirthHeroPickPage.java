/*
 * Lets the player choose heroes that raise the rebirth success rate. The list comes from
 * setCandidates, is shown through HeroDevourAdapter, and the header totals the rate bonus and gold
 * cost of that list, refreshed whenever the adapter fires its callback.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroDevourAdapter;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.R;

import java.util.ArrayList;
import java.util.List;

public class RebirthHeroPickPage extends ListPage {
	private List<GeneralSlot2> selectedHeroes = new ArrayList<GeneralSlot2>();

	public void setCandidates(List<GeneralSlot2> candidates) {
		// An empty list alerts with text 704 and the page is not opened.
		if(ListUtil.isEmpty(candidates)){
			game.alert(CacheMgr.uiTextTable.getText(704));
		}else{
			// The caller's list itself is kept, not a copy, so the header totals read that same
			// list.
			selectedHeroes = candidates;
			open();
		}
	}

	private void refreshTopDesc() {
		// Totals of 15 and 2000 read 可提高转生成功率：15%,需消耗金币：2000.
		ViewUtil.setText(rootView, R.id.topDesc,
				"可提高转生成功率：" + GeneralSlot2.totalRate(selectedHeroes)+"%"+
						",需消耗金币："+GeneralSlot2.totalBonus(selectedHeroes));
	}

	@Override
	protected void prepare() {
		super.onInit("选择转生将领");
		this.setUpContent(R.layout.extent_review_top);
		this.setBelowButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Confirm sends nothing itself and only goes back.
					game.goBack();
			}
		});
		refreshTopDesc();
		setContentPadding();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// The adapter's callback re-runs the header totals; the adapter is filled with whatever
		// selectedHeroes holds when this runs.
		HeroDevourAdapter heroDevourAdapter = new HeroDevourAdapter(new Callback() {
			@Override
			public void onCancel() {
				refreshTopDesc();
			}
		});
		heroDevourAdapter.addItems(selectedHeroes);
		return heroDevourAdapter;
	}

}
