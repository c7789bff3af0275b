/*
 * Lists event entries built from resource records, one inflated row per record, and sends each
 * row's go button to a game screen chosen by the record's level. The constructor binds each row
 * once and stores the record as the tag on both the row and its button. onRefresh reads the row
 * tags to update countdowns and hide rows, and onClick reads the button tag to pick the
 * destination.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.download.DownloadPage;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.ResourceRecord;
import com.branelia.kingdoms.BD.ui.guide.StepMgr;
import com.branelia.kingdoms.BD.ui.hero.HeroEnhancePage;
import com.branelia.kingdoms.BD.ui.hero.WebViewPage;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

public class EventListDialog extends CustomDialog implements View.OnClickListener {

	public EventListDialog(List<ResourceRecord> events) {
		super("最新活动", 3);
		ViewGroup parent = (ViewGroup) dialogView.findViewById(R.id.eventContent);

		for (ResourceRecord event : events) {
			// Level 8 rows, whose button starts a download in onClick, are left out while the
			// feature is locked.
			if(event.getLevel() == 8)
				if(!CityState.isFeatureUnlocked())
					continue;
			View eventItem = game.inflate(R.layout.event_entry_item, parent, false);
			bindEntry(event, eventItem);
			// onRefresh finds the record through this tag, and skips any child that has none.
			eventItem.setTag(event);
			parent.addView(eventItem);
		}
		layoutCloseButton();
		// Large screens fix the scroll frame at 500 scaled units high.
		if (GameContext.isLargeScreen()) {
			((LinearLayout.LayoutParams) dialogView.findViewById(R.id.scrollFrame).getLayoutParams()).height = (int) (500 * GameContext.scale);
		}
	}

	private void bindEntry(ResourceRecord record, View entry) {
		ViewUtil.setText(entry, R.id.eventTitle, record.getTitle());
		bindTime(record, entry);
		bindContent(record, entry);
		bindReward(record, entry);
		bindGoButton(record, entry);
	}

	/**
	 * With nothing to show, both the label and the value are hidden so no empty label remains.
	 */
	private void setTimeText(boolean show, View entry, String text) {
		if (entry != null) {
			if (show)
				ViewUtil.setText(entry, R.id.time, text);
			else {
				ViewUtil.hide(entry, R.id.timeTitle);
				ViewUtil.hide(entry, R.id.time);
			}
		}
	}

	private void bindTime(ResourceRecord record, View entry) {
		// An enabled record shows a countdown. A positive cost names a march whose remaining
		// seconds are shown, and the time is hidden when no march has that id; otherwise the
		// value's entry in the time condition table is used. A disabled record shows its
		// description in the time slot, or hides the slot when the description is empty, and
		// leaves refreshInterval untouched.
		if (record.isEnabled()) {
			refreshInterval = 1000;
			boolean show;
			if (record.getCost() > 0) {
				QuestEntry quest = CityState.findMarchById(record.getCost());
				show = quest != null;
				setTimeText(show, entry,
						show ? DateUtil.formatDurationFull(quest.getRemainingSeconds())
								: "");
			} else {
				int itemId = record.getValue();
				int index = CacheMgr.timeConditionTable.getRemaining(itemId);
				// The value is the record's time condition; the time shows the seconds left of it.
				show = -1 != index;
				setTimeText(show, entry,
						DateUtil.formatDurationFull(index));
			}
		} else {
			boolean show = !TextUtil.isEmpty(record.getDesc());
			setTimeText(show, entry, show ? record.getDesc() : "");
		}
	}
	
	/**
	 * Unlike setTimeText, a missing time hides the whole row rather than just its time views.
	 */
	private void setTimeVisible(boolean show, View entry, String text){
		if(entry != null){
			if(show)
				ViewUtil.setText(entry, R.id.time, text);
			else
				ViewUtil.hide(entry);
		}
	}

	private void bindContent(ResourceRecord record, View entry) {
		if (!TextUtil.isEmpty(record.getIcon()))
			ViewUtil.setText(entry, R.id.content, record.getIcon());
		else {
			ViewUtil.hide(entry, R.id.contentTitle);
			ViewUtil.hide(entry, R.id.content);
		}
	}

	private void bindReward(ResourceRecord record, View entry) {
		if (!TextUtil.isEmpty(record.getImage()))
			ViewUtil.setText(entry, R.id.reward, record.getImage());
		else {
			ViewUtil.hide(entry, R.id.rewardTitle);
			ViewUtil.hide(entry, R.id.reward);
		}
	}

	private void bindGoButton(ResourceRecord record, View entry) {
		View goButton = entry.findViewById(R.id.go);
		goButton.setTag(record);
		goButton.setOnClickListener(this);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_event_entry);
	}

	@Override
	protected void onRefresh() {
		ViewGroup parent = (ViewGroup) dialogView.findViewById(R.id.eventContent);
		for (int i = 0; i < parent.getChildCount(); ++i) {
			if (parent.getChildAt(i) != null && parent.getChildAt(i).getTag() != null) {
				boolean show;
				View eventItem = parent.getChildAt(i);
				ResourceRecord record = (ResourceRecord) eventItem.getTag();
				// Repeats bindTime's countdown for enabled records but goes through
				// setTimeVisible, so once the march is gone or the table returns -1, the entire
				// row disappears.
				if(record.isEnabled()){
					if (record.getCost() > 0) {
						QuestEntry quest = CityState.findMarchById(record.getCost());
						show = quest != null;
						setTimeVisible(show, eventItem, quest != null ? DateUtil.formatDurationFull(quest.getRemainingSeconds()) : "");
					} else {
						int itemId = record.getValue();
						int index = CacheMgr.timeConditionTable.getRemaining(itemId);
						show = -1 != index;
						setTimeVisible(show, eventItem, DateUtil.formatDurationFull(index));
					}
				}
				// Rank 999 rows are hidden on every refresh while the player's feature is closed.
				if(999 == record.getRank() && !CityState.player.isFeatureOpen())
					ViewUtil.hide(eventItem);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Closing and clearing the guide window happen before any destination opens. Levels 3 to 5
		// open tabs 0 to 2, level 99 opens a web page with the record's tip and name, and unknown
		// levels only get a toast asking for an update.
		close();
		StepMgr.clearGuideWindow();
		final ResourceRecord record = (ResourceRecord) v.getTag();
		switch (record.getLevel()) {
		case 1:
			game.selectChapter(CityState.researchState.getById(5101));
			break;
		case 2:
			new RechargePage().showFirstChargePopup();
			break;
		case 3:
			game.openTab(0);
			break;
		case 4:
			game.openTab(1);
			break;
		case 5:
			game.openTab(2);
			break;
		case 6:
			HeroEnhancePage page = new HeroEnhancePage();
			page.reloadHeroes();
			break;
		case 7:
			game.getScrollPanel().open();
			break;
		case 8:
			new DownloadPage().execute(CityState.player.getServerUrl());
			break;
		case 99:
			new WebViewPage().open(record.getTip(), record.getName());
			break;
		default:
			game.showToast("你的版本过低，不能直接进入活动相关页面，请手动进入相关的活动页面<br><br>建议更新客户端，体验更多新功能");
		}
	}

}
