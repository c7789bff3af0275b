/*
 * Confirmation dialog for breaking down an officer. When shown, it plays a tip sound and builds a
 * text listing what the officer can yield, from the records cached under the officer's index. It
 * then adds two buttons: the decompose button closes the dialog and starts a DecomposeHeroInvoker
 * for the same officer, and the other button only closes it. All content is filled inside
 * showDialog, so the text and buttons are built again every time the dialog is shown.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.invoker.DecomposeHeroInvoker;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.ProductionStats;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DecomposeDialog extends CustomDialog {
   
    private Officer hero;
    private TextView descView;
    
    public DecomposeDialog(Officer hero) {
        super("分解将领", 0);
        this.hero = hero;
        // Relies on contentView already being set when the super constructor returns; the
        // description view is looked up once here and reused by fillDescription.
        descView = (TextView) contentView.findViewById(R.id.desc);
    }
    
    private void fillDescription() {
        String str = buildDecomposeText();
        // An empty text leaves the description view untouched, but the buttons are still added.
        // The text is empty when the officer's index has no records.
        if (!TextUtil.isEmpty(str)) {
            Typeface t = Typeface.create("宋体", Typeface.BOLD); 
            descView.setTypeface(t);
            ViewUtil.setText(descView, str);
        }
        addButton(0, "分解", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the invoker starts, so the dialog is gone while the
                // decompose request runs.
                close();
                DecomposeHeroInvoker action = new DecomposeHeroInvoker(hero);
                action.start();
            }
        });
        addButton(1, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }
    
    /**
     * Builds the text in three buffers. sb holds the header and the item list, with each item
     * followed by '、'. The iron and cash amounts are gathered separately and appended last, so
     * they always follow the items.
     */
    private String buildDecomposeText() {
        StringBuilder sb = new StringBuilder();
        StringBuilder iron = new StringBuilder();
        StringBuilder cash = new StringBuilder();
        // Returns an empty string when the officer's index has no records.
        List<ProductionStats> probabs = CacheMgr.heroAbandonItemTable.findRecords(hero.getIndex());
        if (!probabs.isEmpty()) {
            sb.append("分解").append(hero.getTypeName() + " ").append(hero.getDisplayName()).append("有几率分解出物品:");
            for(ProductionStats s : probabs) {
                if (s.getIron() > 0) {
                    iron.append(s.getIron() + "金币");
                }
                if (s.getGrain() > 0) {
                    cash.append(s.getGrain() + "功勋");
                }
                if (s.getTroops() > 0) {
                    Item fb = CacheMgr.getCachedItem(s.getTroops());
                    // Items not found in the cache are left out of the list without error.
                    if (fb != null) {
                        sb.append(fb.getName()).append("(");
                        int morale = s.getMorale();
                        // The chance is shown in percent. For wood 50, level 20 and morale 1000,
                        // (50 × 20 + 1000) / 10000.0 gives 0.2, shown as 0.2%. Results above 100
                        // are capped at 100.
                        double prob = (s.getWood() * hero.getLevel() + morale) / 10000.0;
                        if (prob > 100d)
                            prob = 100d;
                        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounding
                        // to one place acts on that value; for example, 0.25 becomes 0.3.
                        BigDecimal bg = new BigDecimal(prob).setScale(1, RoundingMode.HALF_UP);
                        sb.append(bg.toString() + "%)").append("、");
                    }
                }
            }
            // When amounts follow, the '、' after the last item is kept as their separator. It is
            // removed only when neither amount exists.
            if (sb.length() > 0) {
                if (iron.length() > 0) {
                    sb.append(iron.toString());
                    if (cash.length() > 0) {
                        sb.append("、").append(cash.toString());
                    }
                } else if (cash.length() > 0) {
                    sb.append(cash.toString());
                } else if (sb.charAt(sb.length() - 1) == '、') {
                    sb.deleteCharAt(sb.lastIndexOf("、"));
                }
            }
        }
        return sb.toString();
    }
    
    @Override
    public View createContentView() {
        return game.inflate(R.layout.alert_hero_abandon_confirm, dialogView, false);
    }

    @Override
    public void showDialog() {
        // Description and buttons are filled before super.showDialog, so the dialog appears
        // complete.
        SoundEffects.playResource(R.raw.sfx_tips);
        fillDescription();
        super.showDialog();
    }

}
