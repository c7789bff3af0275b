/*
 * Shows a guild's effects as a list page with a header of the guild's author and the player's
 * guild credit and prestige. setGuild must come first: it stores the guild and the player's city
 * data, then calls open(), and prepare, createListAdapter and activate all read that guild.
 * createListAdapter fills the list from CacheMgr.guildEffectCache unsorted. activate reloads the
 * same list sorted by cost and refreshes the header. Each row is shown as locked by guild level,
 * locked by prestige, or unlocked, and only unlocked rows get an upgrade button.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildNoticeInfo;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.ui.dialog.TroopDetailTip;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.GuildImageLoader;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildEffectScreen extends ListPage {

    /**
     * Set only by setGuild; its code keys the effect cache lookups and its name titles the page.
     */
    private GuildNoticeInfo guild;
    /**
     * Player city data from PlayerState, captured in setGuild and read by bindActivateButton for
     * skill values.
     */
    private PlayerProfile playerData;
    /**
     * Sorts the list in place in ascending cost order, for example costs 30, 10, 20 become 10, 20,
     * 30.
     */
    private void sortByRequirement(List<GuildDonateItem> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByCost((GuildDonateItem) lhs, (GuildDonateItem) rhs);
            }

            public int compareByCost(GuildDonateItem cv1, GuildDonateItem cv2) {
                return cv1.getCost() - cv2.getCost();
            }

        });
    }

    private void updateHeader() {
        // Header labels read "guild contribution" and "guild prestige", with live values from
        // CityState.player.
        ViewUtil.setText((View) upContentView, R.id.desc, (Object) guild.getAuthor());
        ViewUtil.setText((View) upContentView, R.id.credit, (Object) ("家族贡献度:" + CityState.player.getGuildCredit()));
        ViewUtil.setText((View) upContentView, R.id.prestige, (Object) ("家族声望:" + CityState.player.getGuildPrestige()));
    }
    @Override
    protected BaseListAdapter createListAdapter() {
        GuildEffectAdapter effectAdapter = new GuildEffectAdapter();
        // The initial fill is not sorted; the sorted order appears once activate reloads the list.
        List<GuildDonateItem> res = CacheMgr.guildEffectCache.listEffects(guild.getCode(), 1);
        effectAdapter.addItems(res);
        effectAdapter.notifyDataSetChanged();
        return effectAdapter;
    }

    public void setGuild(GuildNoticeInfo guild) {
        this.guild = guild;
        // Captured before open() so bindActivateButton can read skill values as soon as rows bind.
        this.playerData = PlayerState.getInstance().getCity();
        open();
    }

    @Override
    public void activate() {
        // The adapter can be null before createListAdapter has run, so the reload is skipped and
        // only the header refreshes.
        if (adapter != null) {
            // Reloads from the cache on each activation so row states reflect the current prestige
            // and level.
            List<GuildDonateItem> res = CacheMgr.guildEffectCache.listEffects(guild.getCode(), 1);
            this.sortByRequirement(res);
            adapter.clear();
            adapter.addItems(res);
            adapter.notifyDataSetChanged();
        }
       updateHeader();
        super.activate();
    }

    @Override
    protected void prepare() {
        // Uses guild.getName(), so setGuild must have run before the page prepares.
        super.onInit(guild.getName());
        setUpContent(R.layout.guild_effect_top);
    }

    public class GuildEffectAdapter extends BaseListAdapter {
        @Override
        public int getLayoutId() {
            return R.layout.guild_effect_item;
        }

        /**
         * 绑定数据
         */
        @Override
        public void bindView(View view, Object o, int position) {
            // Reads the row from the adapter by position rather than using the passed object.
            final GuildDonateItem  item = (GuildDonateItem ) getItem(position);
            EffectViewHolder holder = (EffectViewHolder) view.getTag();

            ViewUtil.setText(holder.name, item.getTitle());
            ViewUtil.setText(holder.desc, item.getIcon());
            // Rows are recycled, so typeLayout is reset here and shown again by whichever branch
            // applies.
            ViewUtil.hide(holder.typeLayout);

            // The required level (valueB) is compared with the city level from PlayerState.
            int guildLevel = PlayerState.getInstance().getCityLevel();
            // Tapping the icon treats valueA as a template id in troopPropTable and shows its
            // troop detail when an entry exists; a GameException is only printed.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int templateId= item.getValueA();
                    try {
                        ItemTemplate it = (ItemTemplate) CacheMgr.troopPropTable.getEntry(templateId);
                        if (it != null){
                            new TroopDetailTip().showTroop(it);
                        }
                    } catch (GameException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The level check runs first, so a row short on both level and prestige shows only the
            // level notice; for example, valueB 5 with level 3 shows "需要家族等级:5级".
            if (item.getValueB()>guildLevel) { // 等级不够
                ViewUtil.show((View)holder.levelNotice);
                ViewUtil.hide(holder.prestigeNotice);
                ViewUtil.hide(holder.activateButton);
                ViewUtil.setText(holder.levelNotice, "需要家族等级:" + item.getValueB() + "级");
                GuildImageLoader gril = new GuildImageLoader(item
                        .getDesc(), holder.icon,
                        GameContext.scale * 80,
                        GameContext.scale * 80);
                ViewUtil.show(holder.typeLayout);
                ViewUtil.setBackground(holder.typeName, Integer.valueOf(R.drawable.building_state_wjs));
                 // Clears any click listener left on the recycled row view.
                 view.setOnClickListener(null);
            } else if (item.getValueC() > CityState.player.getGuildPrestige()) {
                ViewUtil.hide(holder.levelNotice);
                ViewUtil.hide(holder.activateButton);
                ViewUtil.show((View)holder.prestigeNotice);
                ViewUtil.setText(holder.prestigeNotice, "需要声望值:" + item.getValueC());
                ViewUtil.show(holder.typeLayout);
                ViewUtil.setBackground(holder.typeName, Integer.valueOf(R.drawable.building_state_wjs));
                GuildImageLoader gril = new GuildImageLoader(item
                        .getDesc(), holder.icon,
                        GameContext.scale * 80,
                        GameContext.scale * 80);
                view.setOnClickListener(null);
            } else {
                ViewUtil.hide(holder.levelNotice);
                ViewUtil.show(holder.activateButton);
                ViewUtil.hide(holder.prestigeNotice);
                // Unlocked rows load their icon with IconLoader, while locked rows use
                // GuildImageLoader.
                IconLoader ril = new IconLoader(item.getDesc(), holder.icon, GameContext.scale * 80, GameContext.scale * 80);
                bindActivateButton(holder, item);
            }
        }

        private void bindActivateButton(final EffectViewHolder holder, final GuildDonateItem  item) {
                // The player's skill value at index getCount() is compared with the item's cost to
                // pick the row state.
                int userd = playerData.getInfo().getSkillValue(item.getCount());
               // Above cost the row shows the ysj badge and no button; for example, cost 3 with
               // value 4 takes this branch.
               if (userd > item.getCost()) {
                   ViewUtil.show((View)holder.typeLayout);
                   ViewUtil.setBackground(holder.typeName, Integer.valueOf(R.drawable.building_state_ysj));
                   ViewUtil.hide(holder.activateButton);
                   ViewUtil.hide((View)holder.levelNotice);
               } else {
                   ViewUtil.show((View)holder.typeLayout);
                   ViewUtil.setBackground(holder.typeName, Integer.valueOf(R.drawable.building_state_ksj));
                   ViewUtil.hide((View)holder.levelNotice);
                    // The button is enabled only on an exact match: with cost 3, value 3 enables
                    // it and value 2 shows it disabled.
                    if (userd == item.getCost()) {
                        ViewUtil.enable(holder.activateButton);
                    } else {
                        ViewUtil.disable(holder.activateButton);
                    }
                   ViewUtil.show((View)holder.activateButton);
                   holder.activateButton.setText("升级");
                   holder.activateButton.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View arg0) {
                           // Opens the unlock screen for this item; the list itself does not
                           // change here.
                           new SummonUnlockFragment().setCardModel(item);
                       }
                   });
               }
        }

        /**
         * 创建视图
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and looks up child views only once per row, then keeps the holder in the
            // view's tag for reuse.
            if (convertView == null) {
                convertView = GameContext.getInstance().inflate(getLayoutId());
                EffectViewHolder viewHolder = new EffectViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                viewHolder.desc = (TextView) convertView.findViewById(R.id.desc);
                viewHolder.activateButton = (Button) convertView.findViewById(R.id.activate);
                viewHolder.prestigeNotice = (TextView) convertView.findViewById(R.id.prestigeNotice);
                viewHolder.levelNotice = (TextView) convertView.findViewById(R.id.levelNotice);
                viewHolder.typeLayout = (ViewGroup) convertView.findViewById(R.id.typeLayout);
                viewHolder.typeName = (TextView) convertView.findViewById(R.id.typeName);
                convertView.setTag(viewHolder);
            }
            // Binds on every call, fresh or recycled, so bindView must reset every visibility it
            // relies on.
            bindView(convertView,getItem(position), position);
            return convertView;
        }
    }

    /**
     * Caches one row's child views so recycled rows skip repeated findViewById lookups.
     */
    static class EffectViewHolder {
        ImageView icon;
        TextView name;
        TextView desc;
        Button activateButton;
        TextView prestigeNotice;
        TextView levelNotice;
        ViewGroup typeLayout;
        TextView typeName;
    }
}
