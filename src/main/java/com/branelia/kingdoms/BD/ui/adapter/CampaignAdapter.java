/*
 * Binds the campaign list for one difficulty mode, where each row's CampaignEntry enabled flag
 * marks it as the expanded row. getView inflates or reuses a row through CampaignHolder, then
 * bindView runs the lock, background, remaining-attempts, fight-button and detail binders. A click
 * on a row background goes to toggleSelection, which leaves at most one entry enabled. The fight
 * button checks limits and warnings, then either opens the campaign or shows a BattleDialog. After
 * data reloads, restoreSelection re-enables the previously expanded row, or the next one when the
 * static autoAdvance flag is set.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignEntry;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipDialog;
import com.branelia.kingdoms.BD.ui.hero.EnemyReviewPage;
import com.branelia.kingdoms.BD.ui.window.CampaignPanel;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.RewardItemView;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

public class CampaignAdapter extends BaseListAdapter implements OnClickListener {

	/**
	 * Read on every bind and click through value or getValue; setMode only assigns it, so rows
	 * change on their next bind.
	 */
	private CampaignMode mode;
	private ChapterProgress player;
	private CampaignPanel panel;
	/**
	 * Static, so it is shared by every adapter instance; restoreSelection clears it, but only when
	 * it finds an enabled entry.
	 */
	public static boolean autoAdvance = false;
	
	public CampaignAdapter(CampaignMode mode, ChapterProgress player, CampaignPanel panel){
		this.mode = mode;
		this.player = player;
        this.panel = panel;
	}

	/**
	 * The tag is the CampaignEntry set in bindView. Checks run in order: the one-time limit for
	 * kind-one players, the limit for type-two players, campaign warnings, then the sub-campaign
	 * limit.
	 */
	private OnClickListener fightClickListener = new OnClickListener() {
		@Override
		public void onClick(final View v) {
			final Campaign campaign = ((CampaignEntry) v.getTag()).getCampaign();

			if (player.isInfoKindOne()
					&& campaign.isLimitReached(mode.value)) {
				GameContext.getInstance().showToast("抱歉,新手战役只能通关一次,请继续挑战后面的战役.");
				
			} else if (player.isInfoTypeTwo()
					&& campaign.isLimitReached(mode.value)) {
				GameContext.getInstance().showToast(CacheMgr.errorCodeCache.getErrorText((short) 420));
				
			} else {
				ArrayList<String> warnings = campaign
						.getWarnings(mode.value);
				// Only the first warning is shown, and nothing is opened.
				if (!ListUtil.isEmpty(warnings)) {
					GameContext.getInstance().showToast(warnings.get(0));
				} else {
					// A null result means no sub-limit applies: the clicked entry becomes the only
					// enabled one and the campaign opens directly. The flags change without
					// notifyDataSetChanged.
					if (campaign.checkSubCampaignLimit(
							CityState.getCapacity(player), mode.value) == null) {
						for (CampaignEntry item : (List<CampaignEntry>) items) {
							if (item.getCampaign().getId() == campaign.getId()) {
								item.setEnabled(true);
							} else {
								item.setEnabled(false);
							}
						}
						GameContext.getInstance().openCampaign(campaign, mode);
						
					} else {
						// Otherwise the dialog takes over, and cancelling it rebinds the list.
						new BattleDialog(player, campaign, player.getChapterId(), 
								mode, new Callback() {
							@Override
							public void onCancel() {
								notifyDataSetChanged();
							}
						}).showDialog();
					}

				}
			}
		}
	};

	/**
	 * The tag here is the Campaign itself, set in setListView, not a CampaignEntry.
	 */
	private OnClickListener reviewClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Campaign campaign = (Campaign) v.getTag();
			new EnemyReviewPage().setData(campaign, mode);
		}
	};

	private OnClickListener vipClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			new VipDialog().showDialog();
		}
	};

	/**
	 * Fills the detail frame of an expanded row. The percentage shows campaign times when the mode
	 * has stars, else the stage unlock count; for example, star count 2 and times 80 give "80%".
	 */
	private void setListView(ViewGroup item, Campaign campaign) {
		ViewUtil.setText((ViewGroup) item, R.id.desc,
				campaign.getCampaignName());
        if (campaign.getStageStarCount(mode.value) > 0) {
            ViewUtil.setText((View) item, R.id.revival,
                    (Object) (campaign.getCampaignTimes(mode.value) + "%"));
        }else {
            ViewUtil.setText((View) item, R.id.revival,
                   (Object) (campaign.getStageUnlockCount(mode.value) + "%"));
        }
		if (campaign.isTitleVisible()) {
			ViewUtil.show(item, R.id.bestScoreFrame);
			int starCount = campaign.getStageRewardCount(mode.getValue());
			ViewGroup layout = (ViewGroup) item.findViewById(R.id.bestScore);
			// Every star child is shown. Children at index starCount and above, not yet earned, are
			// grayed. For example, with 3 children and starCount 2, only child 2 is grayed.
			for (int i = 0; i < layout.getChildCount(); i++) {
				View star = layout.getChildAt(i);
				ViewUtil.show(star);
				if (i < starCount) {
					ViewUtil.setBackground(star, R.drawable.campaign_best_score);
				}else {
					ViewUtil.setBackground(star, R.drawable.campaign_best_score);
					DifficultyUtil.grayOut(star);
				}
			}

		} else {
			ViewUtil.hide(item, R.id.bestScoreFrame);
		}
		
		// A new button is built on every bind of an expanded row, with its campaign as the tag for
		// reviewClickListener.
		SunkenButton reviewButton = new SunkenButton("查看敌情",
				reviewClickListener);
		reviewButton.setTag(campaign);
		ViewUtil.addSingleChild((ViewGroup) item.findViewById(R.id.reviewEnemy),
				reviewButton.getView());

		// Reward types 1, 2 and 3 each fill their own frame.
		bindSpoil(item, campaign, 1, R.id.passSpoil);
		bindSpoil(item, campaign, 2, R.id.scoreSpoil);
		bindSpoil(item, campaign, 3, R.id.extraSpoil);

		// Type-two players get no VIP frame. Others get the hint, plus the open button unless
		// CityState.isFull; in that case the container is emptied so a reused row keeps no old
		// button.
		if (player.isInfoTypeTwo()) {
			ViewUtil.hide(item, R.id.vipFrame);

		} else {
			ViewUtil.setText((View) item, R.id.vipDesc, (Object) TextUtil.getVipHint());
			if (!CityState.isFull()) {
				SunkenButton vipButton = new SunkenButton("马上开通",
						vipClickListener);
				ViewUtil.addSingleChild((ViewGroup) item.findViewById(R.id.vip),
						vipButton.getView());
			} else {
				((ViewGroup) item.findViewById(R.id.vip)).removeAllViews();
			}
		}

	}

	/**
	 * Fetches the mode's rewards of the given type as a display list and spreads them over the
	 * frame's two lines.
	 */
	private void bindSpoil(ViewGroup list, Campaign campaign, int type, int id) {
		ArrayList<ItemDisplay> items = campaign.getStageBattleRewards(mode.getValue(), type)
				.getDisplayList(true, false);
		ViewGroup frame = (ViewGroup) list.findViewById(id);
		fillRewardLines(items, frame);
	}
	
	/**
	 * Cached in the row view's tag. item is reassigned on every getView, so bindView and the
	 * listeners see the entry for the current position.
	 */
	private class CampaignHolder {
		public View background;
		public View icon;
		public TextView name;
		public Button fightButton;
		public TextView reason;
		public ViewGroup detailFrame;
		public ViewGroup lockFrame;
		public ViewGroup leftFrame;
		public CampaignEntry item;
	}

	@Override
	public int getLayoutId() {
		return R.layout.campaign_item;
	}

	/**
	 * Background and description depend on the mode, and hard mode also colours the description.
	 * For any other mode, bgResId stays -1: the background is left as it was and the name is set
	 * to an empty string.
	 */
	private void bindBackground(CampaignHolder holder, Campaign campaign) {
		int bgResId = -1;
		String desc = "";
		if (mode == CampaignMode.CAMPAIGN_MODE_EASY) {
			bgResId = R.drawable.common_item_bg;
			desc = campaign.getCampaignDescription();
		} else if (mode == CampaignMode.CAMPAIGN_MODE_NORMAL) {
			bgResId = R.drawable.normal_campaign_bg;
			desc = campaign.getCampaignDescription();
		} else if (mode == CampaignMode.CAMPAIGN_MODE_HARD) {
			bgResId = R.drawable.hard_campaign_bg;
			desc = TextUtil.colorText(campaign.getCampaignDescription(), R.color.k7_color9);
		}
		
		if (-1 != bgResId) {
			holder.background.setBackgroundResource(bgResId);
		}
		ViewUtil.setText(holder.name, desc);
	}

	private void bindDetailFrame(CampaignHolder holder, CampaignEntry item, Campaign campaign) {
		if (item.isEnabled()) {
			ViewUtil.show(holder.detailFrame);
			setListView(holder.detailFrame, campaign);
		} else {
			ViewUtil.hide(holder.detailFrame);
		}
	}

	/**
	 * leftTimes comes from getAvailableLimits. The button shows if any one of the three conditions
	 * holds.
	 */
	private void bindFightButton(CampaignHolder holder, CampaignEntry item,
			Campaign campaign, int[] leftTimes) {
		if (item.isEnabled() || leftTimes[0] > 0 || ListUtil.isEmpty(campaign.getWarnings(mode.value))) {
			ViewUtil.show(holder.fightButton);
		} else {
			ViewUtil.hide(holder.fightButton);
		}
	}

	/**
	 * leftTimes[1] is the base allowance, and the frame is hidden for kind-one players or a zero
	 * base. For example, {3, 5} with capacity 2 gives a total of 7 and shows 4 remaining.
	 */
	private void bindLeftTimes(CampaignHolder holder, int[] leftTimes) {
		if (player.isInfoKindOne() || leftTimes[1] == 0) {
			ViewUtil.hide(holder.leftFrame);
		} else {
			ViewUtil.show(holder.leftFrame);
			int totalTime = leftTimes[1] + CityState.getCapacity(player);
			int textColor = R.color.k7_color1;

			if (CampaignMode.CAMPAIGN_MODE_HARD == mode) {
				textColor = R.color.k7_color13;
			}

			ViewUtil.setText(
					holder.leftFrame,
					R.id.leftTimes,
					TextUtil.colorText("剩余次数:"
							+ (totalTime - leftTimes[0]), textColor));

		}
	}

	/**
	 * Both lines are cleared before the empty check, so a reused row keeps no old rewards. Items
	 * alternate: with 5 items, line1 gets indexes 0, 2 and 4, and line2 gets 1 and 3.
	 */
	private void fillRewardLines(ArrayList<ItemDisplay> items, View parent) {
		ViewGroup frame1 = (ViewGroup) parent.findViewById(R.id.line1);
		ViewUtil.clearChildren(frame1);
		ViewGroup frame2 = (ViewGroup) parent.findViewById(R.id.line2);
		ViewUtil.clearChildren(frame2);
		if (ListUtil.isEmpty(items)) {
			return;
		}

		for (int i = 0; i < items.size(); i++) {
			ItemDisplay itemDis = items.get(i);
			if (i % 2 == 0) {
				frame1.addView(new RewardItemView(itemDis).getItemView());
			} else {
				frame2.addView(new RewardItemView(itemDis).getItemView());
			}
		}

	}

	private void bindLock(CampaignHolder holder, Campaign campaign) {
		// When isStageLocked is true, the lock frame is shown and the fight button grayed.
		// Both are reversed when it is false.
		if (campaign.isStageLocked(mode.value, player)) {
			ViewUtil.show(holder.lockFrame);
			DifficultyUtil.grayOut(holder.fightButton);
		} else {
			ViewUtil.hide(holder.lockFrame);
			DifficultyUtil.clearState(holder.fightButton);
		}
	}

	/**
	 * Ignores value and position and reads holder.item, so getView must assign holder.item first.
	 */
	@Override
	public void bindView(View v, Object value, int position) {
		CampaignHolder holder = (CampaignHolder) v.getTag();

		CampaignEntry item = holder.item;
		Campaign campaign = item.getCampaign();
		new IconLoader(campaign.getCampaignTitle(), holder.icon, Constants.ICON_WIDTH,
				Constants.ICON_HEIGHT);
		
		bindLock(holder, campaign);
		
		bindBackground(holder, campaign);

		// One lookup is shared by bindLeftTimes and bindFightButton.
		int[] leftTimes = campaign.getAvailableLimits(mode.value);
		
		bindLeftTimes(holder, leftTimes);
		
		bindFightButton(holder, item, campaign, leftTimes);
		
		bindDetailFrame(holder, item, campaign);
		
		// Tags are refreshed on each bind so a reused row's listeners resolve the current entry.
		holder.fightButton.setTag(item);
		holder.fightButton.setOnClickListener(fightClickListener);

		holder.background.setOnClickListener(this);
		holder.background.setTag(item);
	}
	
	/**
	 * The clicked entry flips while every other entry is disabled, so at most one stays enabled.
	 * When it becomes enabled, the panel focuses the clicked view's parent. The list is then
	 * rebound and the panel refreshed.
	 */
	private void toggleSelection(View parent, Campaign campaign) {
		for (CampaignEntry item : (List<CampaignEntry>) items) {
			if (item.getCampaign().getId() == campaign.getId()) {
				if (item.isEnabled()) {
					item.setEnabled(false);
				} else {
					item.setEnabled(true);
					panel.focusView((View) parent.getParent());
				}
			} else {
				item.setEnabled(false);
			}
		}

		notifyDataSetChanged();
		panel.refreshPanel();
	}
	
	/**
	 * Changes flags only. Callers decide whether to rebind, as refresh does and resetSelection
	 * does not.
	 */
	private void clearAllSelected() {
		for (CampaignEntry item : (List<CampaignEntry>) items) {
			item.setEnabled(false);
		}
	}

	public void setMode(CampaignMode mode) {
		this.mode = mode;
	}

	public void refresh() {
		clearAllSelected();
		notifyDataSetChanged();
	}
	
	/**
	 * Records the last enabled index, clears all flags, then re-enables that entry, or the next
	 * one when autoAdvance is set. For example, index 2 of 5 with autoAdvance enables index 3; at
	 * index 4 the entry stays at 4.
	 */
	public void restoreSelection() {
		int enableIndex = -1;
		List<CampaignEntry> items = this.items;
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isEnabled()) {
				enableIndex = i;
			}
			items.get(i).setEnabled(false);
		}
		
		if (-1 != enableIndex) {
			int campaignId = -1;
			//自动跳转至下一战役
			if (autoAdvance && (enableIndex + 1) < items.size()) {
				items.get(enableIndex + 1).setEnabled(true);
				campaignId = items.get(enableIndex + 1).getCampaign().getId();
			}else {
				items.get(enableIndex).setEnabled(true);
				campaignId = items.get(enableIndex).getCampaign().getId();
			}
			
			autoAdvance = false;
			notifyDataSetChanged();
			
			// Only child views currently attached to the list are searched, so a row scrolled off
			// screen gets no focus; the instanceof check skips views that are not campaign rows.
			for (int i = 0; i < panel.getListView().getChildCount(); i++) {
				View childView = panel.getListView().getChildAt(i);
				if (childView.getTag() != null && childView.getTag() instanceof CampaignHolder) {
					CampaignHolder holder = (CampaignHolder) childView.getTag();
					if (holder.item.getCampaign().getId() == campaignId) {
						this.panel.focusView(panel.getListView().getChildAt(i));
						break;
					}
				}
			}
			
		}
	}

	/**
	 * Holder lookups run only when a view is first inflated; reused views take their holder from
	 * the tag.
	 */
	@Override
	public View getView(int position, View v, ViewGroup parent){
		CampaignHolder holder = null;
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
			holder = new CampaignHolder();
			holder.background = v.findViewById(R.id.bg);
			holder.icon = v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.fightButton = (Button) v.findViewById(R.id.fight);
			holder.reason = (TextView) v.findViewById(R.id.reason);
			holder.detailFrame = (ViewGroup) v.findViewById(R.id.detail);
			holder.leftFrame = (ViewGroup) v.findViewById(R.id.leftFrame);
			holder.lockFrame = (ViewGroup) v.findViewById(R.id.lockFrame);
			v.setTag(holder);
		}else {
			holder = (CampaignHolder) v.getTag();
		}
		holder.item = (CampaignEntry) getItem(position);
		bindView(v, holder.item, position);
		return v;
	}


	/**
	 * Only ViewGroup sources are handled: the row backgrounds registered in bindView, tagged with
	 * their CampaignEntry.
	 */
	@Override
	public void onClick(View v) {
		if (v instanceof ViewGroup) {
			CampaignEntry item = (CampaignEntry) v.getTag();
			toggleSelection(v, item.getCampaign());
		}
	}



	/**
	 * Clears flags without rebinding and scrolls the list to its top.
	 */
	public void resetSelection() {
		clearAllSelected();
		
		panel.getListView().scrollTo(0, 0);
	}
	
}
