/*
 * Lists all the player's heroes, sorted, so one can be chosen for upgrading, with the hero count
 * against the player's maximum shown in the right-hand button. prepare fills the HeroInfoAdapter
 * and creates titleView before calling super.onInit. activate refills the list and updates the
 * count on each visit.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.screen.ListScreen;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroInfoAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 升级选择当前将领的页面
 * 
 */
public class HeroUpgradePage extends ListScreen {
    private RaisedButton titleView;

    /**
     * Shows the count over the player's maximum, e.g. 12 of 30 as "将领:12/30".
     */
    private void updateTitle(int count) {
        titleView.setButtonText("将领:" + count + "/" + CityState.player.getMaxHeroCount());
    }

    @Override
    protected View createRightView() {
        // Dereferences titleView, so prepare must have created it first.
        return titleView.getButton();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter;
    }

    @Override
    protected View createRoot() {
        return rootView;
    }

    @Override
    public void activate() {
        // The base activation runs first; the list and the title count are refreshed after it.
        super.activate();
        List<Officer> list = getSortedHeroes();
        adapter.clear();
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        updateTitle(list.size());
    }

    @Override
    protected void prepare() {
        adapter = new HeroInfoAdapter();
        List<Officer> list = getSortedHeroes();
        adapter.addItems(list);
        // Assigned before super.onInit runs, since createRightView dereferences titleView.
        titleView = new RaisedButton("将领:" + list.size() + "/" + CityState.player.getMaxHeroCount(), null);
        super.onInit("选择升级将领");
    }

    @Override
    protected void release() {
        game.removeFromScreen(rootView);
    }

    public void reload() {
        open();
    }

    /**
     * Sorts whatever list getHeroes returns, in place, using Officer's natural ordering.
     */
    public List<Officer> getSortedHeroes() {
        List<Officer> heroes = CityState.cities.getHeroes();
        Collections.sort(heroes);
        return heroes;
    }

}
