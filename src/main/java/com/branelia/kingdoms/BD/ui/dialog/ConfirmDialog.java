/*
 * Shows a titled dialog with a message, a second text and one button.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class ConfirmDialog extends CustomDialog{
    
    public ConfirmDialog(String title, String message, String text, String buttonText, View.OnClickListener ocl){
        super(title, 0);
        ViewUtil.setText(dialogView, R.id.msg, message, true);
        ViewUtil.setText(dialogView, R.id.confirm, text, true);
        // Null button text becomes an empty label, and a null listener falls back to
        // closeListener, so the button always at least closes the dialog.
        addButton(0, buttonText == null ? "" : buttonText, ocl == null ? closeListener : ocl);
    }
    
    @Override
    protected View createContentView() {
        return game.inflate(R.layout.setoff_confirm, dialogView, false);
    }

}
