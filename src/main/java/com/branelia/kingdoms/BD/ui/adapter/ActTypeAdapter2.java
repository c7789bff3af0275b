/*
 * Renders ArmyMovement entries as activity rows and routes taps on them. getView reuses each row
 * through a view holder and fills in the image, name and details. applyVisibility then shows or
 * hides a bonus badge based on game state chosen by the entry's base id. ActTypeClickListener
 * switches on the same base id to open the matching dialog, window or quest, so a new id has to be
 * added to both switches.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.ArmyMovement;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.protocol.HonorRank;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.dialog.ActQuestDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipDialog;
import com.branelia.kingdoms.BD.ui.hero.EventWindow;
import com.branelia.kingdoms.BD.ui.hero.HonorGuildWindow;
import com.branelia.kingdoms.BD.ui.hero.HonorHeroWindow;
import com.branelia.kingdoms.BD.ui.hero.HonorMarsWindow;
import com.branelia.kingdoms.BD.ui.hero.InfoDialog;

import java.util.List;

public class ActTypeAdapter2 extends BaseListAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}
	
	@Override
	public void bindView(View v, Object item, int position) {
		
	}

	/**
	 * Child views are inflated and cached only when no recycled row is passed in. Every call still
	 * rebinds the content and the click listener, because a recycled row still shows the previous
	 * entry's data.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			ActTypeViewHolder holder = new ActTypeViewHolder();
			holder.bonusView = convertView.findViewById(R.id.bonus);
			holder.imageView = (ImageView)convertView.findViewById(R.id.img);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.descView = (TextView)convertView.findViewById(R.id.desc);

			convertView.setTag(holder);
		}
		ActTypeViewHolder holder = (ActTypeViewHolder) convertView.getTag();
		ArmyMovement item = (ArmyMovement) getItem(position);
		
		new ImageLoader2(item.getTargetName(),holder.imageView);
		ViewUtil.setText(holder.nameView,item.getName());
		ViewUtil.setText(holder.descView, item.getDetails());
		applyVisibility(item, holder.bonusView);

		// A new listener on each bind ties the tap to this position's entry rather than to
		// whatever entry the recycled row showed before.
		convertView.setOnClickListener(new ActTypeClickListener(item));

		return convertView;
	}

	/**
	 * Every case ends in exactly one show or hide, so a recycled row never keeps the badge state
	 * of its previous entry. Ids 3, 4 and any unknown id always hide it. For example, base id 6
	 * shows the badge only while the honor state holds the HONOR_RANK_MARS value.
	 */
	private void applyVisibility(ArmyMovement am, View bonusView) {
		switch (am.getBaseId()) {
				case 1:
					if (CacheMgr.timeConditionTable.isActive(am.getTroopCount()))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 2:
					if (hasFlaggedItem(CityState.getAllMarches()))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 3:
				case 4:
					ViewUtil.hide(bonusView);
					break;
				case 5:
					if(hasFlaggedItem(CityState.getMarchesOfType(12)))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 6:
					if (GameContext.getInstance().getHonorState()
							.hasHonor(HonorRank.HONOR_RANK_MARS.value))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 7:
					if (GameContext.getInstance().getHonorState()
							.hasHonor(HonorRank.HONOR_RANK_GUILD.value))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 8:
					if (GameContext.getInstance().getHonorState()
							.hasHonor(HonorRank.HONOR_RANK_HERO.value))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				case 9:
					if(hasFlaggedItem(CityState.getMarchesOfType(15)))
						ViewUtil.show(bonusView);
					else
						ViewUtil.hide(bonusView);
					break;
				default:
					ViewUtil.hide(bonusView);
			}
	}
	/**
	 * Returns true at the first active entry. An empty list gives false, so the badge stays
	 * hidden.
	 */
	private boolean hasFlaggedItem(List<QuestEntry> items) {
		for(QuestEntry qe:items)
			if(qe.isActive())
				return true;
		return false;
	}
	class ActTypeClickListener implements View.OnClickListener{
		private ArmyMovement action;
		public ActTypeClickListener(ArmyMovement action){
			this.action = action;
		}
		/**
		 * Ids 1 and 9 open only the first entry of their march list, and they do nothing when that
		 * list is null or empty. Ids outside 1 to 9 are ignored.
		 */
		@Override
		public void onClick(View v) {
			List<QuestEntry> list;
			switch (action.getBaseId()) {
				case 1:
					list = CityState.getMarchesOfType(11);
					if(list!=null && !list.isEmpty())
						new ActQuestDialog(list.get(0), action).showDialog();
					break;
				case 2:
					GameContext.getInstance().showActivities();
					break;
				case 3:
					new InfoDialog().show(action.getName(), action.getDetails());
					break;
				case 4:
					new EventWindow().display();
					break;
				case 5:
					new VipDialog().showDialog();
					break;
				case 6:
					new HonorMarsWindow().open();
					break;
				case 7:
					new HonorGuildWindow().open(); 
					break;
				case 8:
					new HonorHeroWindow().open();
					break;
				case 9:
					list = CityState.getMarchesOfType(15);
					if(list!=null && !list.isEmpty())
						GameContext.getInstance().showQuest(list.get(0));
					break;
				default:
			}
		}
	}
	
	class ActTypeViewHolder {
		View bonusView;
		ImageView imageView;
		TextView nameView;
		TextView descView;
	}
}
