/*
 * Base for the game's dialogs: it wraps an Android Dialog, shows it with a given content view, and
 * records each shown instance in a static list that closeAll works from. Showing plays a click
 * sound, starts an optional periodic refresh, and wires the close button and a dismiss listener.
 * On dismissal the listener clears shown, drops the instance from the list, reactivates a visible
 * tab panel and calls onDismissed. Subclasses hook in through onRefresh, onCancelRequested and
 * onDismissed.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialog extends BaseView
{
	protected Dialog dialog;
	protected boolean shown = false;
	protected int refreshInterval;
	private Runnable refreshTask = null;
	protected boolean customDialog = false;
	protected Button closeButton;
	/** The dialogs shown and not dismissed since closeAll last ran. */
	private static final List<BaseDialog> opened = new ArrayList<BaseDialog>();

	/**
	 * A custom dialog is a CallbackDialog whose cancel callback goes to onCancelRequested, so
	 * subclasses can intercept cancelling. Otherwise a plain Dialog styled with R.style.dialog is
	 * used.
	 */
	public BaseDialog(boolean customDialog)
	{
		this.customDialog = customDialog;
		if(customDialog)
		{
			dialog = new CallbackDialog(game.getActivity(), new Callback()
			{
				@Override
				public void onCancel()
				{
					onCancelRequested();
				}
			});
		}
		else
		{
			dialog = new Dialog(game.getActivity(), R.style.dialog);
		}
	}

	public BaseDialog()
	{
		this(false);
	}

	@Override
	protected void init()
	{

	}

	protected void setDimAmount(float amount)
	{
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = amount;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(2);
	}

	protected void show(View contentView)
	{
		GameContext.lastActiveTime = System.currentTimeMillis();
		// A call made while the dialog is already showing only updates lastActiveTime, so content,
		// refresh and listeners are set once per show.
		if(!dialog.isShowing())
		{
			playClickSound();
			dialog.show();
			shown = true;
			dialog.getWindow().setContentView(contentView);
			scheduleRefresh(contentView);
			bindButtons(contentView);
		}
	}

	protected void showWithDim(View contentView, float dimAmount)
	{
		GameContext.lastActiveTime = System.currentTimeMillis();
		if(!dialog.isShowing())
		{
			playClickSound();
			dialog.show();
			setDimAmount(dimAmount);
			shown = true;
			dialog.getWindow().setContentView(contentView);
			scheduleRefresh(contentView);
			bindButtons(contentView);
		}
	}

	private void scheduleRefresh(View contentView)
	{
		// Skips when refreshInterval is zero or negative, or when a task from an earlier show is
		// still pending, so at most one refresh chain runs.
		if(refreshInterval > 0 && refreshTask == null)
		{
			refreshTask = new RefreshTask(contentView);
			contentView.postDelayed(refreshTask, refreshInterval);
		}
	}

	private void bindButtons(View contentView)
	{
		// Added on every show; the dismiss listener below removes it again.
		opened.add(this);
		closeButton = (Button) contentView.findViewById(R.id.closeBt);
		if(null != closeButton)
		{
			closeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					playClickSound();
					close();
				}
			});
		}
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				shown = false;
				opened.remove(BaseDialog.this);
				AbstractScreen screen = game.getTabPanel();
				if(screen != null && screen.isVisible())
				{
					screen.activate();
				}
				BaseDialog.this.onDismissed();
			}
		});
	}

	protected void playClickSound()
	{
		SoundEffects.playResource(R.raw.sfx_button_default);
	}

	protected void onCancelRequested()
	{
		close();
	}

	protected void onDismissed()
	{
		// hook called after the dialog is dismissed
	}

	private class RefreshTask implements Runnable
	{
		private View view;

		public RefreshTask(View view)
		{
			this.view = view;
		}

		@Override
		public void run()
		{
			// When the dialog is no longer shown, the chain stops and refreshTask is cleared so
			// the next show can start a new chain. For example, with refreshInterval 1000,
			// onRefresh runs about once a second while the dialog is shown.
			if(!isShown())
			{
				refreshTask = null;
			}
			else
			{
				onRefresh();
				view.postDelayed(refreshTask, refreshInterval);
			}
		}

	}

	protected void onRefresh()
	{
		// hook called every refreshInterval ms while shown
	}

	public void close()
	{
		GameContext.lastActiveTime = System.currentTimeMillis();
		dialog.cancel();
		shown = false;
	}

	/** Closes the game's dialogs still open (the battle field opens with none over it). */
	public static void closeAll()
	{
		// Closing fires the dismiss listener, which removes entries from opened, so the loop runs
		// over a copy and the list is cleared first. Only dialogs of the current GameContext that
		// are still showing are closed.
		List<BaseDialog> open = new ArrayList<BaseDialog>(opened);
		opened.clear();
		for(BaseDialog d : open)
			if(d.game == GameContext.getInstance() && d.dialog.isShowing())
				d.close();
	}

	protected void dismiss()
	{
		GameContext.lastActiveTime = System.currentTimeMillis();
		// Unlike close, this calls dismiss() rather than cancel().
		dialog.dismiss();
		shown = false;
	}

	public boolean isShown()
	{
		return shown;
	}

}
