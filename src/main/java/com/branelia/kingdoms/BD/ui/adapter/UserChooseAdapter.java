/*
 * Shows a list of GuildSummary items, each row with an icon, a name and an ID. getView reuses a
 * holder kept in the row's tag and does all the binding, so bindView is empty.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.GuildSummary;
import com.branelia.kingdoms.BD.R;

public class UserChooseAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.user_choose_item;
	}

	@Override
	public void bindView(View view, Object data, int position) {

	}

	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
        ChooseViewHolder holder = null;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());

            holder = new ChooseViewHolder();
            holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.idView = (TextView) convertView.findViewById(R.id.id);

            convertView.setTag(holder);
        } else {
            holder = (ChooseViewHolder) convertView.getTag();
        }
        GuildSummary info =  (GuildSummary) getItem(position);
        // A new wrapper is filled from the summary's id, level and description and handed to the
        // image loader, which sets the icon inside the icon layout.
        RecordWrapper record = new RecordWrapper();
        
        record.findById(info.getId());
        record.setRank(info.getLevel());
        record.findByName(info.getDescription());
        new AsyncImageLoader(record, holder.iconLayout.findViewById(R.id.icon), GameContext.scale * 81,
                GameContext.scale * 81);
        ViewUtil.setText(holder.nameView, info.getDescription());
        // The ID is shown with an "ID:" prefix; the name line shows the summary's description.
        ViewUtil.setText(holder.idView, "ID:"+info.getId());
        return convertView;
    }

    private static class ChooseViewHolder {
        ViewGroup iconLayout;
        TextView nameView;
        TextView idView;
    }

}
