/*
 * Renders one row per officer and opens the reborn page when a row is tapped. getView inflates a
 * row only when no recycled view is passed in, caches its child views in a HeroItemHolder stored
 * as the row's tag, and makes the adapter itself the row's click listener. bindView then fills the
 * row and writes the current officer into the holder, which is how onClick later finds the officer
 * through the tapped view's tag. The officer's icon area has its own ConditionalOpenListener,
 * separate from the row click.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.ui.hero.RebornPage;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;

public class HeroInheritAdapter2 extends BaseListAdapter implements
        OnClickListener {

    /**
     * Caches the row's child views, and carries the officer last bound to the row so onClick can
     * reach it from the view's tag.
     */
    class HeroItemHolder {
        ViewGroup iconLayout;
        TextView qualityName;
        TextView heroName;
        TextView heroLevel;
        TextView sucRate;
        TextView progress;

        Officer hero;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_inherit_item;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
        Officer officer = (Officer) getItem(position);
        // The view must come from getView, which sets this holder as the tag; a view without it
        // gives a null holder and fails on the next line.
        HeroItemHolder holder = (HeroItemHolder) view.getTag();
        // Overwritten on every bind, so a recycled row's click acts on the officer it currently
        // shows, not the one it showed before.
        holder.hero = officer;
        CardBinder.bindOfficer(holder.iconLayout, officer);
        // The icon area has its own listener, so a tap there is handled by ConditionalOpenListener
        // rather than by this adapter's onClick.
        holder.iconLayout.setOnClickListener(new ConditionalOpenListener(officer));
        ViewUtil.setText(holder.qualityName, officer.getDisplayName());
        ViewUtil.setText(holder.heroName, officer.getName());
        ViewUtil.setText(holder.heroLevel, "LV:" + officer.getLevel());

        StringBuilder sb = new StringBuilder();
        sb.append("成长值:  ");
        // Skills are listed only when hasNoPendingSkill is true; otherwise a fixed placeholder
        // text follows the label. For example, one entry with icon value X and slot index 2
        // appends "#X#2   ".
        if (officer.hasNoPendingSkill()) {
            for (FormationEntry entry : officer.getSkills()) {
                sb.append("#").append(entry.getTemplate().getIcon()).append("#")
                        .append(entry.getSlotIndex()).append("   ");
            }
        }
        else {
            sb.append("尚未鉴定");
        }
        ViewUtil.setText(holder.sucRate, TextUtil.colorText(sb.toString(),
                R.color.k7_color6), true);
        // Officers whose position (timestamp) differs from the bonus data id get it resolved
        // through AddressLoader into the progress view. A matching id gets a fixed main-city
        // label.
        if (CityState.bonusData == null || officer.getTimestamp() != CityState.bonusData.getId()) {
            // The loader is built from the progress view and the tile id that PositionUtil derives
            // from the officer's timestamp; nothing here keeps a reference to it.
            new AddressLoader(holder.progress, Long.valueOf(PositionUtil
                    .getTileId(officer.getTimestamp())), (byte) 2);
        }
        else {
            ViewUtil.setText((View) holder.progress, (Object) "驻扎位置：主城");
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            HeroItemHolder holder = new HeroItemHolder();
            convertView = GameContext.getInstance().inflate(getLayoutId());

            holder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            holder.qualityName = (TextView) convertView
                    .findViewById(R.id.qualityName);
            holder.heroName = (TextView) convertView
                    .findViewById(R.id.heroName);
            holder.heroLevel = (TextView) convertView
                    .findViewById(R.id.heroLevel);
            holder.sucRate = (TextView) convertView.findViewById(R.id.sucRate);
            holder.progress = (TextView) convertView
                    .findViewById(R.id.progress);

            convertView.setTag(holder);
            convertView.setOnClickListener(this);
        }
        // Binding runs for fresh and recycled views alike, so every field shown is reset for the
        // officer at this position.
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        HeroItemHolder holder = (HeroItemHolder) v.getTag();
        Officer hero = holder.hero;
        // The officer's timestamp is the key checked against the city's hero set; a match shows a
        // toast and blocks the reborn page. CityState.cityInfo must be non-null here.
        if (CityState.cityInfo.containsHero(hero.getTimestamp())) {
            GameContext.getInstance().showToast("该将领在巅峰战场中，无法转生！");
        }
        else {
            new RebornPage().setHero(hero);
        }
    }
}
