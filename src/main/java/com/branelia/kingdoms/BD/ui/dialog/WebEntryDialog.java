/*
 * Builds a dialog of entry buttons for one group id. The group id selects the title and
 * description texts from the dictionary and the list of entries to show. Showing the dialog fills
 * the description section and adds one button per entry before displaying it. Each button carries
 * its entry as its tag, so one click handler can dispatch on the entry's type to open the matching
 * screen or page.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.WebEntry;
import com.branelia.kingdoms.BD.ui.guide.StepMgr;
import com.branelia.kingdoms.BD.ui.hero.HeroEnhancePage;
import com.branelia.kingdoms.BD.ui.hero.WebViewPage;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class WebEntryDialog extends CustomDialog implements OnClickListener {

	private int groupId;

	public WebEntryDialog(int groupId) {
		super(CacheMgr.dict.getText(groupId, 3), 3);
		this.groupId = groupId;
		layoutCloseButton();
		if (GameContext.isLargeScreen()) {
			// 调整滚动区域
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dialogView
					.findViewById(R.id.scrollFrame).getLayoutParams();
			// Fixes the scroll area height at 500 scaled units; a scale of 1.5 gives 750.
			lp.height = (int) (500 * GameContext.scale);
		}
	}

	private void bindItem(WebEntry wi, View item) {
		ViewUtil.setText(item, R.id.btn, wi.getName());
		Button btn = (Button) item.findViewById(R.id.btn);
		// The tag set here is the entry that onClick reads back to pick its target.
		btn.setTag(wi);
		btn.setOnClickListener(this);
	}

	private void fillContent() {
		final String title = CacheMgr.dict.getText(groupId, 6);
		final String desc = CacheMgr.dict.getText(groupId, 4);
		// The description section needs both texts. If either one is empty, the whole section is
		// hidden and no detail listener is attached.
		if (TextUtil.isEmpty(desc) || TextUtil.isEmpty(title)) {
			ViewUtil.hide(dialogView, R.id.descLayout);
		} else {
			ViewUtil.show(dialogView, R.id.descLayout);
			ViewUtil.setText(dialogView.findViewById(R.id.descTitle), title);
			ViewUtil.setText(dialogView.findViewById(R.id.desc), desc);
			dialogView.findViewById(R.id.moreDetail).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Reopens the same title and description in the separate description
							// dialog.
							new WebEntryDescDialog(title, desc).showDialog();
						}
					});
		}
		ViewGroup content = (ViewGroup) dialogView.findViewById(R.id.btnContent);
		List<WebEntry> items = new ArrayList<WebEntry>();
		// Only group ids 5001, 5005 and 5006 yield entries. Any other group keeps the empty list,
		// so no buttons are added.
		if (groupId == 5001) {
			items = CacheMgr.webEntryTable.getSortedEntries();
		} else if (groupId == 5005) {
			items = CacheMgr.webEntryExTable.getByType(1);
		} else if (groupId == 5006) {
			items = CacheMgr.webEntryExTable.getByType(2);
		}
		for (WebEntry wi : items) {
			// Type 8 entries open the platform page, so they are skipped while the platform is
			// disabled.
			if(wi.getType() == 8 && !GameContext.isPlatformEnabled()) {
				continue;
			}
			View item = game.inflate(R.layout.web_entry_item, content, false);
			bindItem(wi, item);
			content.addView(item);
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_web_entry);
	}

	@Override
	public void showDialog() {
		// Content is filled just before display, so the dictionary and entry tables are read at
		// show time rather than at construction.
		fillContent();
		super.showDialog();
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed and any guide window is cleared before the target opens.
		close();
		StepMgr.clearGuideWindow();
		WebEntry wi = (WebEntry) v.getTag();
		switch (wi.getType()) {
		case 1:
			game.selectChapter(CityState.researchState.getById(5101));
			break;
		case 2:
			new CustomizeDialog().open();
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
			new HeroEnhancePage().reloadHeroes();
			break;
		case 7:
			game.openFeedback();
			break;
		case 8:
			game.openPlatformPage(1003, CityState.player.getCityId(),
					Defaults.getPlatformKeys()[0], "");
			break;
		case 99:
			new WebViewPage().open(wi.getUrl(), wi.getTitle());
			break;
		// Any type not listed here shows an alert message instead of navigating.
		default:
			game.alert("你的版本过低，不能直接进入相关页面<br><br>建议更新客户端，体验更多新功能");
			break;
		}
	}
}
