package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.invoker.DispatchInvoker;
import com.branelia.kingdoms.BD.invoker.ExpeditionInvoker;
import com.branelia.kingdoms.BD.invoker.FetchDataInvoker;
import com.branelia.kingdoms.BD.invoker.MoveArmyInvoker;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/**
 * The last check before an expedition leaves: where it goes, with how many troops and which
 * general. Confirming sends it — a move (type 4) between the player's own fiefs, a fight for a
 * fief the bandits hold (occupy, type 1), into the siege when it joins one (siegeInfo), otherwise
 * as an order of the given action type against the fief.
 */
public class ArmyInfo extends CustomDialog {

	public ArmyInfo(final int actionType, final BattleTarget2 target, final BattleTarget2 fief,
			final RoleCache camp, final List<GarrisonUnit> troops, final Officer general,
			String actionName, final SiegeInfo siegeInfo) {
		super(actionName != null ? actionName : "出征", 0);
		ViewUtil.setText(dialogView, R.id.desc, describe(fief, troops, general));
		addButton(0, "出征", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				Officer commander = general != null && general.getCityId() > 0 ? general : null;
				if (actionType == 4) {
					// A move between two of the player's own fiefs.
					new MoveArmyInvoker(0, target, fief, troops, commander).start();
				} else if (actionType == 1 && RecordWrapper.isNpc(fief.getDefenderState())) {
					// A fief held by the bandits is fought for with the soldiers chosen.
					int count = 0;
					for (GarrisonUnit unit : troops)
						count += unit.getCount();
					new FetchDataInvoker(fief, count).start();
				} else if (siegeInfo != null) {
					new ExpeditionInvoker((int) target.getBattleId(), target, fief, troops, commander,
							fief.getLevelValue(), camp).start();
				} else {
					new DispatchInvoker((int) target.getBattleId(), actionType, target, fief, troops,
							commander, fief.getLevelValue(), camp).start();
				}
			}
		});
		addButton(1, "取消", closeListener);
	}

	/** "目标：area<br>兵力：n<br>将领：name" (the general line only when one is chosen). */
	static String describe(BattleTarget2 fief, List<GarrisonUnit> troops, Officer general) {
		int count = 0;
		for (GarrisonUnit unit : troops) {
			count += unit.getCount();
		}
		String text = "目标：" + fief.getAreaName() + "<br>兵力：" + count;
		if (general != null && general.getCityId() > 0) {
			text += "<br>将领：" + general.getDisplayName();
		}
		return text;
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
