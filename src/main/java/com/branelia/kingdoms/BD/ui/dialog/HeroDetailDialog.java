/*
 * Detail dialog for an officer template. It shows the title, icon, quality, skill texts, innate
 * proficiency, decomposition materials, description, how the officer is obtained, the rank picture
 * and the stars. One constructor takes the template, stats and rank info from an owned territory
 * and delegates to the other. Nothing is filled or shown unless both the template and the rank
 * info are present.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CombatStats;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ViewImageTask;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class HeroDetailDialog extends CustomDialog {
    
    private ItemInfo2 hero;
    private CombatStats starInfo;
    private Notice2 rankInfo;
    
    public HeroDetailDialog(OwnedTerritory territory) {
        this(territory.getTemplate(),
             territory.getStats(),
             territory.getType());
    }
    
    public HeroDetailDialog(ItemInfo2 hero, CombatStats starInfo, Notice2 rankInfo) {
        super(1, true);
        this.hero = hero;
        this.starInfo = starInfo;
        this.rankInfo = rankInfo;
    }
    
    private void fillDetail() {
        setTitle(hero.getName());
        // The rank view starts hidden and is shown again below only when rank info exists.
        ViewUtil.hide(contentView, R.id.rank);
        // The icon is loaded at 81 × 81 scaled by screen density, for example 162 × 162 at density
        // 2.
        new IconLoader(hero.getIconUrl(), contentView.findViewById(R.id.icon), 
                81*GameContext.density, 81*GameContext.density);
        
        ViewUtil.setText(contentView, R.id.typeName, (Object) ("品质:" + hero.getTip()));
        ViewUtil.setText(contentView, R.id.ownSkill, (Object) ("普通技能:" + hero.getStatText()));
        ViewUtil.setText(contentView, R.id.staticSkill, (Object) ("固定技能:" + hero.getSource()));
        
        // Expects at least two parts: the first fills prof and the second fills skill, both
        // trimmed. Fewer parts would throw ArrayIndexOutOfBoundsException.
        String[] parts = rankInfo.getRawTextParts();
        ViewUtil.setText(contentView, R.id.prof, (Object) parts[0].trim());
        ViewUtil.setText(contentView, R.id.skill, (Object) parts[1].trim());
        
        ViewUtil.setText(contentView, R.id.troop, (Object) ("天生熟练:" + hero.getSkillList()));
        
        ViewUtil.setText(contentView, R.id.decomposition, (Object) ("分解材料:" + hero.getUseText()));
        
        ViewUtil.setText(contentView, R.id.desc, hero.getDesc());
        Item item = CacheMgr.soulPropTable.getItemBySoul(hero.getId());
        // An officer with no matching soul item gets a fixed message instead of the item's text.
        if (item != null) {
            ViewUtil.setText(contentView, R.id.soulDesc, item.getImage());
        } else {
            ViewUtil.setText(contentView, R.id.soulDesc, "系统将领，玩家不可获得");
        }
        if (rankInfo != null) {
            ViewUtil.show(contentView, R.id.rank);
            // The text is cleared before the image task fills the rank view.
            ViewUtil.setText(contentView, R.id.rank, (Object) "");
            new ViewImageTask(rankInfo.getSubtitle(), contentView.findViewById(R.id.rank));
        }
        // Without star info, the star layout is not shown here.
        if (starInfo != null) {
            ViewUtil.show(contentView, R.id.starLayout);
            ViewUtil.setStars((ViewGroup) contentView.findViewById(R.id.starLayout),
                    starInfo.getLevel());
        }
    }
    
    @Override
    public View createContentView() {
        return game.inflate(R.layout.alert_hero_detail);
    }

    @Override
    public void showDialog() {
        if (hero == null || rankInfo == null)
            return;
        SoundEffects.playResource(R.raw.sfx_tips);
        fillDetail();
        super.showDialog();
    }

}
