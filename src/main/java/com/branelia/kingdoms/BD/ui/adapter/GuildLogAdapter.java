/*
 * Shows each guild donation log entry as a row with the member's avatar and the log's own
 * description text. getView reuses a GuildLogViewHolder stored in the row tag. It starts an
 * AsyncImageLoader for the avatar at 81 density-independent pixels and sets a click listener on
 * the avatar that opens the member's player view.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildDonateLog;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;

public class GuildLogAdapter extends BaseListAdapter {
    
    @Override
    public int getLayoutId() {
        return R.layout.guild_log_line;
    }

    @Override
    public void bindView(View view, Object object, int pos) {
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GuildLogViewHolder viewHolder;
        if(null == view){
            view = GameContext.getInstance().inflate(getLayoutId());
            viewHolder = new GuildLogViewHolder();
            viewHolder.iconLayout = (ViewGroup) view.findViewById(R.id.iconLayout);
            viewHolder.descView = (TextView) view.findViewById(R.id.desc);

            view.setTag(viewHolder);
        }else{
            viewHolder = (GuildLogViewHolder)view.getTag();
        }
        final GuildDonateLog log = (GuildDonateLog)getItem(position);
        
        new AsyncImageLoader(log.getMember(), viewHolder.iconLayout, 81 * GameContext.density, 81 * GameContext.density);
        // A new listener is made on each bind and captures this position's log, so a recycled row
        // opens the member it currently shows.
        viewHolder.iconLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameContext.getInstance().openPlayer(log.getMember());
            }
        });
        ViewUtil.setText(viewHolder.descView, log.describe());
        return view;
    }
    
    private static class GuildLogViewHolder{
        ViewGroup iconLayout;
        TextView descView;
    }

}
