/*
 * Shows a dialog for one rune slot on a hero, in one of three modes chosen by refreshView from
 * reward.hasItem() and nextRune: inlay when hasItem() is false, upgrade when it is true and a next
 * level exists, and a max-level view when it is true and nextRune is null. showDialog must run
 * refreshView first, because refreshView sets the texts, the material rows and the button
 * listeners. The inlay and upgrade clicks compare the reward's capacity with the slot weight, then
 * start RuneInlayTask or RuneUpgradeTask. Both tasks send the same server request and copy the
 * returned hero state into officer and reward. Both then close this dialog and open the item
 * dialog for the returned hero.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.battle.HeroSkillAbandonResponse;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneCost;
import com.branelia.kingdoms.BD.model.RuneSlot;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.hero.GemInlayPage;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

public class RuneUpgradeDialog extends CustomDialog {
    private Officer officer;
    private Reward reward;
    /**
     * Slot config for the rune to inlay or for the next level. Its item id is the stone an inlay
     * consumes, and its weight is the capacity requirement. When it is null, the capacity checks
     * and the weight row are skipped.
     */
    private RuneSlot runeSlot;
    /**
     * Taken from runeSlot and null when runeSlot is null. When the reward already holds an item,
     * refreshView reads null as the max level.
     */
    private ItemConfig nextRune;
    private ViewGroup beforeLayout;
    private ViewGroup afterLayout;
    private ViewGroup requireLayout;
    private ViewGroup materialLayout;
    private TextView effectDesc;
    private TextView notice;

    private Button upgradeButton;
    private Button removeButton;
    private Button destroyButton;
    private Button closeButton5;

    public RuneUpgradeDialog(Officer officer, Reward reward, RuneSlot runeSlot) {
        super(2);
        this.officer = officer;
        this.reward = reward;
        this.runeSlot = runeSlot;
        if (runeSlot != null)
            this.nextRune = runeSlot.getItemConfig();

        // Each view is looked up once here. refreshView later changes only the text, visibility
        // and listeners of these same views.
        beforeLayout = (ViewGroup) contentView.findViewById(R.id.before);
        afterLayout = (ViewGroup) contentView.findViewById(R.id.after);
        requireLayout = (ViewGroup) contentView.findViewById(R.id.requireLayout);
        materialLayout = (ViewGroup) contentView.findViewById(R.id.materialLayout);
        effectDesc = (TextView) contentView.findViewById(R.id.effectDesc);
        notice = (TextView) contentView.findViewById(R.id.notice);

        upgradeButton = (Button) contentView.findViewById(R.id.btn1);
        removeButton = (Button) contentView.findViewById(R.id.btn2);
        destroyButton = (Button) contentView.findViewById(R.id.btn3);
        closeButton5 = (Button) contentView.findViewById(R.id.btn4);
    }

    /**
     * Builds one row per material, appending each row to parent. With upgrade true the rows show
     * the upgrade cost; with false they show the single stone an inlay takes. An empty list hides
     * the material section instead. Example: a cost of 3 of a stone with 1 owned shows x3 and (1),
     * with the 1 colored when isEnough is false.
     */
    private void fillMaterials(ViewGroup parent, boolean upgrade) {
        Item2 materialss = upgrade ? getUpgradeMaterials() : getCurrentMaterials();
        List<ItemDisplay> materials = materialss.toDisplayList();
        if (materials.isEmpty())
            ViewUtil.hide(materialLayout);
        else {
            for (ItemDisplay t : materials) {
                View v = game.inflate(R.layout.hero_skill_material_item);
                new ImageLoader2(t.getExtra(), v.findViewById(R.id.icon));

                ViewUtil.setText(v, R.id.name, t.getName());
                ViewUtil.setText(v, R.id.count, "x" + t.getRequired());
                // owned count is shown highlighted when it is not enough
                if (t.isEnough())
                    ViewUtil.setText(v, R.id.selfCount, "(" + t.getOwned() + ")");
                else
                    ViewUtil.setText(v, R.id.selfCount, "("
                            + TextUtil.colorText("" + t.getOwned(),
                                    R.color.k7_color8) + ")", true);

                parent.addView(v);
            }
        }
    }

    /**
     * Each click listener repeats the capacity test used to color the weight row, so a highlighted
     * weight means that click will show the capacity alert instead of starting a task.
     */
    private void refreshView() {
        if (reward.hasItem()) {
            ViewUtil.show(upgradeButton);
            ViewUtil.setText(upgradeButton, "升级符石");
            // A null nextRune means the held rune has no next level.
            if (nextRune != null) {
                ViewUtil.enable(upgradeButton);

                upgradeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: capacity 10 against a slot weight of 12 shows the
                        // capacity-insufficient alert and starts no task.
                        if (null != runeSlot
                                && reward.getCapacity() < runeSlot
                                        .getWeight()) {
                            game.alert("承载力不足");
                        } else {
                            new RuneUpgradeTask().start();
                        }
                    }
                });

                ViewUtil.hide(effectDesc);
                ViewUtil.hide(notice);
                // getSpeed is shown as the level number, for both the held rune and the next one.
                ViewUtil.setText(beforeLayout, R.id.title,
                        "升级前Lv" + reward.getItem().getSpeed() + ":");
                ViewUtil.setText(beforeLayout, R.id.desc,
                        TextUtil.formatEffect(officer, reward.getItem()), true);
                ViewUtil.setText(afterLayout, R.id.title,
                        "升级后Lv" + nextRune.getSpeed() + ":");
                ViewUtil.setText(afterLayout, R.id.desc,
                        TextUtil.formatEffect(officer, nextRune), true);
                ViewUtil.setText(requireLayout, R.id.title, "升级条件");

                ViewUtil.setText(materialLayout, R.id.materialTitle, "升级材料:");
                fillMaterials((ViewGroup) contentView.findViewById(R.id.material),
                        true);
                // The rate shown is nextRune's slots value with a percent sign appended.
                ViewUtil.setText(requireLayout, R.id.upgradeRate,
                        nextRune.getSlots() + "%");
                if(null != runeSlot){
                    if(reward.getCapacity() >= runeSlot.getWeight()){
                        ViewUtil.setText(requireLayout, R.id.weight, "需要承载力:"+runeSlot.getWeight(),true);
                    }else{
                        ViewUtil.setText(requireLayout, R.id.weight, "需要承载力:"+TextUtil.colorText(runeSlot.getWeight()+"", R.color.k7_color8),true);
                    }
                }
            } else {
                // Max level: only the current effect and the max-level notice stay visible, and
                // the upgrade button is shown but disabled.
                ViewUtil.show(effectDesc);
                ViewUtil.setText(effectDesc,
                        TextUtil.formatEffect(officer, reward.getItem()), true);
                ViewUtil.show(notice);
                ViewUtil.setText(notice, "已经到达最高级");
                ViewUtil.hide(beforeLayout);
                ViewUtil.hide(afterLayout);
                ViewUtil.hide(requireLayout);
                ViewUtil.disable(upgradeButton);
            }
            setTitle(reward.getItem().getName());
            ViewUtil.show(removeButton);
            ViewUtil.setText(removeButton, "拆卸符石");
            // Remove and destroy each close this dialog before opening their own dialog for the
            // same officer and reward.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    new DismantleStoneDialog(officer, reward).showDialog();
                }
            });
            ViewUtil.show(destroyButton);
            ViewUtil.setText(destroyButton, "销毁符石");

            destroyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                    new com.branelia.kingdoms.BD.ui.dialog.DestroyStoneDialog(officer, reward).showDialog();
                }
            });
        } else {
            // Inlay mode: nothing is held yet, so the title and the effect both come from
            // nextRune.
            setTitle(nextRune.getName());
            ViewUtil.show(upgradeButton);
            ViewUtil.setText(upgradeButton, "镶嵌符石");
            ViewUtil.enable(upgradeButton);

            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // message 49 is shown while the required rune is missing
                    if (getCurrentMaterials().getShortages().size() > 0) {
                        // The shortage test uses the same one-stone list that the material rows
                        // display.
                        game.alert(CacheMgr.errorCodeCache.getErrorText((short) 49));
                    } else if (null != runeSlot
                            && reward.getCapacity() < runeSlot
                                    .getWeight()) {
                        game.alert("承载力不足");
                    } else {
                        new RuneInlayTask().start();
                    }
                }
            });
            ViewUtil.hide(removeButton);
            ViewUtil.hide(destroyButton);
            ViewUtil.show(effectDesc);
            ViewUtil.setText(effectDesc, TextUtil.formatEffect(officer, nextRune), true);

            ViewUtil.hide(notice);
            ViewUtil.hide(beforeLayout);
            ViewUtil.hide(afterLayout);
            ViewUtil.setText(requireLayout, R.id.title, "镶嵌条件");
            ViewUtil.setText(materialLayout, R.id.materialTitle, "镶嵌材料:");
            fillMaterials((ViewGroup) contentView.findViewById(R.id.material), false);
            ViewUtil.setText(requireLayout, R.id.upgradeRate,
                    nextRune.getSlots() + "%");
            if(null != runeSlot){
                if(reward.getCapacity() >= runeSlot.getWeight()){
                    ViewUtil.setText(requireLayout, R.id.weight, "需要承载力:"+runeSlot.getWeight(),true);
                }else{
                    ViewUtil.setText(requireLayout, R.id.weight, "需要承载力:"+TextUtil.colorText(runeSlot.getWeight()+"", R.color.k7_color8),true);
                }
            }
        }
        // The close button is set up the same way in every mode.
        ViewUtil.show(closeButton5);
        ViewUtil.setText(closeButton5, "关闭");
        closeButton5.setOnClickListener(closeListener);
    }

    /**
     * Returns one unit of the slot's item when its id is positive, otherwise an empty list.
     * Example: item id 0 gives an empty list, so fillMaterials hides the material section.
     */
    private Item2 getCurrentMaterials() {
        Item2 materials = new Item2();
        if (null != runeSlot && runeSlot.getItemId() > 0)
            materials.add(ResDataType.RES_DATA_TYPE_ITEM.getCode(), runeSlot.getItemId(), 1);
        return materials;

    }

    /**
     * Looks up the cost records stored under nextRune's id and adds each item id with its count.
     * It is only reached from the upgrade branch, where nextRune is non-null.
     */
    private Item2 getUpgradeMaterials() {
        List<RuneCost> l = CacheMgr.heroSkillUpgradeTable.findRecords(nextRune.getId());
        Item2 materials = new Item2();
        for (RuneCost t : l)
            materials.add(ResDataType.RES_DATA_TYPE_ITEM.getCode(), t.getItemId(), t.getCount());
        return materials;
    }

    /**
     * Inlays the slot's rune using the same request as the upgrade task. On success it also
     * updates the pages and the item bag.
     */
    private class RuneInlayTask extends BackgroundTask {
        private HeroSkillAbandonResponse response;

        @Override
        protected void execute() throws GameException {
            // The reply carries the updated hero. Merging it into officer and then copying the
            // matching entry into reward keeps the dialog's reward object in step with the server.
            response = GameServerApi.getInstance().requestHeroRuneStudy(officer.getCityId(), reward.getId(), runeSlot.getId());
            officer.mergeFrom(response.getHeroInfo());
            Reward r = officer.findEntry(reward);
            reward.setFrom(r);
        }

        @Override
        protected void onError(GameException exception) {
            // A failure plays the alert sound before the base error handling runs.
            SoundEffects.playResource(R.raw.sfx_tips3);
            super.onError(exception);
        }

        @Override
        protected void onSuccess() {
            SoundEffects.playResource(R.raw.sfx_tips2);
            response.getHero().setMessage("镶嵌符石成功" + getDeductTip());
            close();
            // leave the inlay page and the page below it before showing the hero
            if (activity.getTabPanel() instanceof GemInlayPage) {
                activity.goBack();
                activity.goBack();
            }
            // the stones the inlay took leave the bag
            for (BagSlot slot : response.getHero().getItems())
                CityState.itemBag.mergeItem(slot);
            // The item dialog shows the returned hero along with the success message set above.
            activity.showItemDialog(response.getHero(), false, false, true);
        }

        @Override
        protected String getFailMsg() {
            return "镶嵌符石失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "镶嵌符石";
        }
    }

    /**
     * HTML fragment appended to both success messages, telling the player that the stones were
     * deducted.
     */
    private String getDeductTip() {
        return "<br><br><font size='11' color='#BF1F2E'>对应数量的符石已经被扣除</font>";
    }

    /**
     * Upgrades the held rune by one level, then works out the slot for the level after it.
     */
    private class RuneUpgradeTask extends BackgroundTask {
        private HeroSkillAbandonResponse response;

        @Override
        protected void execute() throws GameException {
            response = GameServerApi.getInstance().requestHeroRuneStudy(officer.getCityId(), reward.getId(), runeSlot.getId());
            officer.mergeFrom(response.getHeroInfo());

            Reward r = officer.findEntry(reward);
            reward.setFrom(r);
            // After the merge, reward holds the upgraded rune, so its next level picks the new
            // runeSlot. Example: a rune just raised to the top level has no next config, so
            // runeSlot becomes null.
            ItemConfig current = reward.getItem();
            ItemConfig next = CacheMgr.modelTable.getNextLevel(current);
            if (next == null)
                runeSlot = null;
            else
                runeSlot = CacheMgr.heroRuneEmbeddedTable.getRuneSlot(next.getId());
        }

        @Override
        protected void onSuccess() {
            // The dialog closes before the item dialog opens with the success message.
            close();
            response.getHero().setMessage("符石升级成功" + getDeductTip());
            SoundEffects.playResource(R.raw.sfx_tips2);
            activity.showItemDialog(response.getHero(), false, false, true);
        }

        @Override
        protected String getFailMsg() {
            return "升级失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "升级技能";
        }
    }

    @Override
    protected View createContentView() {
        // The constructor looks up every one of its view ids in this rune layout.
        return game.inflate(R.layout.alert_hero_rune, dialogView, false);
    }

    @Override
    public void showDialog() {
        // refreshView runs before the base show, so the texts and listeners are in place when the
        // dialog appears.
        refreshView();
        super.showDialog();
    }
}
