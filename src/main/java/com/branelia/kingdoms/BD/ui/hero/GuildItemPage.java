/*
 * Lists the units and war items a guild can field in a siege, as CityBuilding rows built from the
 * siege's effect entries for the player's side plus placeholder rows for donate items no entry
 * covers yet. setData stores the siege and a guild id, then starts LoadDataTask. That task loads
 * either the player's own guild profile or another guild's option set from the server, then opens
 * the page. createListAdapter and activate both rebuild the rows through buildItemList and sort
 * them by getMaxLevel. activate writes the player's credit into the header, so the left view must
 * already have been created.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.CityBuilding;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildSkillLevel;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildUnitAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildItemPage extends ListPage {
    /**
     * Guild id from setData; LoadDataTask compares it with the player's city id to decide whose
     * data to fetch.
     */
    private int type;
    private SiegeInfo guild;
    private RaisedButton header;

    /**
     * guildData and itemSet are each filled at most once by LoadDataTask; buildItemList reads
     * guildData first and uses itemSet only when guildData is null.
     */
    private PlayerProfile guildData;
    private OrderedSelection itemSet;

    /**
     * Ascending by getMaxLevel, so values 5, 2, 9 come out as 2, 5, 9.
     */
    private void sortByRank(List<CityBuilding> buildings) {
        Collections.sort(buildings, new Comparator<CityBuilding>() {
            public int compare(CityBuilding b1, CityBuilding b2) {
                return b1.getMaxLevel() - b2.getMaxLevel();
            }
        });
    }

    /**
     * Returns an empty list while no siege has been set.
     */
    private List<CityBuilding> buildItemList() {
        List<CityBuilding> buildings = new ArrayList<CityBuilding>();
        if (guild != null) {
            List<HonorEntry> members = new ArrayList<HonorEntry>();
            // A siege on the sally side, or with a sally pending, reads the attacker effects; any
            // other reads the defender effects. A null list leaves the empty default.
            if ((guild.isSallySide() || guild.isSallyPending())) {
                if (guild.getCityInfo().getAttackerEffects() != null) {
                    members = guild.getCityInfo().getAttackerEffects();
                }
            } else {
                if (guild.getCityInfo().getDefenderEffects() != null) {
                    members = guild.getCityInfo().getDefenderEffects();
                }
            }

            List<GuildDonateItem> donateItems = new ArrayList<GuildDonateItem>();
            List<GuildSkillLevel> skillLels = new ArrayList<GuildSkillLevel>();
            // If neither source has loaded, skillLels stays empty and only the member rows are
            // produced.
            if (guildData != null) {
                skillLels = guildData.getInfo().getSkillLevels();
            } else if (itemSet != null) {
                for (Integer id : itemSet.getPrimary().getOptions()) {
                    try {
                        // An id that fails to build a GuildSkillLevel is skipped, and the rest
                        // still load.
                        GuildSkillLevel skillLev = new GuildSkillLevel(id);
                        skillLels.add(skillLev);
                    } catch (GameException e) {
                        e.printStackTrace();
                    }
                }
            }

            for (GuildSkillLevel sl : skillLels) {
                if (sl.getBaseItem() != null)
                    donateItems.add(sl.getBaseItem());
            }

            for (HonorEntry me : members) {
                // Entries whose member id is 0 produce no row.
                if (me.getMemberId() != 0) {
                    buildings.add(new CityBuilding(me.getMemberId(), me
                            .getMemberRank()));
                }
            }

            // add an empty entry for each donate item nobody holds yet that is a war unit (has a
            // body part); the guild's other effects are no war items
            for (GuildDonateItem gdi : donateItems) {
                // The inner loop does not stop at the first match; any row whose getMaxLevel
                // equals the donate item's count marks the item as held.
                boolean isHave = false;
                for (CityBuilding b : buildings) {
                    if (b.getMaxLevel() == gdi.getCount()) {
                        isHave = true;
                    }
                }
                if (!isHave) {
                    // The first-level effect found for the donate item's count supplies the type
                    // id. That id is both the key checked in bodyPartCache and the id of the new
                    // row, whose second argument is 0.
                    GuildDonateItem heroItem = CacheMgr.guildEffectCache
                            .findFirstLevelEffect(gdi.getCount());
                    if (CacheMgr.bodyPartCache.get(heroItem.getTypeId()) != null)
                        buildings.add(new CityBuilding(heroItem.getTypeId(), 0));
                }
            }
        }
        return buildings;
    }

    @Override
    protected View createRightView() {
        // The right-hand button opens a scrolling dialog with an empty title and entry 5001 of
        // uiTextTable as its body.
        SunkenButton view = new SunkenButton("帮助", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollTextDialog dialog = new ScrollTextDialog("",
                        CacheMgr.uiTextTable.getText(5001));
                dialog.showDialog();
            }
        });
        return view.getView();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        // The adapter receives the siege itself, and the rows are built and sorted the same way
        // activate does it.
        adapter = new GuildUnitAdapter(guild);
        List<CityBuilding> items = buildItemList();
        sortByRank(items);
        adapter.setItems(items);
        return adapter;
    }

    public void setData(SiegeInfo guild, int type) {
        this.guild = guild;
        this.type = type;
        // A new task starts on each call, but it fetches only fields that are still null, so a
        // later call reuses data an earlier one loaded.
        new LoadDataTask().start();
    }

    @Override
    protected View createLeftView() {
        header = new RaisedButton("", null);
        return header.getButton();
    }

    @Override
    public void activate() {
        // The rows are rebuilt only once createListAdapter has made the adapter; the list is
        // cleared first so rows don't pile up across activations.
        if (adapter != null) {
            adapter.clear();
            List<CityBuilding> items = buildItemList();
            sortByRank(items);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        // The credit amount is shown after the "#credit#" marker.
        header.setButtonText("#credit#" + CityState.player.getCredit());
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("家族援军");
    }

    @Override
    protected void release() {
        super.release();
        // The root view is removed from the screen after the base class has released its own
        // parts.
        game.removeFromScreen(rootView);
    }

    private class LoadDataTask extends BackgroundTask {
        @Override
        protected void execute() throws GameException {
            if (PlayerState.getInstance().getCityId() == type) {
                if (guildData == null) {
                    // The player state is refreshed with true before getCity is read, so guildData
                    // comes from the refreshed state.
                    PlayerState.getInstance().refresh(true);
                    guildData = PlayerState.getInstance().getCity();
                }
            } else {
                if (itemSet == null) {
                    // Any other guild id is fetched from the server as an OrderedSelection, whose
                    // primary options become skill levels in buildItemList.
                    itemSet = GameServerApi.getInstance()
                            .requestOtherRichGuildInfo(type);
                }
            }

        }

        @Override
        protected void onSuccess() {
            // The page opens only after the load succeeds, so the first buildItemList already sees
            // the fetched data.
            open();
        }

        @Override
        protected String getFailMsg() {
            return "";
        }

        @Override
        protected String getLoadingMsg() {
            return "正在加载数据!";
        }
    }

}
