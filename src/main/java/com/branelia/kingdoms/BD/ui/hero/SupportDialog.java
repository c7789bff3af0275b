package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.invoker.BuyTroopsInvoker;
import com.branelia.kingdoms.BD.model.ArmyRecords;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.model.StatBlock2;
import com.branelia.kingdoms.BD.model.YuanbaoDonation;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/**
 * Offers to support a war with god soldiers: the war's state and what each side has so far, the
 * god soldiers of the war's kind (holy_troop: how many, of which level), and what was bought for
 * it before; the support button buys the chosen ones (REINFORCE_BUY_UNIT).
 */
public class SupportDialog extends CustomDialog implements Callback {

	private TextView infoText;
	private RadioGroup choices;
	private LinearLayout recordList;
	private SiegeInfo warInfo;

	public SupportDialog() {
		super(2);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		LinearLayout box = new LinearLayout(game.getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		infoText = new TextView(game.getContext());
		choices = new RadioGroup(game.getContext());
		recordList = new LinearLayout(game.getContext());
		recordList.setOrientation(LinearLayout.VERTICAL);
		box.addView(infoText);
		box.addView(choices);
		box.addView(recordList);
		return box;
	}

	public void open(SiegeInfo warInfo) {
		this.warInfo = warInfo;
		setTitle("支援神兵");
		infoText.setText(warInfo.getStatusText() + "\n" + warInfo.getSummary());
		final List<StatBlock2> troops = CacheMgr.holyTroopTable.loadFile(warInfo.getCityInfo().getBattleType());
		for (int i = 0; i < troops.size(); i++) {
			RadioButton choice = new RadioButton(game.getContext());
			choice.setId(i + 1);
			choice.setText(troops.get(i).getCapacity() + "名" + troops.get(i).getDefensePower() + "级神兵");
			choices.addView(choice);
		}
		choices.check(1);
		onCancel();
		addButton(0, "支援", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int chosen = choices.getCheckedRadioButtonId() - 1;
				if (chosen < 0)
					return;
				new BuyTroopsInvoker(SupportDialog.this.warInfo, troops.get(chosen).getCapacity(),
						troops.get(chosen).getDefensePower(), SupportDialog.this).start();
			}
		});
		showDialog();
	}

	/**
	 * A war over a special city: its kind of city is named with the state.
	 */
	public void open(SiegeInfo warInfo, int cityType) {
		open(warInfo);
		infoText.append("\n" + "名城类型: " + cityType);
	}

	/** After a purchase (and on opening): the records bought for this war, newest first. */
	@Override
	public void onCancel() {
		recordList.removeAllViews();
		for (YuanbaoDonation record : ArmyRecords.getRecords(warInfo.getSiegeId())) {
			TextView line = new TextView(game.getContext());
			ViewUtil.setText(line, record.toString(), true);
			recordList.addView(line);
		}
	}
}
