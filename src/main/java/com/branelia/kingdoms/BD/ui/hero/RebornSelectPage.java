/*
 * Lists officers that pass canAdvance for rebirth, highest rank first. onRebornClick opens the
 * page when at least one candidate exists, and otherwise shows a message built from
 * heroTypeTable's type names. activate reloads the list each time and goes back if the list has
 * become empty.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.text.TextUtils;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroInheritAdapter2;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// 转生选择列表页
public class RebornSelectPage extends ListPage {

	/**
	 * Filled only by onRebornClick; activate uses its own local list.
	 */
	private List<Officer> candidates; // 缓存候选将领列表

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroInheritAdapter2();
	}

	@Override
	public void activate() {
		List<Officer> items = loadRebornCandidates();
		adapter.clear();
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
		super.activate();
		// The empty check runs after super.activate, so the page is activated first and then left
		// through game.goBack when no candidate remains.
		if (items.isEmpty()) {
			game.goBack();
		}
	}

	@Override
	protected void prepare() {
		super.onInit("选择转生将领");
		setUpContent(R.layout.extent_review_top);
		String payLoad = "天选及以上6星60级的将领可以进行转生";
		ViewUtil.setText(findView(R.id.topDesc), payLoad);
	}

	public void onRebornClick() {
		candidates = loadRebornCandidates();
		if (ListUtil.isEmpty(candidates)) {
			List<String> materialNames = CacheMgr.heroTypeTable
					.getTypeNames();
			// With no type names the click does nothing: it shows no message and opens no page.
			if (ListUtil.isEmpty(materialNames)) {
				return;
			}
			StringBuilder prompt = new StringBuilder()
					.append("你还没有能转生的将领")
					.append("<br>")
					.append("<br>")
					.append("只有6星60级的");
			for (String name : materialNames) {
				// htmlEncode turns "<" into "&lt;" so it displays as a literal bracket instead of
				// opening a tag; for names A and B the text reads <A><B>.
				prompt.append(TextUtils.htmlEncode("<")).append(name).append(">");
			}
			prompt.append("将领才能转生");
			game.showMessage(prompt.toString());
		} else {
			open();
		}
	}

	// 加载可转生的将领
	private List<Officer> loadRebornCandidates() {
		List<Officer> result = new ArrayList<Officer>();
		List<Officer> generals = CityState.cities.getHeroes();
		for (Officer officer : generals) {
			if (officer.canAdvance()) {
				result.add(officer);
			}
		}
		// Sorts by rank, highest first: arg1 minus arg0 is negative when arg0 ranks higher, e.g.
		// ranks 5 and 3 give 3 - 5 = -2, so rank 5 sorts first.
		Collections.sort(result, new Comparator<Officer>() {
			@Override
			public int compare(Officer arg0, Officer arg1) {
				return arg1.getRank() - arg0.getRank();
			}
		});
		return result;
	}

}
