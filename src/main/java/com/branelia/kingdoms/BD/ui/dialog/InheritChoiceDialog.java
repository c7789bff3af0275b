/*
 * Dialog offering two ways to run an inheritance for an officer, paid in exploit or in currency,
 * with a centered line stating both prices. Each button closes the dialog and compares the price
 * from the officer's stats with the player's balance at click time. A shortfall shows an error
 * alert for exploit, or opens a ResourceBuyDialog for currency. Otherwise an InheritTask starts
 * with mode 1 or 2 and the given callback. Nothing is shown when the officer or its stats are
 * missing.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.InheritTask;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

public class InheritChoiceDialog extends CustomDialog {

    private Officer hero;
    private List<Integer> ids;
    private Callback callback;
    private TextView rangeText;
    private long heroId;

    public InheritChoiceDialog(Officer hero, long heroId, List<Integer> ids, Callback callback) {
        super("选择传承方式", 0);
        this.hero = hero;
        this.heroId = heroId;
        this.ids = ids;
        this.callback = callback;
    }

    @Override
    protected View createContentView() {
        // Adds the price line straight into the dialog's content container and returns null rather
        // than a separate body view.
        rangeText = new TextView(game.getContext());
        rangeText.setTextSize(14);
        rangeText.setTextColor(game.getResources().getColor(R.color.k7_color6));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and natural height, with
        // a 15 dp top margin scaled by density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, (int) (15 * GameContext.density), 0, 0);
        rangeText.setGravity(Gravity.CENTER);
        ((ViewGroup) dialogView.findViewById(R.id.content)).addView(rangeText, lp);
        return null;
    }

    @Override
    public void showDialog() {
        if (hero == null || hero.getStats() == null)
            return;

        // The labels' "#exploit#" and "#rmb#" tokens are drawn as 20 × 20 pictures.
        setStyledButtons(true);
        addButton(0, "功勋传承#exploit#" + hero.getStats().getExploitCost(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        // A price of zero or less skips the balance check. With a price of 500, a
                        // balance of 300 fails and a balance of 500 passes.
                        if (hero.getStats().getExploitCost() > 0
                                && CityState.player.getExploit() < hero.getStats().getExploitCost()) {
                            game.alert(CacheMgr.errorCodeCache.getErrorText((short) 246));
                        } else {
                            InheritTask task = new InheritTask(hero, heroId, ids, 1, callback);
                            task.start();
                        }
                    }
                });
        addButton(1, "元宝传承#rmb#" + hero.getStats().getCurrencyCost(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (hero.getStats().getCurrencyCost() > 0
                        && CityState.player.getCurrency() < hero.getStats().getCurrencyCost()) {
                    // The buy dialog is given the full currency price, not the shortfall.
                    new ResourceBuyDialog(hero.getStats().getCurrencyCost()).showDialog();
                } else {
                    InheritTask task = new InheritTask(hero, heroId, ids, 2, callback);
                    task.start();
                }
            }
        });

        ViewUtil.setText(rangeText, "花费" + hero.getStats().getExploitCost() + "功勋或者"
                + hero.getStats().getCurrencyCost() + "元宝即可传承");
        super.showDialog();
    }
}
