/*
 * Chooses which heroes a target hero will consume when strengthened, and shows the experience
 * gained and the gold cost as the choice changes. The caller's heroList is the live selection:
 * HeroChooseAdapter edits it and calls back so updateCostAndGain recalculates. selectedBackup
 * holds the last confirmed state; the confirm button copies heroList into it before going back,
 * and isTransparent copies it back into heroList, so unconfirmed changes are undone. loadData
 * offers every idle hero other than the target that cityInfo does not contain, highest experience
 * first.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.screen.PagedListScreen;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroChooseAdapter;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 强化将领使用的将领选择页面
 * 
 */
public class HeroDevourPage extends PagedListScreen {
    private Officer targetHero;
    private List<Officer> heroList;
    /**
     * Starts as a copy of the incoming selection, so leaving without confirming restores what the
     * caller passed in.
     */
    private List<Officer> selectedBackup;
    private View costAndGainView;

    public HeroDevourPage(Officer targetHero, List<Officer> heroList) {
        this.targetHero = targetHero;
        this.heroList = heroList;
        selectedBackup = new ArrayList<Officer>();
        selectedBackup.addAll(heroList);
    }

    private void updateCostAndGain() {
        // costAndGainView is only found in prepare, so calls made before that do nothing.
        if (costAndGainView != null) {
            // 再次计算经验和费用
            ViewUtil.setText(costAndGainView, R.id.gainExp, (Object) ("可获得经验:" + getTotalExp()));
            // The cost is the target's currency cost times the devour cost rate times the number
            // of chosen heroes, e.g. 100 × 2 × 3 heroes = 600.
            ViewUtil.setText(costAndGainView, R.id.cost,
                    (Object) ("需消耗金币:" + targetHero.getStats().getCurrencyCost() * CacheMgr.heroCommonConfigTable.getDevourCostRate() * heroList.size()));
        }
    }

    /**
     * Sums StatCalc.calcProduction over the chosen heroes; an empty selection gives 0.
     */
    private int getTotalExp() {
        int total = 0;
        for (Officer hero : heroList) {
            total += StatCalc.calcProduction(hero);
        }
        return total;
    }

    @Override
    protected View createRightView() {
        return new RaisedButton("将领:" + (CityState.cities.getHeroes().size() - 1) + "/" + CityState.player.getMaxHeroCount(), null).getButton();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter;
    }

    @Override
    public void loadData(PagedList pageData) throws GameException {
        List<Officer> officers = CityState.cities.getHeroes();
        List<Officer> heroes = new ArrayList<Officer>();
        for (Officer o : officers) {
            if(!o.isBusy()&&o.getCityId() != targetHero.getCityId() && !CityState.cityInfo.containsHero(o.getCityId()))
                heroes.add(o);
        }
        // 按可获得经验排序
        Collections.sort(heroes, new Comparator<Officer>() {
            // 降序 高->低
            @Override
            public int compare(Officer c1, Officer c2) {
                // c2 minus c1 puts larger calcProduction values first.
                return StatCalc.calcProduction(c2) - StatCalc.calcProduction(c1);
            }
        });

        pageData.setItems(heroes);
        // The total equals the filtered count, so everything arrives in one page.
        pageData.setTotal(heroes.size());
    }

    @Override
    public void onItemSelected(Object item) {

    }

    @Override
    public void activate() {
        updateCostAndGain();
        super.activate();
    }

    @Override
    protected void prepare() {
        adapter = new HeroChooseAdapter(targetHero, heroList, new Callback() {
            @Override
            public void onCancel() {
                updateCostAndGain();
            }
        });
        super.onInit("选择吞噬将领");
        setBelowButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the selection here is what lets it survive the restore in isTransparent.
                selectedBackup.clear();
                selectedBackup.addAll(heroList);
                game.goBack();
            }
        });
        setContentLayout(R.layout.hero_devour_choose_upcontent);
        costAndGainView = rootView.findViewById(R.id.costAndGainLayout);
        showContent();
    }

    @Override
    protected void release() {
        game.removeFromScreen(rootView);
        super.release();
    }

    @Override
    public boolean isTransparent() {
        // Each query resets heroList to the last confirmed selection before answering.
        heroList.clear();
        heroList.addAll(selectedBackup);
        return super.isTransparent();
    }

    /**
     * Calls open first, then reload.
     */
    public void reload3() {
        open();
        reload();
    }

}
