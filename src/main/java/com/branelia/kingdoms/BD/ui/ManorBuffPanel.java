/*
 * Shows the status effects on a city, either the player's own or another one, as icons with
 * remaining time and an optional count; tapping an icon toggles a detail panel. show sets the
 * panel active, displays a loading state and starts BuffLoader, which fetches server data and then
 * calls refresh. hide clears the active flag, so a late refresh draws nothing. Row views are
 * reused by position, and surplus rows are dropped after each refresh.
 */
package com.branelia.kingdoms.BD.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;
import com.branelia.kingdoms.BD.model.Attributes;
import com.branelia.kingdoms.BD.model.General;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.ProfileData;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.protocol.RoleStatus;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.ExorcismDialog;

import java.util.List;

public class ManorBuffPanel extends BaseView {

    private static int ICON_WIDTH = 56;
    private static int ICON_HEIGHT = 56;

    private ViewGroup root;
    private ViewGroup buffContainer;
    private ViewGroup buffLayout;
    private ViewGroup detailPanel;
    private ViewGroup loadingView;
    private boolean active;
    /**
     * BuffLoader sets this before each refresh: false after an error, true after success. refresh
     * uses it only to choose the tip shown when the list is empty.
     */
    private boolean loadFailed = false;    //加载结果 true成功  false失败
    private int cityId;

    /**
     * Server data for another city. It stays null until a BuffLoader succeeds for a city other
     * than the player's.
     */
    private RoleCache roleCache;

    public ManorBuffPanel(ViewGroup root, ViewGroup detailPanel, int cityId) {
        this.root = root;
        this.cityId = cityId;
        buffContainer = (ViewGroup) this.root.findViewById(R.id.buffStatateLayout);
        loadingView = (ViewGroup) this.root.findViewById(R.id.loading);
        buffLayout = (ViewGroup) this.root.findViewById(R.id.buff_layout);
        this.detailPanel = detailPanel;
    }

    /**
     * Reuses the child at index or inflates and appends a new row. refresh requests indexes from
     * zero upward, so an appended row lands at index.
     */
    private View obtainItemView(int index) {
        View itemView;

        if (index < buffContainer.getChildCount()) {
            itemView = buffContainer.getChildAt(index);
        } else {
            itemView = game.inflate(R.layout.manor_buffer_item);
            buffContainer.addView(itemView);
        }

        return itemView;
    }

    private void refresh() {
        if (!active)
            return;

        List<TroopInfo> buffs = null;
        // For another city, buffs stays null until roleCache is loaded, which leads into the empty
        // branch below.
        if (cityId != CityState.player.getCityId()) {
            if (roleCache != null)
                buffs = roleCache.getActiveStatuses();
        } else {
            buffs = CityState.player.getActiveStatuses();
        }

        // With nothing to show, all rows are dropped, the detail panel is closed, and the loading
        // view stays up without its spinner. The tip shows the failure text when loadFailed is
        // false and the no-effects text after a successful load.
        if (ListUtil.isEmpty(buffs)) {
            buffContainer.removeAllViews();
            ViewUtil.show(loadingView);
            ViewUtil.hide(detailPanel);
            ViewUtil.hide(root.findViewById(R.id.load_progress));
            if (!loadFailed) {
                ViewUtil.setText(root.findViewById(R.id.loading_tip), "加载失败");
            } else {
                ViewUtil.setText(root.findViewById(R.id.loading_tip), "该主城内没有附带任何效果");
            }
            return;
        }
        // idx counts only the rows actually filled, so statuses without a style entry leave no
        // gap.
        int idx = 0;
        for (int i = 0; i < buffs.size(); i++) {
            TroopInfo temp = buffs.get(i);
            // The TroopInfo fields form the buff style lookup key: rank is the server id, attack
            // the stats id and hp the extra parameter.
            int serverId = temp.getRank();
            int statsId = temp.getAttack();
            int param = temp.getHp();

            final ProfileData profile = CacheMgr.buffStyleTable.findBuff(serverId, statsId,
                    param);
            if (profile == null)
                continue;

            View itemView = obtainItemView(idx++);
            TextView leftText = (TextView) itemView.findViewById(R.id.leftTime);
            // getDefense is treated as an expiry in the same seconds as currentSeconds. For
            // example, expiry 1000 at time 940 shows 60 seconds, and an expired entry shows zero
            // rather than a negative time.
            int effectiveTime = temp.getDefense().intValue()
                    - GameContext.currentSeconds();

            if (effectiveTime < 0)
                effectiveTime = 0;

            leftText.setText(DateUtil.formatMinutesSeconds(effectiveTime));

            ImageView icon = (ImageView) itemView.findViewById(R.id.resIcon);
            TextView count = (TextView) itemView.findViewById(R.id.cnt);

            // The count badge appears only for monster statuses with a positive parameter.
            if (param > 0 && profile.getServerId() == RoleStatus.ROLE_STATUS_MONSTER.code) {
                ViewUtil.show(count);
                ViewUtil.setText(count, param);
            } else {
                ViewUtil.hide(count);
            }

            if (profile != null)
                new IconLoader(profile.getDescription(), icon,
                        ICON_WIDTH, ICON_HEIGHT);
            else
                new IconLoader("award_icon", icon,
                        ICON_WIDTH, ICON_HEIGHT);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (profile != null) {
                        if (profile.getServerId() == RoleStatus.ROLE_STATUS_MONSTER.code) {
                            new ExorcismDialog(profile, cityId).showDialog();
                            ViewUtil.hide(detailPanel);
                        } else {
                            String text = profile.getAvatarUrl();

                            // For battle attribute statuses, the text becomes template name plus
                            // skill name plus health, looked up through the stats id. If either
                            // lookup misses or throws, the avatar URL text is kept.
                            if (profile.getServerId() == RoleStatus.ROLR_STATUS_BATTLE_ATTR.code) {
                                try {
                                    Attributes attr = (Attributes) CacheMgr.armAttrEffectTable
                                            .getEntry(statsId);
                                    if (attr != null) {
                                        int tmplId = attr.getDefense();
                                        int skillId = attr.getAgility();
                                        ItemTemplate tmpl = (ItemTemplate) CacheMgr.troopPropTable
                                                .getEntry(tmplId);
                                        if (tmpl != null)
                                            text = tmpl.getName()
                                                    + General.getSkillName(skillId)
                                                    + attr.getHealth();
                                    }
                                } catch (GameException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The panel's tag holds the server id it shows. Tapping an item with
                            // that same server id closes the panel; any other item replaces its
                            // contents and keeps it open.
                            if (detailPanel.getVisibility() == View.GONE) {
                                ViewUtil.show(detailPanel);
                                ViewUtil.setText(detailPanel.findViewById(R.id.title),
                                        profile.getName());
                                ViewUtil.setText(detailPanel.findViewById(R.id.buff_desc),
                                        text);
                                detailPanel.setTag(profile.getServerId());
                            } else {
                                Object obj = detailPanel.getTag();
                                if (obj != null && profile.getServerId() == (Integer) obj) {
                                    ViewUtil.hide(detailPanel);
                                } else {
                                    ViewUtil.show(detailPanel);
                                    ViewUtil.setText(detailPanel.findViewById(R.id.title),
                                            profile.getName());
                                    ViewUtil.setText(detailPanel.findViewById(R.id.buff_desc),
                                            text);
                                    detailPanel.setTag(profile.getServerId());
                                }
                            }
                        }
                    }
                }
            });
        }

        // Drops rows past the last filled index, backwards so indexes stay valid.
        for (int i = buffContainer.getChildCount() - 1; i >= idx; i--)
            buffContainer.removeViewAt(i);

        ViewUtil.hide(loadingView);
        ViewUtil.show(buffLayout);
        ViewUtil.show(root);
    }

    public void show() {
        active = true;
        ViewUtil.show(root);
        ViewUtil.show(loadingView);
        ViewUtil.show(root.findViewById(R.id.load_progress));
        ViewUtil.setText(root.findViewById(R.id.loading_tip), "加载中");
        ViewUtil.hide(buffLayout);
        new BuffLoader().start();
    }

    public void hide() {
        active = false;
        ViewUtil.hide(root);
    }

    public boolean isShown() {
        return active;
    }

    /**
     * Redraws from the data already held, without a server request.
     */
    public void reload() {
        refresh();
    }

    private class BuffLoader extends DefaultInvoker {

        @Override
        protected void execute() throws GameException {
            // The own city updates global player state from a resource count request; another city
            // stores its reply in roleCache.
            if (cityId == CityState.player.getCityId()) {
                CityState.updateFromServer(GameServerApi.getInstance()
                        .requestResourceCount(1, 8));
            } else {
                roleCache = GameServerApi.getInstance().requestRichOtherUserInfo(
                        cityId, 8L);
            }
        }

        @Override
        protected void onError(GameException e) {
            // The flag is set before refresh so the empty-list tip reflects this outcome.
            loadFailed = false;
            super.onError(e);
            refresh();
        }

        @Override
        protected void onSuccess() {
            loadFailed = true;
            refresh();
        }
    }
}
