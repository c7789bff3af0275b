/*
 * A hero search form. prepare inflates the search layout and registers the page as the click
 * listener for the search button and the gender field. reset opens the page and clears the inputs,
 * with gender tag 0. A click on search turns the form into an ItemAttributes and hands it to
 * GameContext.search, and a click on gender opens GenderSelectDialog for that view.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ItemAttributes;
import com.branelia.kingdoms.BD.ui.dialog.GenderSelectDialog;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.R;

public class HeroSearchPage extends FramePage implements View.OnClickListener {
	private TextView searchButton;
	private TextView genderView;
	
	/**
	 * Parses the tag's string form as an int. It throws if the view has no tag or a non-numeric
	 * one, which is why reset sets the gender tag to 0.
	 */
	private int parseTag(View v){
		return Integer.valueOf(v.getTag().toString());
	}
	
	private ItemAttributes buildSearchParams() {
		ItemAttributes params = new ItemAttributes();
		params.setAttrT(parseTag(genderView));
		params.setTextY(ViewUtil.getChildText((View)rootView, R.id.name));
		
		// An empty ID field sends attribute S 0. A numeric entry such as "1024" sends 1024. Text
		// such as "abc" fails parsing and keeps 2147483646.
		if (!TextUtil.isEmpty(ViewUtil.getChildText((View)rootView, R.id.userID))) {
			// used when the entered ID is not a number
			int userId = 2147483646;
			try {
				userId = Integer.valueOf(ViewUtil.getChildText((View)rootView, R.id.userID));
			} catch (Exception e) {}
			
			params.setAttrS(userId);
		} else {
			params.setAttrS(0);
		}
		
		return params;
	}

	@Override
	protected void prepare() {
		super.onInit("条件查找");
		setContentLayout(R.layout.search);
		this.searchButton = (TextView) this.rootView.findViewById(R.id.searchBtn);
		this.searchButton.setOnClickListener(this);
		this.genderView = (TextView) this.rootView.findViewById(R.id.gender);
		this.genderView.setOnClickListener(this);
	}
	
	public void reset() {
		open();
		ViewUtil.setText((View)rootView, R.id.userID, (Object) "");
		ViewUtil.setText((View)rootView, R.id.name, (Object) "");
		ViewUtil.setText((View) genderView, (Object) "不限");
		// The tag, not the displayed text, is what buildSearchParams reads for gender, so 0 pairs
		// with "不限".
		genderView.setTag(0);
	}

	@Override
	public void onClick(View v) {
		if (v == searchButton) {
			GameContext.getInstance().search(buildSearchParams());
		} else if (v == genderView) {
			new GenderSelectDialog(genderView).showDialog();
		}
	}
}
