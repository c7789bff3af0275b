/*
 * Offers a copy button and a close button for a chat or mail message. The message is read from the
 * anchor view's tag when copy is clicked, not when the dialog is built.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class MessageCopyDialog extends CustomDialog {
	
	public MessageCopyDialog(final View anchor) {
		super("选择操作", 0);
		
		addButton(0, "复制", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Object msg = anchor.getTag();
				if (msg != null) {
					ClipboardManager c = (ClipboardManager)game.getSystemService(Context.CLIPBOARD_SERVICE);
					// Only the content of a Mail or GuildChatData tag is copied. Any other
					// non-null tag closes the dialog without copying, and a null tag leaves it
					// open.
					if (msg instanceof Mail)
						c.setText(((Mail)msg).getContent());
					else if (msg instanceof GuildChatData)
						c.setText(((GuildChatData)msg).getContent());
					close();
				}
			}
		});
		addButton(1, "关闭", closeListener);
	}
	

	@Override
	protected View createContentView() {
		// Returning null supplies no body view for the dialog.
		return null;
	}

	@Override
	public void showDialog() {
		super.showDialog();
	}
}
