/*
 * Lists guild quests as rows built from DonationData items, each of which wraps a GuildQuest.
 * getView reuses rows through a ViewHolder tag. It fills the icon, name and description from the
 * wrapped quest, and it shows the type label area only when the quest has a type name. Tapping a
 * row opens a GuildQuestDetailPage with the whole DonationData, not just the quest.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.DonationData;
import com.branelia.kingdoms.BD.model.GuildQuest;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.hero.GuildQuestDetailPage;

public class GuildQuestAdapter extends BaseListAdapter {

    @Override
    public int getLayoutId() {
        return R.layout.guild_quest_item;
    }

    class ViewHolder {
        View typeLayout;
        TextView typeName;
        ImageView icon;
        TextView name;
        TextView desc;
    }

    @Override
    public void bindView(View itemView, Object value, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            holder = new ViewHolder();
            holder.typeLayout = convertView.findViewById(R.id.typeLayout);
            holder.typeName = (TextView)convertView.findViewById(R.id.typeName);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items in this adapter must be DonationData; the quest fields are reached through
        // getQuest().
        final DonationData item = (DonationData) getItem(position);
        new ImageLoader2(item.getQuest().getIcon(), holder.icon);
        ViewUtil.setText(holder.name, item.getQuest().getName());
        ViewUtil.setText(holder.desc, item.getQuest().getDesc());
        
        GuildQuest quest = item.getQuest();
        // The icon is loaded into the same ImageView a second time, this time requested at 80
        // times GameContext.scale per side.
        new IconLoader(quest.getIcon(), holder.icon,
        		80 * GameContext.scale, 80 * GameContext.scale);     
        String typeName = quest.getTypeName();
        // When TextUtil.isEmpty reports the type name as empty, the whole type layout is hidden,
        // not just the text.
        if (TextUtil.isEmpty(typeName)) {
        	ViewUtil.hide(holder.typeLayout);
        } else {
        	ViewUtil.setText((View) holder.typeName, (Object) typeName);
        	// Showing the layout again matters because a recycled row may have been hidden by an
        	// earlier quest that had no type.
        	ViewUtil.show(holder.typeLayout);
        }
        
        convertView.setOnClickListener(new ItemClickListener(item));
        return convertView;
    }

    private class ItemClickListener implements View.OnClickListener {
        private DonationData item;

        public ItemClickListener(DonationData item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The detail page receives the DonationData, so it has the donation state as well as
            // the quest.
            new GuildQuestDetailPage().setQuest(item);
        }
    }

}
