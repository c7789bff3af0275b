/*
 * Lists officers as candidates for inheritance. Officers with no pending skill show a talent
 * summary, and tapping the row hands them to a new HeroInheritPage. Other officers show an
 * identify button and a cost read from config once. That button starts an IdentifyTask that
 * refreshes the list on cancel. getView inflates a row and stores its holder only for new views,
 * then always calls bindView, which reads that holder from the tag.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.IdentifyTask;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.ui.hero.HeroInheritPage;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;

public class InheritHeroListAdapter extends BaseListAdapter {
	/**
	 * Read once from the shared config table in the constructor; every row shows this same value.
	 */
	private int identifyCost;

	public InheritHeroListAdapter() {
		identifyCost = CacheMgr.heroCommonConfigTable.getIdentifyCost();
	}

	/**
	 * Builds one line of #icon#name:slot entries, each followed by two spaces; two skills give
	 * "#a#Fire:1  #b#Ice:2  " with a trailing gap. When ListUtil.isEmpty reports no skills, the
	 * result is an empty string.
	 */
	private String buildTalentSummary(Officer hero) {
		if (!ListUtil.isEmpty(hero.getSkills())) {
			StringBuilder sb = new StringBuilder();
			for (FormationEntry fe : hero.getSkills()) {
				sb.append("#").append(fe.getTemplate().getIcon()).append("#")
						.append(fe.getTemplate().getName()).append(":").append(fe.getSlotIndex())
						.append("  ");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_inherit_hero_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		// The officer is taken from the position, not from the item argument.
		final Officer hero = (Officer) getItem(position);

		// Expects the InheritViewHolder tag that getView sets; a view without it would fail this
		// cast.
		InheritViewHolder holder = (InheritViewHolder) v.getTag();
		CardBinder.bindOfficer(holder.iconLayout, hero);
		holder.iconLayout.setOnClickListener(new ConditionalOpenListener(hero));
		ViewUtil.setText(holder.qualityName, hero.getTypeName(), true);
		ViewUtil.setText(holder.heroName, hero.getDisplayName(), true);
		ViewUtil.setText(holder.heroLevel, "Lv" + hero.getLevel());

		// Each branch sets both the button listener and the row listener and clears the one it
		// does not use, because a recycled view may still hold listeners from the other branch.
		if (hero.hasNoPendingSkill()) {
			ViewUtil.hide(holder.identifyBtn);
			ViewUtil.setText(holder.progress,
					"成长潜质：" + buildTalentSummary(hero), true);
			holder.identifyBtn.setOnClickListener(null);
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the row creates a new HeroInheritPage and passes this officer to it.
					new HeroInheritPage().setHero(hero);
				}
			});

			ViewUtil.setText(holder.cost, "", true);
		} else {
			ViewUtil.show(holder.identifyBtn);
			ViewUtil.setText(holder.identifyBtn, "鉴  定", true);
			ViewUtil.setText(holder.progress, "成长潜质：尚未鉴定");
			holder.identifyBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only onCancel is overridden here; it redraws the rows through
					// notifyDataSetChanged.
					new IdentifyTask(hero.getCityId(), new Callback() {
						@Override
						public void onCancel() {
							InheritHeroListAdapter.this.notifyDataSetChanged();
						}
					}).start();
				}
			});

			v.setOnClickListener(null);
			// The cost label is set to identifyCost, placed after the #rmb# marker.
			ViewUtil.setText(holder.cost,
					"鉴定潜质消耗#rmb#" + identifyCost, true);
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only new views get a holder; recycled views keep theirs, and bindView then refreshes
		// every field.
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
			InheritViewHolder holder = new InheritViewHolder();
			holder.qualityName = (TextView) v.findViewById(R.id.qualityName);
			holder.heroName = (TextView) v.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) v.findViewById(R.id.heroLevel);
			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.progress = (TextView) v.findViewById(R.id.progress);
			holder.identifyBtn = (Button) v.findViewById(R.id.identify);
			holder.cost = (TextView) v.findViewById(R.id.cost);
			v.setTag(holder);
		}
		bindView(v, getItem(position), position);
		return v;
	}

	private static class InheritViewHolder {
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		TextView progress;
		TextView cost;
		Button identifyBtn;
		ViewGroup iconLayout;
	}
}
