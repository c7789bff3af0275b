package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.HeroDevourWindow;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.ProgressBar;

/**
 * 英雄信息适配器
 * Hero info adapter
 */
public class HeroInfoAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		//布局ID - Layout ID
		return R.layout.hero_list_item2;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroInfoHolder holder;
		if (convertView == null) {
			// Rows are inflated once and reused through the holder in the tag, so every view must
			// be set again on each call.
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new HeroInfoHolder();

			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			//品质名称文本
			//Quality name text
			holder.qualityText = (TextView) convertView
					.findViewById(R.id.qualityName);
			//英雄名称文本
			//Hero name text
			holder.nameText = (TextView) convertView.findViewById(R.id.heroName);
			//英雄等级文本
			//Hero level text
			holder.levelText = (TextView) convertView
					.findViewById(R.id.heroLevel);
			//状态文本
			//State text
			holder.stateText = (TextView) convertView.findViewById(R.id.state);
			//进度条
			//Progress bar
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			//进度描述文本
			//Progress description text
			holder.progressDescText = (TextView) convertView
					.findViewById(R.id.progressDesc);
			//技能类型文本
			//Skill type text
			holder.skillTypeText = (TextView) convertView
					.findViewById(R.id.skillType);
			//装备属性文本
			//Equipment attribute text
			holder.armPropsText = (TextView) convertView
					.findViewById(R.id.armProps);

			convertView.setTag(holder);
		} else {
			holder = (HeroInfoHolder) convertView.getTag();
		}

		Officer officer = (Officer) getItem(position);

		CardBinder.bindOfficer(holder.iconLayout, officer);

		// The icon and the rest of the row carry separate listeners: the icon uses
		// ConditionalOpenListener and the row uses HeroInfoClickListener.
		holder.iconLayout.setOnClickListener(new ConditionalOpenListener(officer));

		ViewUtil.setText(holder.qualityText, TextUtil.typeName(officer.getTemplate(), officer.getType()));

		ViewUtil.setText(holder.nameText, TextUtil.formatName(officer
				.getTemplate(), officer.getType()));
		//英雄等级
		//Hero level
		ViewUtil.setText((View) holder.levelText, (Object) ("Lv:" + officer.getLevel()));
		
		//状态信息
		//State information
		ViewUtil.setText(holder.stateText, TextUtil.colorText(officer
				.getLocationName(), R.color.k7_color6)
				+ officer.getStatusText());

		// The bar and the text take the same pair of values, so 3 and 100 read "3/100".
		holder.progressBar.set(officer.getMaxSlots(), officer
				.getStats().getMaxExp());

		ViewUtil.setText(holder.progressDescText, officer.getMaxSlots()
				+ "/" + officer.getStats().getMaxExp());

		String skillText = officer.getSkillIdsText();
		// An empty skill text is shown as "无".
		ViewUtil.setText((View) holder.skillTypeText, "技能槽："
				+ (TextUtil.isEmpty(skillText) ? "无" : skillText), true, 20, 20);

		String armPropertiesText = officer.getIdsText();
		//英雄擅长
		//Hero specialty
		if (!TextUtil.isEmpty(armPropertiesText)) {
			ViewUtil.setText(holder.armPropsText, "擅长："
					+ armPropertiesText, true);
		} else {
			ViewUtil.setText(holder.armPropsText, "擅长：无");
		}
		// A listener is made on each bind so a recycled row acts on its current officer.
		convertView.setOnClickListener(new HeroInfoClickListener(officer));
		return convertView;
	}

	//英雄信息点击监听器
	//Hero info click listener
	private class HeroInfoClickListener implements View.OnClickListener {
		//英雄对象
		//Hero object
		private Officer hero;

		public HeroInfoClickListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			new HeroDevourWindow(hero).closeWindow();
		}
	}

	private static class HeroInfoHolder {
		//图标布局
		//Icon layout
		ViewGroup iconLayout;

		//品质名称文本
		//Quality name text
		TextView qualityText;
		//英雄名称文本
		//Hero name text
		TextView nameText;
		//英雄等级文本
		//Hero level text
		TextView levelText;
		//状态文本
		//State text
		TextView stateText;
		//技能类型文本
		//Skill type text
		TextView skillTypeText;
		//装备属性文本
		//Equipment attribute text
		TextView armPropsText;
		//进度描述文本
		//Progress description text
		TextView progressDescText;
		//进度条
		//Progress bar
		ProgressBar progressBar;
	}

}
