/*
 * A guide dialog shown over the battle-failed layout that offers three shortcut buttons plus a
 * leave button. Each shortcut closes the dialog and then opens the barracks panel, reloads the
 * hero enhance page's heroes, or reloads the hero recruit page's view.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.hero.BarracksPanel;
import com.branelia.kingdoms.BD.ui.hero.HeroEnhancePage;
import com.branelia.kingdoms.BD.ui.hero.HeroRecruitPage;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class BattleGuideDialog extends CustomDialog implements View.OnClickListener {
    
    private Button trainingButton;    
    private Button strengthenButton;
    private Button refreshHeroButton;     
    
    public BattleGuideDialog(){
        super("战争崛起指南", 1);
        // contentView is already populated once super(...) returns, so the buttons can be looked
        // up right here in the constructor.
        trainingButton=(Button) contentView.findViewById(R.id.trainingBtn);
        trainingButton.setOnClickListener(this);        
        strengthenButton=(Button) contentView.findViewById(R.id.strengthenBtn);
        strengthenButton.setOnClickListener(this);
        refreshHeroButton=(Button) contentView.findViewById(R.id.refreshHeroBtn);
        refreshHeroButton.setOnClickListener(this);
        addButton(0,"离开", closeListener);
        
    }    
    
    @Override
    public View createContentView(){
        return game.inflate(R.layout.alert_battle_failed,dialogView,false);
    }
    
    @Override
    public void showDialog(){        
        super.showDialog();    
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before any navigation, and the clicked view is matched by identity
        // against the three stored buttons.
        close();
        if(v==trainingButton){
            new BarracksPanel().open();
        }else if(v==strengthenButton){
            new HeroEnhancePage().reloadHeroes();
        }else if(v==refreshHeroButton){
            new HeroRecruitPage().reloadView();
        }
    }
}
