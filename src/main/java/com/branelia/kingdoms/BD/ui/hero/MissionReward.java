/*
 * Base for the pages opened from a ranking entry. create picks the subclass from the entry's type,
 * and setItem stores the entry and opens the page. prepare then titles the page with the entry's
 * name and reloads it, and a left-side button shows the rule text in a scrolling dialog.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.RankEntry;
import com.branelia.kingdoms.BD.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;

public abstract class MissionReward extends PagedListFragment{
	protected RankEntry item;

	public static MissionReward create(RankEntry entry) {
		MissionReward mr = null;
		switch (entry.getType()) {
		case 1:
			mr = new HeroEquipPage();
			break;
		case 2:
			mr = new InheritRecordLoader();
			break;
		case 3:
			mr = new HeroEquipPage();
			break;
		case 4:
			mr = new HeroEquipPage();
			break;
		// Types other than 1 to 4 yield null, so callers must check before use.
		default:
			mr = null;
			break;
		}

		return mr;
	}

	public void setItem(RankEntry item) {
		this.item = item;
		open();
	}

	@Override
	protected View createLeftView() {
		SunkenButton button = new SunkenButton("规则说明",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ScrollTextDialog hd = new ScrollTextDialog(item.getName(), getRuleText());
						hd.showDialog();
					}
				});
		return button.getView();
	}

	@Override
	protected void prepare() {
		onInit(item.getName());
		reload();
	}
	
	/**
	 * Looks up the rule text by the entry's rank code; subclasses may return other text.
	 */
	protected String getRuleText() {
		return CacheMgr.uiTextTable.getText(item.getRankCode());
	}
}
