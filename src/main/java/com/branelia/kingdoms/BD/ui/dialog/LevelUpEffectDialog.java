/*
 * Effect dialog showing the hero level-up picture; its action just closes it.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.R;

public class LevelUpEffectDialog extends EffectDialog {
   
    @Override
    protected void onAction() {
        close();
    }
    
    @Override
    protected int getIconRes() {
        return R.drawable.hero_level_up;
    }

}
