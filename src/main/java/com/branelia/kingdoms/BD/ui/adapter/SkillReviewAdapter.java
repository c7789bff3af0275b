/*
 * Lists the skill slots of one officer, one ArmyReport per row. bindView draws the icon background
 * from the slot's skill type and quality. For an empty slot (skill id 0) it shows a placeholder
 * and hides the description. Otherwise it builds an HTML-style description by running the
 * officer's skill entries through TextUtil.formatEffect against the slot's skill.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.SkillConfig;
import com.branelia.kingdoms.BD.model.TextEntry;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.sync.ImageLoader2;

import java.util.List;

public class SkillReviewAdapter extends BaseListAdapter {
	/**
	 * The officer whose skills are described; it can be null, and then every description is empty.
	 */
	private Officer hero;

	public SkillReviewAdapter(Officer hero) {
		this.hero = hero;
	}

	/**
	 * Builds one line per skill entry of the hero, each ending in "<br/>", so two entries give two
	 * lines even when a lookup fails and its text stays empty.
	 */
	private String buildSkillDesc(ItemConfig item) {
		StringBuffer sb = new StringBuffer();
		if (hero != null) {
			List<FormationEntry> fs = hero.getSkills();
			SkillConfig config;
			String skillDesc;
			for (FormationEntry f : fs) {
				config = null;
				try {
					config = (SkillConfig) CacheMgr.heroTroopNameTable.getEntry(Integer.valueOf(f.getTypeId()));
				} catch (GameException e) {
					e.printStackTrace();
				}
				skillDesc = "";
				if (config != null) {
					skillDesc = TextUtil.formatEffect((TroopEntry) f, item);
				}
				sb.append(skillDesc + "<br/>");
			}
		}
		return sb.toString();
	}

	@Override
	public int getLayoutId() {
		return R.layout.review_hero_skill_item;
	}

	@Override
	public void bindView(View view, Object item, int pos) {
		SkillReviewHolder holder = (SkillReviewHolder) view.getTag();
		// The report comes from getItem(pos); the item parameter is not used.
		ArmyReport report = (ArmyReport) getItem(pos);
		TextEntry skillType = report.getSkillType();
		ViewUtil.setIconBg(holder.iconBg, skillType, report.getQuality());
		// A skill id of 0 means an empty slot: the desc view is hidden and the icon background is
		// cleared, and the else branch shows desc again so that a recycled row gets it back.
		if (report.getSkillId() == 0) {
			ViewUtil.setText(holder.skillName, (Object) "暂未修习技能");
			ViewUtil.hide(holder.desc);
			holder.icon.setBackgroundDrawable(null);
		} else {
			ItemConfig skill = report.getSkill();
			ViewUtil.setText(holder.skillName, (Object) skill.getName());
			ViewUtil.show(holder.desc);
			ViewUtil.setText(holder.desc, buildSkillDesc(skill));
			// The loader is given the skill's getDescription value together with the icon view.
			new ImageLoader2(skill.getDescription(), holder.icon);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates and tags a holder only for a new row, then rebinds on every call so that
		// recycled rows get the current report.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			SkillReviewHolder holder = new SkillReviewHolder();
			holder.iconBg = convertView.findViewById(R.id.iconBg);
			holder.icon = convertView.findViewById(R.id.icon);
			holder.skillName = convertView.findViewById(R.id.skillName);
			holder.desc = convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		}
		Object item = getItem(position);
		bindView(convertView, item, position);
		return convertView;
	}

	class SkillReviewHolder {
		View iconBg;
		View icon;
		View skillName;
		View desc;
	}

}
