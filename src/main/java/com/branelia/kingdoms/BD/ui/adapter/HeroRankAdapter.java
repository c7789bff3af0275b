/*
 * Renders a hero ranking of InheritResult entries with portrait, name, total proficiency, a rank
 * badge and owner details. getView inflates a row once, shows its rank frame, hides the reward
 * view and caches a ViewHolder. bindView then calls bindRank and bindLord and sets two click
 * handlers. The RankEntry passed to the constructor supplies the badge text for the first entry
 * only.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.PlayerInfoInvoker;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.InheritResult;
import com.branelia.kingdoms.BD.model.RankEntry;

public class HeroRankAdapter extends BaseListAdapter {

    /**
     * Only its value is used, as the first entry's badge text.
     */
    private RankEntry guild;

    public HeroRankAdapter(RankEntry guild) {
        this.guild = guild;
    }

    private void bindRank(ViewHolder holder, final InheritResult object) {
        CardBinder.bindPortraitRank(holder.iconLayout,object.getTemplate(),object.getType(),object.getLevel());
        ViewUtil.setText(holder.qualityName, TextUtil.typeName(object.getTemplate(), object.getType()) + "  "
                + TextUtil.formatName(object.getTemplate(), object.getType()));

        ViewUtil.setText(holder.prof, "总熟练度:" + object.getTotalExp(), true);
        // The rank comes from indexOf on the entry itself, not from the position argument. The
        // entry at index 0 shows the guild value in one color; the entry at index 4 shows "NO.5"
        // in another.
        if (indexOf(object) == 0) {
            ViewUtil.setText(holder.rankFrame, R.id.rank, TextUtil.colorText(guild.getValue(), R.color.k7_color4));
        } else {
            ViewUtil.setText(holder.rankFrame, R.id.rank, TextUtil.colorText("NO." + (indexOf(object) + 1), R.color.k7_color9));
        }
    }

    private void bindLord(ViewHolder holder, InheritResult general) {
        ViewUtil.setText((View) holder.lord, (Object) ("领主:" + general.getLordName()));
        // A null guild shows "家族:无" (no family) instead of a name.
        if (general.getGuild() != null) {
            ViewUtil.setText((View) holder.guild, (Object) ("家族:" + general.getGuild().getName()));
        } else {
            ViewUtil.setText((View) holder.guild, (Object) "家族:无");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hero_rank_item;
    }

    @Override
    public void bindView(View view, Object object, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        final InheritResult general = (InheritResult) object;

        bindRank(holder, general);
        bindLord(holder, general);

        // Tapping the icon starts PlayerInfoInvoker with both the player and server ids. A tap
        // elsewhere on the row calls showPlayer with the player id only.
        holder.iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                		new PlayerInfoInvoker(general.getPlayerId(), general.getServerId()).start();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameContext.getInstance().showPlayer(general.getPlayerId());
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            ViewHolder holder = new ViewHolder();
            holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.rankFrame = convertView.findViewById(R.id.rankFrame);
            // Done once at inflate; bindView never hides the frame, so every row shows a badge.
            ViewUtil.show(holder.rankFrame);
            holder.qualityName = (TextView) convertView.findViewById(R.id.name);
            holder.prof = (TextView) convertView.findViewById(R.id.prof);

            holder.lord = (TextView) convertView.findViewById(R.id.lord);
            holder.guild = (TextView) convertView.findViewById(R.id.guild);
            // The reward view in this layout stays hidden for every row of this list.
            ViewUtil.hide(convertView, R.id.reward);
            convertView.setTag(holder);
        }
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    class ViewHolder {
        ViewGroup iconLayout;
        TextView qualityName;
        TextView prof;
        TextView guild;
        TextView lord;
        View rankFrame;
    }

}
