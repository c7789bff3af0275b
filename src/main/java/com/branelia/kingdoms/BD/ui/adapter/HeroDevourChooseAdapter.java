package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.R;

import java.util.List;

/**
 * 吞噬英雄选择适配器
 * Hero devour choose adapter
 */
public class HeroDevourChooseAdapter extends BaseListAdapter {
	//已选英雄列表 - Selected heroes list
	private List<Officer> selectedHeroes;

	/**
	 * The list is kept by reference, not copied, so each toggle changes the caller's own list.
	 */
	public HeroDevourChooseAdapter(List<Officer> selectedHeroes) {
		this.selectedHeroes = selectedHeroes;
	}

	@Override
	public int getLayoutId() {
		//吞噬选择项布局 - Devour choose item layout
		return R.layout.hero_devour_choose_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroDevourHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());

			holder = new HeroDevourHolder();
			//品质文本 - Quality text
			holder.qualityText = (TextView) convertView
					.findViewById(R.id.qualityName);
			//名称文本 - Name text
			holder.nameText = (TextView) convertView
					.findViewById(R.id.heroName);
			//等级文本 - Level text
			holder.levelText = (TextView) convertView
					.findViewById(R.id.heroLevel);

			//获得经验描述文本 - Gain exp description text
			holder.gainExpDescText = (TextView) convertView
					.findViewById(R.id.gainExpDesc);
			//装备描述文本 - Equipment description text
			holder.armPropsDescText = (TextView) convertView
					.findViewById(R.id.armPropsDesc);
			//获得经验文本 - Gain exp text
			holder.gainExpText = (TextView) convertView
					.findViewById(R.id.gainExp);
			//装备属性文本 - Equipment attribute text
			holder.armPropsText = (TextView) convertView
					.findViewById(R.id.armProps);
			//复选框 - Check box
			holder.checkBox = (ViewGroup) convertView.findViewById(R.id.check);
			//图标布局 - Icon layout
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);

			convertView.setTag(holder);
		} else {
			holder = (HeroDevourHolder) convertView.getTag();
		}

		Officer hero = (Officer) getItem(position);

		// The armProps and gainExp views are hidden on every bind; the skill and specialty texts
		// go into the two description views instead.
		CardBinder.bindOfficer(holder.iconLayout, hero);

		//隐藏装备属性文本 - Hide equipment attribute text
		ViewUtil.hide((View) holder.armPropsText);
		//隐藏获得经验文本 - Hide gain exp text
		ViewUtil.hide((View) holder.gainExpText);

		// Only the icon opens the detail dialog; a tap anywhere else on the row toggles selection.
		holder.iconLayout.setOnClickListener(new HeroDetailListener(hero));

		ViewUtil.setText(holder.qualityText, TextUtil.typeName(hero.getTemplate(), hero.getType()));

		ViewUtil.setText(holder.nameText, hero.getDisplayName());
		//设置英雄等级文本 - Set hero level text
		ViewUtil.setText((View) holder.levelText, (Object) ("Lv" + hero.getLevel()));

		// The skill text is written into the gainExpDesc view; "无" stands in when it is empty.
		String skillText = hero.getSkillIdsText();
		//设置技能描述文本 - Set skill description text
		ViewUtil.setText((View) holder.gainExpDescText, "技能槽："
				+ (TextUtil.isEmpty(skillText) ? "无" : skillText), true, 20, 20);

		// The specialty falls back to "无" when its text is empty.
		String armPropertiesText = hero.getIdsText();
		if (!TextUtil.isEmpty(armPropertiesText)) {
			//设置擅长文本 - Set specialty text
			ViewUtil.setText(holder.armPropsDescText, "擅长："
					+ armPropertiesText, true);
		} else {
			ViewUtil.setText(holder.armPropsDescText, "擅长：无");
		}
		//如果已选中，显示复选框 - Show check box if selected
		if (selectedHeroes.contains(hero)) {
			ViewUtil.show(holder.checkBox);
			ViewUtil.show((View) holder.checkBox, R.id.checked);
		} else {
			ViewUtil.hide((View) holder.checkBox, R.id.checked);
		}

		// A listener is made per bind so the toggle acts on this row's hero and not on one from
		// the view's earlier use.
		convertView.setOnClickListener(new HeroToggleListener(hero));
		return convertView;
	}

	//英雄切换监听器 - Hero toggle listener
	private class HeroToggleListener implements View.OnClickListener {
		//英雄对象 - Hero object
		private Officer hero;

		public HeroToggleListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			// A tap adds the hero if absent and removes it if present. This adapter puts no limit
			// on how many may be chosen.
			if (selectedHeroes.contains(hero)) {
				// 已经选中，反选 - Already selected, deselect
				selectedHeroes.remove(hero);
			} else {
				//选择 - Select
				selectedHeroes.add(hero);
			}
			// Every row is redrawn so the ticks match the list.
			notifyDataSetChanged();
		}
	}

	//英雄详情监听器 - Hero detail listener
	private class HeroDetailListener implements View.OnClickListener {
		//英雄对象 - Hero object
		private Officer hero;

		public HeroDetailListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			//显示英雄详情对话框 - Show hero detail dialog
			new HeroDetailDialog(hero).showDialog();
		}
	}

	private static class HeroDevourHolder {
		//品质文本 - Quality text
		TextView qualityText;
		//名称文本 - Name text
		TextView nameText;
		//等级文本 - Level text
		TextView levelText;
		//获得经验文本 - Gain exp text
		TextView gainExpText;
		//获得经验描述文本 - Gain exp description text
		TextView gainExpDescText;
		//装备属性文本 - Equipment attribute text
		TextView armPropsText;
		//装备描述文本 - Equipment description text
		TextView armPropsDescText;
		//复选框 - Check box
		ViewGroup checkBox;
		//图标布局 - Icon layout
		ViewGroup iconLayout;
	}

}
