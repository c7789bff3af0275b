/*
 * Lets the player pick several decomposable heroes and break them up in one server request, then
 * shows what they yielded. prepare builds a HeroDevourChooseAdapter over selectedHeroes, so ticks
 * in the list land in the same list the confirm button checks. activate and a successful
 * DecomposeTask both refill the adapter from getSortedHeroes. DecomposeTask sends the ids and
 * drops the heroes from CityState.cities; on success it clears the selection so the next round
 * starts empty.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.HeroAbandonResponse;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.screen.ListScreen;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroDevourChooseAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.RewardTipDialog;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分解将领
 * 
 */
public class HeroDecomposePage extends ListScreen {
    /**
     * Shared with the adapter created in prepare: the adapter writes selections here and
     * DecomposeTask reads them, so this must stay the same list instance.
     */
    private List<Officer> selectedHeroes = new ArrayList<Officer>();

    @Override
    protected View createRightView() {
        return new RaisedButton("将领:" + (CityState.cities.getHeroes().size() - 1) + "/" + CityState.player.getMaxHeroCount(), null).getButton();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter;
    }

    @Override
    public void activate() {
        // Refills on every activation so heroes changed elsewhere since the last visit show up.
        adapter.clear();
        adapter.addItems(getSortedHeroes());
        adapter.notifyDataSetChanged();
        super.activate();
    }

    @Override
    protected void prepare() {
        adapter = new HeroDevourChooseAdapter(selectedHeroes);
        super.onInit("选择要分解的将领");
        setBelowButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only raises an alert; no task is started.
                if (selectedHeroes.isEmpty())
                    game.alert("请选择要分解的将领");
                else
                    new DecomposeTask().start();
            }
        });
        // If the quality lookup throws GameException, the exception is swallowed and the hint
        // layout is never set. showContent below still runs, so the page opens without the hint.
        try {
            // 提示可批量分解的将领品质上限
            Notice2 n = (Notice2) CacheMgr.heroQualityTable.getEntry(Integer.valueOf(CacheMgr.heroCommonConfigTable.getDecomposeQuality()));
            setContentLayout(R.layout.gradient_msg);
            // The hint is built from the quality entry's getTime value plus the configured
            // decompose star and level, coloured by the entry's getTitle. For example, star 3 and
            // level 40 give "3星40级" after the getTime value.
            ViewUtil.setText(rootView, R.id.gradientMsg, "只有" + TextUtil.colorText(String.valueOf(n.getTime())+CacheMgr.heroCommonConfigTable.getDecomposeStar()+"星"+CacheMgr.heroCommonConfigTable.getDecomposeLevel()+"级", n.getTitle()) + "及以下的将领可以批量分解", true);
        } catch (GameException e) {
        }
        showContent();
    }

    @Override
    protected void release() {
        game.removeFromScreen(rootView);
        super.release();
    }

    public void reload() {
        open();
    }

    /**
     * A new instance is made for each confirm click, so idList starts empty on every run.
     */
    private class DecomposeTask extends BackgroundTask {
        private HeroAbandonResponse decomposeResult;
        private Item2 hero;
        private long firstId;
        private List<Long> idList = new ArrayList<Long>();

        @Override
        protected void execute() throws GameException {
            // Splits the selection: the first hero's city id goes to firstId and the rest to
            // idList. For ids 5, 7, 9 this gives firstId 5 and idList [7, 9].
            for (int i = 0; i < selectedHeroes.size(); i++) {
                if (i == 0) {
                    firstId = selectedHeroes.get(i).getCityId();
                }else{
                    idList.add(selectedHeroes.get(i).getCityId());
                }
            }
            decomposeResult = GameServerApi.getInstance().requestFriendStatus(firstId,idList);
            hero = decomposeResult.getResult();
            // After the request, firstId is appended so removeHeroes drops every decomposed hero
            // locally; in the example idList becomes [7, 9, 5]. A firstId of 0 or less is not
            // appended.
            if(firstId>0){
                idList.add(firstId);
            }
            CityState.cities.removeHeroes(idList);

        }

        @Override
        protected void onSuccess() {
            SoundEffects.playResource(R.raw.sfx_break);
            // An empty result gets a plain alert. Otherwise the reward dialog lists the gains and,
            // when cancelled, opens an ItemDialog only if the result holds items.
            if (hero.isEmpty()) {
                activity.alert("分解将领", "分解将领成功，可惜你什么也没得到。再接再厉，下次会好运", null, false);
            } else {
                ArrayList<ItemDisplay> infoList = hero.getDisplayList(true, false);
                new RewardTipDialog("批量分解成功", infoList, true, true, null, new Callback() {
                    @Override
                    public void onCancel() {
                        if (hero.getItemCount() > 0)
                            new ItemDialog(hero).showDialog();
                    }
                },"").showDialog();
            }
            activity.showResult(hero, true);
            // The shared selection is cleared before the refill so the adapter does not show
            // removed heroes as ticked.
            selectedHeroes.clear();
            adapter.clear();
            adapter.addItems(getSortedHeroes());
            adapter.notifyDataSetChanged();
        }

        @Override
        protected String getFailMsg() {
            return "分解失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "分解中";
        }
    }

    /**
     * Sorts with Officer's natural ordering, in place, on whatever list getDecomposableHeroes
     * returns.
     */
    public List<Officer> getSortedHeroes() {
        List<Officer> heroes = CityState.cities.getDecomposableHeroes();
        Collections.sort(heroes);
        return heroes;
    }

}
