/*
 * Fills card views for units, territories, scales and buildings. Portrait cards share one pattern:
 * IconLoader loads the icon, ViewImageTask loads the rank frame from the notice's subtitle, and
 * ViewUtil.setStars draws the star row. The territory methods choose between that pattern and an
 * empty-slot look. Troop icons get click listeners that open a TroopDetailTip through
 * showFormation, showFief or showHero. Timed states are judged with StatCalc.applyStatusTimeout or
 * GameContext.currentSeconds(), using a target's getKind as the end time.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ViewImageTask;
import com.branelia.kingdoms.BD.ui.dialog.TroopDetailTip;

/**
 * Binds icons and details onto card views.
 */
public class CardBinder {

    public static void bindScale(View view, final BattleTarget2 scale) {
        // A null view or scale leaves the view untouched; otherwise the owner name is handed to
        // IconLoader as the icon key for R.id.icon, and the display name goes to scaleName.
        if (view == null || scale == null) return;
        new IconLoader(scale.getOwnerName(),
                        view.findViewById(R.id.icon), Constants.ICON_WIDTH_2, Constants.ICON_HEIGHT_2);
        ViewUtil.setText(view, R.id.scaleName, (Object) scale.getOwnerDisplayName());
    }

    public static void bindMission(View view, OwnedTerritory territory) {
        // A territory counts as occupied when its city id or its index is non-zero. A null or
        // unoccupied one gets the empty-slot look: icon and stars hidden, icon_bg2 as the rank.
        if (territory != null && (0L != territory.getCityId() || territory.getIndex() != 0)) {
            CardBinder.bindPortraitRank(view, territory.getTemplate(), territory.getType(), territory.getCount());
        } else {
            ViewUtil.hide(view, R.id.icon);
            ViewUtil.setImage(view, R.id.rank, R.drawable.icon_bg2);
            ViewUtil.hide(view, R.id.starLayout);
        }
    }

    /** A hero's (or any owned unit's) card: portrait, rank frame and stars. */
    public static void bindOfficer(View view, OwnedTerritory officer) {
        // Always draws the full portrait, rank and stars, with the count as the star number.
        CardBinder.bindPortraitRank(view, officer.getTemplate(), officer.getType(), officer.getCount());
    }

    public static void bindMissionSized(View view, OwnedTerritory territory, int w, int h) {
        // Same occupancy rule as bindMission; the empty branch also resizes the rank frame to w ×
        // h.
        if (territory != null && (0L != territory.getCityId() || territory.getIndex() != 0)) {
            CardBinder.bindPortraitRankSized(view, territory.getTemplate(), territory.getType(), territory.getCount(), w, h);
        } else {
            ViewUtil.hide(view, R.id.icon);
            ViewUtil.setImage(view, R.id.rank, R.drawable.icon_bg2);
            ViewUtil.setSize(view.findViewById(R.id.rank), w, h);
            ViewUtil.hide(view, R.id.starLayout);
        }
    }

    /**
     * A null template or notice leaves the existing icon or rank as it was, neither shown nor
     * hidden, while the star row is always shown; the icon is requested at 81 × GameContext.scale
     * on each side.
     */
    public static void bindPortraitRank(View view, ItemInfo2 template, Notice2 notice, int star) {
        if (template != null) {
            ViewUtil.show(view, R.id.icon);
            new IconLoader(template.getIconUrl(),
                            view.findViewById(R.id.icon), GameContext.scale * 81.0f, GameContext.scale * 81.0f);
        }
        if (notice != null) {
            ViewUtil.show(view, R.id.rank);
            // Text on the rank view is cleared before the frame image task is started on it.
            ViewUtil.setText(view, R.id.rank, (Object) "");
            new ViewImageTask(notice.getSubtitle(), view.findViewById(R.id.rank));
        }
        ViewUtil.show(view, R.id.starLayout);
        ViewUtil.setStars((ViewGroup) view.findViewById(R.id.starLayout), star);
    }

    public static void bindPortraitRankSized(View view, ItemInfo2 template, Notice2 notice, int star, int w, int h) {
        // The background and icon shrink by a tenth with integer division (w 100 gives 90, w 95
        // gives 86), while the rank frame and stars use the full w × h.
        ViewUtil.setSize(view.findViewById(R.id.bg), w - w / 10, h - h / 10);
        if (template != null) {
            ViewUtil.show(view, R.id.icon);
            new IconLoader(template.getIconUrl(),
                            view.findViewById(R.id.icon), w - w / 10, h - h / 10);
        }
        if (notice != null) {
            ViewUtil.show(view, R.id.rank);
            ViewUtil.setText(view, R.id.rank, (Object) "");
            new ViewImageTask(notice.getSubtitle(), view.findViewById(R.id.rank), w, h);
        }
        ViewUtil.show(view, R.id.starLayout);
        ViewUtil.setStars((ViewGroup) view.findViewById(R.id.starLayout), star, w, h);
    }

    /** Shows a troop icon that opens its detail tip on click. */
    public static void bindUnitType(View view, final ItemTemplate troop, final ArmyGroup group) {
        if (troop == null || view == null) return;
        // The icon is loaded into the passed view itself, not a child, and that same view becomes
        // the click target.
        new IconLoader(troop.getDescription(), view, Constants.ICON_WIDTH_2, Constants.ICON_HEIGHT_2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TroopDetailTip().showFormation(troop, group);
            }
        });
    }

    /** Shows the icon of a unit's troop that opens its detail tip on click. */
    public static void bindUnitStack(View view, final GarrisonUnit stack, final ArmyGroup group) {
        if (stack == null || stack.getTroopInfo() == null || view == null) return;
        new IconLoader(stack.getTroopInfo().getDescription(), view, Constants.ICON_WIDTH_2, Constants.ICON_HEIGHT_2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The troop info is read again at tap time, so the tip shows whatever info the
                // stack holds then.
                new TroopDetailTip().showFormation(stack.getTroopInfo(), group);
            }
        });
    }

    /**
     * Same icon and tap handling as bindUnitStack, but the tip opens through showFief with the
     * Officer passed as building and a null last argument.
     */
    public static void bindUnitStackWithBuilding(View view, final GarrisonUnit stack, final ArmyGroup group, final Officer building) {
        if (stack == null || stack.getTroopInfo() == null || view == null) return;
        new IconLoader(stack.getTroopInfo().getDescription(), view, Constants.ICON_WIDTH_2, Constants.ICON_HEIGHT_2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TroopDetailTip().showFief(stack.getTroopInfo(), group, building, null);
            }
        });
    }

    /**
     * Same as bindUnitStack, but the tip opens through showHero with the campaign stage and a null
     * last argument.
     */
    public static void bindUnitStackWithScene(View view, final GarrisonUnit stack, final ArmyGroup group, final CampaignStage scene) {
        if (stack == null || stack.getTroopInfo() == null || view == null) return;
        new IconLoader(stack.getTroopInfo().getDescription(), view, Constants.ICON_WIDTH_2, Constants.ICON_HEIGHT_2);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TroopDetailTip().showHero(stack.getTroopInfo(), group, scene, null);
            }
        });
    }

    /**
     * Same layout as bindPortraitRank, with an icon key in place of a template; a blank key leaves
     * the icon view as it was.
     */
    public static void bindIconPath(View view, String iconKey, Notice2 notice, int star) {
        if (!TextUtil.isBlank(iconKey)) {
            ViewUtil.show(view, R.id.icon);
            new IconLoader(iconKey, view.findViewById(R.id.icon), GameContext.scale * 81.0f,
                            GameContext.scale * 81.0f);
        }
        if (notice != null) {
            ViewUtil.show(view, R.id.rank);
            ViewUtil.setText(view, R.id.rank, (Object) "");
            new ViewImageTask(notice.getSubtitle(), view.findViewById(R.id.rank));
        }
        ViewUtil.show(view, R.id.starLayout);
        ViewUtil.setStars((ViewGroup) view.findViewById(R.id.starLayout), star);
    }

    /** Binds the scale and, when its status is active, its state icon. */
    public static void bindScaleState(View view, BattleTarget2 scale) {
        CardBinder.bindScale(view, scale);
        // getKind is passed as the end time, so an expired status 2 becomes 3 before
        // BattleUtil.isActive judges it; an inactive status leaves stateIcon as it was.
        int status = StatCalc.applyStatusTimeout(scale.getStatus(), scale.getKind());
        if (BattleUtil.isActive(status)) {
            ViewUtil.show(view, R.id.stateIcon);
            String stateIcon = scale.getStateKey();
            if (!TextUtil.isBlank(stateIcon)) {
                ViewUtil.setImage(view, R.id.stateIcon, stateIcon);
            } else {
                // Without a state key the background is cleared instead of keeping the previous
                // image.
                view.findViewById(R.id.stateIcon).setBackgroundDrawable(null);
            }
        }
    }

    /**
     * A building's card in a dialog: its area name and level, and with withSector the sector it
     * stands in.
     */
    public static void bindCard(View root, BattleTarget2 building, boolean withSector) {
        // For example, area "Mill" at level 3 in sector "East" becomes "Mill Lv3 (East)".
        String text = building.getAreaName() + " Lv" + building.getDisplayLevel();
        if (withSector) {
            text += " (" + building.getSectorName() + ")";
        }
        ViewUtil.setText(root, R.id.name, text);
    }

    /**
     * A building's resource slot: its name and count under resTitle, level in level. A tap on the
     * resource icon runs onTap (a dialog passes its dismiss callback).
     */
    public static void bindCard(View root, BuildSlot resource, final Callback onTap) {
        // For example, name "Iron", level 2 and count 5 show "Iron Lv2 x5".
        ViewUtil.setText(root, R.id.level, resource.getName() + " Lv" + resource.getLevel()
                + " x" + resource.getCount());
        root.findViewById(R.id.resIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap calls onCancel, which for CustomDialog.dismissListener closes that
                // dialog.
                onTap.onCancel();
            }
        });
    }

    /**
     * A building's running state in a dialog: the icon, and while the state's end time (getKind)
     * lies ahead the time left as h:mm:ss; nothing once it has passed.
     */
    public static void bindDetail(BattleTarget2 building, ViewGroup layout, int iconRes) {
        ViewUtil.setImage(layout, R.id.icon, Integer.valueOf(iconRes));
        // left counts seconds until the end time: 3725 prints "1:02:05" (1 hour, 62 % 60 = 2
        // minutes, 5 seconds). Hours are not padded or wrapped, so 90000 prints "25:00:00", and
        // zero or less clears the text.
        int left = building.getKind() - GameContext.currentSeconds();
        ViewUtil.setText(layout, R.id.desc, left > 0 ? left / 3600 + ":"
                + String.format("%02d:%02d", left / 60 % 60, left % 60) : "");
    }
}
