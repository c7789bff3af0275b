/*
 * Builds each officer row of a hero list and binds it to one Officer from the adapter's items.
 * getView inflates the row once, caches its child views in a HeroViewHolder kept as the view's
 * tag, and fills those views again on every call, so recycled rows are fully overwritten. Taps on
 * the card icon go to a ConditionalOpenListener, and taps on the rest of the row open the officer
 * detail screen through HeroClickListener.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.widget.CardBinder;

public class HeroListAdapter3 extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item2;
	}

	/**
	 * Left empty because getView does all of the binding itself, so any change to row content
	 * belongs in getView.
	 */
	@Override
	public void bindView(View view, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroViewHolder holder = null;
		// A row is inflated and its views are looked up only the first time; after that the holder
		// comes back from the tag, which the inflate branch must set.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new HeroViewHolder();
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView
					.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView
					.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView
					.findViewById(R.id.heroLevel);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.skillType = (TextView) convertView.findViewById(R.id.skillType);
			holder.armProps = (TextView) convertView.findViewById(R.id.armProps);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView.findViewById(R.id.progressDesc);
			convertView.setTag(holder);
		} else {
			holder = (HeroViewHolder) convertView.getTag();
		}

		// Both click listeners are built again on every bind so that a recycled row never keeps a
		// listener that holds the officer it showed before.
		Officer hero = (Officer) getItem(position);
		CardBinder.bindOfficer(holder.iconLayout, hero);
		holder.iconLayout.setOnClickListener(new ConditionalOpenListener(hero));

		ViewUtil.setText(holder.qualityName, hero.getTypeName());
		ViewUtil.setText(holder.heroName,
				TextUtil.colorText(hero.getDisplayName(), hero.getNameColor()));
		ViewUtil.setText((View) holder.heroLevel, (Object) ("Lv:" + hero.getLevel()));
		ViewUtil.setText(holder.state, TextUtil.colorText(hero.getLocationName(), R.color.k7_color6)
				+ hero.getStatusText());
		// The bar and its caption share one pair of values, getMaxSlots over the template's
		// getMaxValue, so 3 and 5 give a filled share of 3 out of 5 and the text "3/5".
		holder.progressBar.set(hero.getMaxSlots(), hero.getTemplate().getMaxValue());
		ViewUtil.setText(holder.progressDesc, hero.getMaxSlots() + "/" + hero.getTemplate().getMaxValue());

		String skillIdsText = hero.getSkillIdsText();
		// An empty skill id text is shown as the "none" placeholder, so the label never ends in a
		// bare colon.
		ViewUtil.setText((View) holder.skillType, "技能槽：" + (TextUtil.isEmpty(skillIdsText) ? "无" : skillIdsText), true, 20, 20);
		String idsText = hero.getIdsText();
		// Only the non-empty text passes the extra true flag to ViewUtil.setText; the placeholder
		// uses the plain overload.
		if(!TextUtil.isEmpty(idsText)){
			ViewUtil.setText(holder.armProps, "擅长：" + idsText, true);
		}else {
			ViewUtil.setText(holder.armProps, "擅长：无");
		}

		convertView.setOnClickListener(new HeroClickListener(hero));
		return convertView;
	}

	/**
	 * Holds the officer of one row so that a tap shows the details of that officer.
	 */
	private class HeroClickListener implements View.OnClickListener {

		private Officer hero;

		public HeroClickListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			com.branelia.kingdoms.BD.display.GameContext.getInstance().showOfficerDetail(hero);
		}
	}

	/**
	 * Caches the row's child views so that they are looked up once per inflated row instead of on
	 * every bind.
	 */
	private static class HeroViewHolder {
		ViewGroup iconLayout;
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		TextView state;
		TextView skillType;
		TextView armProps;
		TextView progressDesc;
		ProgressBar progressBar;
	}
}
