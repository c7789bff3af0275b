/*
 * Shows a quest card that can only be read: the action's name titles the dialog, and the quest's
 * title and summary fill the scroll_text body, split by a <br> break. The only button bound is
 * close.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ArmyMovement;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** An activity's quest: the activity's name as title, the quest's title and summary. */
public class ActQuestDialog extends CustomDialog {

	public ActQuestDialog(QuestEntry quest, ArmyMovement action) {
		super(action.getName(), 1);
		ViewUtil.setText(dialogView, R.id.desc, quest.getQuest().getTitle() + "<br>"
				+ quest.getQuest().getSummary());
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
