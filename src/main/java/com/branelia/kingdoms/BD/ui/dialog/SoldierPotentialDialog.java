/*
 * Detail dialog that compares each skill's slot index between an officer's old and new state, with
 * rows labeled as soldier growth potential. It overrides the base compare row to color and mark
 * each change by its sign. It plays no effect, and after the base info fill it swaps in the
 * cong_inherit picture and hides the level views.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.ArrayList;
import java.util.List;

public class SoldierPotentialDialog extends DetailDialogBase{

    private Officer oldHero;
    private Officer newHero;
    
    public SoldierPotentialDialog(Officer oldHero, Officer newHero) {
        this.oldHero = oldHero;
        this.newHero = newHero;
    }
    
    /**
     * The sign of the change picks the arrow token: up for positive, down for negative, equal for
     * zero.
     */
    private String getArrow(int delta){
        return delta > 0 ? "#up_arrow#" : delta < 0 ? "#des_arrow#" : "#equal_arrow#";
    }
    
    /**
     * The same sign rule picks the color: k7_color12 for gains, k7_color15 for losses, k7_color19
     * for no change.
     */
    private int getColor(int delta){
        return delta > 0 ? R.color.k7_color12 : delta < 0 ? R.color.k7_color15 : R.color.k7_color19; 
   }
    
    /**
     * Renders key：old→new(arrow and size of change). For old 3 and new 5 the change is 2, giving
     * 3→5(#up_arrow#2) in k7_color12. From 5 to 3, the down arrow is used and 2 appears in
     * k7_color15.
     */
    @Override
    protected TextView createCompareRow(String key, int oldValue, int newValue) {
        TextView textView = ViewUtil.createTextView();
        ViewUtil.setText(textView,
        		new StringBuilder()
        		.append(TextUtil.colorText(key+"：", R.color.k7_color19))
        		.append(TextUtil.colorText(oldValue+"→"+newValue+"(", 
        				getColor(newValue-oldValue)))
        		.append(getArrow(newValue - oldValue))
        		.append(TextUtil.colorText(Math.abs(newValue-oldValue)+")", 
        				getColor(newValue-oldValue))).toString(), true);
        return textView;
    }
    
    protected void addSoldierRows(ViewGroup layout){
    	
    	List<View> allAttView = new ArrayList<View>(); 
    	// Skills are matched by type id, and skills absent from the old officer produce no row.
    	for (FormationEntry att : newHero.getSkills()) {
    	    for (FormationEntry old : oldHero.getSkills()) {
    	        if (att.getTypeId() == old.getTypeId()) {
    	            layout.addView(createCompareRow(att.getTemplate().getName()+"兵成长潜质", old.getSlotIndex(), att.getSlotIndex()));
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
        addSoldierRows(layout);
    }

    @Override
    protected void playEffect() {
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
        ViewUtil.setText(rootView, R.id.cong, Integer.valueOf(R.drawable.cong_inherit));
        // The level label and its text are hidden, since this dialog compares potentials rather
        // than levels.
        ViewUtil.hide((View) rootView, R.id.lvl);
        ViewUtil.hide((View) rootView, R.id.lvlTxt);
    }
}
