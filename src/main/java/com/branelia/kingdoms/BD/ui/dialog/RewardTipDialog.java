/*
 * Shows a dialog of granted rewards: an optional special description, a count and rows for granted
 * quests, and one row per reward item, closed by a single confirm button. The two shorter
 * constructors chain into the seven-argument one, passing no quests, no flip, no totals and an
 * empty description. All binding happens in that constructor through contentView, so contentView
 * must already exist once the superclass constructor returns.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.calc.TextUtil;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.Quest;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

public class RewardTipDialog extends CustomDialog {


    public RewardTipDialog(String title, List<ItemDisplay> itemList) {
        this(title, itemList, false, false, null);
    }

    public RewardTipDialog(String title, List<ItemDisplay> itemList, boolean flipX, boolean showTotal, final Callback callback) {
        this(title, itemList, flipX, showTotal, null, callback, "");
    }

    public RewardTipDialog(String title, List<ItemDisplay> itemList, boolean flipX, boolean showTotal, List<QuestEntry> quests, final Callback callback, String specialDesc) {
        super(title, 0);
		// The specialDesc view is shown and filled only for a non-empty description; otherwise it
		// is hidden.
		if (TextUtil.isEmpty(specialDesc)) {
			ViewUtil.hide(contentView, R.id.specialDesc);
		} else {
			ViewUtil.show(contentView, R.id.specialDesc);
			ViewUtil.setText(contentView, R.id.specialDesc, specialDesc);
		}
		
		ViewGroup vgQuests = (ViewGroup) contentView.findViewById(R.id.questsLayout);
		// A null or empty quest list leaves the quest section as the layout defines it. The title
		// counts every entry, including entries with a null quest, so three entries with one null
		// quest give a title of 3 but only two rows.
		if (!ListUtil.isEmpty(quests)) {
			ViewUtil.show((View) vgQuests);
			ViewUtil.setText((View) vgQuests, R.id.questTitle, (Object) ("您获得了" + quests.size() + "个任务"));
			ViewGroup vg = (ViewGroup) vgQuests.findViewById(R.id.quests);			
			for (QuestEntry entry: quests) {
				// Entries whose quest is null add no row.
				if (entry.getQuest() != null)
					vg.addView(buildItemView(entry.getQuest()));
			}
		}
		
        ViewGroup vg = (ViewGroup) contentView.findViewById(R.id.items);
        // A null or empty item list adds no item rows.
        if (!ListUtil.isEmpty(itemList)) {
            for (ItemDisplay item : itemList) {
                vg.addView(ViewUtil.createItemView(item, R.color.k7_color1, flipX, showTotal));
            }
        }
        // The button closes the dialog before notifying. The callback is told through onCancel
        // even on this confirm action.
        addButton(0, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (callback != null) callback.onCancel();
            }
        });
    }
    
    /**
     * Reuses the generic item line layout for a quest. It loads the quest image as the icon, shows
     * the title and hides the count field, because a quest has no quantity.
     */
    public View buildItemView(Quest item) {
		View view = GameContext.getInstance().inflate(R.layout.common_item_line);

		new IconLoader(item.getImageName(), view.findViewById(R.id.itemIcon), Constants.ICON_WIDTH, Constants.ICON_HEIGHT);

		ViewUtil.setText(view, R.id.itemName, (Object) item.getTitle());
		ViewUtil.hide(view, R.id.itemCount);
		
		return view;
	}

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_reward_tip, (ViewGroup) dialogView.findViewById(R.id.content), false);
    }
}
