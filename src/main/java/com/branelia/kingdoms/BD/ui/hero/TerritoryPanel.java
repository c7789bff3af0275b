/*
 * Shows a fief as a list page, with a header item for its officer and a list of its army units.
 * showTown stores the target, resets the working officer and runs LoadTask. LoadTask reads the
 * player's own fiefs from CityState and other players' fiefs from GameServerApi, and fills the
 * shared adapter. createHeaderView builds the header from whichever officer or general LoadTask
 * left in the fields. On each activate, an own fief's officer in territory is compared with the
 * one recorded in CityState, and SaveGarrisonTask sends and mirrors the change only when they
 * differ.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.CityInfo;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.EnemyArmyListAdapter;
import com.branelia.kingdoms.BD.widget.HeroItem;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.List;

public class TerritoryPanel extends ListPage {


    /**
     * Set by showTown before any task runs; every method that reads its battle id assumes showTown
     * came first.
     */
    private BattleTarget2 town;
    private EnemyArmyListAdapter adapter2 = new EnemyArmyListAdapter();
    private HeroItem detailView;
    /**
     * Server reply for another player's fief, set only in LoadTask's else branch.
     */
    private CityInfo garrison;
    /**
     * First hero returned for another player's fief commander; it drives the header when the fief
     * is not the player's own.
     */
    private CampaignStage general;
    /**
     * Working officer for an own fief, where city id 0 means no officer; it is what
     * SaveGarrisonTask compares and saves.
     */
    private Officer territory;

    public void showTown(BattleTarget2 town) {
        this.town = town;
        // Reset per fief so a previous fief's choice is not compared or saved for this one.
        territory = Officer.newEmpty();
        new LoadTask().start();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter2;
    }

    @Override
    protected View createHeaderView() {
        View view = null;

        // Own fiefs, whose battle id is in CityState.messages, get a header built from territory
        // and the town; others use general, and with no general there is no header.
        if (CityState.messages.contains(town.getBattleId())) {
            detailView = new HeroItem(territory, town);
            view = detailView.getItemView();
        } else if (general != null) {
            detailView = new HeroItem(general);
            view = detailView.getItemView();
        }
        return view;
    }

    @Override
    public void activate() {
        super.activate();
        if (detailView != null)
            detailView.refresh();
        // Only own fiefs have their officer saved, and SaveGarrisonTask.start itself skips the
        // request when nothing changed.
        if (CityState.messages.contains(town.getBattleId()))
            new SaveGarrisonTask().start();
    }

    @Override
    protected void prepare() {
        super.onInit("领地部队");
    }

    private class LoadTask extends BackgroundTask {

        @Override
        protected void execute() throws GameException {
            if (CityState.messages.contains(town.getBattleId())) {
                Reward2 batch = CityState.messages.getBatch(town.getBattleId());
                List<GarrisonUnit> list = batch.getItems();
                // The officer recorded for this fief is looked up by city id and merged into
                // territory, so territory starts as the current choice.
                if (garrisonOfficer(batch) != null)
                    territory.mergeFrom(CityState.cities
                            .findHero(garrisonOfficer(batch)
                                    .getCityId()));
                adapter2.setItems(list);
                adapter2.setCacheSource(CityState.getRewardBundle());
                if (territory.getCityId() != 0)
                    adapter2.setGuildArmy(territory);
            } else {
                if (town != null)
                    garrison = GameServerApi.getInstance()
                            .requestOtherFiefInfo(town.getBattleId());

                // Only the commander's city id is sent, as a one-element list, to fetch that hero
                // from the defender's account.
                if (garrison.getCommander() != null) {
                    List<Long> list = new ArrayList<Long>();
                    list.add((long) garrison.getCommander().getCityId());
                    List<CampaignStage> campaigns = GameServerApi.getInstance()
                            .requestOtherUserHeroInfo(
                                    town.getDefender().getId(), list);
                    if (!ListUtil.isEmpty(campaigns))
                        general = campaigns.get(0);
                    // A general with city id 0 is still kept for the header but is not set as the
                    // city army.
                    if (general != null && general.getCityId() != 0)
                        adapter2.setCityArmy(general);
                }
                adapter2.setItems(garrison.getUnits());
                adapter2.setCacheSource(garrison.getReport());
            }
        }

        @Override
        protected void onSuccess() {
            open();
            if (adapter2 != null) {
                // Sets the guild army again after open(), passing null when no officer is chosen.
                if (territory.getCityId() == 0)
                    adapter2.setGuildArmy((Officer) null);
                else
                    adapter2.setGuildArmy(territory);
            }
        }

        @Override
        protected String getFailMsg() {
            return "获取领地信息失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "请稍候";
        }

    }

    private class SaveGarrisonTask extends BackgroundTask {
        private boolean assigned;

        @Override
        protected void execute() throws GameException {
            Reward2 batch = CityState.messages.getBatch(town.getBattleId());
            if (territory.getCityId() == 0) {
                // Clearing branch: the server is told to drop the recorded officer, if there is
                // one, with mode 2, while the assigning branch below sends mode 1.
                if (garrisonOfficer(batch) != null)
                    GameServerApi
                            .getInstance()
                            .requestFiefHeroSelect(town.getBattleId(),
                                    garrisonOfficer(batch).getCityId(), 2);
                assigned = false;
            } else {
                GameServerApi.getInstance().requestFiefHeroSelect(town.getBattleId(),
                        territory.getCityId(), 1);
                assigned = true;
            }
            // Mirrors the change locally so garrisonOfficer reflects it without a reload.
            recordOfficer(batch, territory);
        }

        @Override
        protected void onSuccess() {
            // The message depends on whether this run assigned or cleared the officer.
            activity.showMessage((assigned ? "设置" : "取消") + "守将成功");
            if (adapter2 != null) {
                if (territory.getCityId() == 0)
                    adapter2.setGuildArmy((Officer) null);
                else
                    adapter2.setGuildArmy(territory);
                adapter2.notifyDataSetChanged();
            }
        }

        @Override
        protected String getFailMsg() {
            return "设置失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "设置守城将领";
        }

        // Only runs when the garrison officer actually changed.
        @Override
        public void start() {
            // Skips when there is no officer before or after, or when the chosen city id equals
            // the recorded one. For example, with batch id 7 and a hero of city id 12 holding
            // timestamp 7, territory id 12 returns here, while territory id 15 goes on to assign
            // 15.
            Reward2 batch = CityState.messages.getBatch(town.getBattleId());
            if (garrisonOfficer(batch) == null
                    && !territory.isValid())
                return;
            if (garrisonOfficer(batch) != null
                    && garrisonOfficer(batch).getCityId() == territory
                            .getCityId())
                return;
            super.start();
        }

    }
    /**
     * The fief's officer: the player's hero whose timestamp is the fief's id, or null.
     */
    private Officer garrisonOfficer(Reward2 fief) {
        // Linear scan in which the first hero with a matching timestamp wins.
        for (Officer hero : CityState.cities.getHeroes()) {
            if (hero.getTimestamp() == fief.getId())
                return hero;
        }
        return null;
    }

    /**
     * The server moves the chosen hero's timestamp to the fief; this mirrors it until its next
     * update: the old officer leaves, the chosen one (none when the id is 0) stands there.
     */
    private void recordOfficer(Reward2 fief, Officer chosen) {
        // For example, with fief id 7, the old hero's timestamp 7 becomes 0 and chosen hero 15
        // gets 7; with chosen id 0 no hero gets 7, matching a cleared officer.
        Officer old = garrisonOfficer(fief);
        if (old != null)
            old.setTimestamp(0);
        Officer hero = chosen.getCityId() == 0 ? null : CityState.cities.findHero(chosen.getCityId());
        if (hero != null)
            hero.setTimestamp(fief.getId());
    }
}
