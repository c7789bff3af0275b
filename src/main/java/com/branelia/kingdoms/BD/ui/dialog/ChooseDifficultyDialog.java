/*
 * Builds a dialog that lists the difficulty modes a chapter offers, with one panel per mode
 * checked in easy, normal, hard order. The constructor reads the chapter's mode list and calls
 * bindMode for each mode present. bindMode finds the panel through getModeView, reveals it and
 * picks one of three click actions from the chapter's clear and bonus state. A mode missing from
 * the list never has its panel touched, so that panel keeps whatever state the layout gives it.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.hero.StageClearPage;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.protocol.CampaignMode;

import java.util.ArrayList;

public class ChooseDifficultyDialog extends CustomDialog {
	public ChooseDifficultyDialog(final ChapterProgress chapter) {
		super("选择副本难度", 1);
		ArrayList<CampaignMode> modes = chapter.getModes();
		
		if (modes.contains(CampaignMode.CAMPAIGN_MODE_EASY)) {
			bindMode(chapter, CampaignMode.CAMPAIGN_MODE_EASY);
		}
		
		if (modes.contains(CampaignMode.CAMPAIGN_MODE_NORMAL)) {
			bindMode(chapter, CampaignMode.CAMPAIGN_MODE_NORMAL);
		}
		
		if (modes.contains(CampaignMode.CAMPAIGN_MODE_HARD)) {
			bindMode(chapter, CampaignMode.CAMPAIGN_MODE_HARD);
		}
		
		// The exit view gets the base close listener after all mode panels are bound.
		dialogView.findViewById(R.id.exit).setOnClickListener(closeListener);
	}
	
	
	/**
	 * Maps a mode to its panel id, where the hard mode uses the view with id hell. Any other enum
	 * value returns null, and bindMode then does nothing.
	 */
	private View getModeView(CampaignMode modes) {
		View view = null;
		switch(modes) {
		case CAMPAIGN_MODE_EASY:
			view = dialogView.findViewById(R.id.easy);
			break;
		case CAMPAIGN_MODE_NORMAL:
			view = dialogView.findViewById(R.id.normal);
			break;
		case CAMPAIGN_MODE_HARD:
			view = dialogView.findViewById(R.id.hell);
			break;
		}
		return view;
	}
	
	/**
	 * There are three outcomes. A cleared mode whose bonus can be claimed has its panel reset by
	 * DifficultyUtil and shows a blocked message. A cleared mode without a claimable bonus closes
	 * this dialog and opens StageClearPage. A mode that is not cleared has its panel reset and
	 * shows a hint naming that difficulty.
	 */
	private void bindMode(final ChapterProgress chapter, final CampaignMode mode) {
		View view = getModeView(mode);
		if (view != null) {
			ViewUtil.show(view);
			// canClaimBonus takes the mode's numeric value, not the enum.
			int level = mode.value;
			if (chapter.isModeCleared(mode)) {
				if (chapter.canClaimBonus(level)) {
					DifficultyUtil.clearState(view);
					view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							game.showMessage(TextUtil.getBlockedMessage(chapter, mode));
						}
					});
				} else {
					view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The dialog is closed before the stage page is created and given the
							// chapter and mode.
							close();
							new StageClearPage().setData(chapter, mode);
						}
					});
				}
			} else {
				DifficultyUtil.clearState(view);
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						game.showMessage("将本战役【"+ TextUtil.getDifficultyName(mode.value)+"】下所有副本通关即可进行扫荡");
					}
				});
			}
		}
		
	}
	
	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_choose_act_clear, dialogView, false);
	}
}
