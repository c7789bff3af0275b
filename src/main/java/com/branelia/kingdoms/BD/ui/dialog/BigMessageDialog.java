/*
 * A full-size message overlay. The layout is inflated once in the constructor, showMessage
 * optionally plays a tip sound, fills or hides the text, and shows the panel, and tapping anywhere
 * on it closes it.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.SoundEffects;

public class BigMessageDialog extends BaseDialog {

    private View contentView;
    private TextView messageView;

    public BigMessageDialog() {
        super(true);
        contentView = GameContext.getInstance().inflate(R.layout.alert_big_msg);
        messageView = (TextView) contentView.findViewById(R.id.msg);
        // The click listener sits on the whole content view, not just the text, so any tap on the
        // panel dismisses it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void bindMessage(View root, String msg) {
        // An empty message hides the text view instead of showing a blank line, but the panel
        // itself is still displayed.
        if (TextUtil.isEmpty(msg)) {
            ViewUtil.hide(root);
        } else {
            ViewUtil.show(root);
            ViewUtil.setText(root, msg);
        }
    }

    private void displayPanel() {
        contentView.requestLayout();
        super.show(contentView);
        // The dismiss listener is cleared after each show, so closing this panel triggers no
        // dismiss callback.
        dialog.setOnDismissListener(null);
    }

    public void showMessage(String msg, boolean playEffects) {
        if (playEffects)
            SoundEffects.playResource(R.raw.sfx_tips2);

        bindMessage(messageView, msg);
        displayPanel();
    }

}
