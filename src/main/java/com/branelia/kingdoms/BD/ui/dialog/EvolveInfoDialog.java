/*
 * Detail dialog that compares an officer before and after evolving, by filling the hooks of
 * DetailDialogBase. It adds a level row only when the level rose, then rows for each skill the two
 * officers share by type id. The header, icon and target level all come from the new officer. Its
 * notice text and action button use the same evolve-then-rebirth checks, so the button offered
 * matches the message shown.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.CombatStats;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.hero.HeroEvolveSelectWindow;
import com.branelia.kingdoms.BD.ui.hero.MessageExitHandler;
import com.branelia.kingdoms.BD.ui.hero.MessageExitWithBaseHandler;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.ArrayList;
import java.util.List;

public class EvolveInfoDialog extends DetailDialogBase{

    private Officer oldHero;
    private Officer newHero;
    
    public EvolveInfoDialog(Officer oldHero, Officer newHero) {
        this.oldHero = oldHero;
        this.newHero = newHero;
    }
    
   
    /**
     * Matches skills by type id with a nested loop, and skills with no counterpart in the old
     * officer get no rows. Cap rows are added at once while amount rows wait in a list, so for
     * skills A and B the order is A上限, B上限, A, B.
     */
    protected void addAttributeRows(ViewGroup layout){
    	
    	List<View> allAttView = new ArrayList<View>(); 
    	for (FormationEntry att : newHero.getSkills()) {
    	    for (FormationEntry old : oldHero.getSkills()) {
    	        if (att.getTypeId() == old.getTypeId()) {
    	            layout.addView(createCompareRow(att.getTemplate().getName()+"上限", old.getLevel(), att.getLevel()));
    	            allAttView.add(createCompareRow(att.getTemplate().getName(), old.getAmount(), att.getAmount()));
    	        }
    	    }
    	}
    	
    	for(View v : allAttView) {
    		layout.addView(v);
    	}
    }

    @Override
    protected void setupProps() {
        ViewGroup layout = (ViewGroup) rootView.findViewById(R.id.propsLayout);
        // The level row appears only for a real rise; an equal or lower level adds nothing.
        if (newHero.getLevel() > oldHero.getLevel()) {
            addLevelRow(layout, oldHero.getLevel(), newHero.getLevel());
        }
        addAttributeRows(layout);
    }

    @Override
    protected void playEffect() {
        // The level-up effect uses the same rise test as setupProps, so it plays only when a level
        // row was shown.
        if (newHero.getLevel() > oldHero.getLevel())
            new LevelUpEffectDialog().show(0.7f);
    }

    @Override
    protected int getTargetLevel() {
        return newHero.getLevel();
    }

    @Override
    protected void fillHeader() {
        ViewUtil.setText(rootView.findViewById(R.id.type), newHero.getTypeName());
        ViewUtil.setText(rootView.findViewById(R.id.name), newHero.getDisplayName());
        
    }

    @Override
    protected void fillIcon() {
        CardBinder.bindOfficer(rootView.findViewById(R.id.iconLayout), newHero);
    }

    @Override
    protected void fillInfo() {
        super.fillInfo();
        
        ViewUtil.setText(rootView, R.id.notice, buildEvolveNotice());
        setupEvoluteButton();
    }
    
    /**
     * Picks one message in priority order: ready to evolve, then ready for rebirth, then at the
     * last level, and otherwise the level still needed. The star in the evolve and requirement
     * messages is getCount() + 1, so a count of 2 reads as 3 stars. The stats value is used only
     * by the last case.
     */
    protected String buildEvolveNotice(){
        CombatStats stats = newHero.getStats();
        return HeroEvolveSelectWindow.canEvolve(newHero) ? new StringBuilder(
                TextUtil.colorText("该将领等级已达到进化" + (newHero.getCount() + 1) + "星的标准", R.color.k7_color5))
                .append("</br>")
                .append(TextUtil.colorText("(练至60级再进化，属性提升更大）", R.color.k7_color5))
                .toString() : newHero.canRebirth() ? TextUtil.colorText(
                "已达最高星级，可以转生了", R.color.k7_color5) : newHero.isLastLevel() ? TextUtil.colorText(
                "该将领星级已经达到最高", R.color.k7_color5) : TextUtil.colorText(
                "该将领进化" + (newHero.getCount() + 1) + "星需要升至Lv" + stats.getRequiredLevel(), R.color.k7_color5);
    }
    
    protected void setupEvoluteButton() {
        View button = rootView.findViewById(R.id.evoluteBtn);
        // Uses the same first two checks as buildEvolveNotice; in every other case the button is
        // hidden.
        if (HeroEvolveSelectWindow.canEvolve(newHero)) {
            ViewUtil.show(button);
            ViewUtil.setText(button, (Object) "现在去进化");
            button.setOnClickListener(new View.OnClickListener() {
    
                @Override
                public void onClick(View v) {
                    // Closes first, then opens the evolve flow for the new officer.
                    close();
                    MessageExitWithBaseHandler handler = new MessageExitWithBaseHandler(newHero);
                    handler.open();
                }
                
            });
        } else if (newHero.canRebirth()) {
            ViewUtil.show(button);
            ViewUtil.setText(button, (Object) "现在去转生");
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closes first, then hands the new officer to a MessageExitHandler.
                    close();
                    MessageExitHandler handler = new MessageExitHandler();
                    handler.setHero(newHero);
                }
                
            });
        } else {
            ViewUtil.hide(button);
        }
    }
}
