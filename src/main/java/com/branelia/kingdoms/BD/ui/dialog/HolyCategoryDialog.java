/*
 * Builds one button per cached holy category, each opening HolyListDialog for that category. A
 * fixed town button in the layout opens the no-argument HolyListDialog instead. Every button
 * closes this dialog before opening the next one.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.HolyCategory;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.PressedZoomButton;

import java.util.List;

public class HolyCategoryDialog extends CustomDialog {

    public HolyCategoryDialog() {
        // 判断分组数量
        super("选择查找方式", CacheMgr.holyCategoryTable.getCount() >= 5 ? 2 : 1);
        bindCloseButton();
        // 初始化天城殿分组
        List<HolyCategory> list = CacheMgr.holyCategoryTable.getAllCategories();

        for (int i = 0; i < list.size(); i++) {
            // Each button is inserted at index i, so the categories keep their list order ahead of
            // any children the layout already holds.
            PressedZoomButton button = (PressedZoomButton) game.inflate(
                    R.layout.holy_btn, dialogView, false);
            ViewUtil.setText(button, list.get(i).getName());
            // A final copy is kept so the anonymous listener captures this loop's category.
            final HolyCategory category = list.get(i);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    new HolyListDialog(category).showDialog();
                }
            });
            ((ViewGroup) contentView).addView(button, i);
        }

        PressedZoomButton town = (PressedZoomButton) dialogView
                .findViewById(R.id.town);
        town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                new HolyListDialog().showDialog();
            }
        });
    }

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_holy_category, dialogView, false);
    }
}
