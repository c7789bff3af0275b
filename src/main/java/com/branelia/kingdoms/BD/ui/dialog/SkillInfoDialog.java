/*
 * Shows an item's name and a given effect text with one close button, reusing the skill layout
 * with its requirement, before, after and notice sections hidden.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class SkillInfoDialog extends CustomDialog{
    private String effectDesc;

    /**
     * The effect text is stored here and written into the view by setupView.
     */
    public SkillInfoDialog(ItemConfig item, String effectDesc) {
        super(0);
        this.effectDesc = effectDesc;
        setTitle(item.getName());
    }

    private void setupView() {
        addButton(0, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        ViewUtil.hide(contentView, R.id.requireLayout);
        ViewUtil.hide(contentView, R.id.before);
        ViewUtil.hide(contentView, R.id.after);
        ViewUtil.hide(contentView, R.id.notice);
        ViewUtil.setText(contentView, R.id.effectDesc, effectDesc);
    }

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_hero_skill);
    }

    @Override
    public void showDialog() {
        SoundEffects.playResource(R.raw.sfx_tips);
        setupView();
        super.showDialog();
    }
}
