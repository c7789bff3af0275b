/*
 * Builds the player's scrolling fief list from the production batches and the current marches,
 * sorts it, and fills one recycled row view per fief. refresh rebuilds everything from CityState
 * and tags each row with its fief, so onClick can highlight the row and select it on the map. Rows
 * are reused by position and surplus ones removed, so the child count matches fiefList after each
 * refresh.
 */
package com.branelia.kingdoms.BD.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.ProductionBatch;
import com.branelia.kingdoms.BD.sync.IconLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class FiefListPanel extends BaseView implements View.OnClickListener {

    private ViewGroup fiefScroll;
    private View userInfoView;

    /**
     * Cleared and refilled on every refresh and returned directly by getFiefList, so callers see
     * later refreshes.
     */
    private ArrayList<BattleTarget2> fiefList = new ArrayList<BattleTarget2>();
    private FiefComparator comparator = new FiefComparator();

    public FiefListPanel() {
        fiefScroll = (ViewGroup) game.findViewById(R.id.myFiefScroll);
        userInfoView = game.findViewById(R.id.fiefUserInfo);
    }

    /**
     * Reuses the row at idx or inflates and appends a new one with the unselected background.
     * refresh asks for indexes in order from zero, so the appended row lands at idx.
     */
    private View getItemView(int idx) {
        View view;

        if (idx < fiefScroll.getChildCount()) {
            view = fiefScroll.getChildAt(idx);
        } else {
            view = game.inflate(R.layout.my_fief_item);
            ViewUtil.setBackground(view.findViewById(R.id.itemLayout), R.drawable.fief_scroll_cell);
            fiefScroll.addView(view);
        }

        return view;
    }


    /**
     * Matches by battle id: rows whose tagged fief has the selected id get the selected
     * background, and all others are reset. selected must not be null.
     */
    private void highlightSelected(BattleTarget2 selected) {
        if (fiefScroll != null) {
            for (int i = 0; i < fiefScroll.getChildCount(); i++) {
                BattleTarget2 t = (BattleTarget2) fiefScroll.getChildAt(i).getTag();
                if (t != null && t.getBattleId() == selected.getBattleId()) {
                    ViewUtil.setBackground(fiefScroll.getChildAt(i), R.id.itemLayout, R.drawable.fief_scroll_cell_selected);
                } else {
                    ViewUtil.setBackground(fiefScroll.getChildAt(i), R.id.itemLayout, R.drawable.fief_scroll_cell);
                }
            }
        }
    }

    /**
     * Takes the first march whose end time equals the fief's battle id. The icon is attack when
     * the player's city owns that march, defend when it is the target, and reinforce otherwise.
     * With no match, the background is left unchanged, so a recycled row keeps its earlier icon.
     */
    private void setStateIcon(BattleTarget2 fief, View view) {
        Iterator<MarchInfo> iter = CityState.troopState.getBattleInfoList().iterator();
        MarchInfo march = null;

        while (iter.hasNext()) {
            MarchInfo temp = iter.next();
            if (temp.getEndTime() == fief.getBattleId()) {
                march = temp;
                break;
            }
        }

        if (march != null) {
            if (march.getOwnerCamp() == CityState.player.getCityId())
                ViewUtil.setBackground(view, R.drawable.battle_state_attack);
            else if (march.getTargetCamp() == CityState.player.getCityId())
                ViewUtil.setBackground(view, R.drawable.battle_state_defend);
            else
                ViewUtil.setBackground(view, R.drawable.battle_state_reinforce);
        }

    }

    /**
     * The fiefs the last refresh listed.
     */
    public List<BattleTarget2> getFiefList() {
        return fiefList;
    }

    public void refresh() {
        // A batch is listed when its time is non-zero; when the player has no troops at all, every
        // batch is listed.
        fiefList.clear();
        for (ProductionBatch batch : CityState.messages.getBatches()) {
            if (batch.getTime() != 0 || CityState.bonusData.getTotalTroops() == 0) {
                fiefList.add(batch.toMessage());
            }
        }

        // March targets are added only if not already present (by equals), so a fief that is both
        // a batch and a target appears once.
        for (MarchInfo march : CityState.troopState.getBattleInfoList()) {
            if (!fiefList.contains(march.getTarget()))
                fiefList.add(march.getTarget());
        }

        Collections.sort(fiefList, comparator);

        int size = fiefList.size();

        for (int i = 0; i < size; i++) {
            View view = getItemView(i);

            /**判断当前领地是否处于战斗状态*/
            BattleTarget2 fief = fiefList.get(i);
            int status = StatCalc.applyStatusTimeout(fief.getStatus(),
                    fief.getKind());

            TextView battleDesc = (TextView) view.findViewById(R.id.battleDesc);
            if (BattleUtil.isActive(status)) {
                ViewUtil.show(view, R.id.stat);
                setStateIcon(fief, view.findViewById(R.id.stat));
                ViewUtil.hide(view, R.id.resStat);

                // Status 3 shows the red-shadowed siege-ended label. Other active statuses only
                // make the description view visible, with whatever text it already holds.
                if (status == 3){
                    ViewUtil.show(battleDesc);
                    ViewUtil.setText(battleDesc, (Object) "围城结束");
                    battleDesc.setShadowLayer(2, 0, 0, Color.RED);
                }
                else
                    ViewUtil.show(view, R.id.battleDesc);
            } else {
                ViewUtil.hide(battleDesc);
                ViewUtil.show(view, R.id.stat);
                ViewUtil.show(view, R.id.resStat);
                // For the player's own resource sites, the resource icon replaces the indicator
                // once garrison progress reaches half the capacity (integer division). For
                // example, capacity 100 or 101 both need progress of at least 50.
                if (fief.getDefenderState() == CityState.player.getCityId()
                        && fief.isResourceSite()) {
                    Building garrison = fief.getLevelInfo();
                    if (garrison != null
                            && garrison.calcTimeProgress(fief.getCity().getExtra1(), CityState.player.getLevel()) >= garrison
                            .getCapacity() / 2) {
                        ViewUtil.hide(view, R.id.resStat);
                        ViewUtil.setBackground(view, R.id.resIcon, Item2
                                .getResIcon(garrison.getActiveBuildType()));
                    }
                }
            }
            ViewUtil.setText(view, R.id.fiefName, (Object) fief.getOwnerDisplayName());
            ViewUtil.setText(view, R.id.arminfo, NumberUtil.formatWanFloor(fief.getDefenseValue()) + " #hero_limit#" + fief.getDisplayLevel());
            new IconLoader(fief.getOwnerName(), view
                    .findViewById(R.id.fiefIcon),
                    Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
            // Every listed fief is passed to the map's select, in sorted order.
            game.getMapView().select(fief);
            view.setTag(fief);
            view.setOnClickListener(this);
        }

        if (CityState.cityInfo == null) {
            ViewUtil.setText(userInfoView, R.id.arm, 0);
        } else
            ViewUtil.setText(userInfoView, R.id.arm, (Object) NumberUtil.formatWanFloor(CityState.cityInfo.getTroopCount()));

        ViewUtil.setText(userInfoView, R.id.food, CityState.player.getFood());

        // Removes rows left from a longer previous list, going backwards so indexes stay valid.
        for (int i = fiefScroll.getChildCount() - 1; i >= fiefList.size(); i--)
            fiefScroll.removeViewAt(i);
    }

    @Override
    public void onClick(View v) {
        BattleTarget2 t = (BattleTarget2) v.getTag();
        highlightSelected(t);

        GameContext.getInstance().getMapView().select(t.getBattleId(), true);
    }

    /**
     * Puts fiefs with a valid status first, then those whose defender state equals the player's
     * city id, then main cities, and finally sorts by ascending battle id. For example, of two
     * valid fiefs, the one defended by the player comes first whatever its battle id.
     */
    private class FiefComparator implements Comparator {
        public int compareFiefs(BattleTarget2 t1, BattleTarget2 t2) {
            if (t1.isStatusValid() && !t2.isStatusValid()) {
                return -1;
            }

            if (!t1.isStatusValid() && t2.isStatusValid()) {
                return 1;
            }

            if (t1.getDefenderState() == CityState.player.getCityId() && t2.getDefenderState() != CityState.player.getCityId()) {
                return -1;
            }

            if (t1.getDefenderState() != CityState.player.getCityId() && t2.getDefenderState() == CityState.player.getCityId()) {
                return 1;
            }

            if (t1.isMainCity() && !t2.isMainCity()) {
                return -1;
            }

            if (!t1.isMainCity() && t2.isMainCity()) {
                return 1;
            }

            return Long.compare(t1.getBattleId(), t2.getBattleId());
        }

        @Override
        public int compare(Object arg0, Object arg1) {
            return compareFiefs((BattleTarget2) arg0, (BattleTarget2) arg1);
        }
    }
}
