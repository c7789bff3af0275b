/*
 * Shows hero refresh results, where each HeroRefreshResult is either an Officer or a bag item
 * slot. getView inflates a row, caches a ViewHolder, then binds one of two row shapes. An officer
 * row shows type, name, exclusive skill, skill slots and specialties; an item row shows icon, name
 * with quantity, and description. Rows are recycled between shapes, so each branch shows or hides
 * the views it needs and resets the icon click handler. The filled view is then passed through the
 * superclass getView.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.HeroRefreshResult;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.OwnedTerritory;

public class HeroRefreshAdapter extends BaseListAdapter {

    @Override
    public int getLayoutId() {
        return R.layout.hero_refresh_result_item;
    }

    /**
     * Left empty; binding happens in getView.
     */
    @Override
    public void bindView(View view, Object object, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            holder = new ViewHolder();

            holder.typeName = (TextView) convertView
                    .findViewById(R.id.typeName);
            holder.name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.staticSkill = (TextView) convertView
                    .findViewById(R.id.staticSkill);
            holder.skillType = (TextView) convertView
                    .findViewById(R.id.skillType);
            holder.armProps = (TextView) convertView
                    .findViewById(R.id.armProps);
            holder.iconLayout = (ViewGroup) convertView
                    .findViewById(R.id.iconLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HeroRefreshResult object = (HeroRefreshResult) getItem(position);
        // Each branch undoes the other's settings. A recycled officer row reused for an item needs
        // typeName, skillType and armProps hidden and its click listener cleared; the reverse
        // needs them shown again.
        if (object.isOfficer()) {
            Officer officer = object.getOfficer();
            CardBinder.bindOfficer(holder.iconLayout, officer);
            holder.iconLayout.setOnClickListener(new ConditionalOpenListener(officer));
            ViewUtil.show((View) holder.typeName);
            ViewUtil.setText(holder.typeName, officer.getTypeName());
            ViewUtil.setText(holder.name, officer.getDisplayName());
            String skill = officer.getTemplate().getSource();
            // An empty exclusive-skill source shows "无" (none) after the label instead of a blank.
            ViewUtil.setText((View) holder.staticSkill, (Object) ("专有技能：" + (TextUtil.isEmpty(skill) ? "无" : skill)));
            ViewUtil.show((View) holder.skillType);
            String skillIds = officer.getSkillIdsText();
            // Uses the same "无" fallback when there are no skill slot ids, and passes true, 20 and
            // 20 along with the text.
            ViewUtil.setText((View) holder.skillType, "技能槽：" + (TextUtil.isEmpty(skillIds) ? "无" : skillIds), true,
                    20, 20);

            ViewUtil.show((View) holder.armProps);
            String ids = officer.getIdsText();
            // A non-empty specialty list is set with the true flag; the "无" fallback is set
            // without it.
            if (!TextUtil.isEmpty(ids)) {
                ViewUtil
                        .setText(holder.armProps, "擅长：" + ids, true);
            } else {
                ViewUtil.setText(holder.armProps, "擅长：无");
            }
        } else {
            BagSlot slot = object.getSlot();
            // Cleared so tapping an item icon does not open the officer a recycled row showed
            // before.
            holder.iconLayout.setOnClickListener(null);
            new IconLoader(slot.getItem().getIcon(), holder.iconLayout.findViewById(R.id.icon),
                    (81 * GameContext.density), (81 * GameContext.density));
            ViewUtil.setImage(holder.iconLayout, R.id.rank, Integer.valueOf(R.drawable.icon_bg));
            ViewUtil.hide((View) holder.iconLayout, R.id.starLayout);
            ViewUtil.hide((View) holder.typeName);
            // The slot id is cast to int for the soulPropTable lookup. The result goes to
            // formatItemName with the item, followed by the quantity, as in " x3".
            OwnedTerritory own = CacheMgr.soulPropTable.getHeroTemplate((int) slot.getId());
            ViewUtil.setText(holder.name, TextUtil.formatItemName(slot.getItem(), own) + " x" + slot.getQuantity());
            ViewUtil.setText(holder.staticSkill, slot.getItem().getDesc());
            ViewUtil.hide((View) holder.skillType);
            ViewUtil.hide((View) holder.armProps);
        }

        // Returns whatever the superclass getView produces for the filled row, not convertView
        // directly.
        return super.getView(position, convertView, parent);
    }

    private class ViewHolder {
        TextView typeName;
        TextView name;
        TextView staticSkill;
        TextView skillType;
        TextView armProps;
        ViewGroup iconLayout;
    }

}
