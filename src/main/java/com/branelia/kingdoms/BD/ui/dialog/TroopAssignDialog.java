/*
 * A troop dispatch dialog with four buttons from its content layout and a separate close control.
 * Every button click first closes the dialog; detail and history then open the target view or its
 * history for CityState.targetPosition.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class TroopAssignDialog extends CustomDialog implements View.OnClickListener {

    private View guardButton;
    private View withdrawButton;
    private View detailButton;
    private View historyButton;

    public TroopAssignDialog() {
        super("兵力调遣", 1);
        // Each button is stored in a field so that onClick can tell them apart by identity.
        guardButton = findViewInContent(R.id.guard);
        guardButton.setOnClickListener(this);
        withdrawButton = findViewInContent(R.id.withdraw);
        withdrawButton.setOnClickListener(this);
        detailButton = findViewInContent(R.id.detail);
        detailButton.setOnClickListener(this);
        historyButton = findViewInContent(R.id.history);
        historyButton.setOnClickListener(this);
        findViewInContent(R.id.close).setOnClickListener(closeListener);
    }

    protected View createContentView() {
        return game
                .inflate(R.layout.alert_guild_assign_troop, dialogView, false);
    }

    public void onClick(View v) {
        close();
        // Guard and withdraw only close the dialog here; detail and history also navigate to the
        // shared target position.
        if (v != guardButton && v != withdrawButton) {
            if (v == detailButton) {
                game.showTarget(CityState.targetPosition);
            } else if (v == historyButton) {
                game.showHistory(CityState.targetPosition);
            }
        }
    }
}
