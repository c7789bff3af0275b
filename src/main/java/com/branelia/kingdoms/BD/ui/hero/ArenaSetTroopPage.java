/*
 * Runs the arena troop setup page: the player orders three officers across three slots by dragging
 * their icons, taps a slot to choose an officer, and splits a soldier allowance among the arena
 * troop types using seek bars or a number dialog, then saves both lists to the server. prepare
 * looks up the views, and initLayoutData works out the slot geometry, loads working lists of the
 * city's heroes and troops, builds one row per troop type, drops types that are no longer offered
 * and fills the rows. activate re-sorts placements by slot and rebinds the icons. The methods
 * share placements, selectedTroops, remainingTroops and progressBefore, and saving needs three
 * placements.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Coordinate2;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PlacedEntry;
import com.branelia.kingdoms.BD.model.Point;
import com.branelia.kingdoms.BD.model.Rect2;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.dialog.InputNumDialog;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 竞技场 -- 配置出战队伍
 */
public class ArenaSetTroopPage extends FramePage implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * One inflated row per entry of availableTroops, at the same index; that index is the tag on
     * each row's selCnt view and seek bar.
     */
    private List<ViewGroup> troopItems;
    private TextView hintText;

    private View titleTop;
    private View titleBottom;

    private ViewGroup troopList;

    private ImageView bgImage1;
    private ImageView bgImage2;
    private ImageView bgImage3;

    /**
     * Horizontal distance in pixels a touch must exceed before it counts as a drag rather than a
     * tap; at scale 1.5 this is 15.
     */
    public static final int DRAG_THRESHOLD = (int) (10 * GameContext.scale);

    private ViewGroup iconSlot1;
    private ViewGroup iconSlot2;
    private ViewGroup iconSlot3;

    private View seqView1;
    private View seqView2;
    private View seqView3;

    private View layoutView1;
    private View layoutView2;
    private View layoutView3;

    /**
     * Shifts each icon's point and rect 2 scaled pixels to the left of the centred position.
     */
    private int inset = (int) (2 * GameContext.scale);
    private AbsoluteLayout heroLayout;

    /**
     * Index i of these four lists is slot i (0 to 2): slot* hold each background frame's bounds
     * and origin, and drop* hold the icon's bounds and origin inside that frame.
     */
    private List<Rect2> slotRects;
    private List<Point> slotPoints;
    private List<Rect2> dropRects;
    private List<Point> dropPoints;
    /**
     * Troop types offered in the arena, from CacheMgr.arenaTroopTable, in the same order as
     * troopItems.
     */
    private List<Coordinate2> availableTroops;

    /**
     * Working list of per-type soldier counts that SaveTask sends; setSelectedCount appends a type
     * only when it has no entry yet.
     */
    private List<GarrisonUnit> selectedTroops;
    /**
     * Working list of officer placements, each holding a slot number from 0 to 2; SaveTask sends
     * them in list order.
     */
    private List<PlacedEntry> placements;

    private Officer spareOfficer1 = Officer.newEmpty();
    private Officer spareOfficer2 = Officer.newEmpty();
    private Officer spareOfficer3 = Officer.newEmpty();

    /**
     * Slot under the finger at ACTION_DOWN, or -1 when the touch began outside every slot;
     * dragView is that slot's icon view.
     */
    private int activeIndex = -1;
    private Rect2 dropTarget = null;
    private View dragView = null;

    private int boardWidth;
    private int boardHeight;
    private int slotBgWidth;
    private int slotBgHeight;
    private int dragWidth;
    private int dragHeight;
    private int seqWidth;
    private int seqHeight;

    /**
     * touchStartX is the x at ACTION_DOWN, grabOffsetX is the finger's distance from the slot's
     * left edge so the icon does not jump under the finger, and moved becomes true once a move
     * passes DRAG_THRESHOLD and stays true for the rest of the gesture.
     */
    private float touchStartX;
    private float grabOffsetX;
    private boolean moved = false;

    public void show() {
        open();
    }

    @Override
    public void activate() {
        // Rebinding here makes the icons match the current placements list, which is also handed
        // to HeroSelectPage.
        sortAndRefresh();
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("配置队伍");

        // initLayoutData must run after these lookups, because it reads the backgrounds of
        // bgImage1 and seqView1 and adds rows to troopList.
        setContentLayout(R.layout.arena_set_troop);

        titleTop = rootView.findViewById(R.id.title1);
        titleBottom = rootView.findViewById(R.id.title2);
        hintText = (TextView) titleBottom.findViewById(R.id.listTitle);
        heroLayout = (AbsoluteLayout) rootView.findViewById(R.id.heroLayout);
        seqView1 = rootView.findViewById(R.id.seq1);
        seqView2 = rootView.findViewById(R.id.seq2);
        seqView3 = rootView.findViewById(R.id.seq3);
        iconSlot1 = (ViewGroup) rootView.findViewById(R.id.icon1);
        iconSlot2 = (ViewGroup) rootView.findViewById(R.id.icon2);
        iconSlot3 = (ViewGroup) rootView.findViewById(R.id.icon3);
        // heroLayout receives every touch on the three slots; onTouch returns true, so it also
        // gets the move and up events of each gesture.
        heroLayout.setOnTouchListener(this);
        troopList = (ViewGroup) rootView.findViewById(R.id.troopList);
        bgImage1 = (ImageView) rootView.findViewById(R.id.bg1);
        bgImage2 = (ImageView) rootView.findViewById(R.id.bg2);
        bgImage3 = (ImageView) rootView.findViewById(R.id.bg3);
        layoutView1 = rootView.findViewById(R.id.layout1);
        layoutView2 = rootView.findViewById(R.id.layout2);
        layoutView3 = rootView.findViewById(R.id.layout3);

        this.setBelowButton("保存配置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than three placements only the alert is shown and nothing is sent.
                if (placements.size() < 3) {
                    game.alert("请配置3名将领");
                } else {
                    new SaveTask().start();
                }
            }
        });
        initLayoutData();
        setTitleText();
    }

    /**
     * Sends the configuration in the background: it collects each placement's source message in
     * list order and sends them with selectedTroops, then alerts and goes back on success.
     */
    private class SaveTask extends BackgroundTask {

        @Override
        protected void execute() throws GameException {
            List<TimedLevelCountMessage> heroes = new ArrayList<TimedLevelCountMessage>();
            for (int i = 0; i < placements.size(); i++) {
                heroes.add(placements.get(i).getSource());
            }
            GameServerApi.getInstance().requestArenaConf(heroes, selectedTroops);
        }

        @Override
        protected void onSuccess() {
            activity.alert("配置成功");
            game.goBack();
        }

        @Override
        protected String getFailMsg() {
            return "保存配置失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "保存配置";
        }

    }

    @Override
    protected void release() {
        super.release();

        // onClick and the seek bar callbacks index into troopItems, so they must not run after
        // this.
        if (troopItems != null && !troopItems.isEmpty()) {
            troopItems.clear();
        }
        troopItems = null;
    }

    @Override
    public void onClick(View v) {
        // selCnt views carry their row index as a tag, set in initLayoutData; views without a tag
        // are ignored.
        Object tagId = v.getTag();
        if (tagId != null) {
            final int index = (Integer) tagId;
            if (index < troopItems.size()) {
                ViewGroup tv = troopItems.get(index);
                final SeekBar bar = (SeekBar) tv
                        .findViewById(R.id.moveCnt);
                if (bar != null) {
                    // The dialog gets the bar and the current remaining budget; onCancel reads
                    // whatever progress the bar now holds, stores it for that troop type and
                    // charges only the change against the budget, so remaining 3 with the bar
                    // going from 2 to 4 leaves 1.
                    progressBefore = bar.getProgress();
                    new InputNumDialog().open(bar, remainingTroops,
                            new Callback() {

                                @Override
                                public void onCancel() {
                                    Coordinate2 c = availableTroops.get(index);
                                    setSelectedCount(c.getTroopId(), bar.getProgress());
                                    remainingTroops -= (bar.getProgress() - progressBefore);
                                    showRemaining(remainingTroops);
                                    ViewUtil.setText((TextView) troopItems.get(index)
                                            .findViewById(R.id.selCnt), Integer.valueOf(bar
                                            .getProgress()));
                                }
                            });
                }
            }
        }
    }

    /**
     * Seek bar value when the current edit began, set by onStartTrackingTouch and onClick; one
     * field serves all rows because only one edit runs at a time.
     */
    private int progressBefore = 0;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user changes are handled; changes made by code, as in bindTroopRow, skip this.
        if (fromUser) {
            Object tagId = seekBar.getTag();
            if (tagId != null) {
                int index = (Integer) tagId;
                ViewGroup vg = troopItems.get(index);
                // Caps progress so the budget cannot go below zero: with remaining 2 and
                // progressBefore 3, dragging to 7 gives 2 - 4 < 0, so the bar is reset to 5.
                if (remainingTroops - (progress - progressBefore) < 0) {
                    seekBar.setProgress(remainingTroops + progressBefore);
                }
                ViewUtil.setText(vg, R.id.selCnt, Integer.valueOf(seekBar.getProgress()));
                // The hint shows the remaining count as it would be, but remainingTroops itself
                // changes only in onStopTrackingTouch.
                showRemaining(remainingTroops
                        - (seekBar.getProgress() - progressBefore));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        progressBefore = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Commits the whole change of this drag to the budget, then stores the new count for the
        // row's troop type.
        remainingTroops -= (seekBar.getProgress() - progressBefore);
        Object tagId = seekBar.getTag();
        if (tagId != null) {
            int index = (Integer) tagId;
            if (index < availableTroops.size()) {
                Coordinate2 c = availableTroops.get(index);
                setSelectedCount(c.getTroopId(), seekBar.getProgress());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from cleared drag state, so a touch that misses every slot
                // leaves activeIndex at -1 and the rest of the gesture is ignored.
                resetDrag();
                activeIndex = findSlotAt(x, y);
                if (activeIndex != -1) {
                    touchStartX = x;
                    grabOffsetX = x - dropRects.get(activeIndex).getLeft();
                    dragView = getSlotParent(activeIndex);
                    if (dragView != null) {
                        // Draws the dragged icon above the other two while it moves.
                        dragView.bringToFront();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIndex != -1 && dragView != null) {
                    if (ViewUtil.isVisible(dragView)) {
                        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dragView
                                .getLayoutParams();
                        // Only x follows the finger; the icon is kept between 3 and boardWidth -
                        // dragWidth - 13 scaled pixels, so at scale 1 with boardWidth 470 and
                        // dragWidth 98 the range is 3 to 359.
                        int requestedX = (int) (x - grabOffsetX);
                        if (requestedX < (int) (3 * GameContext.scale)) {
                            requestedX = (int) (3 * GameContext.scale);
                        }
                        if (requestedX > boardWidth - dragWidth
                                - (int) (13 * GameContext.scale)) {
                            requestedX = boardWidth
                                    - dragWidth
                                    - (int) (13 * GameContext.scale);
                        }
                        params.x = requestedX;
                        dragView.setLayoutParams(params);
                    }
                    if (!moved) {
                        moved = isBeyondThreshold(touchStartX, x);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIndex != -1 && dragView != null) {
                    AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) dragView
                            .getLayoutParams();
                    if (ViewUtil.isVisible(dragView)) {
                        // The threshold is checked again at release, so a drag that returns near
                        // its start snaps back instead of swapping.
                        if (isBeyondThreshold(touchStartX, x)) {
                            // The drop area is the icon's final position with the drag size; every
                            // other slot whose rect overlaps it has its slot number exchanged with
                            // the active one.
                            dropTarget = new Rect2(
                                    params.x,
                                    params.y,
                                    params.x + dragWidth,
                                    params.y + dragHeight);
                            boolean swapped = false;
                            for (int i = 0; i < dropRects.size(); i++) {
                                if (i != activeIndex) {
                                    if (dropRects.get(i).overlaps(dropTarget)) {
                                        swapSlots(activeIndex, i);
                                        swapped = true;
                                    }
                                }
                            }
                            // The view snaps back to its own slot; after a swap, sortAndRefresh
                            // rebinds each fixed icon view to the officer now holding its slot
                            // number, so the officers appear exchanged.
                            params.x = dropRects.get(activeIndex).getLeft();
                            params.y = dropRects.get(activeIndex).getTop();
                            dragView.setLayoutParams(params);
                            if (swapped) {
                                sortAndRefresh();
                            }
                        } else {
                            params.x = dropRects.get(activeIndex).getLeft();
                            params.y = dropRects.get(activeIndex).getTop();
                            dragView.setLayoutParams(params);
                            // A release near the start with no earlier movement past the threshold
                            // counts as a tap, which opens officer selection for this slot with
                            // the officers not yet placed.
                            if (!moved) {
                                new HeroSelectPage().setData(getSortableOfficers(), placements, activeIndex);
                            }
                        }
                    } else {
                        // A hidden icon marks an empty slot: it is never moved, only snapped back,
                        // and a tap on it opens selection just like a filled slot.
                        params.x = dropRects.get(activeIndex).getLeft();
                        params.y = dropRects.get(activeIndex).getTop();
                        dragView.setLayoutParams(params);

                        if (!moved) {
                            new HeroSelectPage().setData(getSortableOfficers(), placements, activeIndex);
                        }
                    }
                }
                break;
        }
        return true;
    }

    private void refreshRows() {
        // With no saved troops and no saved placements the rows get each type's default count;
        // otherwise they show the stored counts.
        boolean firstConfig = selectedTroops.isEmpty() && placements.isEmpty();
        for (int i = 0; i < availableTroops.size(); i++) {
            Coordinate2 c = availableTroops.get(i);
            bindTroopRow(i, firstConfig, c, troopItems.get(i));
        }
    }

    /**
     * Subtracts the row's count from remainingTroops, so rows must be bound once after
     * remainingTroops is reset; for example, with a total of 5 and defaults of 2 and 1, 2 remain.
     */
    private void bindTroopRow(int rowIndex, boolean firstTime, Coordinate2 troop,
                              ViewGroup row) {
        ItemTemplate template = null;
        try {
            template = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(troop.getTroopId()));
        } catch (GameException e) {
            e.printStackTrace();
        }

        if (template == null) {
            return;
        }

        CardBinder.bindUnitType(row.findViewById(R.id.icon), template,
                CityState.getRewardBundle());
        ViewUtil.hide((View) row, R.id.name);
        ViewUtil.setText((View) row, R.id.leftCnt, (Object) template.getName());
        SeekBar seekBar = (SeekBar) row.findViewById(R.id.moveCnt);
        // The bar's maximum is that troop type's own cap; the shared budget is enforced separately
        // in onProgressChanged.
        seekBar.setMax(troop.getMaxCount());
        // The row index tag lets the seek bar callbacks find the row and its troop type.
        seekBar.setTag(Integer.valueOf(rowIndex));
        seekBar.setOnSeekBarChangeListener(this);
        int count;
        if (firstTime) {
            ViewUtil.setText(row, R.id.selCnt, Integer.valueOf(troop.getDefaultCount()));
            seekBar.setProgress(troop.getDefaultCount());
            remainingTroops -= troop.getDefaultCount();
            setSelectedCount(troop.getTroopId(), troop.getDefaultCount());
        } else {
            count = getSelectedCount(troop.getTroopId());
            ViewUtil.setText((View) row, R.id.selCnt, (Object) (count + ""));
            seekBar.setProgress(count);
            remainingTroops -= count;
        }
    }

    /**
     * totalTroops is the allowance from CacheMgr.dict; remainingTroops is that allowance minus the
     * counts held in the rows.
     */
    private int totalTroops;
    private int remainingTroops;

    private void showRemaining(int remaining) {
        ViewUtil.setText((View) hintText, (Object) ("您还可以配置" + remaining + "名士兵参加战斗"));
    }

    /**
     * Uses the first placement with this slot number and finds its officer by the numeric value of
     * the source's start time; with no officer the icon is hidden. The view is always moved back
     * to the slot's drop point, which also resets an icon left elsewhere by a drag.
     */
    private void bindSlotIcon(View slotView, int index) {
        Officer officer = null;
        for (PlacedEntry er : placements) {
            if (index == er.getSlot()) {
                officer = CityState.cities.findHero(er.getSource().getStartTime().longValue());
                break;
            }
        }

        if (officer != null) {
            ViewUtil.show(slotView);
            CardBinder.bindOfficer(slotView, officer);
        } else {
            ViewUtil.hide(slotView);
        }

        Point iconPos = dropPoints.get(index);
        AbsoluteLayout.LayoutParams iconParams = (AbsoluteLayout.LayoutParams) slotView
                .getLayoutParams();
        iconParams.x = iconPos.getX();
        iconParams.y = iconPos.getY();
        slotView.setLayoutParams(iconParams);
    }

    /**
     * Places the frame at the point and anchors the badge to the frame's bottom-right corner:
     * point (20, 10), frame 120x120 and badge 30x30 put the badge at (110, 100).
     */
    private void placeSlot(View frame, View badge, Point point) {
        AbsoluteLayout.LayoutParams frameParams = (AbsoluteLayout.LayoutParams) frame
                .getLayoutParams();
        frameParams.x = point.getX();
        frameParams.y = point.getY();
        frame.setLayoutParams(frameParams);

        AbsoluteLayout.LayoutParams badgeParams = (AbsoluteLayout.LayoutParams) badge
                .getLayoutParams();
        badgeParams.x = point.getX() + slotBgWidth - seqWidth;
        badgeParams.y = point.getY() + slotBgHeight - seqHeight;
        badge.setLayoutParams(badgeParams);
    }

    /**
     * Exchanges the slot numbers of the entries in from and to; if slot to is empty, only the
     * entry in from moves. The else-if keeps an entry that was just changed from being changed
     * back in the same pass.
     */
    private void swapSlots(final int from, final int to) {
        for (PlacedEntry entry : placements) {
            if (entry.getSlot() == from) {
                entry.setSlot(to);
            } else if (entry.getSlot() == to) {
                entry.setSlot(from);
            }
        }
    }

    /**
     * Compares only x; a distance exactly equal to the threshold still counts as a tap.
     */
    private boolean isBeyondThreshold(float startX, float currentX) {
        return (startX - currentX) > DRAG_THRESHOLD
                || (startX - currentX) < -DRAG_THRESHOLD;
    }

    private void resetDrag() {
        touchStartX = -1;
        activeIndex = -1;
        grabOffsetX = 0;
        dropTarget = null;
        dragView = null;
        moved = false;
    }

    /**
     * True when any placement's source start time equals the given id.
     */
    private boolean hasPlacement(long heroId) {
        boolean inUse = false;
        for (PlacedEntry er : placements) {
            if (heroId == er.getSource().getStartTime().longValue()) {
                inUse = true;
                break;
            }
        }
        return inUse;
    }

    /**
     * Returns the first matching unit's count, or 0 when the type has no entry.
     */
    private int getSelectedCount(int troopType) {
        for (GarrisonUnit unit : selectedTroops) {
            if (unit.getTypeId() == troopType) {
                return unit.getCount();
            }
        }
        return 0;
    }

    private boolean isAvailableType(GarrisonUnit unit) {
        for (Coordinate2 c : availableTroops) {
            if (c.getTroopId() == unit.getTypeId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first drop rect containing the point, or -1 when there is none.
     */
    private int findSlotAt(float x, float y) {
        for (int i = 0; i < dropRects.size(); i++) {
            Rect2 rect = dropRects.get(i);
            if (rect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Updates the first entry of this type, or appends a new unit when the type has none.
     */
    private void setSelectedCount(int troopType, int count) {
        for (GarrisonUnit unit : selectedTroops) {
            if (unit.getTypeId() == troopType) {
                unit.setCount(count);
                return;
            }
        }
        GarrisonUnit unit = new GarrisonUnit(troopType, count);
        selectedTroops.add(unit);
    }

    private ViewGroup getSlotParent(int index) {
        // Any index other than 0 or 1 maps to the third slot.
        return index == 0 ? iconSlot1 : (index == 1 ? iconSlot2 : iconSlot3);
    }

    private int dpToPx(int dp) {
        // Rounds half away from zero by adding plus or minus 0.5 before truncating: 10 dp at
        // density 1.5 gives 15.5, which becomes 15.
        return (int) ((dp >= 0 ? 1 : -1) * 0.5f + dp
                * GameContext.getInstance().getContext().getResources()
                .getDisplayMetrics().density);
    }

    private void sortAndRefresh() {
        // Orders placements by ascending slot number, which is the order SaveTask sends.
        Collections.sort(placements, new Comparator<PlacedEntry>() {

            @Override
            public int compare(PlacedEntry lhs, PlacedEntry rhs) {
                return lhs.getSlot() - rhs.getSlot();
            }
        });

        bindSlotIcon(iconSlot1, 0);
        bindSlotIcon(iconSlot2, 1);
        bindSlotIcon(iconSlot3, 2);
    }

    /**
     * 初始化数据
     */
    private void initLayoutData() {
        dragWidth = (int) (98 * GameContext.scale);
        dragHeight = (int) (98 * GameContext.scale);
        // Saving works from these lists; the city's own lists are not touched here.
        selectedTroops = ListUtil.copy(CityState.cityInfo.getTroopList());
        placements = ListUtil.copy(CityState.cityInfo.getHeroList());

        // The board is the screen width minus 10 dp, and 100 dp tall.
        boardWidth = GameContext.screenWidth - dpToPx(10);
        boardHeight = dpToPx(100);

        Drawable slotBgDrawable = bgImage1.getBackground();
        slotBgWidth = slotBgDrawable.getIntrinsicWidth();
        slotBgHeight = slotBgDrawable.getIntrinsicHeight();

        // top centres the frames vertically, and the leftover width is split into four equal gaps
        // (left, two between, right): board 470 with 120-wide frames gives (470 - 360) / 4 = 27,
        // so the frames start at x = 27, 174 and 321.
        int top = (boardHeight - slotBgHeight) / 2;
        int slotSpacing = (boardWidth - slotBgWidth * 3) / 4;

        Drawable seqDrawable = seqView1.getBackground();
        seqWidth = seqDrawable.getIntrinsicWidth();
        seqHeight = seqDrawable.getIntrinsicHeight();

        // These offsets centre the icon inside its frame; they go negative if the icon is larger
        // than the frame.
        int dragWidthOffset = (slotBgWidth - dragWidth) / 2;
        int dragHeightOffset = (slotBgHeight - dragHeight) / 2;

        slotRects = new ArrayList<Rect2>();
        slotPoints = new ArrayList<Point>();
        dropPoints = new ArrayList<Point>();
        dropRects = new ArrayList<Rect2>();

        for (int i = 0; i < 3; i++) {
            Point slotOrigin = new Point(i * slotBgWidth + (i + 1)
                    * slotSpacing, top);
            slotPoints.add(slotOrigin);

            Rect2 slotRect = new Rect2(i * slotBgWidth + (i + 1) * slotSpacing,
                    top, i * slotBgWidth + (i + 1) * slotSpacing + slotBgWidth,
                    slotBgHeight + top);
            slotRects.add(slotRect);

            Point iconOrigin = new Point(i * slotBgWidth + (i + 1)
                    * slotSpacing + dragWidthOffset - inset, top
                    + dragHeightOffset);
            dropPoints.add(iconOrigin);

            // The icon rect runs from the frame's left plus the offset to its right minus the
            // offset, both shifted left by inset, and is inset vertically by the height offset.
            Rect2 iconRect = new Rect2(i * slotBgWidth + (i + 1) * slotSpacing
                    + dragWidthOffset - inset, top + dragHeightOffset, i
                    * slotBgWidth + (i + 1) * slotSpacing + slotBgWidth
                    - dragWidthOffset - inset, slotBgHeight + top
                    - dragHeightOffset);
            dropRects.add(iconRect);
        }

        placeSlot(layoutView1, seqView1, slotPoints.get(0));
        placeSlot(layoutView2, seqView2, slotPoints.get(1));
        placeSlot(layoutView3, seqView3, slotPoints.get(2));

        this.totalTroops = CacheMgr.dict.getInt(1514, 5);
        // The budget starts full; bindTroopRow then charges each row's count against it.
        this.remainingTroops = totalTroops;
        troopItems = new ArrayList<ViewGroup>();
        availableTroops = CacheMgr.arenaTroopTable.getTroops();
        for (int i = 0; i < availableTroops.size(); i++) {
            ViewGroup item = (ViewGroup) game
                    .inflate(R.layout.setoff_troop_item);
            troopItems.add(item);
            troopList.addView(item);
            View tv = item.findViewById(R.id.selCnt);
            // The row index tag is what onClick reads to find the row and its troop type.
            tv.setTag(new Integer(i));
            tv.setOnClickListener(this);
        }

        // Must run before refreshRows: if every saved troop type is no longer offered, the list
        // ends up empty, and with no placements the rows fall back to default counts.
        removeUnavailable();
        refreshRows();
        showRemaining(remainingTroops);
    }

    private void removeUnavailable() {
        Iterator<GarrisonUnit> it = selectedTroops.iterator();
        while (it.hasNext()) {
            GarrisonUnit tu = it.next();
            if (!isAvailableType(tu)) {
                it.remove();
            }
        }
    }

    private void setTitleText() {
        ViewUtil.setText(
                titleTop.findViewById(R.id.listTitle),
                (Object) "拖拽头像调整出战顺序，点击头像更换武将");
    }

    /**
     * Returns the city's heroes that are not already placed (each officer's getCityId value is
     * checked against the placements), sorted by Officer's natural ordering.
     */
    private List<Officer> getSortableOfficers() {
        List<Officer> officers = CityState.cities.getHeroes();
        List<Officer> filtered = new ArrayList<Officer>();
        for (Officer officer : officers) {
            if (!hasPlacement(officer.getCityId())) {
                filtered.add(officer);
            }
        }
        Collections.sort(filtered);
        return filtered;
    }

}
