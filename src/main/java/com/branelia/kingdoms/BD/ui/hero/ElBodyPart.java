/*
 * Shows one battlefield: a background load fetches the war state, side families and unit effects
 * for a BattleTarget2, and the page then binds two troop lists, skill strips, side names, an
 * address line and three action buttons from that state. The loaded SiegeInfo is shared by every
 * binder, and each binder returns early while it is null. prepare builds the views and binds the
 * data that rarely changes, while activate refreshes the time, troop counts and button state. The
 * lists are rebuilt only when needReload is set, which happens after a load and after actions that
 * may change the troops. Actions lead to LoadDetailTask, ArmyDetail, support, purchase and guild
 * item screens, or a battle dialog.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.model.SkillConfig;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.GuildDataResponse;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.FetchFiefInvoker;
import com.branelia.kingdoms.BD.invoker.LoadDetailTask;
import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.ArmyPickerDialog;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog2;
import com.branelia.kingdoms.BD.ui.dialog.ReinforceDialog;
import com.branelia.kingdoms.BD.ui.listener.CityActionListener;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.GroupListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElBodyPart extends FramePage {

	/**
	 * Target passed to open; its battle id keys the server request, the address line and every
	 * dialog opened from here.
	 */
	private BattleTarget2 battle;
	/**
	 * Optional extra data, kept only to be handed to the assist screen.
	 */
	private RoleCache extra;
	/**
	 * War state filled by LoadTask; null until the first load succeeds, which is why most binders
	 * return early.
	 */
	private SiegeInfo warInfo;

	/**
	 * Label chosen by bindPrimaryButton, kept so updatePrimaryText can add the countdown to it and
	 * later restore it.
	 */
	private String buttonLabel = "";
	/**
	 * Starts true so the first activate builds both lists; reset before each rebuild and set again
	 * by loads and button actions.
	 */
	private boolean needReload = true;
	/**
	 * Makes checkTimeout send joinWar at most once for the life of this page.
	 */
	private boolean timeoutSent = false;

	private View firstButton;
	private View secondButton;
	private View thirdButton;

	private ExpandableListView attackList;
	private ExpandableListView defenseList;
	private GroupListPage attackAdapter;
	private GroupListPage defenseAdapter;
	private View attackTop;
	private View defenseTop;
	/**
	 * Family records matched to the two sides' family ids during the load; either stays null when
	 * that side has no family or the cache returns no match.
	 */
	private BuildSlot attackGeneral;
	private BuildSlot defenseGeneral;

	/**
	 * Clearing the flag before rebuilding means one rebuild per request, even though activate
	 * calls this each time it runs.
	 */
	private void refreshIfNeeded() {
		if (needReload) {
			needReload = false;
			refreshAttackList();
			refreshDefenseList();
		}
	}

	/**
	 * Fills the upper list from the sally troops with side A's data; with no troops it shows side
	 * A's hero frame in place of the list.
	 */
	private void refreshAttackList() {
		if (warInfo == null) {
			return;
		}

		int marchType = 0;

		if (!ListUtil
				.isEmpty(warInfo
						.getSallyTroops())) {
			List<Army> attArmys = Army
					.mergeByGroup(warInfo
							.getSallyTroops());
			// Merged groups are sorted by Army's own ordering so rows keep a stable order between
			// refreshes.
			Collections.sort(attArmys);
			// Mode 2 applies only when the viewer is not on the sally side, that side is not
			// active, and the viewer is on, or active for, the attack side; otherwise mode 0.
			if (!warInfo.isSallySide()
					&& !warInfo
							.isSallyActive()
					&& (warInfo
							.isAttackSide() || warInfo
							.isAttackActive())) {
				marchType = 2;
			}

				// The adapter is built once and then fed new mode and data, so later refreshes
				// reuse the same list view.
				if (attackAdapter == null) {
					attackAdapter = new GroupListPage(
							attackList,
							findView(
									R.id.atkLoading).findViewById(R.id.loading),
							warInfo
									.getBattleRecord(),
							null, attArmys,
							warInfo.getSideA(),
							marchType, warInfo
									.getSiegeId());
				} else {
					attackAdapter.setMode(marchType,
							warInfo.getSiegeId());
					attackAdapter.setData(
							attArmys,
							warInfo.getSideA());
				}

		} else if (warInfo
				.getSideA() != null) {
			// no troops to list: show the hero frame instead
			ViewUtil.hide(attackList);
			ViewGroup parent = (ViewGroup) rootView
					.findViewById(R.id.atkHeroFrame);
			ViewUtil.show((View) parent);
			ViewUtil.setHeroFrame(
					parent,
					warInfo.getSideA().getCity(),
					warInfo.getCityInfo().getAttackerHero());
		}

	}

	/**
	 * Fills the lower list from the attack troops with side B's data, passing the battle's city to
	 * the adapter, which the upper list does not.
	 */
	private void refreshDefenseList() {
		if (warInfo == null) {
			return;
		}

		int marchType = 0;

		if (!ListUtil.isEmpty(warInfo.getAttackTroops())) {
			List<Army> defArmys = Army
					.mergeByGroup(warInfo
							.getAttackTroops());
			Collections.sort(defArmys);
			// The mode becomes 1 when the viewer is on, or pending for, the sally side; every
			// other case leaves it at 0.
			if (!warInfo.isSallySide() && !warInfo.isSallyPending()) {
				if (!warInfo.isAttackSide()
						&& warInfo.isAttackPending()) {
				}
			} else {
				marchType = 1;
			}

				if (defenseAdapter == null) {
					defenseAdapter = new GroupListPage(
							defenseList,
							findView(
									R.id.defLoading).findViewById(R.id.loading),
							warInfo
									.getBattleRecord(),
							battle
									.getCity(), defArmys,
							warInfo.getSideB(),
							marchType, warInfo
									.getSiegeId());
				} else {
					defenseAdapter.setMode(marchType,
							warInfo.getSiegeId());
					defenseAdapter.setData(
							defArmys,
							warInfo.getSideB());
				}

		} else if (warInfo
				.getSideB() != null) {
			ViewUtil.hide(defenseList);
			ViewGroup parent = (ViewGroup) rootView
					.findViewById(R.id.defHeroFrame);
			ViewUtil.show((View) parent);
			ViewUtil.setHeroFrame(
					parent,
					warInfo.getSideB().getCity(),
					warInfo.getCityInfo().getDefenderHero());
		}

	}

	/**
	 * Rebuilds both skill strips; it also runs again after each successful reload, so the old
	 * icons are removed first to avoid duplicates.
	 */
	private void bindSkillSlots() {
		if (warInfo == null) {
			return;
		}
		ViewGroup attSkillArea = (ViewGroup) findView(
				R.id.atkTop).findViewById(R.id.skill);
		ViewGroup defSkillArea = (ViewGroup) findView(
				R.id.defTop)
				.findViewById(R.id.skill);

		attSkillArea.removeAllViews();
		defSkillArea.removeAllViews();

		if (warInfo.hasSideTroops(true)) {
			addSkills(warInfo.getSideA().getCity()
					.getUnits(), attSkillArea);
		}

		if (warInfo.hasSideTroops(false)) {
			addSkills(warInfo.getSideB().getCity()
					.getUnits(), defSkillArea);
		}
		// Level info adds a god skill to the defender strip only.
		if (battle.getLevelInfo() != null) {
			ViewUtil.addGodSkill(defSkillArea,
					battle.getLevelInfo()
							.getGodSkill());
		}

		attSkillArea
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (warInfo
								.hasSideTroops(true)) {
							new ArmyPickerDialog(
									warInfo
											.getSideAUnits(),
									warInfo
											.getSideAItems(),
									-1).showDialog();
						}
					}
				});

		defSkillArea
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The defender picker also opens when only level info exists, and it gets
						// the battle's level value where the attacker picker gets -1.
						if (warInfo
								.hasSideTroops(false)
								|| battle
										.getLevelInfo() != null) {
							new ArmyPickerDialog(
									warInfo
											.getSideBUnits(),
									warInfo
											.getSideBItems(),
									battle
											.getLevelValue())
									.showDialog();
						}
					}
				});
	}

	/**
	 * Asks for war details with the current action type; cancelling that task refreshes the page
	 * and then opens the battle or reinforce dialog.
	 */
	private void joinWar() {
		new LoadDetailTask(battle.getBattleId(),
				warInfo.getActionType(), warInfo,
				new Callback() {

					@Override
					public void onCancel() {
						activate();
						openActionDialog();
					}

				}).start();
	}

	/**
	 * The sally phase leads to the reinforce dialog; every other phase opens the battle dialog for
	 * the action type.
	 */
	private void openActionDialog() {
		if (BattleUtil
				.isSallyPhase(warInfo.getPhase())) {
			new ReinforceDialog(battle.getBattleId(),
					warInfo).showDialog();
		} else {
			new BattleDialog2(warInfo.getActionType(),
					battle.getBattleId()).showDialog();
		}
	}

	private void bindGeneralName(View parent, BuildSlot general) {
		if (general != null) {
			ViewUtil.setText(parent, R.id.family,
					(Object) general.getName());
		} else {
			// A placeholder string stands in when the side has no family.
			ViewUtil.setText(parent, R.id.family, (Object) "无");
		}
	}

	/**
	 * Shows the owner name in a fixed colour followed by the title, and makes the view open city
	 * actions for that hero.
	 */
	private void bindSkillName(View view, RecordWrapper hero) {
		if (view == null || hero == null) {
			return;
		}
		String name = TextUtil.colorText(hero
				.getOwnerName(), R.color.k7_color12);
		// NPC ids and the player's own city id get a plain title; any other player's title is
		// wrapped in underline tags.
		if (RecordWrapper.isNpc(hero.getId()
				.intValue())
				|| hero.getId()
						.intValue() == CityState.player.getCityId()) {
			ViewUtil.setText(view, new StringBuilder()
					.append(name).append(hero.getTitle())
					.toString(), true);
		} else {
			// other players' names are underlined links
			ViewUtil.setText(view, new StringBuilder()
					.append(name).append("<u>")
					.append(hero.getTitle())
					.append("</u>").toString(),
					true);
		}

		view.setOnClickListener(new CityActionListener(
				hero));
	}

	/**
	 * Static entry for march updates: only forwards when the current tab panel is this page, so
	 * updates for other screens are dropped.
	 */
	public static void updateIfActive(
			List<MarchInfo> marchs, List<MarchInfo> removes) {
		AbstractScreen current = GameContext.getInstance()
				.getTabPanel();
		if (current instanceof ElBodyPart) {
			((ElBodyPart) current).handleUpdate(marchs,
					removes);
		}
	}

	private void handleUpdate(List<MarchInfo> marchs,
			List<MarchInfo> removes) {
		// Every updated march whose id equals this siege id sends the player back and opens the
		// battle dialog with the campaign's start time.
		for (MarchInfo march : marchs) {
			if (march.getMarchId() == warInfo
					.getSiegeId()) {
				game.goBack();
				new BattleDialog2(warInfo.getActionType(),
						warInfo.getBattleData().getCampaignData().getStartTime()).showDialog();
			}
		}

		// A removed march for this siege triggers one refresh only if its counts differ from the
		// totals shown, e.g. capacity 500 with sally total 500 but load 300 with attack total 200
		// refreshes; equal pairs do nothing.
		for (MarchInfo march : removes) {
			if (march.getMarchId() == warInfo
					.getSiegeId()
					&& (march.getCapacity() != warInfo
							.getSallyTotal()
							|| march.getLoad() != warInfo
									.getAttackTotal())) {
				activate();
				break;
			}
		}
	}

	private void bindAddress() {
		if (battle != null) {
			// The tile id derived from the battle id is what the loader resolves into a place name
			// for the sub-address text.
			long key = PositionUtil
					.getTileId(battle.getBattleId());
			TextView txt = (TextView) rootView
					.findViewById(R.id.subAddr);
			new AddressLoader(
					txt,
					Long.valueOf(key),
					(byte) 2);
			ViewUtil.show(txt);
			ViewUtil.setText(
					(View) rootView,
					R.id.position,
					(Object) (" ("
							+ PositionUtil.getPositionText(battle.getBattleId())
							+ ")"));
		}
	}

	/**
	 * Button views are looked up here, so this must run before activate reads firstButton.
	 */
	private void bindButtons() {
		if (warInfo == null) {
			return;
		}
		firstButton = findView(R.id.btn1);
		secondButton = findView(R.id.btn2);
		thirdButton = findView(R.id.btn3);
		bindPrimaryButton();
		bindSecondaryButton();
		bindThirdButton();
	}

	private void bindPrimaryButton() {
		if (warInfo == null) {
			return;
		}
		View.OnClickListener listener;
		// Both participant cases join the war; non-participants get assist while one side is
		// active, and the history view otherwise.
		if (warInfo.isSallySide()) {
			buttonLabel = "发动进攻";
			listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					joinWar();
				}
			};
		} else if (warInfo.isAttackSide()) {
			buttonLabel = "出城应战";
			listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					joinWar();
				}
			};
		} else {
			if (warInfo.isSallyActive()) {
				buttonLabel = "协助进攻";
				listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						openAssistDialog();
					}
				};
			} else if (warInfo
					.isAttackActive()) {
				buttonLabel = "协助防守";
				listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!warInfo
								.isNotInvolved(CityState.player
										.getCityId())) {
							openAssistDialog();
						}
					}
				};
			} else {
				buttonLabel = "历史战况";
				listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						game.showHistory(battle);
					}
				};
			}
		}

		ViewUtil.setText(firstButton, (Object) buttonLabel);

		// In battle type 7 the attack side gets a disabled button with no listener and no tag;
		// activate skips the background toggle in that same case, so the tag is read only where it
		// was set.
		if(warInfo.getCityInfo().getBattleType() == 7 && warInfo.isAttackSide()){
			ViewUtil.disable(firstButton);
		}else{
			firstButton
			.setOnClickListener(listener);
			// Initial tag value read by toggleButtonBackground to know which background is
			// showing.
			firstButton.setTag(true);
		}
	}

	/**
	 * Opens the army detail screen for the player's main city, with this battle, the extra data
	 * and the war state.
	 */
	private void openAssistDialog() {
		new ArmyDetail().openWithInfo(
				CityState.player.getMainCity(),
				battle,
				extra,
				3,
				"", warInfo);
	}

	private void bindSecondaryButton() {
		if (warInfo == null) {
			return;
		}
		View.OnClickListener listener;
		// Participants buy or request support troops; the dialog depends on whether the city info
		// marks a special city.
		if (warInfo.isSallySide()
				|| warInfo.isAttackSide()) {
			ViewUtil.setText(secondButton, (Object) "购买神兵");
			if(warInfo.getCityInfo().getBattleType() == 7 && warInfo.isAttackSide()){
				ViewUtil.disable(secondButton);
			}
			listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (warInfo.getCityInfo() != null
							&& warInfo.getCityInfo().isSpecialCity()) {
						new SupportDialog().open(
								warInfo,
								warInfo.getCityInfo().getBattleType());
					} else {
						new BuyGodSoldiers().setModel(warInfo);
					}
					// Reload is requested so the next activate rebuilds the lists with the bought
					// troops.
					needReload = true;
				}
			};

		} else {
			// For viewers marked as not involved the button offers support; otherwise it shows
			// fief details.
			if (warInfo
					.isNotInvolved(CityState.player
							.getCityId())) {
				ViewUtil.setText(secondButton, (Object) "支援神兵");
				listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A negative auto-start value means the war has already started, so
						// support is refused with an alert.
						if (warInfo
								.getAutoStartSeconds() < 0) {
							game
									.alert("战争已自动开启，无法支援神兵！");
						}else{
						needReload = true;
						new SupportDialog()
								.open(warInfo);
						}
					}
				};

			} else {
				ViewUtil.setText(secondButton, (Object) "领地详情");
				listener = new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (warInfo != null
								&& warInfo
										.getCityInfo() != null) {
							// Fief details are fetched using the city info's start time.
							new FetchFiefInvoker(
									warInfo
											.getCityInfo()
											.getStartTime())
									.start();
						}
					}
				};
			}
		}

		secondButton.setOnClickListener(listener);
	}

	private void bindThirdButton() {
		if (warInfo == null) {
			return;
		}

		// Enabled only for a player of a guild (isHeroEnabled) who is on, or pending for, one of
		// the two sides.
		if (CityState.player.isHeroEnabled()) {
			if (warInfo.isSallySide()
					|| warInfo.isSallyPending()
					|| warInfo.isAttackSide()
					|| warInfo.isAttackPending()) {
				ViewUtil.enable(thirdButton);
			} else {
				ViewUtil.disable(thirdButton);
			}
		} else {
			ViewUtil.disable(thirdButton);
		}
		thirdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (warInfo == null) {
					return;
				}
				// Stays 0 when the viewer is on neither side or that side has no family.
				int generalId = 0;
				if (warInfo.isSallySide()
						|| warInfo
								.isSallyPending()) {
					generalId = attackGeneral == null ? 0 : attackGeneral
							.getTypeId();
				} else if (warInfo
						.isAttackSide()
						|| warInfo
								.isAttackPending()) {
					// 防守方
					generalId = defenseGeneral == null ? 0 : defenseGeneral
							.getTypeId();
				}

				// Reload is requested before the guild item page opens, so changes made there
				// reach the lists.
				needReload = true;
				// the war items of that side's guild
				new GuildItemPage().setData(warInfo,
						generalId);
			}
		});
	}

	/**
	 * Both tops share a layout: the defender top gets its own side label and both use the same
	 * name view id.
	 */
	private void bindHeroNames() {
		if (warInfo == null
				|| warInfo.getCityInfo() == null) {
			return;
		}

		bindSkillName(
				attackTop.findViewById(R.id.atkName),
				warInfo.getCityInfo().getAttackerItem());
		ViewUtil.setText(defenseTop, R.id.atk, (Object) "守方:");
		bindSkillName(
				defenseTop
						.findViewById(R.id.atkName),
				warInfo.getCityInfo().getDefenderItem());

		bindGeneralName(attackTop, attackGeneral);
		bindGeneralName(defenseTop, defenseGeneral);
	}

	private void bindLeftTime() {
		if (warInfo != null) {
			ViewUtil.setText(
					rootView,
					R.id.leftTime,
					warInfo.getStatusText());
		}
	}

	/**
	 * Fires only once the auto-start value is below -10: at -11 joinWar runs once, while -10 or
	 * above does nothing.
	 */
	private void checkTimeout() {
		if (warInfo == null) {
			return;
		}

		if (warInfo.getAutoStartSeconds() < -10
				&& !timeoutSent) {
			timeoutSent = true;
			joinWar();
		}
	}

	/**
	 * Troop counts are rebound on every call, but the lists only when a reload was requested.
	 */
	private void refreshAll() {
		bindTroopCounts();
		refreshIfNeeded();
	}

	/**
	 * The upper top shows the sally figures and the lower top the attack figures, matching the
	 * lists below them.
	 */
	private void bindTroopCounts() {
		if (warInfo == null) {
			return;
		}
		ViewUtil.setText(attackTop, R.id.troop,
				warInfo.getSallyPrimary());
		ViewUtil.setText(defenseTop, R.id.troop,
				warInfo.getAttackPrimary());
		ViewUtil.setText(attackTop, R.id.assist,
				warInfo.getSallySecondary());
		ViewUtil.setText(defenseTop, R.id.assist,
				warInfo.getAttackSecondary());
	}

	/**
	 * While an attack is possible, each call swaps between the two backgrounds and flips the tag,
	 * so repeated calls make the button blink.
	 */
	private void toggleButtonBackground() {
		if (warInfo == null) {
			return;
		}
		if (warInfo.canAttackNow()) {
			if ((Boolean) firstButton.getTag()) {
				firstButton.setTag(false);
				firstButton
						.setBackgroundResource(R.drawable.war_info_btn_light);
			} else {
				firstButton.setTag(true);
				firstButton.setBackgroundResource(R.drawable.war_info_btn);
			}
		}

	}

	/**
	 * While a sally is possible and the countdown is positive, the button shows the label plus the
	 * seconds left in a smaller font and stays disabled; otherwise it shows the plain label and is
	 * enabled.
	 */
	private void updatePrimaryText() {
		if (warInfo == null || battle == null) {
			return;
		}
		if (warInfo.canSally()) {
			int countDown = getCountdown();
			if (countDown > 0) {
				((TextView) firstButton).setTextSize(11.0F);
				ViewUtil.setText(firstButton, (Object) new StringBuilder()
						.append(buttonLabel).append("(")
						.append(getCountdown())
						.append("秒)").toString());
				ViewUtil.disable(firstButton);
			} else {
				ViewUtil.setText(firstButton, (Object) buttonLabel);
				ViewUtil.enable(firstButton);
			}
		} else {
			ViewUtil.setText(firstButton, (Object) buttonLabel);
			ViewUtil.enable(firstButton);
		}
	}

	// seconds left before the button unlocks (20 seconds after the remaining time)
	private int getCountdown() {
		// Example: remaining time 5 and display level 3 give 5 + 20 - 3 = 22; a result of zero or
		// less unlocks the button.
		return warInfo.getRemainingTime() + 20
				- battle.getDisplayLevel();
	}

	/**
	 * Both overloads store the target and start a load; the page itself opens once the load
	 * succeeds.
	 */
	public void open(BattleTarget2 battle) {
		this.battle = battle;
		new LoadTask().start();
	}
	public void open(BattleTarget2 battle, RoleCache extra) {
		this.battle = battle;
		this.extra = extra;
		new LoadTask().start();
	}

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected View createLeftView() {
		// The refresh button reloads the whole war state in the background.
		return new SunkenButton("刷新战场", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new LoadTask().start();
			}
		}).getView();
	}

	/**
	 * Requires warInfo to be loaded; the order is time text, counts and lists, the timeout check,
	 * then the primary button state for the battle type, and last the base activation.
	 */
	@Override
	public void activate() {
		bindLeftTime();
		refreshAll();
		checkTimeout();
		if (warInfo.getBattleData().getCampaignData()
				.getBattleType() == AttackType.E_BATTLE_DUEL_ATTACK.getValue()) {
			// 单挑
			if (warInfo.isSallySide()
					|| warInfo.isAttackSide()) {
				// In a duel a participant's button stays disabled below phase 3; a viewer's button
				// is disabled while either side is active.
				if (warInfo.getPhase() < 3) {
					ViewUtil.disable(firstButton);
				} else {
					ViewUtil.enable(firstButton);
				}
			} else {
				if (warInfo.isSallyActive()
						|| warInfo.isAttackActive()) {
					ViewUtil.disable(firstButton);
				} else {
					ViewUtil.enable(firstButton);
				}

			}
		} else if (warInfo.getBattleData()
				.getCampaignData().getBattleType() == AttackType.E_BATTLE_MASSACRE_ATTACK
				.getValue()) {
			// In a massacre battle participants wait for phase 3 as in a duel, while
			// non-participants can always use the button.
			if (warInfo.isSallySide()
					|| warInfo.isAttackSide()) {
				if (warInfo.getPhase() < 3) {
					ViewUtil.disable(firstButton);
				} else {
					ViewUtil.enable(firstButton);
				}
			} else {
				ViewUtil.enable(firstButton);
			}

		} else {
			updatePrimaryText();
			if(warInfo.getCityInfo().getBattleType() == 7 && warInfo.isAttackSide()){
				ViewUtil.disable(firstButton);
			}else{
				toggleButtonBackground();
			}

		}

		super.activate();
	}

	@Override
	protected void prepare() {
		// Before any data is loaded the title falls back to a default string.
		super.onInit(warInfo == null ? "战场信息"
				: warInfo.getTroopLabel());

		// Order matters: the buttons are bound from the top layout, and the tops must be found in
		// the content layout before names and skills are bound.
		setUpContent(R.layout.war_info_top);
		bindAddress();
		bindButtons();
		setContentLayout(R.layout.war_info_double_list);
		attackTop = contentView
				.findViewById(R.id.atkTop);
		defenseTop = contentView
				.findViewById(R.id.defTop);
		bindHeroNames();

		bindSkillSlots();
		ViewUtil.setImage(
				(ImageView) findView(R.id.seperator),
				R.drawable.war_info_separator);
		// The lists are looked up last, so they exist only by the time activate builds their
		// adapters.
		attackList = (ExpandableListView) findView(R.id.atkList);
		defenseList = (ExpandableListView) findView(R.id.defList);
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

	@Override
	protected int getRefreshInterval() {
		// Interval value handed to the base page.
		return 1000;
	}

	/**
	 * Loads the war state off the UI thread, then matches side families and adds side effects
	 * before the page is shown.
	 */
	private class LoadTask extends BackgroundTask {

		@SuppressWarnings("unchecked")
		@Override
		protected void execute() throws GameException {

			GuildDataResponse res = GameServerApi
					.getInstance()
					.requestLoginReward(
							battle.getBattleId(),
							true);
			warInfo = res.getGuildData();
			if (warInfo != null
					&& warInfo.getCityInfo() != null) {
				RecordWrapper attHero = warInfo
						.getCityInfo()
						.getAttackerItem();
				RecordWrapper defHero = warInfo
						.getCityInfo()
						.getDefenderItem();

				// Each side's record is passed to the city state before the family lookup.
				for (RecordWrapper side : new RecordWrapper[] { attHero, defHero })
					if (side != null)
						CityState.markGuild(side);
				// Only positive family ids are requested, so the list holds zero, one or two ids.
				List<Integer> gids = new ArrayList<Integer>(
						2);
				if (attHero != null
						&& attHero.getFamilyId()
								.intValue() > 0) {
					gids.add(attHero.getFamilyId());
				}
				if (defHero != null
						&& defHero.getFamilyId()
								.intValue() > 0) {
					gids.add(defHero.getFamilyId());
				}
				List<BuildSlot> gs = (List<BuildSlot>) CacheMgr.familyCache
						.getFamilies(gids);
				for (BuildSlot bs : gs) {
					// If both heroes share a family id, both attackGeneral and defenseGeneral are
					// set.
					if (attHero != null
							&& bs.getTypeId() == attHero.getFamilyId().intValue()) {
						attackGeneral = bs;
					}
					if (defHero != null
							&& bs.getTypeId() == defHero
									.getFamilyId().intValue()) {
						defenseGeneral = bs;
					}
				}

				if (warInfo
						.getCityInfo()
						.getAttackerEffects() != null) {
					// Attacker effects are added with side code 1 and defender effects with side
					// code 2.
					warInfo.addUnits(
							warInfo
									.getCityInfo()
									.getAttackerEffects(),
							1);
				}
				if (warInfo
				.getCityInfo()
				.getDefenderEffects() != null) {
					warInfo.addUnits(
							warInfo
									.getCityInfo()
									.getDefenderEffects(),
							2);
				}
				warInfo.selectOwnCommand();
			}
		}

		@Override
		protected void onSuccess() {
			// If the war is already in its fight phase, the battle dialog opens at once.
			if(warInfo != null && BattleUtil.isFightPhase(warInfo.getPhase())){
				new BattleDialog2(warInfo.getActionType(), battle.getBattleId()).showDialog();
			}
			needReload = true;
			// A visible page only needs its skill strips rebound, since activate rebuilds the
			// lists on the next pass; a hidden page is opened.
			if (isVisible()) {
				bindSkillSlots();
			} else {
				open();
			}
		}

		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在加载";
		}

	};

	/**
	 * One view (icon and name) per skill of the list goes into the area; empty slots and skills
	 * without a configuration are left out.
	 */
	private void addSkills(List<ArmyReport> skills, ViewGroup area) {
		for (ArmyReport skill : skills) {
			// Finished skills are treated like skills with no configuration and are skipped.
			SkillConfig info = skill.isFinished() ? null : skill.getInfo();
			if (info == null)
				continue;
			View v = ViewUtil.inflateView();
			ViewUtil.setText(v, R.id.name, info.getName());
			new ImageLoader2(info.getIcon(), v.findViewById(R.id.icon));
			area.addView(v);
		}
	}
}
