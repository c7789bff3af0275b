/*
 * Shows the current value of each setting in four check boxes and writes them back only on submit.
 * backBt leaves without writing, so any changed boxes are dropped. Reload and clear each start
 * their own invoker and stay on the page.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.CheckBox;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.LoginTimer;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.DeleteConfigInvoker;
import com.branelia.kingdoms.BD.invoker.DeleteSdCardImgInvoker;
import com.branelia.kingdoms.BD.widget.FramePage;

/**
 * The game's settings (layout game_setting): music, sound, the notification service's reminders
 * and the voice message check, kept with the player's settings (Defaults) when saved (submit);
 * the configuration downloaded again (reload) and the image cache cleared (clear).
 */
public class GameSettingPage extends FramePage implements View.OnClickListener {

	private CheckBox musicOpen;
	private CheckBox soundOpen;
	private CheckBox notifyOpen;
	private CheckBox recordOpen;

	@Override
	protected void prepare() {
		super.onInit("系统设置");
		setContentLayout(R.layout.game_setting);
		musicOpen = (CheckBox) rootView.findViewById(R.id.musicOpen);
		soundOpen = (CheckBox) rootView.findViewById(R.id.soundOpen);
		notifyOpen = (CheckBox) rootView.findViewById(R.id.notifyOpen);
		recordOpen = (CheckBox) rootView.findViewById(R.id.recordOpen);
		// Each box starts from where its setting is kept: the game, LoginTimer with the context,
		// or Defaults.
		musicOpen.setChecked(game.isMusicEnabled());
		soundOpen.setChecked(game.isSoundOn());
		notifyOpen.setChecked(LoginTimer.isNotifyEnabled(game.getContext()));
		recordOpen.setChecked(Defaults.isRecordSettingOpen());
		bindClick(rootView, R.id.reload, this);
		bindClick(rootView, R.id.clear, this);
		bindClick(rootView, R.id.submit, this);
		bindClick(rootView, R.id.backBt, this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.reload) {
			new DeleteConfigInvoker().start();
		} else if (id == R.id.clear) {
			new DeleteSdCardImgInvoker().start();
		} else if (id == R.id.submit) {
			// Both Defaults fields must be written before setMusicEnabled below, which saves them;
			// calling it first would save the old values.
			Defaults.sfxSetting = soundOpen.isChecked() ? Defaults.OPEN : Defaults.CLOSE;
			Defaults.recordSetting = recordOpen.isChecked() ? Defaults.OPEN : Defaults.CLOSE;
			// The notification choice goes through LoginTimer with the context rather than into
			// Defaults.
			LoginTimer.setNotifyEnabled(game.getContext(), notifyOpen.isChecked());
			// Saves the settings above with it.
			game.setMusicEnabled(musicOpen.isChecked());
			GameContext.getInstance().showToast("设置已保存");
			// The page closes only after every value has been applied and the toast shown.
			game.goBack();
		} else if (id == R.id.backBt) {
			game.goBack();
		}
	}
}
