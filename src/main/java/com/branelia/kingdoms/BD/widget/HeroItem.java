/*
 * Builds one card from R.layout.setoff_hero_item, either for an officer (Officer constructors) or
 * for a campaign troop (CampaignStage constructors); both go through bindHeroStatus for the shared
 * name, level and stamina parts. An officer card shows skills and one button. For a valid hero the
 * button empties the officer in place and refreshes the game context; otherwise it opens
 * HeroPickPage for the owner's stationed heroes, or shows a message when there are none. A troop
 * card shows stamina, unit icons and a details button. refresh re-binds an officer card after
 * clearing a city id that CityState no longer finds.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.Garrison;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.BaseView;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.ui.hero.HeroPickPage;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.ui.listener.ItemOpenListener;

import java.util.List;

public class HeroItem extends BaseView
{
    private ViewGroup itemView;
    private Officer hero;
    private CampaignStage troop;
    private BattleTarget2 owner;
    private String selectText = "选将";

    /**
     * Both labels are read only when bindHero runs, so setCancelText shows on the next refresh,
     * not on a card already bound.
     */
    private String cancelText = "取消";

    private View.OnClickListener selectListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The level constructor leaves owner null, so on those cards the select button does
            // nothing.
            if (owner == null)
            {
                return;
            }
            if (CityState.cities.getHeroesByOwner(owner.getBattleId()).size() == 0)
            {
                // The message asking to send a general back to the main city is used when the
                // owner's battle id equals CityState.bonusData's id; otherwise the message names
                // this territory.
                if (CityState.bonusData.getId() == owner
                        .getBattleId())
                {
                    game.showMessage("无驻扎将领,请先派遣将领回到主城!");
                }
                else
                {
                    game.showMessage("无驻扎将领,请先派遣将领到此领地!");
                }
            }
            else
            {
                // Swaps the status text for the count line before the picker opens.
                ViewUtil.hide((View) itemView, R.id.desc);
                ViewUtil.show((View) itemView, R.id.cnt);
                new HeroPickPage().setData(owner, hero);
            }
        }
    };

    private View.OnClickListener releaseListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The officer is overwritten with an empty one in place rather than replaced, then
            // GameContext refresh redraws.
            hero.mergeFrom(Officer.newEmpty());
            GameContext.getInstance().refresh();
        }
    };

    public HeroItem(Officer hero, BattleTarget2 target)
    {
        // owner is what the select button and the available-count line look up heroes for.
        this.hero = hero;
        this.owner = target;
        itemView = (ViewGroup) game.inflate(R.layout.setoff_hero_item);
        bindHero();
        itemView.findViewById(R.id.icon).setOnClickListener(
                new ConditionalOpenListener(hero));
    }

    /**
     * A general's card outside any fief (no owner to pick for): the hero bound as above, with the
     * level given (the level the general is measured against) in the count line.
     */
    public HeroItem(Officer hero, int level)
    {
        this.hero = hero;
        itemView = (ViewGroup) game.inflate(R.layout.setoff_hero_item);
        bindHero();
        // Runs after bindHero so it overwrites the count line, which bindHeroStatus may have
        // filled with 0 because owner is null here.
        ViewUtil.setText(itemView, R.id.cnt, "Lv" + level);
        itemView.findViewById(R.id.icon).setOnClickListener(
                new ConditionalOpenListener(hero));
    }

    /** The card's title line. */
    public void setTitle(String title)
    {
        ViewUtil.setText(itemView, R.id.title, title);
    }

    public HeroItem(CampaignStage troop)
    {
        this.troop = troop;
        itemView = (ViewGroup) game.inflate(R.layout.setoff_hero_item);
        bindTroop();
        itemView.findViewById(R.id.icon).setOnClickListener(
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        new HeroDetailDialog(HeroItem.this.troop).showDialog();
                    }
                });
    }

    public HeroItem(CampaignStage troop, boolean isExchange)
    {
        this(troop);
        if (isExchange)
        {
            // For an exchange the sysTroop part of the card is hidden; everything else is as in
            // the troop constructor.
            ViewUtil.hide((View) itemView, R.id.sysTroop);
        }
    }

    /**
     * Takes a Garrison so that both Officer and CampaignStage, passed from bindHero and bindTroop,
     * can use it.
     */
    private void bindHeroStatus(Garrison garrison)
    {
        CardBinder.bindOfficer(itemView, garrison);
        ProgressBar bar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        TextView desc = (TextView) itemView.findViewById(R.id.progressDesc);
        // An untimed entry shows its description and hides the count line, although
        // showAvailableCount still writes that line.
        if (!garrison.isTimed())
        {
            ViewUtil.show((View) itemView, R.id.desc);
            ViewUtil.hide((View) itemView, R.id.cnt);
            showAvailableCount();
        }
        else
        {
            ViewUtil.setText(itemView, R.id.name, garrison.getName());
            ViewUtil.setText((View) itemView, R.id.lv,
                    (Object) ("Lv" + garrison.getRank()));
            if (garrison.getTemplate() != null)
            {
                // Example: 30 max slots against a template max of 100 fill the bar to 30/100 and
                // read "体力:30/100". Without a template the bar is hidden.
                ViewUtil.show(bar);
                bar.set(garrison.getMaxSlots(), garrison.getTemplate()
                        .getMaxValue());
                ViewUtil.setText(desc,
                        "体力:" + garrison.getMaxSlots() + "/"
                                + garrison.getTemplate().getMaxValue());
            }
            else
            {
                ViewUtil.hide(bar);
            }
        }
    }

    private void bindHero()
    {
        ViewUtil.hide((View) itemView, R.id.staminaLayout);
        ViewUtil.show((View) itemView, R.id.skillLayout);
        bindHeroStatus(hero);
        ViewUtil.setText((View) itemView, R.id.heroDesc,
                (Object) TextUtil.describe(hero.getSkills()));
        // A valid hero gets the cancel label and releaseListener; an empty one gets the select
        // label and selectListener.
        if (hero != null && hero.isValid())
        {
            ViewUtil.setText((View) itemView, R.id.change, (Object) cancelText);
            bindClick(itemView, R.id.change, releaseListener);
        }
        else
        {
            ViewUtil.setText((View) itemView, R.id.change, (Object) selectText);
            bindClick(itemView, R.id.change, selectListener);
        }
    }

    private void bindTroop()
    {
        ViewUtil.show((View) itemView, R.id.staminaLayout);
        ViewUtil.hide((View) itemView, R.id.skillLayout);
        bindHeroStatus(troop);
        ViewUtil.setText((View) itemView, R.id.heroDesc,
                (Object) TextUtil.toText(troop.getSlots()));
        ViewUtil.show((View) itemView, R.id.change);
        // A troop's button opens the troop's own detail page (HeroDetailPage2).
        ViewUtil.setText((View) itemView, R.id.change, (Object) "详情");
        bindClick(itemView, R.id.change, new ItemOpenListener(troop));
        ViewGroup skillIcons = (ViewGroup) itemView
                .findViewById(R.id.skillLayout);
        // One icon is added per unit report that has info; reports without info add nothing.
        for (ArmyReport report : troop.getUnits())
        {
            if (report.getInfo() != null)
            {
                ViewUtil.addView(skillIcons, report.getInfo().getIcon());
            }
        }
    }

    private void showAvailableCount()
    {
        List heros = null;
        if (owner != null)
        {
            // With no owner the list stays null, and the line shows 0 when ListUtil.isEmpty
            // reports the list empty.
            heros = CityState.cities.getHeroesByOwner(owner.getBattleId());
        }
        String num = ListUtil.isEmpty(heros) ? "0" : String.valueOf(heros
                .size());
        // The count is the size of the owner's hero list, set in red within the sentence.
        String str = "您目前有" + TextUtil.colorText(num, "red") + "名将领可供选择";
        ViewUtil.setText(itemView, R.id.cnt, str);
    }

    public void setCancelText(String cancelText)
    {
        this.cancelText = cancelText;
    }

    public void refresh()
    {
        // Only officer cards re-bind here; troop cards leave hero null and are left as they are.
        if (hero != null)
        {
            if (CityState.cities.findHero(hero.getCityId()) == null)
            {
                // A city id that CityState no longer finds is reset to 0 before the card is bound
                // again.
                hero.setCityId(0L);
            }
            bindHero();
        }
    }

    public ViewGroup getItemView()
    {
        return itemView;
    }
}
