/*
 * Builds the more menu as SunkenButtons appended to the content view in the order they are added,
 * each with its own click handler. The music and sound buttons are created with empty names.
 * showSettings names them from the live settings; it runs at the end of prepare, after each
 * toggle, and each time the page comes back to the front.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.invoker.AnnouncementInvoker;
import com.branelia.kingdoms.BD.invoker.ShowLoadingInvoker;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.ExitGameDialog;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * The main menu's "more": mail, announcements, music and sound on or off, the settings, the
 * player's profile, the account's security and its retrieval, feedback and leaving the game
 * (logged out first).
 */
public class MoreMenuPage extends FramePage {

	private SunkenButton musicButton;
	private SunkenButton soundButton;

	@Override
	protected void prepare() {
		onInit("更多");
		addEntry("邮件", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				game.openChatTab(0);
			}
		});
		addEntry("公告", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AnnouncementInvoker().start();
			}
		});
		// Kept in a field so showSettings can rename it; its name stays empty until showSettings
		// runs at the end of prepare.
		musicButton = addEntry("", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				game.setMusicEnabled(!game.isMusicEnabled());
				showSettings();
			}
		});
		soundButton = addEntry("", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the stored sound setting from what game.isSoundOn reports and saves the
				// defaults, so the choice outlasts this page; showSettings then reads back the new
				// state.
				Defaults.sfxSetting = game.isSoundOn() ? Defaults.CLOSE : Defaults.OPEN;
				Defaults.save(game.getContext());
				showSettings();
			}
		});
		addEntry("设置", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GameSettingPage().open();
			}
		});
		addEntry("个人信息", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UserInfoPage().open();
			}
		});
		addEntry("账号安全", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AccountSecurityPage().open();
			}
		});
		addEntry("帐号", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new RetrievePwdPage().open();
			}
		});
		addEntry("反馈", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				game.openFeedback();
			}
		});
		addEntry("退出游戏", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving is started only from the dialog's onCancel callback, which runs the
				// loading invoker with true.
				new ExitGameDialog(new Callback() {
					@Override
					public void onCancel() {
						new ShowLoadingInvoker(true).start();
					}
				}).showDialog();
			}
		});
		showSettings();
	}

	/** Back from the settings page, the music and sound shown as it left them. */
	@Override
	protected void beforeActivate() {
		// The null check skips renaming if the page activates before prepare has created the
		// buttons, because showSettings dereferences both fields.
		if (musicButton != null)
			showSettings();
	}

	private void showSettings() {
		musicButton.setName("音乐：" + (game.isMusicEnabled() ? "开" : "关"));
		soundButton.setName("音效：" + (game.isSoundOn() ? "开" : "关"));
	}

	/**
	 * Each entry becomes a SunkenButton whose view is added after the earlier ones; the button is
	 * returned for the entries that need renaming later.
	 */
	private SunkenButton addEntry(String name, View.OnClickListener listener) {
		SunkenButton button = new SunkenButton(name, listener);
		contentView.addView(button.getView());
		return button;
	}
}
