/*
 * Fills guild log rows from GuildLogEntry items, reusing rows through a ViewHolder kept as the
 * view tag. Each entry's icon is loaded into a container sized from GameContext.scale. The icon
 * can be clicked only when the entry's status is non-zero, and a click opens the player whose id
 * is the icon id.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.GuildLogEntry;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;

/**
 * Adapter for guild log rows: an icon and a description per GuildLogEntry. Rows are bound entirely
 * in getView, not through bindView.
 */
public class GuildLogAdapter2 extends BaseListAdapter {

    @Override
    public int getLayoutId() {
        return R.layout.guild_log_line;
    }

    private static class ViewHolder {
        ViewGroup iconLayout;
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
            holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Declared final so the anonymous click listener below can capture this row's entry.
        final GuildLogEntry item = (GuildLogEntry)getItem(position);
        
        // Both sides are 81 times GameContext.scale; at a scale of 2 the icon area is 162 by 162.
        new AsyncImageLoader(item.getIconId(), holder.iconLayout, 81 * GameContext.scale, 
                81 * GameContext.scale);   
        // Status 0 clears the listener explicitly, because a recycled row may still hold the
        // listener from an earlier non-zero entry.
        if (item.getStatus() == 0) {
            holder.iconLayout.setOnClickListener(null);
        } else {
            holder.iconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon id also serves as the player id passed to openPlayer.
                    GameContext.getInstance().openPlayer(item.getIconId());
                }
            });
        }
        
        ViewUtil.setText(holder.desc, item.getDesc());
        
        return convertView;
    }

}
