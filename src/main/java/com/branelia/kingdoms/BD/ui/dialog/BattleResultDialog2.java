/*
 * A result effect dialog that shows a win or lose icon and, whether the player acts or the dialog
 * times out, notifies an optional callback and closes.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;

public class BattleResultDialog2 extends EffectDialog {

    private boolean victory;
    /**
     * Stays null when the one-argument constructor is used, which is why onAction checks it.
     */
    private Callback callback;

    public BattleResultDialog2(boolean victory) {
        this.victory = victory;
    }

    public BattleResultDialog2(boolean victory, Callback callback) {
        this.victory = victory;
        this.callback = callback;
    }

    @Override
    protected void onAction() {
        if (null != callback)
            callback.onCancel();
        close();
    }

    @Override
    protected int getIconRes() {
        return victory ? R.drawable.battle_win : R.drawable.battle_lose;
    }

    @Override
    protected void onAutoDismiss() {
        // A timed dismiss takes the same path as a user action, so the callback fires either way.
        onAction();
    }
}
