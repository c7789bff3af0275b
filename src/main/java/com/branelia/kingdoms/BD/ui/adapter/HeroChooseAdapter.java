package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.R;

import java.util.List;

/**
 * 英雄选择适配器
 * Hero choose adapter
 */
public class HeroChooseAdapter extends BaseListAdapter {
	//已选英雄列表
	//Selected heroes list
	private List<Officer> selectedHeroes;
	//英雄
	//Hero
	private Officer hero;

	/**
	 * The selection list is kept by reference, so changes show up in the caller's list. The
	 * callback may be null; it is checked before each use.
	 */
	public HeroChooseAdapter(Officer hero, List<Officer> selectedHeroes,
			Callback selectionCallback) {
		this.hero = hero;
		this.selectedHeroes = selectedHeroes;
		this.selectionCallback = selectionCallback;
	}

	private Callback selectionCallback;

	@Override
	public int getLayoutId() {
		//布局ID
		//Layout ID
		return R.layout.hero_devour_choose_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeroChooseHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());

			holder = new HeroChooseHolder();
			//品质名称文本
			//Quality name text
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
			//获得经验文本
			//Gain experience text
			holder.gainExpText = (TextView) convertView
					.findViewById(R.id.gainExp);
			//装备属性文本
			//Equipment attribute text
			holder.armPropsText = (TextView) convertView
					.findViewById(R.id.armProps);
			//选择框
			//Check box
			holder.checkBox = (ViewGroup) convertView.findViewById(R.id.check);
			//图标布局
			//Icon layout
			holder.iconLayout = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);

			convertView.setTag(holder);
		} else {
			holder = (HeroChooseHolder) convertView.getTag();
		}

		// This local hides the hero field, so the row always shows the list item at this position.
		Officer hero = (Officer) getItem(position);

		CardBinder.bindOfficer(holder.iconLayout, hero);

		holder.iconLayout.setOnClickListener(new ChooseDetailListener(hero));

		ViewUtil.setText(holder.qualityText, TextUtil.typeName(hero.getTemplate(), hero.getType()));

		ViewUtil.setText(holder.nameText, hero.getDisplayName());

		ViewUtil.setText((View) holder.levelText, (Object) ("Lv" + hero.getLevel()));
		// The gain value is StatCalc.calcProduction for this hero, boxed as an Integer for
		// setText.
		ViewUtil.setText(holder.gainExpText, Integer.valueOf(StatCalc.calcProduction(hero)));

		ViewUtil.setText((View) holder.armPropsText, (Object) hero.getNamesText());

		// Selected rows always show the box with its tick. Unselected rows lose the whole box once
		// 9 heroes are chosen, so no more can be picked. This 9 must match the limit in
		// ChooseToggleListener.
		if (selectedHeroes.contains(hero)) {
			ViewUtil.show(holder.checkBox);
			ViewUtil.show((View) holder.checkBox, R.id.checked);
		} else {
			ViewUtil.hide((View) holder.checkBox, R.id.checked);
			//如果选择数量大于等于9，隐藏选择框
			//If selected number >= 9, hide check box
			if (selectedHeroes.size() >= 9) {
				ViewUtil.hide(holder.checkBox);
			} else {
				ViewUtil.show(holder.checkBox);
			}
		}

		convertView.setOnClickListener(new ChooseToggleListener(hero));
		return convertView;
	}

	//英雄选择切换监听器
	//Hero choose toggle listener
	private class ChooseToggleListener implements View.OnClickListener {
		//英雄
		//Hero
		private Officer hero;

		public ChooseToggleListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			if (selectedHeroes.contains(hero)) {
				// 已经选中，反选
				//Already selected, deselect
				selectedHeroes.remove(hero);
			} else {
				// With 9 already chosen, a tap on an unselected hero leaves the list as it is, but
				// the rows are still redrawn and the callback still runs.
				if (selectedHeroes.size() < 9) {
					//最多可选9个英雄
					//Maximum 9 heroes can be selected
					selectedHeroes.add(hero);
				}
			}
			// Every row is redrawn, not just this one: reaching or leaving 9 also shows or hides
			// the box on the other unselected rows.
			notifyDataSetChanged();
			if (selectionCallback != null) {
				selectionCallback.onCancel();
			}
		}
	}

	//英雄详情监听器
	//Hero detail listener
	private class ChooseDetailListener implements View.OnClickListener {
		//英雄
		//Hero
		private Officer hero;

		public ChooseDetailListener(Officer hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			// 显示英雄详情
			//Show hero detail
			new HeroDetailDialog(hero).showDialog();
		}
	}

	private static class HeroChooseHolder {
		//品质名称文本
		//Quality name text
		TextView qualityText;
		//英雄名称文本
		//Hero name text
		TextView nameText;
		//英雄等级文本
		//Hero level text
		TextView levelText;
		//获得经验文本
		//Gain experience text
		TextView gainExpText;
		//装备属性文本
		//Equipment attribute text
		TextView armPropsText;
		//选择框
		//Check box
		ViewGroup checkBox;
		//图标布局
		//Icon layout
		ViewGroup iconLayout;
	}

}
