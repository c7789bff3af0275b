/*
 * Lists a hero's skills, one ItemConfig per row, with icon, name, effect, and the items needed to
 * upgrade the skill alongside owned counts. Tapping a row opens an ArmyReportDialog for that
 * skill. getNeedText gets the cost list from getRequiredItems, which reads the upgrade table
 * records for the skill id and turns them into display entries through Item2. The ArmyReport
 * passed in supplies every row's background and is forwarded to the dialog.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RuneCost;
import com.branelia.kingdoms.BD.model.TextEntry;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.dialog.ArmyReportDialog;

import java.util.List;

public class HeroSkillAdapter extends BaseListAdapter implements View.OnClickListener {
	private Officer hero;
	private ArmyReport report;
	
	public HeroSkillAdapter(Officer hero, ArmyReport report){
		this.hero = hero;
		this.report = report;
	}
	
	private String getNeedText(ItemConfig skill){
		StringBuffer buffer = new StringBuffer();
		for(ItemDisplay item : getRequiredItems(skill)){
			// Costs are appended with no separator, as in Orex5(2)Gemx1(1). The owned count is
			// wrapped in red only when isEnough() is false.
			buffer.append(item.getName()).append("x").append(item.getRequired()).append("(");
			if(item.isEnough())
				buffer.append(item.getOwned() + "");
			else{
				buffer.append(TextUtil.colorText(item.getOwned() + "", "red"));
			}
			buffer.append(")");
		}
		return buffer.toString();
	}
	
	private List<ItemDisplay> getRequiredItems(ItemConfig skill) {
		List<RuneCost> runeCosts = CacheMgr.heroSkillUpgradeTable.findRecords(skill.getId());
		Item2 item = new Item2();
		for(RuneCost cost : runeCosts)
			item.add(ResDataType.RES_DATA_TYPE_ITEM.getCode(), cost.getItemId(), cost.getCount());
		return item.toDisplayList();
	}

	public int getLayoutId() {
		return R.layout.hero_skill_item;
	}

	public void bindView(View v, Object item, int position) {
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HeroSkillHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new HeroSkillHolder();
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.skillName = (TextView) convertView
					.findViewById(R.id.skillName);
			holder.need = (TextView) convertView.findViewById(R.id.need);
			holder.skillDesc = (TextView) convertView.findViewById(R.id.skillDesc);
			convertView.setTag(holder);
		} else {
			holder = (HeroSkillHolder) convertView.getTag();
		}
		ItemConfig c = (ItemConfig)getItem(position);
		
		// The background entry comes from the report, so every row gets the same one.
		TextEntry entry = report.getSkillType();
		ViewUtil.setTextEntry(holder.iconBg, entry, false);
		new ImageLoader2(c.getIcon(), holder.icon);
		ViewUtil.setText((View) holder.skillName, (Object) c.getName());
		ViewUtil.setText(holder.skillDesc, TextUtil.formatEffect(hero,c));

		ViewUtil.setText(holder.need, getNeedText(c));
		convertView.setOnClickListener(new HeroSkillClickListener(c));
		return convertView;
	}
	
	/**
	 * Left empty, because each row gets its own HeroSkillClickListener.
	 */
	public void onClick(View v) {
		
	}

	private static class HeroSkillHolder {
		View iconBg;
		ImageView icon;
		TextView skillName;
		TextView skillDesc;
		TextView need;
	}
	
	private class HeroSkillClickListener implements View.OnClickListener{
		private ItemConfig skill;
		
		public HeroSkillClickListener(ItemConfig skill){
			this.skill = skill;
		}

		public void onClick(View v) {
			new ArmyReportDialog(hero, report, skill).showDialog();
		}
		
	}

}
