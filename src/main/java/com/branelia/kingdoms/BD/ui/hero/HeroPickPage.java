/*
 * Lists the heroes owned by one city so the player can pick one in relation to a given officer.
 * setData stores the city and officer and then opens the page. The header count and the adapter
 * both query CityState.cities by the city's battle id, so the count matches the listed entries
 * when the page is built.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroListAdapter4;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.R;

public class HeroPickPage extends ListPage {
	private Officer general;
	private BattleTarget2 city;
	
	@Override
	protected View createRightView() {
		RaisedButton title = new RaisedButton("将领", null);
		// The count is the size of a fresh getHeroesByOwner result, so three owned heroes read
		// "将领:3".
		title.setButtonText("将领:" + CityState.cities.getHeroesByOwner(city.getBattleId()).size());
		return title.getButton();
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		// The officer passed to setData goes to the adapter, which handles the actual selection.
		HeroListAdapter4 adapter4 = new HeroListAdapter4(general);
		adapter4.addItems(CityState.cities.getHeroesByOwner(city.getBattleId()));
		return adapter4;
	}
	
	public void setData(BattleTarget2 city, Officer general) {
		this.general = general;
		this.city = city;
		open();
	}

	
	@Override
	protected void prepare() {
		super.onInit("选择将领");
		setUpContent(R.layout.list_title);
		ViewUtil.setText((View)rootView, R.id.listTitle, (Object) "体力会在次日重置,也可使用元宝立即重置");
	}
}
