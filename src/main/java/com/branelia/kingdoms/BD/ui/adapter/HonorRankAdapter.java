/*
 * Renders an honor ranking list, one RankEntry2 per row, and opens that player's view when a row
 * is tapped. getView inflates the layout only for a new row, caches its child views in a holder
 * stored as the row's tag, and then calls bindView to fill in the portrait, rank badge, family
 * line and description. The RankEntry given to the constructor is shared by every row: its value
 * labels the top row, and it is passed to each entry's describe call. The holder also keeps the
 * entry bound last, so the click handler can read it back from the clicked row's tag.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.model.RankEntry;
import com.branelia.kingdoms.BD.model.RankEntry2;
import com.branelia.kingdoms.BD.R;

public class HonorRankAdapter extends BaseListAdapter implements View.OnClickListener {
    private RankEntry rankInfo;

    public HonorRankAdapter(RankEntry rankInfo) {
        this.rankInfo = rankInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.honor_rank_item;
    }

    @Override
    public void bindView(View view, Object data, int position) {
        HonorRankViewHolder holder = (HonorRankViewHolder) view.getTag();

        RankEntry2 info = (RankEntry2) data;
        holder.honorData = info;
        bindPortrait(holder, info);
        bindRankBadge(holder, info);
        bindGuild(holder, info);
        bindDesc(holder, info);
    }

    protected void bindPortrait(HonorRankViewHolder holder, RankEntry2 info) {
        // The loader is created only for its effect on the icon view; no reference is kept. The
        // size is 81 scaled by the display factor on both sides.
        new AsyncImageLoader(info.getCityState(), holder.iconView, GameContext.scale * 81, GameContext.scale * 81);
        ViewUtil.setText(holder.nameView, info.getDisplayName());
    }

    protected void bindRankBadge(HonorRankViewHolder holder, RankEntry2 info) {
        // The position comes from indexOf on the list. Index 0 gets the first-place frame and
        // shows the shared entry's value instead of a number. Any other row shows its one-based
        // place, so index 2 reads "NO.3".
        if (indexOf(info) == 0) {
            ViewUtil.setImage(holder.frameView, R.drawable.rank_no_one);
            ViewUtil.setText(holder.frameView, R.id.honorRank, TextUtil.colorText(rankInfo.getValue(), R.color.k7_color4));
        } else {
            ViewUtil.setImage(holder.frameView, R.drawable.rank_no);
            ViewUtil.setText(holder.frameView, R.id.honorRank, TextUtil.colorText("NO." + (indexOf(info) + 1),
                    R.color.k7_color9));
        }
    }

    protected void bindGuild(HonorRankViewHolder holder, RankEntry2 info) {
        // An entry with no rank rule shows the "none" family label instead of a name.
        if (info.getRankRule() != null) {
            ViewUtil.setText(holder.guildView, "家族:" + info.getRankRule().getName());
        } else {
            ViewUtil.setText(holder.guildView, "家族:无");
        }
    }

    protected void bindDesc(HonorRankViewHolder holder, RankEntry2 info) {
        ViewUtil.setText(holder.descView, info.describe(rankInfo), true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            HonorRankViewHolder holder = new HonorRankViewHolder();
            holder.iconView = convertView.findViewById(R.id.icon);
            holder.frameView = convertView.findViewById(R.id.honorRankFrame);
            // The frame is made visible once, when the row is created; recycled rows keep that
            // state.
            ViewUtil.show(holder.frameView);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.guildView = (TextView) convertView.findViewById(R.id.guild);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            // The reward part of the shared layout is hidden because this list never fills it.
            ViewUtil.hide(convertView, R.id.reward);
            convertView.setTag(holder);
        }
        // The listener is the adapter itself, and it is set on every bind, so recycled rows have
        // it too.
        convertView.setOnClickListener(this);
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    class HonorRankViewHolder {
        View iconView;
        View frameView;
        TextView nameView;
        TextView guildView;
        TextView descView;
        RankEntry2 honorData;
    }

    @Override
    public void onClick(View v) {
        // This relies on the tag being the holder set in getView, and on honorData holding
        // whatever entry was bound to this row last.
        RankEntry2 info = ((HonorRankViewHolder) v.getTag()).honorData;
        GameContext.getInstance().openPlayer(info.getCityState());
    }

}
