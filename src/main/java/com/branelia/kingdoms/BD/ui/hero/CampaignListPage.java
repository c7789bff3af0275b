/*
 * Lists the unlocked stages of one campaign, each row showing an icon, name, completion text,
 * reward or time text, difficulty markers and a clear button. setCampaign stores the campaign and
 * opens the page, and both createListAdapter and activate load rows from CityState.researchState
 * by that campaign's code, so the campaign must be set first. StageAdapter builds rows in getView,
 * which caches child views in a StageHolder tag, and bindView then fills them. Tapping a row
 * passes the holder's chapter to game.selectChapter.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.Notice;
import com.branelia.kingdoms.BD.model.RecordInfo;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ChooseDifficultyDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipTipDialog;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;

public class CampaignListPage extends ListPage{
	/**
	 * Campaign whose code selects the rows; it is null until setCampaign runs, and both row
	 * loaders dereference it.
	 */
	private Notice campaign;
	@Override
	protected BaseListAdapter createListAdapter() {
    	StageAdapter adapter = new StageAdapter();
    	adapter.setItems(CityState.researchState.getUnlocked(campaign.getCode()));
		return adapter;
	}
	public void setCampaign(Notice campaign) {
		this.campaign = campaign;
		open();
	}
	
	@Override
	public void activate() {
		// Rows are reloaded on every activation, so stages unlocked since the page was last shown
		// appear.
		adapter.clear();
		adapter.setItems(CityState.researchState.getUnlocked(campaign.getCode()));
		adapter.notifyDataSetChanged();
		super.activate();
	}
	@Override
	protected void prepare() {
		super.onInit("战役列表");
	}
	
	@Override
	protected int getRefreshInterval() {
		// Refresh period in milliseconds: 60 * 1000 = 60000, one minute.
		return 60 * 1000;
	}
	class StageAdapter extends BaseListAdapter implements OnClickListener {

		@Override
		public int getLayoutId() {
			return R.layout.act_item;
		}

		@Override
		public void bindView(View v, Object data, int position) {
			// Rows are recycled, so every text and visibility below is set again on each bind
			// instead of being left over from an earlier chapter.
			final ChapterProgress cp = (ChapterProgress) getItem(position);
			RecordInfo info = cp.getInfo();
			StageHolder holder = (StageHolder) v.getTag();
			new IconLoader(info.getTitle(), holder.icon,
					Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
			ViewUtil.setText(holder.name, info.getName(), true);
			ViewUtil.setText(holder.complete, cp.getTotalText());
			ViewUtil.show(holder.diffFrame);
			// desc starts hidden and is shown again only when reward text or time text is filled
			// in below.
			ViewUtil.hide(holder.desc);
			String rewardText = cp.buildRewardList(false).getCostText(true);
			if(!TextUtil.isEmpty(rewardText)){
				// The empty group matches nothing, so the regex removes every literal "<br/>"; for
				// example, "A<br/>B" becomes "AB".
				rewardText = rewardText.replaceAll("()<br/>", "");
				StringBuilder rewardBui = new StringBuilder();
				rewardBui.append("通关奖励:").append(rewardText).append("(").append(cp.getCollectedText()).append(")");
				if(TextUtil.isEmpty(rewardBui.toString())){
					ViewUtil.hide(holder.desc);
				}else {
					ViewUtil.show(holder.desc);
					ViewUtil.setText(holder.desc, rewardBui.toString());
				}
			}
			// There are three layouts. Kind one hides the difficulty markers. Kind three replaces
			// desc with expired, countdown or closing-time text, and desc is shown empty if none
			// of those checks holds. Any other chapter shows its difficulty markers.
			if (cp.isInfoKindOne()) {
				ViewUtil.hide(holder.diffFrame);
			} else if (cp.isInfoKindThree()) {
				String text = "";
				if(cp.isOutOfPeriod()){
					text="已过期";
				}else if(cp.isTimedOpen()){
					text = cp.getTimeLeftText();
				}else if(cp.isActiveWindow()){
					text = cp.getCloseTimeText();
				}
				ViewUtil.show(holder.desc);
				ViewUtil.setText(holder.desc, text);
				ViewUtil.hide(holder.diffFrame);
			} else {
				updateModeButtons(holder.diffFrame,cp,CampaignMode.CAMPAIGN_MODE_EASY);
				updateModeButtons(holder.diffFrame,cp,CampaignMode.CAMPAIGN_MODE_NORMAL);
				updateModeButtons(holder.diffFrame,cp,CampaignMode.CAMPAIGN_MODE_HARD);
			}
			// holder.item is stored so the row click listener can find the chapter bound to this
			// row.
			bindRewardButton(cp, holder);
			holder.item = cp;
			v.setOnClickListener(this);
		}
		
		// Shows each difficulty the chapter offers and marks the passed ones
		private void updateModeButtons(View frame, ChapterProgress cp, CampaignMode mode){
			ArrayList<CampaignMode> modes = cp.getModes();
			if(modes.contains(CampaignMode.CAMPAIGN_MODE_EASY)){
				View tmpFrame = frame.findViewById(R.id.normal);
				ViewUtil.show(tmpFrame);
				if(cp.isEasyDone()){
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_normal_sel);
					ViewUtil.show(tmpFrame, R.id.pass);
				}else{
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_normal);
					ViewUtil.hide(tmpFrame, R.id.pass);
				}
			}else{
				ViewUtil.hide(frame, R.id.normal);
			}
			if(modes.contains(CampaignMode.CAMPAIGN_MODE_NORMAL)){
				View tmpFrame = frame.findViewById(R.id.hell);
				ViewUtil.show(tmpFrame);
				if(cp.isNormalDone()){
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_nightmare_sel);
					ViewUtil.show(tmpFrame, R.id.pass);
				}else{
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_nightmare);
					ViewUtil.hide(tmpFrame, R.id.pass);
				}
			}else{
				ViewUtil.hide(frame, R.id.hell);
			}
			if(modes.contains(CampaignMode.CAMPAIGN_MODE_HARD)){
				View tmpFrame = frame.findViewById(R.id.nightmare);
				ViewUtil.show(tmpFrame);
				if(cp.isHardDone()){
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_hell_sel);
					ViewUtil.show(tmpFrame, R.id.pass);
				}else{
					ViewUtil.setImage(tmpFrame, R.id.diff, R.drawable.act_hell);
					ViewUtil.hide(tmpFrame, R.id.pass);
				}
			}else{
				ViewUtil.hide(frame, R.id.nightmare);
			}
		}
		
		/**
		 * The clear button appears only for chapters with a cleared mode and info type one. The
		 * VIP level needed comes from CacheMgr.dict entry 1505, default 1; a player below it gets
		 * a grayed button that opens a VIP tip instead, e.g. VIP 0 against 1 shows the tip for
		 * "VIP1".
		 */
		private void bindRewardButton(final ChapterProgress chapter, StageHolder holder) {
			if (chapter.hasClearedMode() && chapter.isInfoTypeOne()) {
				ViewUtil.show(holder.clear);
				final int requiredVip = CacheMgr.dict.getInt(1505, 1);
				if(CityState.player.getVipLevel().getLevel() >=requiredVip){
					holder.clear.setOnClickListener(new OnClickListener() {					
						@Override
						public void onClick(View v) {
							new ChooseDifficultyDialog(chapter).showDialog();
						}
					});
				}else{
					DifficultyUtil.grayOut(holder.clear);
					holder.clear.setOnClickListener(new OnClickListener() {							
						@Override
						public void onClick(View arg0) {
							new VipTipDialog(TextUtil.getString("VIP"+requiredVip)).showDialog();
						}
					});
				}
			} else {
				ViewUtil.hide(holder.clear);
				// The listener is cleared as well, so a recycled row keeps no handler from a
				// previous chapter.
				holder.clear.setOnClickListener(null);
			}
		}
		
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			// A StageHolder is built only when a new row is inflated; recycled rows reuse the one
			// stored in their tag, which bindView reads back.
			if (v == null) {
				v = GameContext.getInstance().inflate(getLayoutId());
				StageHolder holder = new StageHolder();
				holder.icon = (ImageView) v.findViewById(R.id.icon);
				holder.name = (TextView) v.findViewById(R.id.name);
				holder.desc = (TextView) v.findViewById(R.id.desc);
				holder.diffFrame = (ViewGroup) v.findViewById(R.id.diffFrame);
				holder.complete = (TextView) v.findViewById(R.id.complete);
				holder.completeImg = (ImageView) v.findViewById(R.id.completeImg);
				holder.clear = v.findViewById(R.id.clear);
				
				v.setTag(holder);
			}
			bindView(v, getItem(position), position);
			return v;
		}

		@Override
		public void onClick(View v) {
			// Only ViewGroup views have their tag read as a StageHolder; bindView attaches this
			// listener to each bound row.
			if(v instanceof ViewGroup){
				StageHolder holder = (StageHolder) v.getTag();
				final ChapterProgress chapter = holder.item;
				game.selectChapter(chapter);
			}
			
		}
	}
	
	/**
	 * Holds one row's child views, found once in getView, plus the last chapter bound to it, which
	 * onClick reads.
	 */
	static class StageHolder {
		ImageView icon;
		TextView name;
		TextView desc;
		ViewGroup diffFrame;
		TextView complete;
		ImageView completeImg;
		View clear;
		ChapterProgress item;
	}
	
}
