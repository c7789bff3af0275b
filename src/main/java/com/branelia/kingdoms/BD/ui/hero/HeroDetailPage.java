/*
 * Detail page for one Commander, built on HeroDetailPage3. setHero stores the hero and opens the
 * page, or shows an alert and leaves the page closed when the hero is null. The overrides hand the
 * hero's model, level, troops, skills and rewards to the base page. The skills also feed the
 * GuildActionHandler used as the list adapter. Each getter falls back to 0 or an empty list while
 * hero is null.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildActionHandler;

import java.util.ArrayList;
import java.util.List;

public class HeroDetailPage extends HeroDetailPage3 {
    private Commander hero;

    @Override
    public OnClickListener getClickListener() {
        // Clicking passes the current hero to game.showHero.
        OnClickListener l = new OnClickListener() {
            @Override
            public void onClick(View v) {
                game.showHero(hero);
            }
        };

        return l;
    }

    /**
     * Small bars are used only while the hero is locked.
     */
    @Override
    protected boolean useSmallBars() {
        return hero.isLocked();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        GuildActionHandler handler = new GuildActionHandler(hero);
            handler.setItems(getSkillEntries());

        return handler;
    }

    @Override
    protected OwnedTerritory getDetailModel() {
        return hero;
    }

    public void setHero(Commander hero) {
        if (hero == null)
            game.alert("您查看的将领不存在!");
        else {
            this.hero = hero;
            open();
        }
    }

    @Override
    protected int getLevel() {
        return hero == null ? 0 : hero.getLevel();
    }

    /**
     * The experience and stamina bars are always hidden on this page.
     */
    @Override
    protected void bindExtra() {
        ViewUtil.hide(rootView, R.id.expProgressBar);
        ViewUtil.hide(rootView, R.id.staminaProgressBar);
    }

    /**
     * A fresh empty list is returned instead of null, so callers can iterate without a null check.
     */
    @Override
    public List<? extends TroopEntry> getArmprops() {
        List<TroopEntry> ts = new ArrayList<TroopEntry>();
        return hero != null ? hero.getTroops() : ts;
    }

    @Override
    public List<ArmyReport> getSkillEntries() {
        List<ArmyReport> ar = new ArrayList<ArmyReport>();
        return hero != null ? hero.getSkills() : ar;
    }

    @Override
    public List<Reward> getRuneSlotsData() {
        List<Reward> rs = new ArrayList<Reward>();
        return hero != null ? hero.getRewards() : rs;
    }
}
