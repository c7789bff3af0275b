package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.invoker.BattleLogTask;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.ui.adapter.BattleDetailAdapter;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * An arena battle round by round, under the names of its two sides; its report is played back
 * from here.
 */
public class BattleDetailDialog extends CustomDialog {

	public BattleDetailDialog(ArenaBattle battle) {
		super(battle.getAttackerRecord().getTitle() + " VS " + battle.getDefenderRecord().getTitle(), 2);
		bindCloseButton();
		BattleDetailAdapter rounds = new BattleDetailAdapter(battle);
		rounds.setItems(battle.getRounds());
		((ListView) dialogView.findViewById(R.id.listView)).setAdapter(rounds);
		final long id = battle.getId();
		// its report is played back on the battle field (BattleLogTask asks for it)
		addButton(0, "回放", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new BattleLogTask(id).start();
			}
		});
		addButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_search_city, dialogView, false);
	}
}
