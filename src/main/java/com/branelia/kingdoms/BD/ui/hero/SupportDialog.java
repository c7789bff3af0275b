package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Offers to support a war with god soldiers: the war's state and what each side has so far; the
 * support button goes on to buying the soldiers.
 */
public class SupportDialog extends CustomDialog {

	private TextView infoText;
	private SiegeInfo warInfo;

	public SupportDialog() {
		super(2);
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		infoText = new TextView(game.getContext());
		return infoText;
	}

	public void open(SiegeInfo warInfo) {
		this.warInfo = warInfo;
		setTitle("支援神兵");
		infoText.setText(warInfo.getStatusText() + "\n" + warInfo.getSummary());
		addButton(0, "支援", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new BuyGodSoldiers().setModel(SupportDialog.this.warInfo);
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
}
