/*
 * A closable dialog that inflates the scroll_text layout and writes the given description into its
 * desc view under the given title.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class ScrollTextDialog extends CustomDialog {

    public ScrollTextDialog(String title, String desc) {
        super(title, 1);
        ViewUtil.setText(dialogView, R.id.desc, desc);
        // Runs after the text is set, so the close button is bound once the content exists.
        bindCloseButton();
    }

    protected View createContentView() {
        return game.inflate(R.layout.scroll_text, dialogView, false);
    }
}
