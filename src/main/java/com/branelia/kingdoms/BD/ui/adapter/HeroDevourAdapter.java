/*
 * Renders GeneralSlot2 entries as selectable hero rows and limits how many can be active at once.
 * getView inflates a row once, caches its child views in a ViewHolder tag, then calls bindView.
 * bindView fills the texts from the slot's Officer. It shows, grays or clears the check box from
 * the slot's active flag and the current count of active slots. Tapping a row toggles that slot
 * through ItemClickListener, redraws the list and calls onCancel on the Callback given to the
 * constructor, so the caller can react to the new selection.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.model.Officer;

import java.util.List;

public class HeroDevourAdapter extends BaseListAdapter{
	
	/**
	 * May be null; a tap then still changes the selection, but no callback is made.
	 */
	private Callback listener;
	
	public HeroDevourAdapter(Callback listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_devour_choose_item;
	}

	@Override
	public void bindView(View view, Object object, int position) {
		GeneralSlot2 slot = (GeneralSlot2)getItem(position);
		Officer o = slot.getGeneral();

		// Depends on getView having stored a ViewHolder in this row's tag; any other view would
		// fail here.
		ViewHolder holder = (ViewHolder) view.getTag();
		CardBinder.bindOfficer(holder.iconLayout, o);
		holder.iconLayout.setOnClickListener(new ConditionalOpenListener(o));
		ViewUtil.setText(holder.qualityName, o.getTypeName());
		ViewUtil.setText(holder.heroName, o.getDisplayName());
		ViewUtil.setText((View) holder.heroLevel, (Object) ("Lv" + o.getLevel()));
		ViewUtil.setText((View) holder.gainExp, (Object) ("转生成功率+"+o.getStats().getSuccessRate()+"%"));
		ViewUtil.setText((View) holder.armProps, (Object) o.getNamesText());
		// Active slots show the checked mark. Inactive ones hide it and are grayed only when the
		// cap is reached: with nine active, the other rows look disabled, and with eight they look
		// normal.
		if(slot.isActive()){
			DifficultyUtil.clearState(holder.check);
			ViewUtil.show((View) holder.check, R.id.checked);
		} else {
			ViewUtil.hide((View) holder.check, R.id.checked);
			if(isAllChosen()){
				DifficultyUtil.grayOut(holder.check);
			} else {
				DifficultyUtil.clearState(holder.check);
			}
		}
		// A new listener on every bind ties the click to the slot now shown, since recycled rows
		// change slots.
		view.setOnClickListener(new ItemClickListener(slot));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = GameContext.getInstance().inflate(getLayoutId());
			ViewHolder holder = new ViewHolder();
            // Hidden once when the row is inflated; bindView never shows it again.
            ViewUtil.hide(convertView, R.id.gainExpDesc);
			holder.qualityName = (TextView) convertView.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.gainExp = (TextView) convertView.findViewById(R.id.gainExp);
			holder.armProps = (TextView) convertView.findViewById(R.id.armProps);
			holder.check = (ViewGroup) convertView.findViewById(R.id.check);
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			convertView.setTag(holder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}
	
	// at most nine heroes can be chosen at once
	private boolean isAllChosen(){
		int size = 0;
		for(GeneralSlot2 d : (List<GeneralSlot2>)items){
			if(d.isActive()){
				size ++;
			}
		}
		// Counts the active slots over the whole item list on each call. For example, nine active
		// out of twenty gives true and eight gives false.
		return size >= 9;
	}
	
	private static class ViewHolder{
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		TextView gainExp;
		TextView armProps;
		ViewGroup check;
		ViewGroup iconLayout;
	}

	private class ItemClickListener implements View.OnClickListener{
		
		private GeneralSlot2 hero;
		
		public ItemClickListener(GeneralSlot2 hero) {
			this.hero = hero;
		}

		@Override
		public void onClick(View v) {
			// Deselecting always works. Selecting is silently ignored when nine are already
			// active, but the list is still redrawn and the callback still fires.
			if(hero.isActive()){
				hero.setActive(false);
			} else {
				if(!isAllChosen()){
					hero.setActive(true);
				}
			}
			// The redraw lets the other rows switch between grayed and normal when the count
			// crosses nine.
			notifyDataSetChanged();
			if(listener != null){
				listener.onCancel();
			}
		}
		
	}

}
