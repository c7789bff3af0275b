/*
 * Wraps an inflated sunken_btn view. The constructor sets its label and click listener, setTag and
 * showArrow adjust it, and getView hands the view to the caller to place.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.BaseView;

public class SunkenButton extends BaseView{
    private View button;
    
    public SunkenButton(String name, View.OnClickListener listener){
        button = game.inflate(R.layout.sunken_btn);
        // Runs after inflation because it writes into the btnName child of button.
        this.setName(name);
        button.setOnClickListener(listener);        
    }
    
    public void setTag(Object tag){
        button.setTag(tag);
    }
    
    public void setName(String name){
        ViewUtil.setText(button, R.id.btnName, name);
    }
    
    public View getView(){
        return button;
    }
    
    public void showArrow(){
        ViewUtil.show(button, R.id.arrow);
    }
}
