/*
 * Lists GeneralSlot2 candidates for inheriting onto the Officer given to the constructor, with
 * single-choice selection. getView inflates a row, caches a ViewHolder and registers the adapter
 * itself as the row click handler. bindView stores the row's slot in the holder and fills in name,
 * level, the success and fail bonuses, and a bonus line per skill. onClick reads that stored slot,
 * marks only matching slots active, refreshes the game view and calls onCancel.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.model.Officer;

import java.util.List;

public class HeroInheritAdapter extends BaseListAdapter implements View.OnClickListener{
	
	/**
	 * Target officer: bindView iterates its skill entries, but computes each bonus against the
	 * row's own officer.
	 */
	private Officer hero;
	private Callback listener;
	
	public HeroInheritAdapter(Officer hero, Callback listener) {
		this.hero = hero;
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_inherit_item;
	}

	@Override
	public void bindView(View view, Object object, int position) {
		GeneralSlot2 slot = (GeneralSlot2) getItem(position);
		Officer o = slot.getGeneral();
		
		ViewHolder holder = (ViewHolder) view.getTag();
		// Stored so onClick can tell which slot a recycled row shows now.
		holder.hero = slot;
		
		CardBinder.bindOfficer(holder.iconLayout, o);
		holder.iconLayout.setOnClickListener(new ConditionalOpenListener(o));
		
		ViewUtil.setText(holder.qualityName, o.getTypeName());
		ViewUtil.setText(holder.heroName, o.getDisplayName());
		ViewUtil.setText(holder.heroLevel, "LV:" + o.getLevel());
		// Both bonus parts carry color markup from TextUtil.colorText and are separated by an
		// HTML-like space entity.
		ViewUtil.setText(holder.sucRate, "传承效果："+"成功"+TextUtil.colorText("+" + o.getStats().getSuccessBonus(), R.color.k7_color12)+"&emsp 失败"+TextUtil.colorText("-"+o.getStats().getFailBonus(), R.color.k7_color15));
		StringBuilder builder = new StringBuilder();
		builder.append("成功率加成:");
		// Shows "无" (none) when the row officer has no skills; otherwise it adds one "#icon#+N%"
		// piece per skill.
		if(ListUtil.isEmpty(o.getSkills())){
			builder.append("无");
		} else {
			for(FormationEntry e : hero.getSkills()){
				builder.append("#").append(e.getTemplate().getIcon()).append("#");
				builder.append("+").append(e.calcBonus(o, o.getStats())).append("%  ");
			}
		}
		ViewUtil.setText(holder.progress, TextUtil.colorText(builder.toString(), R.color.k7_color6),true);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			ViewHolder holder = new ViewHolder();
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.sucRate = (TextView) convertView.findViewById(R.id.sucRate);
			holder.progress = (TextView) convertView.findViewById(R.id.progress);
			convertView.setTag(holder);
			// One listener, the adapter itself, serves every row and tells rows apart by the
			// holder tag, not by position.
			convertView.setOnClickListener(this);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		ViewHolder holder = (ViewHolder) v.getTag();
		GeneralSlot2 dr = holder.hero;
		// only the clicked hero stays selected
		for(GeneralSlot2 d : (List<GeneralSlot2>)items){
			// Matches on city id, so every slot whose officer shares the clicked officer's city id
			// becomes active; when the ids are distinct, exactly one stays selected.
			if(d.getGeneral().getCityId() == dr.getGeneral().getCityId()){
				d.setActive(true);
			} else {
				d.setActive(false);
			}
		}
		// Redraws through GameContext rather than notifyDataSetChanged.
		GameContext.getInstance().refresh();
		if(listener != null){
			listener.onCancel();
		}
	}
	
	class ViewHolder {
		
		ViewGroup iconLayout;
		
		TextView qualityName;
		
		TextView heroName;
		
		TextView heroLevel;

		TextView sucRate;
		
		TextView progress;
		
		GeneralSlot2 hero;
		
	}

}
