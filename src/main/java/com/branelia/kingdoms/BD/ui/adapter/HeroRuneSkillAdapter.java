/*
 * Lists candidate runes, one RuneSlot per row, each with its icon, its name with the owned count
 * from the bag, its capacity and its effect for the hero. Each row's capacity is compared with the
 * capacity of the slot passed in, and the capacity text is colored when the rune would not fit.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneSlot;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

/**
 * 符石对照表adapter
 *
 */
public class HeroRuneSkillAdapter extends BaseListAdapter {
	private Officer hero;
	/**
	 * Slot the rows are compared against; only its capacity is read.
	 */
	private Reward rune;
	
	public HeroRuneSkillAdapter(Officer hero, Reward rune){
		this.hero = hero;
		this.rune = rune;
	}

	public int getLayoutId() {
		return R.layout.hero_rune_skill_item;
	}

	public void bindView(View v, Object item, int position) {
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RuneSkillHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new RuneSkillHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.weight = (TextView)convertView.findViewById(R.id.weight);
			holder.desc = (TextView)convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (RuneSkillHolder) convertView.getTag();
		}
		RuneSlot slot = (RuneSlot)getItem(position);
		// Icon and name come from the cached item for the row's item id, and are set only when
		// such an item exists.
		Item item = CacheMgr.getCachedItem(slot.getItemId());
		if(item != null){
			new IconLoader(item.getIcon(), holder.icon, Constants.ICON_WIDTH,
					Constants.ICON_HEIGHT);
			BagSlot bagSlot = CityState.itemBag.findByKey(slot.getItemId());
			// A missing bag entry, or a quantity of zero or less, shows the name followed by (0)
			// with the 0 colored k7_color8. Otherwise the text reads like Name (4).
			if(bagSlot == null || bagSlot.getQuantity() <= 0){
				ViewUtil.setText(holder.name, new StringBuilder(String.valueOf(item.getName())).append("(")
						.append(TextUtil.colorText("0", R.color.k7_color8)).append(")").toString());
			}else
				ViewUtil.setText((View) holder.name, (Object) (item.getName() + " (" + bagSlot.getQuantity() + ")"));
		}
		// With a slot capacity of 4 and a rune capacity of 5, the capacity text is colored
		// k7_color8; a rune capacity of 4 or less stays plain.
		if(rune.getCapacity() >= slot.getCapacity()){
			ViewUtil.setText((View) holder.weight, (Object) ("承载力：" + slot.getCapacity()));
		}else{
			ViewUtil.setText(holder.weight, TextUtil.colorText("承载力：" + 
					slot.getCapacity(), R.color.k7_color8));
		}
		ItemConfig config = slot.getItemConfig();
		if(config != null){
			ViewUtil.setText(holder.desc, TextUtil.formatEffect(hero, config));
		}
		
		return convertView;
	}

	private static class RuneSkillHolder{
		ImageView icon;
		TextView name;
		TextView weight;
		TextView desc;
	}
	
}
