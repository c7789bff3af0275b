/*
 * Shows skill items as rows of icon and name; tapping a row opens a SkillDialog for that skill.
 * getView reuses the holder kept in the row's tag and stores the current Item in it, and onClick
 * reads it back through the same tag.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.SkillDialog;

public class SkillIllusAdapter extends BaseListAdapter implements OnClickListener {

    private static class SkillHolder {
        ImageView iconView;
        TextView nameView;

        /**
         * Replaced on every getView so a recycled row opens the dialog for the skill it now shows.
         */
        Item skill;
    }

    @Override
    public int getLayoutId() {
        return R.layout.skill_illus_item;
    }

    @Override
    public void bindView(View view, Object obj, int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkillHolder sh;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            sh = new SkillHolder();
            sh.iconView = (ImageView) convertView.findViewById(R.id.icon);
            sh.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(sh);
        }
        else {
            sh = (SkillHolder) convertView.getTag();
        }
        Item info = (Item) getItem(position);
        sh.skill = info;
        // The icon size is 81 scaled by screen density, e.g. 162 by 162 at density 2.
        new IconLoader(info.getIcon(), sh.iconView,
                GameContext.density * 81f, GameContext.density * 81f);
        ViewUtil.setText((View) sh.nameView, (Object) info.getName());
        // The adapter is the single listener; the tapped row's holder tells it which skill to
        // show.
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        SkillHolder holder = (SkillHolder) v.getTag();
        Item skill = holder.skill;
        new SkillDialog(skill).showDialog();
    }

}
