/*
 * Shows one message at a time in a single reused view and queues the rest. A call to show while
 * the dialog is visible stores the message in a first-in, first-out queue. When the dialog is
 * dismissed, onDismissed takes the next message and runs it through show again, so messages appear
 * in the order they were sent. Each message may carry a callback, which runs once if that message
 * is cancelled.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;

import java.util.LinkedList;

public class MessageDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Guarded by its own lock in enqueue and dequeue.
	 */
	private LinkedList<PendingMessage> pending = new LinkedList<PendingMessage>();

	private View rootView;
	private TextView titleView;
	private TextView messageView;
	private TextView extendView;

	public MessageDialog() {
		super(true);
		this.rootView = GameContext.getInstance().inflate(R.layout.alert_msg);
		this.titleView = (TextView) rootView.findViewById(R.id.title);
		this.messageView = (TextView) rootView.findViewById(R.id.msg);
		this.extendView = (TextView) rootView.findViewById(R.id.msgExtend);
	}

	private class PendingMessage {
		private String title;
		private String message;
		private int gravity;
		private String extendMessage;
		private Callback callback;
		private boolean cancelable;

		public PendingMessage(String title, String message, int gravity,
				String extendMessage, Callback callback,
				boolean cancelable) {
			super();
			this.title = title;
			this.message = message;
			this.gravity = gravity;
			this.extendMessage = extendMessage;
			this.callback = callback;
			this.cancelable = cancelable;
		}
	}

	/**
	 * Empty text hides the view so no blank row is left; otherwise the view is shown and filled.
	 */
	private void setTextOrHide(View view, String text) {
		if (TextUtil.isEmpty(text)) {
			ViewUtil.hide(view);
		} else {
			ViewUtil.show(view);
			ViewUtil.setText(view, text, true);
		}
	}

	private void enqueue(PendingMessage pendingMsg) {
		synchronized (pending) {
			pending.addLast(pendingMsg);
		}
	}

	private void showView() {
		rootView.requestLayout();
		super.show(rootView);
		// Clears any dismiss listener left on the shared dialog.
		dialog.setOnDismissListener(null);
	}

	private PendingMessage dequeue() {
		synchronized (pending) {
			if (pending.size() == 0) {
				return null;
			}
			return pending.removeFirst();
		}
	}

	public void show(String title, String message, int gravity,
			String extendMessage, Callback callback,
			boolean cancelable) {
		// The tip sound plays only for a cancelable message that is shown at once, not for one
		// that is being queued.
		if (cancelable && !this.shown) {
			SoundEffects.playResource(R.raw.sfx_tips2);
		}
		// While a message is on screen, further messages wait in the queue
		if (!this.shown) {
			setTextOrHide(titleView, title);
			setTextOrHide(messageView, message);
			messageView.setGravity(gravity);
			setTextOrHide(extendView, extendMessage);
		} else {
			enqueue(new PendingMessage(title, message, gravity, extendMessage,
					callback, cancelable));
			return;
		}

		// The cancel listener is reset for each message, so a callback from an earlier message
		// cannot fire for this one.
		if (callback == null) {
			dialog.setOnCancelListener(null);
		} else {
			dialog.setOnCancelListener(new CancelCallback(callback));
		}

		showView();
	}

	@Override
	protected void playClickSound() {
	}

	@Override
	protected void onDismissed() {
		if (pending.size() == 0) {
			return;
		}
		// For example, if A is on screen when B and C arrive, both wait; dismissing A shows B, and
		// dismissing B shows C.
		PendingMessage next = dequeue();
		show(next.title, next.message, next.gravity, next.extendMessage,
				next.callback, next.cancelable);
	}

	@Override
	public void onClick(View v) {
		close();
	}

	private class CancelCallback implements DialogInterface.OnCancelListener {
		Callback callback;

		public CancelCallback(Callback callback) {
			this.callback = callback;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			if (callback != null) {
				callback.onCancel();
			}
			// The listener removes itself after one cancel.
			MessageDialog.this.dialog.setOnCancelListener(null);
		}
	}
}
