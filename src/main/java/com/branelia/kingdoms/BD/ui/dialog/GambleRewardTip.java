/*
 * A reward tip for the gamble feature that uses its own layout and adds a line with the number of
 * uses left today, out of a daily 100.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.List;

public class GambleRewardTip extends RewardTipDialog {
    
    public GambleRewardTip(String title, List<ItemDisplay> itemdisplayList, int cnt) {
        super(title, itemdisplayList);
        // Runs after the super constructor, so contentView is already there; cnt is shown as
        // colored text inside the fixed sentence.
        ViewUtil.setText(contentView, R.id.leftTimes, 
        		"每日可使用100次,今日剩余"+TextUtil.colorText(String.valueOf(cnt), R.color.k7_color15)+"次");
    }
    
    protected View createContentView() {
        return game.inflate(R.layout.alert_gamble_reward_tip);        
    }
    
}
