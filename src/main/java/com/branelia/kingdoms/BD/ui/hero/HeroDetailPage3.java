/*
 * Abstract list page that draws a hero detail screen from data supplied by subclasses: a header
 * with icon, names, level and subclass extras, a set of troop property rows with progress bars, up
 * to sixteen rune slots, and a list of report entries in the inherited adapter. prepare inflates
 * the upper content, caches the views, fills the runeSlots array and renders the header and
 * property rows once. activate rebuilds the adapter list and the rune slots each time before
 * delegating to ListPage, so prepare must already have run to fill the cached views it reads.
 * Subclasses supply the level, model, lists, click listener and whether bars use the small style.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneBgType;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.List;

public abstract class HeroDetailPage3 extends ListPage {

    protected ProgressBar expBar;
    protected TextView expDesc;
    protected ProgressBar staminaBar;
    protected TextView staminaDesc;
    protected ViewGroup armpropLayout;
    protected ViewGroup runeLayouts;
    protected ViewGroup runeLayouts1;
    protected ViewGroup runeLayouts2;
    /**
     * Index i holds the view with id runeLayout(i+1); refreshRunes walks all sixteen entries in
     * this order.
     */
    private View[] runeSlots = new View[16];

    @Override
    protected void prepare() {
        // Sets the page title through the base class before the content layout is attached.
        super.onInit("将领详情");
        setUpContent(R.layout.review_hero_upcontent);
        // Both areas contain a progressBar and a progressDesc with the same ids, so each lookup is
        // scoped to its own container to get the right pair.
        ViewGroup expArea = (ViewGroup) findView(R.id.expProgressBar);
        ViewGroup staminaArea = (ViewGroup) findView(R.id.staminaProgressBar);
        expBar = (ProgressBar) expArea.findViewById(R.id.progressBar);
        expDesc = (TextView) expArea.findViewById(R.id.progressDesc);
        staminaBar = (ProgressBar) staminaArea.findViewById(R.id.progressBar);
        staminaDesc = (TextView) staminaArea.findViewById(R.id.progressDesc);
        this.armpropLayout = (ViewGroup) rootView
                .findViewById(R.id.heroArmprops);
        runeLayouts = (ViewGroup) rootView.findViewById(R.id.runeLayouts);
        runeLayouts1 = (ViewGroup) rootView.findViewById(R.id.runeLayouts1);
        runeLayouts2 = (ViewGroup) rootView.findViewById(R.id.runeLayouts2);
        runeSlots[0] = rootView.findViewById(R.id.runeLayout1);
        runeSlots[1] = rootView.findViewById(R.id.runeLayout2);
        runeSlots[2] = rootView.findViewById(R.id.runeLayout3);
        runeSlots[3] = rootView.findViewById(R.id.runeLayout4);
        runeSlots[4] = rootView.findViewById(R.id.runeLayout5);
        runeSlots[5] = rootView.findViewById(R.id.runeLayout6);
        runeSlots[6] = rootView.findViewById(R.id.runeLayout7);
        runeSlots[7] = rootView.findViewById(R.id.runeLayout8);
        runeSlots[8] = rootView.findViewById(R.id.runeLayout9);
        runeSlots[9] = rootView.findViewById(R.id.runeLayout10);
        runeSlots[10] = rootView.findViewById(R.id.runeLayout11);
        runeSlots[11] = rootView.findViewById(R.id.runeLayout12);
        runeSlots[12] = rootView.findViewById(R.id.runeLayout13);
        runeSlots[13] = rootView.findViewById(R.id.runeLayout14);
        runeSlots[14] = rootView.findViewById(R.id.runeLayout15);
        runeSlots[15] = rootView.findViewById(R.id.runeLayout16);
        // The header and property rows are rendered only here, unlike the runes and the adapter
        // list, which activate rebuilds each time.
        refreshHeader();
        refreshArmprops();
    }

    @Override
    public void activate() {
        // The list and rune slots are rebuilt on every activation, before ListPage's own activate
        // runs.
        this.refreshArmpropList();
        this.refreshRunes();
        super.activate();
    }

    private void refreshArmprops() {
        List<? extends TroopEntry> armprops = this.getArmprops();
        // An empty property list renders nothing and leaves any existing rows in place.
        if (!ListUtil.isEmpty(armprops)) {
            this.renderArmprops(armprops);
        }
    }

    protected void refreshRunes() {
        List<Reward> runeSlotsData = getRuneSlotsData();
        // With no rune data, all three rune containers are hidden and no slot is touched.
        if (null != runeSlotsData && !runeSlotsData.isEmpty()) {
            // The row split depends only on the data size: 5 entries show runeLayouts and
            // runeLayouts1, while 9 entries also show runeLayouts2.
            if (runeSlotsData.size() <= 8) {
                ViewUtil.show(runeLayouts);
                ViewUtil.show(runeLayouts1);
                ViewUtil.hide(runeLayouts2);
            } else {
                ViewUtil.show(runeLayouts);
                ViewUtil.show(runeLayouts1);
                ViewUtil.show(runeLayouts2);
            }
            runeLayouts2.setOnClickListener(getClickListener());
            runeLayouts1.setOnClickListener(getClickListener());

            for (int i = 0; i < runeSlots.length; i++) {
                // The count read from CacheMgr.dict for key 1516 (default 1) limits the visible
                // slots; for example, with a count of 6 and 4 entries, slots 0 to 3 show data, 4
                // and 5 show the fallback icon, and 6 to 15 are hidden.
                if (i < CacheMgr.dict.getInt(1516, 1)) {
                    ViewUtil.show(runeSlots[i]);
                    if (i < runeSlotsData.size()) {
                        Reward reward = runeSlotsData.get(i);
                        // A filled slot takes its background from the table entry for the stone
                        // id; the skill icon view is shown whenever hasSkill is true, but its
                        // image is loaded only when getSkill returns non-null.
                        if (reward.hasItem()) {
                            loadIcon(
                                    CacheMgr.heroRuneBgTypeTable.loadFile(reward.getStoneId()),
                                    runeSlots[i]);
                            if (reward.hasSkill()) {
                                ViewUtil.show(runeSlots[i], R.id.skillIcon);
                                if (null != reward.getSkill()) {
                                    new IconLoader(reward.getSkill().getIcon(),
                                            runeSlots[i]
                                                    .findViewById(R.id.skillIcon),
                                            0.45F);
                                }
                            } else {
                                ViewUtil.hide(runeSlots[i], R.id.skillIcon);
                            }
                        } else {
                            // 加载空图标
                            loadIcon(CacheMgr.heroRuneBgTypeTable.getBaseEntry(),
                                    runeSlots[i]);
                            ViewUtil.hide(runeSlots[i], R.id.skillIcon);
                        }
                    } else {
                        // 加载未开启图标
                        loadIcon(CacheMgr.heroRuneBgTypeTable.getFallbackEntry(),
                                runeSlots[i]);
                        ViewUtil.hide(runeSlots[i], R.id.skillIcon);
                    }
                } else {
                    // 加载未开启图标
                    loadIcon(CacheMgr.heroRuneBgTypeTable.getFallbackEntry(),
                            runeSlots[i]);
                    // Slots past the count still get the fallback icon loaded but are hidden as a
                    // whole.
                    ViewUtil.hide(runeSlots[i]);
                }
            }

        } else {
            ViewUtil.hide(runeLayouts);
            ViewUtil.hide(runeLayouts1);
            ViewUtil.hide(runeLayouts2);
        }
    }

    /**
     * A null entry from heroRuneBgTypeTable, or a slot view missing from the layout, is skipped without
     * error.
     */
    private void loadIcon(RuneBgType rune, View iconLayout) {
        if (rune != null && iconLayout != null) {
            new IconLoader(rune.getIcon(), iconLayout,
                    0.45F);
        }
    }

    /**
     * bindIcon and bindNames return early without a model, while bindLevel and the subclass hook
     * bindExtra always run.
     */
    protected void refreshHeader() {
        bindIcon();
        bindNames();
        bindLevel();
        bindExtra();
    }

    protected void bindIcon() {
        OwnedTerritory territory = getDetailModel();
        if (territory == null)
            return;

        // A final copy is captured by the listener, so tapping the icon opens a HeroDetailDialog
        // for the model that was bound here.
        final OwnedTerritory fTerritory = territory;
        ViewGroup layout = (ViewGroup) rootView.findViewById(R.id.iconLayout);
        CardBinder.bindOfficer(layout, territory);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fTerritory != null) {
                    new HeroDetailDialog(fTerritory).showDialog();
                }
            }
        });
    }

    protected void bindNames() {
        OwnedTerritory territory = getDetailModel();
        if (territory == null)
            return;

        ViewUtil.setText(rootView, R.id.typeName, territory.getTypeName(), true);
        ViewUtil.setText(rootView, R.id.name, territory.getName(), true);
    }

    protected void bindLevel() {
        // Shows the subclass level with a prefix, e.g. 12 becomes "Lv 12".
        ViewUtil.setText(rootView, R.id.level, "Lv " + getLevel());
    }

    protected abstract int getLevel();

    protected abstract void bindExtra();

    protected abstract OwnedTerritory getDetailModel();

    protected abstract boolean useSmallBars();

    /**
     * Shows the extendValue label with a fixed text in k7_color13; bindArmpropValue uses it when
     * an entry has no value.
     */
    protected void setUnknownExtend(ViewGroup layout) {
        ViewUtil.show(layout, R.id.extendValue);
        ViewUtil.setText(
                layout,
                R.id.extendValue,
                TextUtil.colorText("未鉴定",
                        R.color.k7_color13), true);
    }

    /**
     * Only FormationEntry and BuildingSlot can supply a value; any other TroopEntry keeps hasValue
     * false and gets the unknown label.
     */
    protected void bindArmpropValue(ViewGroup layout, TroopEntry entry) {
        int val = 0;
        boolean hasValue = false;
        if (entry instanceof FormationEntry) {
            hasValue = ((FormationEntry) entry).isIdentified();
            val = ((FormationEntry) entry).getSlotIndex();
        } else if (entry instanceof BuildingSlot) {
            hasValue = ((BuildingSlot) entry).hasSlotIndex();
            val = ((BuildingSlot) entry).getSlotIndex();
        }

        if (!hasValue) {
            setUnknownExtend(layout);
            ViewUtil.hide(layout, R.id.valueFrame);
        } else {
            // The text is the slot index over the value read from CacheMgr.dict for key 1422
            // (default 1); e.g. index 3 with 10 gives "3/10". The bar here is only restyled, not
            // set.
            int maxVal = CacheMgr.dict.getInt(1422, 1);
            String text = TextUtil.colorText(val + "/" + maxVal,
                    R.color.k7_color12);
            ViewUtil.hide(layout, R.id.extendValue);
            ViewUtil.show(layout, R.id.valueFrame);
            ViewUtil.setText(layout, R.id.val, text);
            styleProgressBar((ProgressBar) layout
                    .findViewById(R.id.progressBar));
        }
    }

    /**
     * Without small bars, the drawables from the inflated layout are left as they are.
     */
    protected void styleProgressBar(ProgressBar progress) {
        if (useSmallBars()) {
            progress.setImageResource(R.drawable.progress_blue_small);
            progress.setBackgroundResource(R.drawable.progress_small_bg);
        }
    }

    public abstract List<? extends TroopEntry> getArmprops();

    public abstract List<ArmyReport> getSkillEntries();

    public abstract List<Reward> getRuneSlotsData();

    public abstract View.OnClickListener getClickListener();

    private void renderArmprops(List<? extends TroopEntry> armprops) {
        if (!ListUtil.isEmpty(armprops)) {
            int size = armprops.size();
            // Clearing first means a repeated render replaces the rows instead of appending
            // duplicates.
            armpropLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                armpropLayout.addView(createArmpropView(armprops.get(i)));
            }
        }
    }

    protected ViewGroup createArmpropView(TroopEntry entry) {
        // Each row is inflated fresh; a null entry returns the row with no data bound.
        ViewGroup units = (ViewGroup) game
                .inflate(R.layout.hero_armprop_strengthen);
        if (entry != null) {
            ViewUtil.setImage(units, R.id.smallIcon, entry.getTemplate().getIcon());
            ViewUtil.setText(units, R.id.name, entry.getTemplate().getName()
                    + ":");
            ProgressBar progressBar = (ProgressBar) units
                    .findViewById(R.id.progressBar);
            styleProgressBar(progressBar);
            TextView progressDesc = (TextView) units
                    .findViewById(R.id.progressDesc);
            // The bar and its label use the same pair, amount then level; e.g. amount 40 and level
            // 100 show "40/100".
            progressBar.set(entry.getAmount(), entry.getLevel());
            String text = TextUtil.colorText(entry.getAmount() + "/"
                    + entry.getLevel(), R.color.k7_color1);
            ViewUtil.setText(progressDesc, text);
            bindArmpropValue(units, entry);
        }
        return units;
    }

    protected void refreshArmpropList() {
        // Nothing happens until the base class has created the adapter; otherwise the list is
        // cleared, refilled from getSkillEntries and redrawn.
        if (adapter != null) {
            adapter.clear();
            List<ArmyReport> skillEntries;
            skillEntries = getSkillEntries();
            adapter.addItems(skillEntries);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View createHeaderView() {
        // Supplies the list header layout that ListPage places above the adapter items.
        return game.inflate(R.layout.hero_rune_info_header);
    }

}
