/*
 * Runs a menu of six search buttons. Each click closes this dialog and opens another dialog. The
 * favourites and resource buttons first check player state and may show a toast or an alert
 * instead.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.R;

public class FiefSearchDialog extends CustomDialog implements View.OnClickListener {
	
	private Button exactButton;
	
	private Button indexButton;
	
	private Button favorButton;
	
	private Button holyButton;

	private Button resourceButton;
	
	private Button wantedButton;

	public FiefSearchDialog() {
		super("", 1);
		bindCloseButton();
		// exactly search
		ViewUtil.show((TextView) dialogView.findViewById(R.id.mode));
		exactButton = (Button) dialogView.findViewById(R.id.exactBtn);
		ViewUtil.show(exactButton);
		exactButton.setOnClickListener(this);
		indexButton = (Button) dialogView.findViewById(R.id.idxBtn);
		ViewUtil.show(indexButton);
		indexButton.setOnClickListener(this);
		// favor search
		favorButton = (Button) dialogView.findViewById(R.id.favorBtn);
		ViewUtil.show(favorButton);
		favorButton.setOnClickListener(this);
		// holy search
		holyButton = (Button) dialogView.findViewById(R.id.holyBtn);
		ViewUtil.show(holyButton);
		holyButton.setOnClickListener(this);
		// 资源点查询
		resourceButton = (Button) dialogView.findViewById(R.id.resourceBtn);
		ViewUtil.show(resourceButton);
		resourceButton.setOnClickListener(this);
		// 悬赏令查询
		wantedButton = (Button) dialogView.findViewById(R.id.wantedBtn);
		ViewUtil.show(wantedButton);
		wantedButton.setOnClickListener(this);
	}
	
	@Override
	public View createContentView() {
		return GameContext.getInstance().inflate(R.layout.alert_fief_search, dialogView, false);
	}

	@Override
	public void onClick(View v) {
		// Every branch closes the menu first, so when a check fails only the toast or alert
		// remains and the menu does not come back.
		if (v == exactButton) {
			close();
			new HolySearchTypeDialog().showDialog();
		} else if (v == indexButton) {
			close();
			new FiefSearchTypeDialog().showDialog();
		}else if (v == favorButton) {
			close();
			// Favourites open MapInfo(0) only when the player has a valid pinned fief.
			if(CityState.hasValidPinned()){
				new MapInfo(0).showDialog();
			}else {
				game.showToast("没有收藏领地!");
			}
		}else if (v == holyButton) {
			close();
			new HolyCategoryDialog().showDialog();
		}else if (v == resourceButton) {
			close();
			// VIP level required for resource points
			if (CityState.player.getVipLevel().getLevel() < CacheMgr.dict.getInt(1419, 1)) {
				StringBuilder sb = new StringBuilder(
						TextUtil.colorText("您的VIP等级不足，不能查看高级资源点，请先将VIP等级提升至",
								R.color.k7_color6));
				sb.append(
						TextUtil.colorText(
								String.valueOf(CacheMgr.dict.getInt(1419, 1)),
								R.color.k7_color8)).append(
						TextUtil.colorText("", R.color.k7_color6));
				game.alert(sb.toString());
			} else {
				new ResourcePointDialog().showDialog();
			}
		}else if (v == wantedButton) {
			close();
			new KillOrderDialog().showDialog();
		}
	}
}
