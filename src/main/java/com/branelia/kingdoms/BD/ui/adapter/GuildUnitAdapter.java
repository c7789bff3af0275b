/*
 * Lists CityBuilding entries as guild troop units that can be requested for a siege. The
 * constructor keeps the SiegeInfo and reads its selected command's honor entries into guildInfo,
 * which getUnitCost scans for consumed credit. getView fills each row from a troop template and
 * credit figures, then uses the player's skill level and guildUnitTable to choose between a level
 * notice and a request button. The button starts JoinRequestTask. Its execute sends the request
 * and updates the siege, unit and guildInfo, and its onSuccess then applies resources, shows
 * results and refreshes an open GuildItemPage.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.GuildUnitPrayResponse;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.CityBuilding;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.LevelEffect;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.HonorEntryList;
import com.branelia.kingdoms.BD.protocol.ResourceChange;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.TroopDetailTip;
import com.branelia.kingdoms.BD.ui.hero.GuildItemPage;

import java.util.List;

public class GuildUnitAdapter extends BaseListAdapter {

    /**
     * Honor entries read by getUnitCost. JoinRequestTask replaces them when a reply carries reward
     * entries.
     */
    private HonorEntryList guildInfo;
    private SiegeInfo guild;

    public GuildUnitAdapter(SiegeInfo guild) {
        this.guild = guild;
        loadGuild();
    }

    /**
     * Scans guildInfo for the first entry whose member id equals unitId and returns that entry's
     * rank. It returns 0 when guildInfo is null, has no entries, or has no match. The
     * do/while(false) only gives the empty check a break target.
     */
    private int getUnitCost(int unitId) {
        int retCost = 0;
        if (guildInfo != null) {
            do {
                if (!guildInfo.hasEntries()) {
                    break;
                }

                for (HonorEntry member : guildInfo.getEntries()) {
                    if (member.getMemberId() == unitId) {
                        retCost = member.getMemberRank();
                        break;
                    }
                }
            } while(false);
        }

        return retCost;
    }

    /**
     * When no command is selected, selectOwnCommand is called but guildInfo is not reassigned, so
     * getUnitCost returns 0 until a task sets guildInfo.
     */
    private void loadGuild() {
        if (guild != null) {
            guildInfo = guild.getSelectedCommand();
            if (guildInfo == null) {
                guild.selectOwnCommand();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.guild_unit_item;
    }

    private static class ViewHolder {
        ImageView icon;
        ImageView stateIcon;
        TextView state;
        TextView name;
        TextView desc;
        Button price;
        TextView costCredit;
        TextView credit;
        TextView levelNotice;
    }

    @Override
    public void bindView(View itemView, Object value, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.stateIcon);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.price = (Button) convertView.findViewById(R.id.price);
            holder.costCredit = (TextView) convertView.findViewById(R.id.cost_credit);
            holder.credit = (TextView) convertView.findViewById(R.id.credit);
            holder.levelNotice = (TextView) convertView.findViewById(R.id.levelNotice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CityBuilding item = (CityBuilding) getItem(position);

        try {
            // The troop template is keyed by item.getCost(). When the lookup throws or returns
            // null, the name, description and icon are left as they were.
            final ItemTemplate template = (ItemTemplate) CacheMgr.troopPropTable.getEntry(item.getCost());
            if (template != null) {
                ViewUtil.setText((View) holder.name, (Object) template.getName());
                ViewUtil.setText((View) holder.desc, (Object) template.getEffectName());

                // The template's description is passed to the loader as the icon source, sized 80
                // times scale per side.
                new IconLoader(template.getDescription(), holder.icon,
                               80 * GameContext.scale, 80 * GameContext.scale);

                holder.icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        new TroopDetailTip().showTroop(template);

                    }
                });
            }
        } catch (GameException e) {
            e.printStackTrace();
        }

        int totalCredit = item.getTotalEffect();
        int creditLeft = item.getBaseEffect();

        // Shows total and remaining credit with the remaining part in red. Values of 120 and 30
        // give "(120/30)".
        ViewUtil.setText(holder.costCredit, "请求所需贡献值:(" + totalCredit + "/"
                + TextUtil.colorText("" + creditLeft, R.color.red) + ")");

        // item.getMaxLevel() serves as the unit id both for this rank lookup and for the skill
        // lookup below.
        int creditCost = getUnitCost(item.getMaxLevel());
        ViewUtil.setText(holder.credit, "已消耗贡献值:(" + creditCost + ")");

        // 兵种要求等级
        int unitLevel = PlayerState.getInstance().getCity().getInfo().
            getSkillValue(item.getMaxLevel());
        // The guildUnitTable entry is keyed by the player's unit level. The row shows only the
        // level notice when that level equals the item's effect type id and the entry's extra
        // value is at most the item's level, or when the level is below the effect type id. For
        // example, type id 3, level 3, extra value 5 and item level 5 gives the notice.
        try {
            LevelEffect effect =
                (LevelEffect) CacheMgr.guildUnitTable.getEntry(unitLevel);

            if ((item.getEffectTypeId() == unitLevel
                 && effect.getExtraValue() <= item.getLevel())
                || unitLevel < item.getEffectTypeId()) {
                ViewUtil.hide((View) holder.price);
                ViewUtil.show((View) holder.levelNotice);
                return convertView;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }

        // 兵种等级不足
        if (unitLevel < item.getEffectTypeId()) {
            ViewUtil.hide((View) holder.price);
            ViewUtil.show((View) holder.levelNotice);
        } else {
            ViewUtil.show((View) holder.price);
            ViewUtil.hide((View) holder.levelNotice);
            ViewUtil.setText((View) holder.price, "请求援助" + item.getEffectValue() + "#credit#",
                                   true, 20, 20);
            // The button is enabled only when the player's credit covers the effect value. Credit
            // 40 against a value of 50 disables it.
            if (CityState.player.getCredit() < item.getEffectValue()) {
                ViewUtil.disable(holder.price);
            } else {
                ViewUtil.enable(holder.price);
            }

            holder.price.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The siege id is what the task sends as its alliance id.
                    new JoinRequestTask(item, GuildUnitAdapter.this.guild.getSiegeId()).start();
                }
            });
        }

        return convertView;
    }

    /**
     * execute runs the server call and stores the reply in detail. onSuccess reads detail, so it
     * relies on execute having finished without throwing.
     */
    public class JoinRequestTask extends BackgroundTask {

        private CityBuilding unit;
        private long allianceId;
        private GuildUnitPrayResponse detail;

        public JoinRequestTask(CityBuilding unit, long allianceId) {
            this.unit = unit;
            this.allianceId = allianceId;
        }

        @Override
        protected void execute() throws GameException {
        	detail = GameServerApi.getInstance()
            	.requestGuildUnitPray(unit.getBuildingId(), allianceId);
            // Returned units go to the sally side when the siege is on or pending for that side,
            // otherwise to the attack side. If neither applies, they are not added.
            if (guild.isSallySide() || guild.isSallyPending()) {
                guild.getCityInfo().addSallyUnits(detail.getUnits());
            } else if (guild.isAttackSide() || guild.isAttackPending()) {
                guild.getCityInfo().addAttackUnits(detail.getUnits());
            }

            // The unit's level becomes the rank of the returned entry whose member id matches its
            // building id.
            if (!ListUtil.isEmpty(detail.getUnits())) {
                for (HonorEntry he : detail.getUnits()) {
                    if (he.getMemberId() == unit.getBuildingId()) {
                        unit.setLevel(he.getMemberRank());
                    }
                }
            }

            // Reward entries replace both guildInfo and the siege's selected command only when
            // there are entries, so later getUnitCost calls see the new ranks.
            if (detail.getReward().hasEntries()) {
                guildInfo = detail.getReward();
                guild.setSelectedCommand(detail.getReward());
            }
        }

        @Override
        protected void onSuccess() {
            // the credit the prayer took
            CityState.player.addResources(new ResourceChange().setResources(detail.getResult().getUserInfo()));
            GameContext.getInstance().showItemDialog(detail.getResult(), true, true, true);

            // levelReached stays true when the unit list is empty or has no matching entry. It
            // turns false only when the matching entry has no table effect or that effect's extra
            // value exceeds the unit's level.
            boolean levelReached = true;
            try {
                List<HonorEntry> units = detail.getUnits();
                if (!ListUtil.isEmpty(units)) {
                    for (HonorEntry he : units) {
                        if (he.getMemberId() == unit.getBuildingId()) {
                            LevelEffect effect =
                                 CacheMgr.guildUnitTable.
                                     get(he.getMemberId());
                            if (effect == null
                                || effect.getExtraValue() > unit.getLevel()) {
                                levelReached = false;
                            }
                            break;
                        }
                    }
                }

                if (levelReached) {
                    // Once the level is reached, the troop is added and announced only if
                    // guildEffectCache has an entry for the building id. Otherwise no message is
                    // shown.
                    GuildDonateItem donItem =
                        (GuildDonateItem) CacheMgr.
                            guildEffectCache.getEntry(unit.getBuildingId());
                    if (donItem != null) {
                        guild.addTroopByTemplate(unit.getBuildingId());
                        GameContext.getInstance().showMessage(
                                                        "请求成功<br/><br/><br/>" +
                                                                donItem.getTitle()
                                                                + "已加入战场");
                    }
                } else {
                    // Otherwise the message reports the unit's total and base effect as the
                    // consumed and required credit.
                    GameContext.getInstance().showMessage(
                                                    "请求成功<br/><br/><br/>当前消耗的贡献值："
                                                            + unit.getTotalEffect()
                                                            + ",所需贡献值：" +
                                                            unit.getBaseEffect());
                }
            } catch (GameException e) {
                e.printStackTrace();
            }

            // Reactivates the current tab only when it is a GuildItemPage, so that page reloads
            // after the request.
            if (GameContext.getInstance().getTabPanel() != null
                && GameContext.getInstance().getTabPanel() instanceof GuildItemPage) {
                ((GuildItemPage) GameContext.getInstance().getTabPanel()).activate();
            }
        }

        @Override
        protected String getFailMsg() {
            return "请求失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "正在请求";
        }

    }
}
