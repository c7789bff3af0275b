/*
 * Shows officers as list rows for picking one. Tapping a row merges that officer into the officer
 * given to the constructor, stores its city id in a shared cache field and goes back a page.
 * Tapping the icon is handled by ConditionalOpenListener instead. getView inflates each new row
 * once, keeps its views in a holder stored as the view tag, and rebinds every field on each call.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;

public class HeroListAdapter4 extends BaseListAdapter {
	/**
	 * Target officer supplied by the caller; selectHero merges the tapped row's officer into it
	 * rather than replacing the reference.
	 */
	private Officer hero;

	public HeroListAdapter4(Officer hero) {
		this.hero = hero;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item;
	}

	@Override
	public void bindView(View v, Object item, final int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows already carry a HeroViewHolder in their tag, so findViewById runs only
		// when a row is first inflated.
		View v = convertView;
		HeroViewHolder holder;
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
			holder = new HeroViewHolder();
			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.heroName = (TextView) v.findViewById(R.id.heroName);
			holder.qualityName = (TextView) v.findViewById(R.id.qualityName);
			holder.heroLevel = (TextView) v.findViewById(R.id.heroLevel);
			holder.state = (TextView) v.findViewById(R.id.state);
			holder.address = (TextView) v.findViewById(R.id.address);
			holder.progressBar = (ProgressBar) v
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) v.findViewById(R.id.progressDesc);
			// The address title is hidden once per inflated row, but the address field below still
			// receives the skill list text.
			ViewUtil.hide(v, R.id.addressTitle); 
			v.setTag(holder);
		} else {
			holder = (HeroViewHolder) v.getTag();
		}

		// Binding runs for both new and recycled rows, so every field is rewritten and no text
		// from a previously shown officer survives.
		Officer item = (Officer) getItem(position);
		
		CardBinder.bindOfficer(holder.iconLayout, item);
		ViewUtil.setText(holder.qualityName, item.getTypeName(), true);
		ViewUtil.setText(holder.heroName,
				TextUtil.colorText(item.getDisplayName(), item.getNameColor()), true);

		ViewUtil.setText(holder.heroLevel, "Lv:" + item.getLevel());
		
		ViewUtil.setText(holder.state, item.getStatusText());
		// The bar and its label use the same two values; bonus 30 with max exp 100 makes the label
		// read 30/100.
		holder.progressBar.set(item.getBonus(), item.getStats().getMaxExp());
		ViewUtil.setText(holder.progressDesc, item.getBonus() + "/"
				+ item.getStats().getMaxExp());
		
		ViewUtil.setText(holder.address, TextUtil.toText(item.toSkillList()));

		// A new listener is made on each bind so it captures this row's officer, replacing any
		// listener a recycled view carried.
		v.setOnClickListener(new HeroClickListener(item));
		// A click listener on the icon layout takes taps on the icon itself, so those taps go to
		// ConditionalOpenListener instead of selecting the officer.
		holder.iconLayout
				.setOnClickListener(new ConditionalOpenListener(item));
		return v;
	}

	

	/**
	 * Order matters: the city id is read after the merge, so it comes from the updated target
	 * officer; navigation happens last.
	 */
	protected void selectHero(Officer hero2) {
		hero.mergeFrom(hero2);
		CityState.resourceCache.lastReadTime = hero.getCityId();
		GameContext.getInstance().goBack();
	}

	private class HeroViewHolder {
		ViewGroup iconLayout;
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		TextView state;
		TextView address;
		ProgressBar progressBar;
		TextView progressDesc;
	}

	/**
	 * Keeps its own officer reference, shadowing the adapter's target field, so onClick passes the
	 * tapped row's officer to selectHero.
	 */
	private class HeroClickListener implements OnClickListener {

		private Officer hero;

		public HeroClickListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			selectHero(hero);
		}
	}
}
