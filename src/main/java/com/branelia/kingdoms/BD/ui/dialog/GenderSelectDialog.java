/*
 * A picker with three buttons that writes the chosen gender label into an anchor view and stores a
 * code in its tag: 2 for the label at index 1, 1 for the label at index 0, and 0 for "不限" (no
 * limit). Each button closes the dialog before updating the anchor.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class GenderSelectDialog extends CustomDialog {
    /**
     * The view that receives the chosen text and the Integer tag code.
     */
    private View anchor;

    public GenderSelectDialog(View anchor) {
        super("性别选择", 0);
        this.anchor = anchor;
    }

    /**
     * The dialog has no content view, only its title and buttons.
     */
    protected View createContentView() {
        return null;
    };
    
    @Override
    public void showDialog(){
        addButton(0, GameContext.genderLabels[1], new View.OnClickListener() {
            public void onClick(View v) {
                // Label index 1 maps to tag 2, so the tag code is not the array index.
                close();
                ViewUtil.setText(anchor, (Object) GameContext.genderLabels[1]);
                anchor.setTag(Integer.valueOf(2));
            }
        });
        addButton(1, GameContext.genderLabels[0], new View.OnClickListener() {
            public void onClick(View v) {
                close();
                ViewUtil.setText(anchor, (Object) GameContext.genderLabels[0]);
                anchor.setTag(Integer.valueOf(1));
            }
        });
        addButton(2, "不限", new View.OnClickListener() {
            public void onClick(View v) {
                close();
                ViewUtil.setText(anchor, (Object) "不限");
                anchor.setTag(Integer.valueOf(0));
            }
        });
        super.showDialog();
    }
}
