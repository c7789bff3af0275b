package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.ProgressBar;

/**
 * 英雄列表适配器
 * Hero list adapter
 */
public class HeroListAdapter extends BaseListAdapter {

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
		HeroListHolder holder;
		// Rows are inflated once and reused. Every view set below must be set on each call, or a
		// recycled row keeps the values of the officer it last showed.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new HeroListHolder();
			//图标布局
			//Icon layout
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			//品质文本
			//Quality text
			holder.qualityText = (TextView) convertView
					.findViewById(R.id.qualityName);
			//英雄名称文本
			//Hero name text
			holder.nameText = (TextView) convertView
					.findViewById(R.id.heroName);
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
			holder = (HeroListHolder) convertView.getTag();
		}
		//获取军官对象
		//Get officer object
		Officer officer = (Officer) getItem(position);
		//绑定英雄信息
		//Bind hero info
		CardBinder.bindOfficer(holder.iconLayout, officer);

		ViewUtil.setText(holder.qualityText, TextUtil.typeName(officer.getTemplate(), officer.getType()));

		ViewUtil.setText(holder.nameText, TextUtil.formatName(
				officer.getTemplate(), officer.getType()));
		//<英雄等级>
		//<Hero level>
		ViewUtil.setText((View) holder.levelText, (Object) ("Lv:" + officer.getLevel()));
		//<状态信息>
		//<State information>
		ViewUtil.setText(holder.stateText, TextUtil.colorText(
				officer.getLocationName(), R.color.k7_color6)
				+ officer.getStatusText());

		// The bar and the text under it take the same two values, so for 3 and 100 the bar shows 3
		// of 100 and the text reads "3/100".
		holder.progressBar.set(officer.getMaxSlots(), officer
				.getStats().getMaxExp());

		ViewUtil.setText((View) holder.progressDescText, (Object) (officer.getMaxSlots()
				+ "/" + officer.getStats().getMaxExp()));

		// An empty skill text shows "无", so the label never ends bare after the colon.
		String skillText = officer.getSkillIdsText();
		ViewUtil.setText((View) holder.skillTypeText, "技能槽："
				+ (TextUtil.isEmpty(skillText) ? "无" : skillText), true, 20, 20);

		String armPropertiesText = officer.getIdsText();
		// The specialty label follows the same rule: "无" when there is no text.
		if (!TextUtil.isEmpty(armPropertiesText)) {
			ViewUtil.setText(holder.armPropsText, "擅长："
					+ armPropertiesText, true);
		} else {
			ViewUtil.setText(holder.armPropsText, "擅长：无");
		}
		// A new listener is made on each bind so a tap acts on this row's officer; setting it
		// replaces the one left from the view's earlier use.
		convertView.setOnClickListener(new ConditionalOpenListener(officer,
				true));

		return convertView;
	}

	private static class HeroListHolder {
		//图标布局
		//Icon layout
		ViewGroup iconLayout;
		//品质文本
		//Quality text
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
		//进度条
		//Progress bar
		ProgressBar progressBar;
		//进度描述文本
		//Progress description text
		TextView progressDescText;
		//技能类型文本
		//Skill type text
		TextView skillTypeText;
		//装备属性文本
		//Equipment attribute text
		TextView armPropsText;
	}

}
