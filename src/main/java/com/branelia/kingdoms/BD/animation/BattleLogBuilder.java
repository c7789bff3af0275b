/*
 * Turns a recorded battle report into animation sections for playback, one event per step. A
 * caller sets the EffectFactory with setRenderer, then calls nextEntries until isFinished. Each
 * call reads the next event and dispatches on its type to a handler. The handler appends lists of
 * AnimatedView to the shared sections list and also updates unit state in the report and in the
 * renderer's panels directly. Handlers share state across events: the current unit id on each
 * side, a multi-target flag cleared at each bout event, the round counter advanced by act events,
 * and lastPosition, the horizontal offset set when a unit moves and used by later effects.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleEvent;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.BattleTarget;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Position;
import com.branelia.kingdoms.BD.model.ResourceSite;
import com.branelia.kingdoms.BD.protocol.BattleEventInfo;
import com.branelia.kingdoms.BD.protocol.BattleEventType;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;

import java.util.ArrayList;
import java.util.List;

public class BattleLogBuilder {

  /**
   * Output of the current step, where each inner list is one section of effects. nextEntries
   * clears and returns this same instance on every call, so a caller must consume it before asking
   * for the next event.
   */
  private ArrayList<List<AnimatedView>> sections = new ArrayList<List<AnimatedView>>();
  private BattleReport battle;
  /**
   * Builds the motion specs (slides, scales, fades) that the renderer pairs with visuals.
   */
  private AnimationFactory strings = new AnimationFactory();
  /**
   * Must be set through setRenderer before the first nextEntries call, because every handler draws
   * through it.
   */
  private EffectFactory renderer;
  /**
   * Index of the next event in battle.getEvents(). Only nextEntries advances it, and isFinished
   * compares it with the event count.
   */
  private int eventIndex = 0;
  /**
   * Starts at 1 and is shown in the gap section of each act event, then incremented after that
   * event is handled.
   */
  private int roundNumber = 1;
  /**
   * Horizontal anchor handed to label and hit effects. It is reset to -1 on every target event and
   * set to the right offset when addTroopEntry moves a troop.
   */
  private int lastPosition = -1;
  /**
   * Section that addEntry appends single effects to; it is placed into sections only when sections
   * is empty at the time of the call.
   */
  private List<AnimatedView> currentSection = new ArrayList<>();
  /**
   * Both report flags are passed to every isLeftSide call to map an event onto the left or right
   * panel.
   */
  private boolean firstSide;
  private boolean secondSide;
  /**
   * Chooses which background table loadBackground reads for skill cut-ins.
   */
  private boolean isNight;
  private Item2 battleInfo = null;
  /**
   * Kind codes used by addTroopEntry and addResultEntries. Because they are final with constant
   * initialisers, Java treats them as constant expressions and accepts them as case labels.
   * getEventKind itself only yields 0, kindOne or kindTwo; other codes come from the animation
   * slot table.
   */
  private final int kindOne = 1;
  private final int kindTwo = 2;
  private final int kindThree = 3;
  private final int kindFour = 4;
  private final int kindFive = 5;
  private final int kindSix = 6;
  private final int kindSeven = 7;

  /**
   * Caches the side flags and night setting from the report at construction; the renderer is still
   * unset here.
   */
  public BattleLogBuilder(BattleReport battle, Item2 battleInfo) {
    this.battle = battle;
    firstSide = battle.isFirstSide();
    secondSide = battle.isSecondSide();
    isNight = battle.getSetup().isNight();
    this.battleInfo = battleInfo;
  }

  /**
   * A bout event closes one exchange: an optional slide-out for the item, then a panel refresh and
   * the renderer's clear, reset and hide steps for both sides (true and false). nextEntries also
   * clears the unit ids and the multi-target flag after this.
   */
  public void onBoutEvent(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_BOUT != BattleEventType.forNumber(event.getEventType()))
      return;
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    // A zero item id or a zero primary attack skips the slide-out, but the resets below still run.
    if (event.getItemId() != 0 && event.getPrimaryInfo().getAttack() != 0) {
      AnimatedView animatedview = renderer.createEffect(isLeft, event.getItemId(),
          strings.createSlideOutDirectional(isLeft), lastPosition);
      addEntry(animatedview);
    }
    renderer.showPanel(event.getPanelInfo());
    renderer.clearEffects();
    renderer.resetAll(true);
    renderer.resetAll(false);
    renderer.hideAll(true);
    renderer.hideAll(false);
  }

  /**
   * Removes one buff, identified by the primary info's attack value, from the unit. It then shows
   * the icon of the unit's remaining latest buff, or a null image when getLastEntryId is not
   * positive, and plays a fade-out for the removed buff.
   */
  public void onBuffClear(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_BUFF_CLEAR != BattleEventType.forNumber(event.getEventType()))
      return;
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    ResourceSite targetUnit = getUnit(isLeft, event.getItemId());
    targetUnit.removeEntry(event.getPrimaryInfo().getAttack());
    AnimatedView animatedview;
    int preIndex = targetUnit.getLastEntryId();
    Drawable bonusIcon = null;
    if (preIndex > 0) {
      bonusIcon = loadIcon(preIndex);
    }
    renderer.setVisibleWithImage(isLeft, event.getItemId(), bonusIcon);
    animatedview = renderer.createEffect(isLeft, strings.createScaleFadeOut(), event.getPrimaryInfo().getAttack());
    addEntry(animatedview);
  }

  /**
   * Applies an HP or headcount change from the first entry. When the troop table's loadFile
   * accepts the unit's type, the change is tracked as both yield and capacity; otherwise only
   * capacity changes and the label shows the difference.
   */
  public void onModifyHp(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_MODIFY_HP != BattleEventType.forNumber(event.getEventType()))
      return;
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    ResourceSite unit = getUnit(isLeft, event.getItemId());
    BattleEventInfo attrInfo;
    if (CacheMgr.troopPropTable.loadFile(unit.getTypeId())) {
      // Requires at least one entry, and only the first is read. Yield drops by attack while
      // capacity is replaced by damage.
      attrInfo = event.getEntries().get(0);
      unit.setYield(unit.getYield() - attrInfo.getAttack());
      unit.setCapacity(attrInfo.getDamage());
      String preFix;
      // A label appears only for an entry naming the event's own item with a nonzero change.
      // Example: yield 500 and attack 120 leave yield 380 and show the minus prefix with 120. An
      // attack of -40 shows the add prefix with 40, since buildLabelEntry drops the sign.
      if (attrInfo.getType() == event.getItemId() && attrInfo.getAttack() != 0) {
        preFix = "";
        if (attrInfo.getAttack() > 0) {
          preFix = "#btl_minus#";
        } else {
          preFix = "#btl_add#";
        }
        addSection(buildLabelEntry("#btl_amy_hp#" + preFix, "btl_", isLeft, attrInfo.getAttack()));
      }
      refreshUnit(isLeft, attrInfo.getDamage(), unit);
      renderer.hideAt(isLeft, unit.getYield());
    } else {
      attrInfo = event.getEntries().get(0);
      if (attrInfo.getType() == unit.getTypeId()) {
        // Difference against the stored capacity, taken before it is overwritten below. Example:
        // capacity 100 and damage 80 give -20, the minus prefix and label 20; equal values give 0
        // with the add prefix.
        int personCount = attrInfo.getDamage() - unit.getCapacity();
        String preFix = "";
        if (personCount >= 0) {
          preFix = "#btl_add#";
        } else if (personCount < 0) {
          preFix = "#btl_minus#";
        }
        addSection(buildLabelEntry(preFix, "btl_", isLeft, personCount));
      }
      unit.setCapacity(attrInfo.getDamage());
      refreshUnit(isLeft, attrInfo.getDamage(), unit);
      renderer.hideAll(isLeft);
    }
  }

  /**
   * Applies every buff entry (type is the unit, attack the buff id, damage its value) and updates
   * the icons. It then animates the primary buff dropping onto its slot on the event's own unit.
   * Events with no entries change nothing.
   */
  private void onBuffSetEvent(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_BUFF_SET == BattleEventType.forNumber(event.getEventType())) {
      boolean isLeft = event.isLeftSide(firstSide, secondSide);

      if (!event.hasEntries()) {
        return;
      }
      for (BattleEventInfo tar : event.getEntries()) {
        ResourceSite targetUnit = getUnit(isLeft, tar.getType());
        targetUnit.putEntry(tar.getAttack(), tar.getDamage());
        renderer.setVisibleWithImage(isLeft, tar.getType(), loadIcon(tar.getAttack()));
      }

      int id = event.getPrimaryInfo().getAttack();
      ResourceSite targetUnit = getUnit(isLeft, event.getItemId());
      // If the unit has no slot for that buff, or no effect is built, no section is added, though
      // the entries above are already applied.
      Position target = targetUnit.findEntry(id);
      if (target == null)
        return;
      AnimatedView animation = renderer.createEffect(isLeft, strings.createScaleDown(),
          strings.createNoMoveShort(), target, loadIcon(id));
      if (animation == null)
        return;
      addEntry(animation);
    }
  }

  public boolean isFinished() {
    return eventIndex == battle.getEvents().size();
  }

  /**
   * Handles one event and returns its sections, or null once every event is consumed. Event types
   * not listed still advance the index and return an empty list.
   */
  public ArrayList<List<AnimatedView>> nextEntries() {
    if (eventIndex < battle.getEvents().size()) {
      sections.clear();
      BattleEvent event = (BattleEvent) battle.getEvents().get(eventIndex++);
      switch (BattleEventType.forNumber(event.getEventType())) {
        case BATTLE_EVENT_TARGET:
          onTargetEvent(event);
          break;
        // Damage and beheading share the counter-attack animation.
        case BATTLE_EVENT_DEMAGE:
          onCounterEvent(event);
          break;
        case BATTLE_EVENT_BEHEADED:
          onCounterEvent(event);
          break;
        case BATTLE_EVENT_SKILL:
          onSkillEvent(event);
          break;
        case BATTLE_EVENT_DEATH:
          onDefendEvent(event);
          break;
        case BATTLE_EVENT_RUN_AWAY:
          onEffectEvent(event);
          break;
        case BATTLE_EVENT_ACT:
          onActEvent(event);
          // Incremented after the act handler, so its gap section shows the round that is
          // starting.
          roundNumber++;
          break;
        case BATTLE_EVENT_ROUND:
          renderInitialState(event);
          break;
        case BATTLE_EVENT_NUM:
          applyUnitCount(event);
          break;
        case BATTLE_EVENT_FALL_HP:
          applyFallHp(event);
          break;
        case BATTLE_EVENT_BOUT:
          onBoutEvent(event);
          // Per-bout tracking is cleared after the bout animation, so target matching in
          // onDefendEvent and applyFallHp starts afresh.
          leftUnitId = 0;
          rightUnitId = 0;
          multiTarget = false;
          break;
        case BATTLE_EVENT_BUFF_SET:
          onBuffSetEvent(event);
          break;
        case BATTLE_EVENT_BUFF_CLEAR:
          onBuffClear(event);
          break;
        case BATTLE_EVENT_MODIFY_HP:
          onModifyHp(event);
          break;
        default:
      }
      return sections;

    }
    return null;
  }

  public Item2 getBattleInfo() {
    return battleInfo;
  }


  /**
   * Unscaled layout widths, multiplied by GameContext.scale before use. They are static and not
   * final, so every instance shares them.
   */
  private static int slotWidth = 40;
  private static int gapWidth = 10;

  /**
   * Distance a moving troop slides for target events, and 0 for any other event. It is the screen
   * width minus two scaled slots, the two unit widths and one scaled gap, where each width is the
   * larger of the icon and the troop shadow. Example: screen 1080, scale 2, widths 100 and 120
   * give 1080 - 160 - 220 - 20 = 680.
   */
  private int computeLeftOffset(BattleEvent event) {
    int offset = 0;
    if (BattleEventType.BATTLE_EVENT_TARGET == BattleEventType.forNumber(event.getEventType())) {
      boolean leftSide = event.isLeftSide(firstSide, secondSide);
      int left = event.getItemId();
      int right = event.getTargetId();

      Drawable leftIcon = loadUnitIcon(leftSide, left);
      Drawable rightIcon = loadUnitIcon(!leftSide, right);
      Drawable shadowIcon = GameContext.getInstance().loadDrawableById(R.drawable.troop_shadow);

      int leftWidth = leftIcon.getIntrinsicWidth();
      if (leftIcon.getIntrinsicWidth() < shadowIcon.getIntrinsicWidth())
        leftWidth = shadowIcon.getIntrinsicWidth();

      int rightWidth = rightIcon.getIntrinsicWidth();
      if (rightIcon.getIntrinsicWidth() < shadowIcon.getIntrinsicWidth())
        rightWidth = shadowIcon.getIntrinsicWidth();
      offset =
          (int) (GameContext.screenWidth - slotWidth * 2 * GameContext.scale - leftWidth - rightWidth - gapWidth
              * GameContext.scale);
    }
    return offset;
  }
  /**
   * Where the mover ends; the result is stored as lastPosition. A left actor gets the screen width
   * minus a scaled slot plus gap and both widths; a right actor gets the scaled slot plus gap plus
   * the right width. Same example: left gives 1080 - 100 - 220 = 760, right gives 100 + 120 = 220.
   */
  private int computeRightOffset(BattleEvent event) {
    int offset = 0;
    if (BattleEventType.BATTLE_EVENT_TARGET == BattleEventType.forNumber(event.getEventType())) {
      boolean leftSide = event.isLeftSide(firstSide, secondSide);
      int left = event.getItemId();
      int right = event.getTargetId();

      Drawable leftIcon = loadUnitIcon(leftSide, left);
      Drawable rightIcon = loadUnitIcon(!leftSide, right);
      Drawable shadowIcon = GameContext.getInstance().loadDrawableById(R.drawable.troop_shadow);

      int leftWidth = leftIcon.getIntrinsicWidth();
      if (leftIcon.getIntrinsicWidth() < shadowIcon.getIntrinsicWidth())
        leftWidth = shadowIcon.getIntrinsicWidth();

      int rightWidth = rightIcon.getIntrinsicWidth();
      if (rightIcon.getIntrinsicWidth() < shadowIcon.getIntrinsicWidth())
        rightWidth = shadowIcon.getIntrinsicWidth();
      if (leftSide)
        offset =
            (int) (GameContext.screenWidth - (gapWidth + slotWidth) * GameContext.scale - leftWidth - rightWidth);
      else
        offset = (int) ((gapWidth + slotWidth) * GameContext.scale + rightWidth);
    }
    return offset;
  }

  // true when there are several entries and all of them share the type of the first one
  private boolean allSameType(List<BattleEventInfo> entries) {
    // Null, empty or single-entry lists count as not shared, so a lone result takes the other
    // branch in onDefendEvent.
    if (ListUtil.isEmpty(entries))
      return false;
    if (entries.size() == 1)
      return false;

    BattleEventInfo first = entries.get(0);
    for (BattleEventInfo other : entries) {
      // Compares the unboxed ints, since == on two boxed values would test identity.
      if (first.getType().intValue() != other.getType().intValue()) {
        return false;
      }
    }

    return true;
  }

  public BattleReport getBattle() {
    return battle;
  }

  /**
   * Fallback kind for units without an animation slot: kindOne when parseFile accepts the item id,
   * kindTwo otherwise. It is 0 when the template is missing or the event carries no entries. A
   * lookup failure is printed and treated as a missing template.
   */
  private int getEventKind(BattleEvent e) {
    ItemTemplate temp = null;
    try {
      temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(e.getItemId());
    } catch (GameException ex) {
      ex.printStackTrace();
    }
    if (temp != null && e.hasEntries()) {
      if (CacheMgr.troopPropTable.parseFile(e.getItemId()))
        return kindOne;
      else
        return kindTwo;
    } else {
      return 0;
    }
  }

  /**
   * Animation kind taken from the slot table via the template's cost stone. It is 0 when there is
   * no template, which makes callers fall back to getEventKind.
   */
  private int getUnitSlot(int resId) {
    int slot = 0;
    ItemTemplate temp = null;
    try {
      temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(resId);
    } catch (GameException ex) {
      ex.printStackTrace();
    }
    if (temp != null) {
      slot = CacheMgr.propAnimationTable.slotOf(temp.getCostStone());
    }
    return slot;
  }

  /**
   * Left-side units load their icon through DifficultyUtil and right-side ones through
   * GameContext, both from the template's icon name. Returns null when no template exists.
   */
  private Drawable loadUnitIcon(boolean isLeft, int resId) {
    ItemTemplate temp = null;
    try {
      temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(resId);
    } catch (GameException ex) {
      ex.printStackTrace();
    }
    if (temp == null)
      return null;
    if (isLeft) {
      return DifficultyUtil.getDrawable(temp.getIconName());

    } else {
      return GameContext.getInstance().loadDrawable(temp.getIconName());

    }
  }

  /**
   * Night selects the leftBackgrounds table and day the rightBackgrounds table, both indexed by
   * the caller's value, which is the event's primary attack.
   */
  private Drawable loadBackground(boolean night, int backgroundIndex) {
    if (night)
      return CacheMgr.leftBackgrounds.getDrawable(backgroundIndex, false);
    else
      return CacheMgr.rightBackgrounds.getDrawable(backgroundIndex, false);
  }
  
  /**
   * Buff and bonus icons come from the icon cache by id.
   */
  private Drawable loadIcon(int iconId){
    return CacheMgr.iconCache.getDrawable(iconId, true);
  }
  /**
   * Heal-style label. The number's sign is dropped before it is joined with the unit suffix, so
   * the head must carry the add or minus marker. Example: -25 becomes the joined text for 25 after
   * the head. Uses a timed bounce at lastPosition.
   */
  private List<AnimatedView> buildHealEntry(String head, String resolution, boolean isLeft, int num) {
    String count = String.valueOf(Math.abs(num));
    String name = DifficultyUtil.joinWithUnit(count, resolution);
    List<AnimatedView> animation = new ArrayList<>();
    animation.add(renderer.createTimedEffect(isLeft, strings.createBounceScale(),head + name, lastPosition));
    return animation;

  }
  /**
   * Same text as buildHealEntry, but with a settle-down motion and an untimed effect. Returns a
   * one-element list ready for addSection.
   */
  private List<AnimatedView> buildLabelEntry(String head, String resolution, boolean isLeft, int num) {
    String count = String.valueOf(Math.abs(num));
    String name = DifficultyUtil.joinWithUnit(count, resolution);
    List<AnimatedView> animation = new ArrayList<>();
    animation.add(renderer.createEffect(isLeft, strings.createSettleDown(), head + name, lastPosition));
    return animation;

  }
  /**
   * Puts currentSection at the head of the output when nothing has been added this step, clearing
   * what it held from an earlier step.
   */
  private void addEntry(AnimatedView animation) {
    if (ListUtil.isEmpty(sections)) {
      currentSection.clear();
      sections.add(currentSection);
    }
    currentSection.add(animation);
  }

  /**
   * Null or empty sections are dropped, so callers may pass lists that stayed empty.
   */
  private void addSection(List<AnimatedView> section) {
    if (ListUtil.isEmpty(section))
      return;
    sections.add(section);

  }

  /**
   * Adds the attack animation for a kind. forGroup gets the actor-side effect and forTarget the
   * effect on the opposite side, each added as its own section. A null list skips that part, and
   * kind 0 or an unknown kind adds nothing.
   */
  private void addResultEntries(int kind, boolean isLeft, boolean consume, List<AnimatedView> forGroup, List<AnimatedView> forTarget, BattleEvent e, String name) {
    ItemTemplate temp = null;
    List<AnimatedView> animation;

    switch (kind) {

      case kindOne:

      // Kinds one and five play the actor slide, then a target-side slide only when the event has
      // results; kind five marks the target effect as multi.
      case kindFive:

        if (forGroup != null) {
          forGroup.add(renderer.createEffect(isLeft, strings.createSlideShort(isLeft)));
          addSection(forGroup);
        }
        if (e.hasResults()) {
          if (forTarget != null) {
            boolean multi = (kind == kindFive) ? true : false;
            forTarget.add(renderer.createEffect(!isLeft, strings.createSlideMedium(!isLeft), lastPosition, name, multi));
            addSection(forTarget);
          }
        }
        break;
      case kindTwo:
      // Kinds two and six play a timed slide-in carrying the template's drop code, only when the
      // template loads; kind six marks it as multi.
      case kindSix:
        try {
          temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(e.getItemId());

        } catch (GameException ex) {
          ex.printStackTrace();
        }
        if (temp != null) {
          if (forGroup != null) {
            boolean multi = (kind == kindSix) ? true : false;
            forGroup.add(renderer.createTimedEffect(isLeft, strings.createSlideInDirectional(isLeft), temp.getDropCode(), name,multi));
            addSection(forGroup);
          }

        }
        break;

      // Kind three hits the target with a squeeze instead of a slide.
      case kindThree:
        if (forGroup != null) {
          forGroup.add(renderer.createEffect(isLeft, strings.createSlideShort(isLeft)));
          addSection(forGroup);
        }
        if (e.hasResults()) {
          if (forTarget != null) {
            forTarget.add(renderer.createEffect(!isLeft, strings.createScaleSqueezeBoth(), lastPosition, name));
            addSection(forTarget);
          }
        }
        break;
      // Kind four adds a separate slide-scale-in section even without results, as long as the
      // template loads.
      case kindFour:
        if (forGroup != null) {
          forGroup.add(renderer.createEffect(isLeft, strings.createSlideShort(isLeft)));
          addSection(forGroup);
        }

        try {
          temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(e.getItemId());

        } catch (GameException ex) {
          ex.printStackTrace();
        }
        

        if (temp != null) {
          animation = new ArrayList<>();
          animation.add(renderer.createTimedEffect(isLeft, strings.createSlideScaleIn(isLeft), temp.getDropCode(), name,false));
          addSection(animation);
        }
        break;
      // Kind seven drops the target effect from the top.
      case kindSeven:
        if (forGroup != null) {
          forGroup.add(renderer.createEffect(isLeft, strings.createSlideShort(isLeft)));
          addSection(forGroup);
        }

        if (e.hasResults()) {
          if (forTarget != null) {
            forTarget.add(renderer.createEffect(!isLeft, strings.createSlideDownFromTop(), lastPosition, name,false));
            addSection(forTarget);
          }
        }
        break;
      default:
        break;

    }
  }

  /**
   * Only the event with index 0 draws anything. It loads both sides' items, commanders and records
   * into the panels, then both commander models with the setup bonus. Later round events are
   * ignored.
   */
  public void renderInitialState(BattleEvent init) {
    if (init.getIndex() == 0) {// round 1
      BattleTarget left = battle.getLeftTarget();
      BattleTarget right = battle.getRightTarget();
      List<ResourceSite> leftItems, rightItems;
      Commander leftMission, rightMission;
      List<ThreeIntMessage> leftRecords,rightRecords;
      leftItems = left.getItems();
      rightItems = right.getItems();
      leftMission = left.getMission();
      rightMission = right.getMission();
      leftRecords = left.getRecords();
      rightRecords = right.getRecords();
        renderer.updateList(leftItems, leftMission, true,leftRecords);
        renderer.updateList(rightItems, rightMission, false,rightRecords);


        renderer.updateModel(leftMission, true, battle.getSetup().getBonus());
        renderer.updateModel(rightMission, false, battle.getSetup().getBonus());
    }
  }

  /**
   * Current unit id on each side, set by act and target events and cleared on bout events. Used to
   * find the result entry that matches the opposing unit.
   */
  private int leftUnitId;
  private int rightUnitId;
  /**
   * Set when a death event has several results that are not all one type. Read by applyFallHp and
   * cleared on bout events.
   */
  private boolean multiTarget = false;
  /**
   * Adds a gap section showing the round number, then shows the acting unit on its side.
   */
  private void onActEvent(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_ACT == BattleEventType.forNumber(event.getEventType())) {
      // gap one
      List<AnimatedView> animation = new ArrayList<>();
      animation.add(renderer.createEffect(strings.createNoMoveLong(), roundNumber));
      addSection(animation);
      ResourceSite subActor;
      // The actor lookup uses side one for events from the right and side two otherwise, the
      // reverse of the target lookup in onTargetEvent.
      if (event.isFromRight()) {
        subActor = battle.getSideOne().findItem(event.getItemId());

      } else {
        subActor = battle.getSideTwo().findItem(event.getItemId());
      }
      boolean leftSide = event.isLeftSide(firstSide, secondSide);
      if (leftSide)
        leftUnitId = event.getItemId();
      else
        rightUnitId = event.getItemId();
      addUnitEntries(event.getItemId(), subActor, leftSide,false);
    }
  }

  /**
   * Shows the targeted unit on the opposite side with counting enabled and records both unit ids
   * by side. It then animates the attacker moving toward the target.
   */
  private void onTargetEvent(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_TARGET == BattleEventType.forNumber(event.getEventType())) {
      boolean leftSide = event.isLeftSide(firstSide, secondSide);
      ResourceSite subHost;
      if (event.isFromRight()) {
        subHost = battle.getSideTwo().findItem(event.getTargetId());

      } else {
        subHost = battle.getSideOne().findItem(event.getTargetId());
      }
      boolean rightSide = !leftSide;
      if (leftSide) {
        leftUnitId = event.getItemId();
        rightUnitId = event.getTargetId();
      } else {
        leftUnitId = event.getTargetId();
        rightUnitId = event.getItemId();
      }
      addUnitEntries(event.getTargetId(), subHost, rightSide,true);
      // Reset before addTroopEntry, so kinds that do not move leave later effects anchored at -1.
      lastPosition = -1;
      Drawable moveUnitInfo = loadUnitIcon(leftSide, event.getItemId());
      int kind = getUnitSlot(event.getItemId());
      if (kind == 0)
        kind = getEventKind(event);
      addTroopEntry(kind, leftSide, event, moveUnitInfo);
    }
  }

  /**
   * Refreshes a unit's panel in this order: capacity count, then the yield bar when loadFile
   * accepts the type (everything hidden otherwise), then one section for the unit icon and one
   * section per buff.
   */
  private void addUnitEntries(int id, ResourceSite host, boolean isLeft, boolean onCount) {
   int cap = host.getCapacity();
    renderer.setVisibleAt(isLeft, cap);
    if(CacheMgr.troopPropTable.loadFile(host.getTypeId()))
       renderer.hideAt(isLeft, host.getYield());
    else
      renderer.hideAll(isLeft);
    renderer.setVisibleAt(isLeft, id, onCount);
    List<AnimatedView> animation = new ArrayList<>();
    animation.add(renderer.createEffect(isLeft, strings.createNoMoveShort(), loadUnitIcon(isLeft, id),
        host.getTypeId()));
    addSection(animation);
    // show buff icon
    List<Position> bufferIndexes = host.getEntries();
    // Buffs are walked from last to first, so the last entry in the list gets the earliest
    // section. Each icon is loaded by the Position's x.
    for (int i = bufferIndexes.size() - 1; i >= 0; i--) {
      animation = new ArrayList<>();
      animation.add(renderer.createEffect(isLeft, strings.createNoMoveShort(), bufferIndexes.get(i),
          loadIcon(bufferIndexes.get(i).x)));
      addSection(animation);
    }
  }
  boolean noTroopIcon = false;

  /**
   * Kinds one, three and five move the unit icon by the left offset and set lastPosition to the
   * right offset. Any other kind just shows the side and sets noTroopIcon.
   */
  private void addTroopEntry(int count, boolean isLeft, BattleEvent event, Drawable moveUnitInfo) {
    int offset;
    switch (count) {
      case kindOne:
      case kindThree:
      case kindFive:
        offset = computeLeftOffset(event);
        lastPosition = computeRightOffset(event);
          List<AnimatedView> ani = new ArrayList<>();
          ani.add(renderer.createDelayedEffect(isLeft, strings.createSlideByOffset(isLeft, offset), moveUnitInfo, offset));
          addSection(ani);
          noTroopIcon = false;
      
        break;
      default:
        renderer.setVisible(isLeft);
        noTroopIcon = true;
          break;
    }

  }
  /**
   * Counter or damage event: attack sections from addResultEntries, then, when there are results,
   * a grow and a shake on the target side. Their size depends on whether the target id is
   * military.
   */
  private void onCounterEvent(BattleEvent event) {
    // first section for counter
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    List<AnimatedView> firstAni = new ArrayList<>();
    List<AnimatedView> secondAni = new ArrayList<>();
    List<AnimatedView> thirdAni = new ArrayList<>();
    String name = getUnitName(event.getItemId());
    int sd = getUnitSlot(event.getItemId());
    if (sd == 0)
      sd = getEventKind(event);
    addResultEntries(sd, isLeft, false, firstAni, secondAni, event, name);
    if (event.hasResults()) {
      // impact 2
      boolean isMany = CacheMgr.troopPropTable.isMilitary(event.getTargetId());
      thirdAni.add(renderer.createTimedEffect(!isLeft, strings.createScaleGrow(), isMany));

      thirdAni.add(renderer.createEffect(!isLeft, strings.createShake(!isLeft), isMany));
    }
    // Added even without results; addSection drops it when it is empty.
    addSection(thirdAni);
  }
  /**
   * One hit for a single result entry: only the target-side attack effect (no actor effect), an
   * impact sized by the entry's type, then the amount label. A damage value of 1 selects the
   * force-attack heal-style label.
   */
  private void addDamageEntries(BattleEvent event, boolean isLeft, BattleEventInfo att) {
    String name = getUnitName(event.getItemId());
    // slide
    int kind = getUnitSlot(event.getItemId());
    if (kind == 0)
      kind = getEventKind(event);
    List<AnimatedView> entry = new ArrayList<>();
    addResultEntries(kind, isLeft, false, null, entry, event, name);
    addSection(entry);
    // impact
    boolean many = CacheMgr.troopPropTable.isMilitary(att.getType());
    List<AnimatedView> temp = new ArrayList<>();
    temp.add(renderer.createTimedEffect(!isLeft, strings.createScalePulseDirectional(isLeft), many));
    temp.add(renderer.createEffect(!isLeft, strings.createShake(!isLeft), many));
    addSection(temp);
    if(1 == att.getDamage()){
      addSection(buildHealEntry("#force_atk#" + "#btl_minus#", "btl_", !isLeft, att.getAttack()));
    }
    else{
      addSection(buildLabelEntry("#btl_minus#", "btl_", !isLeft, att.getAttack()));
    }
  }
  /**
   * Level 1 or less plays a short background shrink and a pause. Higher levels play a five-section
   * cut-in: a squeeze; the commander, panel, skill name and background sliding in; a rotate and
   * swaps; everything sliding or fading out; then a short gap.
   */
  private void onSkillEvent(BattleEvent event) {
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    List<AnimatedView> firstAni = null, secondAni = null, thirdAni = null, fourthAni = null, fifthAni = null;
    boolean multi = CacheMgr.troopPropTable.isMilitary(event.getItemId());
    String skill = event.getSkillName();
    int level = event.getSkillLevel();
    if (level <= 1) {
      firstAni = new ArrayList<>();
      firstAni.add(renderer.createEffect(isLeft, strings.createScaleShrink(),
          loadBackground(isNight, event.getPrimaryInfo().getAttack()),multi,skill));
      secondAni = new ArrayList<>();
      secondAni.add(renderer.createEffect(strings.createNoMove()));
    } else {
      firstAni = new ArrayList<>();
      firstAni.add(renderer.createTimedEffect(strings.createScaleSqueeze()));
      // Level 2 uses skill_bg, and level 3 and above use skill_bg1.
      int tp = level < 3 ? R.drawable.skill_bg : R.drawable.skill_bg1;
      // elements of second section
      secondAni = new ArrayList<>();
      // element 1
      Commander lord = null;
      if (isLeft) {
        lord = battle.getLeftTarget().getMission();
      } else {
        lord = battle.getRightTarget().getMission();
      }
      // Commander effects are added only when the side has a commander; the other elements play
      // regardless.
      if (lord != null) {
        secondAni.add(renderer.createModelEffect(lord, strings.createSlideInLeftDecel(), true));
      }
      // element2
      secondAni.add(renderer.createEffect(strings.createSlideInFromRightDecel(), false, tp));
      // element 3
      secondAni.add(renderer.createNamedEffect(skill, strings.createSlideInFromRightEase(), true));
      // element4
      secondAni.add(renderer.createEffect(strings.createZoomFadeIn(), false));
      // element5
      secondAni.add(renderer.createEffect(strings.createZoomFadeIn(),
          loadBackground(isNight, event.getPrimaryInfo().getAttack()), false));
      thirdAni = new ArrayList<>();
      thirdAni.add(renderer.createEffect(strings.createRotateHalf(), false));
      thirdAni.add(renderer.createTimedNamedEffect(skill, strings.createSlideOutFarLeft(), true));
      if (lord != null) {
        thirdAni.add(renderer.createTimedModelEffect(lord, strings.createSlideInFarRight(), true));
      }
      fourthAni = new ArrayList<>();
      if (lord != null) {
        fourthAni
            .add(renderer.createDelayedModelEffect(lord, strings.createSlideInRightFromEdge(), true));
      }
      fourthAni.add(renderer.createEffect(strings.createSlideOutLeftEdge(), true, -1));
      fourthAni.add(renderer.createDelayedNamedEffect(skill, strings.createSlideOutLeftEdge(), true));
      fourthAni.add(renderer.createEffect(strings.createZoomFadeOut(), true));
      fourthAni.add(renderer.createEffect(strings.createFadeOut(),
          loadBackground(isNight, event.getPrimaryInfo().getAttack()), true));
      // gap section
      fifthAni = new ArrayList<>();
      fifthAni.add(renderer.createDelayedEffect(strings.createNoMoveTiny()));

    }
    // Only the high-level branch fills the third to fifth lists; null or empty lists are skipped.
    if (!ListUtil.isEmpty(firstAni)) {
      addSection(firstAni);
    }
    if (!ListUtil.isEmpty(secondAni)) {
      addSection(secondAni);
    }

    if (!ListUtil.isEmpty(thirdAni)) {
      addSection(thirdAni);
    }
    if (!ListUtil.isEmpty(fourthAni)) {
      addSection(fourthAni);
    }
    if (!ListUtil.isEmpty(fifthAni)) {
      addSection(fifthAni);
    }

  }

  /**
   * Name for the hit effect. It is the slot table's name for the template's cost stone when that
   * name is non-blank and loads as a drawable; otherwise it is the sound-style name from
   * effectSoundName.
   */
  private String getUnitName(int id) {
    ItemTemplate temp = null;
    try {
      temp = (ItemTemplate) CacheMgr.troopPropTable.getEntry(id);

    } catch (GameException ex) {
      ex.printStackTrace();
    }
    String beatName = effectSoundName(id, temp);
    String name = beatName;
    if (temp != null) {
      String img = CacheMgr.propAnimationTable.nameOf(temp.getCostStone());
      if (!TextUtil.isBlank(img)) {
        if (GameContext.getInstance().loadDrawable(img) == null)
          name = beatName;
        else
          name = img;
      }
    }
    return name;
  }

  /**
   * Empty for a missing template or id 0, and btl_beaten when parseFile accepts the id. Otherwise
   * drop code 2 gives btl_arrow, 3 gives btl_magic and anything else btl_beaten.
   */
  private String effectSoundName(int itemId, ItemTemplate temp) {
    if ((temp == null) || (itemId == 0))
      return "";
    if (CacheMgr.troopPropTable.parseFile(itemId))
      return "btl_beaten";
    else {
      if (temp.getDropCode() == 2)
        return "btl_arrow";
      else if (temp.getDropCode() == 3)
        return "btl_magic";
      else
        return "btl_beaten";
    }
  }
  /**
   * Death event. With two or more results all of one type, a full damage sequence plays for each
   * entry with a nonzero attack. Otherwise only one label is shown, for the first result, and only
   * when some result names the current unit on the opposite side.
   */
  private void onDefendEvent(BattleEvent event) {
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    if (event.hasResults()) {
      List<BattleEventInfo> temp = event.getResults();
      if (allSameType(temp)) {// impact
        for (int i = 0; i < temp.size(); i++) {
          BattleEventInfo att = temp.get(i);
          if (att.getAttack() != 0)
            addDamageEntries(event, isLeft, att);
        }
      } else {

        // Stays true until the next bout event.
        if(!ListUtil.isEmpty(temp) && temp.size()>1)
          this.multiTarget = true;
        // first section
        int id = 0;
        // A left actor is matched against rightUnitId and a right actor against leftUnitId. id
        // stays 0 when nothing matches, which suppresses the label. Example: rightUnitId 7 with
        // results of types 3 and 7 gives id 7.
        if(isLeft){
          for(int i = 0; i < temp.size() ; i++ ){
            if(temp.get(i).getType() == rightUnitId){
              id = temp.get(i).getType();
              break;
            }
          }
        }else{
          for(int i = 0; i < temp.size() ; i++ ){
            if(temp.get(i).getType() == leftUnitId){
              id = temp.get(i).getType();
              break;
            }
          }
        }
        // impact
        if (1 == temp.get(0).getDamage()) {
          String label = "#force_atk#" + "#btl_minus#";
         if(id >0)
          this.addSection(buildHealEntry(label, "btl_", !isLeft, temp.get(0).getAttack()));
        } else {
          if(id>0){
            this.addSection(buildLabelEntry("#btl_minus#", "btl_", !isLeft, temp.get(0).getAttack()));
          }
          

        }
        // Several results are also shown as visible items on the target side.
        if (temp.size() > 1) {
          renderer.setItemsVisible(!isLeft, temp);
        }

      }
    }
  }

  /**
   * Run-away event: a timed settle-down on the event's side at lastPosition, using the icon loaded
   * with the opposite side flag.
   */
  private void onEffectEvent(BattleEvent event) {
    boolean left = event.isLeftSide(firstSide, secondSide);
    Drawable tp = loadUnitIcon(!left, event.getItemId());
    addEntry(renderer.createTimedEffect(left, strings.createSettleDown(), tp, lastPosition));
  }
  public void setRenderer(EffectFactory renderer) {
    this.renderer = renderer;
  }
  /**
   * Looks up a unit by id in the left or right target of the report.
   */
  public ResourceSite getUnit(boolean leftSide, int id) {
    BattleTarget target = leftSide ? battle.getLeftTarget() : battle.getRightTarget();
    return target.findItem(id);
  }
  /**
   * Sets each listed unit's capacity to the entry's attack value and rewrites that entry's attack
   * to the drop. Example: capacity 300 and a new value of 250 set capacity to 250 and the entry's
   * attack to 50. Only the unit whose type id equals the event index gets its count refreshed; the
   * others only have their item shown.
   */
  public void applyUnitCount(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_NUM != BattleEventType.forNumber(event.getEventType())) {
      return;
    }
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    List<BattleEventInfo> temp = event.getEntries();
    BattleEventInfo att;
    for (int i = 0; i < temp.size(); i++) {
      att = temp.get(i);
      ResourceSite targetUnit = getUnit(isLeft, att.getType());
      int preCount = targetUnit.getCapacity() - att.getAttack();
      targetUnit.setCapacity(att.getAttack());

      if (targetUnit.getTypeId() == event.getIndex())
        refreshUnit(isLeft, att.getAttack(), targetUnit);
      else
        renderer.setItemVisible(isLeft, targetUnit);
      att.setAttack(preCount);
    }
  }

  /**
   * Shows the count, then the unit's item, on the given side.
   */
  private void refreshUnit(boolean isLeft, int count, ResourceSite targetUnit) {
    renderer.setVisibleAt(isLeft, count);
    renderer.setItemVisible(isLeft, targetUnit);
  }

  /**
   * Reduces each unit's yield by its entry's attack, but only for items that loadFile accepts.
   * Example: yield 200 and attack 50 leave 150 with a minus label of 50; attack -30 leaves 230
   * with an add label.
   */
  public void applyFallHp(BattleEvent event) {
    if (BattleEventType.BATTLE_EVENT_FALL_HP != BattleEventType.forNumber(event.getEventType())) {
      return;
    }
    if(!CacheMgr.troopPropTable.loadFile(event.getItemId()))
    return;
    boolean isLeft = event.isLeftSide(firstSide, secondSide);
    List<BattleEventInfo> temp = event.getEntries();
    BattleEventInfo att;
    for (int i = 0; i < temp.size(); i++) {
      att = temp.get(i);
      ResourceSite targetUnit = getUnit(isLeft, att.getType());
      int countAll = targetUnit.getYield() - att.getAttack();
      targetUnit.setYield(countAll);
      int bid = 0;
      // With a single target, a label appears only for the event's own item. With several targets,
      // it appears only for the entry naming the opposite side's current unit.
      if(!this.multiTarget){
        if (att.getType() == event.getItemId()&&att.getAttack()!=0) {
          addSection(buildLabelEntry("#btl_amy_hp#" + ((att.getAttack() > 0) ? "#btl_minus#" : "#btl_add#"),
              "btl_", isLeft, att.getAttack()));// attr
          renderer.hideAt(isLeft, countAll);

        }
      }else{
        if(ListUtil.isEmpty(temp))
          return;
        if (isLeft == true) {
          for (int j = 0; j < temp.size(); j++) {
            if (temp.get(j).getType() == rightUnitId) {
              bid = temp.get(j).getType();
              break;
            }
          }
        } else {
          for (int j = 0; j < temp.size(); j++) {
            if (temp.get(j).getType() == leftUnitId) {
              bid = temp.get(j).getType();
              break;
            }
          }
        }
        if (att.getType() == bid&&bid>0&&att.getAttack()!=0) {
          this.addSection(buildLabelEntry("#btl_amy_hp#" + ((att.getAttack() > 0) ? "#btl_minus#" : "#btl_add#"),
              "btl_", isLeft, att.getAttack()));// attr
          renderer.hideAt(isLeft, countAll);
        }
      }

    }
  }
}
