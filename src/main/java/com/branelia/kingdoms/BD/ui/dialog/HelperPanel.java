/*
 * Shows a dialog that reports the player's helper status and pages through its event log. The
 * constructor binds the views and loads the first log page, and onRefresh redraws the status area
 * from CityState.player. loadData fetches older log pages using the last shown event as its
 * cursor. The start and stop buttons run ToggleHelperTask in the background, which sends the
 * change, adds the newest event to the list and calls onRefresh again.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.StaticUserDataResponse;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.UserDataType;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HelperListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage2;

import java.util.List;

/**
 * 七圣助手
 *
 */
public class HelperPanel extends ListPage2 implements View.OnClickListener {
	
	/**
	 * Containers for the status row, the explanation block and the log list, which onRefresh shows
	 * or hides as a group.
	 */
	private ViewGroup openStateLayout;
	private ViewGroup openDescLayout;
	private ViewGroup logLayout;
	
	private TextView openStateText;
	private TextView descText;
	private TextView desc1Text;//说明标题或状态描述
	private TextView desc2Text;
	private TextView desc3Text;
	private ImageView line1Image;
	private ImageView line2Image;
	private TextView runStateText;
	private TextView logDescText;
	private Button startButton;
	private Button stopButton;
	private Button rechargeButton;
	
	/**
	 * Same adapter that createAdapter returns to the base class, kept with its concrete type so
	 * loadData can read its last item.
	 */
	private HelperListAdapter dataAdapter;

	public HelperPanel() {
		openStateLayout = (ViewGroup) dialogView.findViewById(R.id.openStateLayout);
		openDescLayout = (ViewGroup) dialogView.findViewById(R.id.openDescLayout);
		logLayout = (ViewGroup) dialogView.findViewById(R.id.logLayout);
		
		openStateText = (TextView) dialogView.findViewById(R.id.openState);
		descText = (TextView) dialogView.findViewById(R.id.desc);
		descText.setOnClickListener(this);
		desc1Text = (TextView) dialogView.findViewById(R.id.desc1);
		desc2Text = (TextView) dialogView.findViewById(R.id.desc2);
		desc3Text = (TextView) dialogView.findViewById(R.id.desc3);
		runStateText = (TextView) dialogView.findViewById(R.id.runState);
		logDescText = (TextView) dialogView.findViewById(R.id.logDesc);
		line1Image = (ImageView) dialogView.findViewById(R.id.line1);
		line2Image = (ImageView) dialogView.findViewById(R.id.line2);
		
		startButton = (Button) dialogView.findViewById(R.id.startBtn);
		startButton.setOnClickListener(this);
		stopButton = (Button) dialogView.findViewById(R.id.stopBtn);
		stopButton.setOnClickListener(this);
		rechargeButton = (Button)dialogView.findViewById(R.id.rechargeBtn);
		rechargeButton.setOnClickListener(this);
		// Starts the first log page load once the list and buttons are bound.
		reload();
		// Fixes the content area at 615 density-independent units, e.g. 1230 pixels when
		// GameContext.density is 2.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
		lp.height = (int) (615 * GameContext.density);
		contentView.setLayoutParams(lp);
	}
	
	@Override
	public void loadData(PagedList res) throws GameException{
		// 以当前最后一条日志为起点分页查询
		FamilyEvent evt = (FamilyEvent) dataAdapter.getLastItem();
		// An empty list gives cursor 0, so the first request starts from the newest events; after
		// that the last event's player key asks for the entries after it.
		List<FamilyEvent> datas = GameServerApi.getInstance().requestRecruit(
				UserDataType.STATIC_USER_DATA_TYPE_ROBOT, evt == null ? 0 : evt.getEvent().getPlayerKey(), res.getPageSize()).getFamilyEvents();
		res.setItems(datas);
		// A short page means the log is exhausted, so the total becomes what is already loaded
		// plus this page, e.g. 40 shown and 7 returned gives 47. A full page sets the total to
		// Integer.MAX_VALUE so the list can ask for another page.
		if(datas.size() < res.getPageSize()){
			res.setTotal(adapter.getCount() + datas.size());
		}else{
			res.setTotal(Integer.MAX_VALUE);
		}
	}
	
	/**
	 * Selecting a log row does nothing.
	 */
	@Override
	public void onItemSelected(Object data) {
		
	}
	
	@Override
    public View createContentView() {
		return game.inflate(R.layout.alert_helper);
	}
	
	@Override
	protected BaseListAdapter createAdapter() {
		// The same object becomes the base class adapter and the dataAdapter field, so both names
		// refer to one list.
		dataAdapter = new HelperListAdapter();
		return dataAdapter;
	}
	
	@Override
	public void showDialog() {
		// onRefresh runs before the base class shows the dialog, so it opens with the current
		// status. reload then fetches the log again on each opening.
		setTitle("七圣助手");
		onRefresh();
		super.showDialog();
		reload();
	}

	@Override
	protected void onRefresh() {
		// The four state checks run in order and only the first match is drawn; if none matches,
		// the views keep their previous state.
		if(CityState.player.isHelperUnopened()){
			// 未开通
			ViewUtil.setText(openStateText,TextUtil.colorText("未开通", R.color.k7_color8));
			ViewUtil.show((View)openDescLayout);
			ViewUtil.show((View) desc1Text);
			ViewUtil.setText(desc1Text, "【小助手说明】");
			ViewUtil.show((View) desc2Text);
			// Both explanation lines come from the UI text table by numeric key.
			ViewUtil.setText(desc2Text, CacheMgr.uiTextTable.getText(1001));
			ViewUtil.show((View) desc3Text);
			ViewUtil.setText(desc3Text, CacheMgr.uiTextTable.getText(1002));
			ViewUtil.hide((View) startButton);
			ViewUtil.hide((View) stopButton);
			ViewUtil.show((View)rechargeButton);
			ViewUtil.hide(logLayout);
			ViewUtil.hide(line2Image);
			
		}else if(CityState.player.isHelperRunning()){
			
			// 已激活
			if(CityState.player.isHelperPermanent()){
				
				// 永久使用
				ViewUtil.setText(openStateText,TextUtil.colorText("永久有效", R.color.k7_color7));
				ViewUtil.hide(openDescLayout);
				ViewUtil.hide(rechargeButton);
			} else {
				
				// 剩余时间需要定时刷新
				this.refreshInterval = 1000;
				
				// Timed use gets the explanation block with the remaining time formatted by
				// DateUtil and a recharge button. Permanent use hides both.
				ViewUtil.setText(openStateText,TextUtil.colorText("已激活", R.color.k7_color7));
				ViewUtil.show(openDescLayout);
				ViewUtil.show(desc1Text);
				ViewUtil.setText(desc1Text, TextUtil.colorText("您目前处于使用期，使用期过期后，小助手将停止工作。", R.color.k7_color19));
				ViewUtil.show(desc2Text);
				ViewUtil.setText(desc2Text, TextUtil.colorText(DateUtil.formatDuration(CityState.player.getHelperRemainTime()) + "后过期",R.color.k7_color12));
				ViewUtil.show(desc3Text);
				ViewUtil.setText(desc3Text, CacheMgr.uiTextTable.getText(1002));
				ViewUtil.show((View)rechargeButton);
			} 
			
			// Shared by both running cases: only stop is offered, and the run state and log are
			// shown.
			ViewUtil.show((View)stopButton);
			ViewUtil.hide((View)startButton);
			ViewUtil.show((View)runStateText);
			ViewUtil.setText(runStateText, TextUtil.colorText("运行状态：良好", R.color.k7_color7));
			ViewUtil.show((View)logLayout);
			ViewUtil.show(line2Image);
		}else if(CityState.player.isHelperStopped()){
			
			// 已停用
			if(CityState.player.isHelperPermanent()){
				
				// 永久使用
				ViewUtil.setText(openStateText,TextUtil.colorText("永久有效", R.color.k7_color7));
				ViewUtil.hide(openDescLayout);
				ViewUtil.hide(rechargeButton);
			} else {
				
				// 剩余时间需要定时刷新
				this.refreshInterval = 1000;
				// Same layout as the timed running case, except the first explanation line has no
				// colour.
				ViewUtil.setText(openStateText,TextUtil.colorText("已激活", R.color.k7_color7));
				ViewUtil.show(openDescLayout);
				ViewUtil.show(desc1Text);
				ViewUtil.setText(desc1Text, "您目前处于使用期，使用期过期后，小助手将停止工作。");
				ViewUtil.show(desc2Text);
				ViewUtil.setText(desc2Text, TextUtil.colorText(DateUtil.formatDuration(CityState.player.getHelperRemainTime()) + "后过期",R.color.k7_color12));
				ViewUtil.show(desc3Text);
				ViewUtil.setText(desc3Text, CacheMgr.uiTextTable.getText(1002));
				ViewUtil.show(rechargeButton);
			}
			// A stopped helper offers only the start button, with the run state marked as not
			// working.
			ViewUtil.show(startButton);
			ViewUtil.hide((View)stopButton);
			ViewUtil.show((View)runStateText);
			ViewUtil.setText(runStateText, TextUtil.colorText("运行状态：停止工作", R.color.k7_color8));
			ViewUtil.show((View)logLayout);
			ViewUtil.show(line2Image);
			
		}else if(CityState.player.isHelperExpired()){
		
			// 已过期
			ViewUtil.setText(openStateText,TextUtil.colorText("已过期", R.color.k7_color8));
			// An expired helper shows neither start nor stop, hides the run state and leaves only
			// recharge. The third explanation line is blanked rather than hidden.
			ViewUtil.show((View)openDescLayout);
			ViewUtil.show((View) desc1Text);
			ViewUtil.setText(desc1Text, "您目前使用期到期了，小助手已经停止工作。");
			ViewUtil.show((View) desc2Text);
			ViewUtil.setText(desc2Text, CacheMgr.uiTextTable.getText(1002));
			ViewUtil.show((View) desc3Text);
			ViewUtil.setText(desc3Text, "");
			ViewUtil.hide((View) startButton);
			ViewUtil.hide((View)stopButton);
			ViewUtil.hide((View)runStateText);
			ViewUtil.show((View)rechargeButton);
			ViewUtil.show((View)logLayout);
			ViewUtil.show(line2Image);
		}
	}

	@Override
	protected View createFooterView() {
		// Footer under the log list; its text says the log keeps the most recent 20 entries.
		TextView tv = new TextView(game.getContext());
	    tv.setTextSize(10);
	    tv.setTextColor(game.getResources().getColor(R.color.k7_color19));
	    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	            LinearLayout.LayoutParams.WRAP_CONTENT);
	    lp.setMargins((int) (5 * GameContext.density), 0, 0, 0);
	    tv.setGravity(Gravity.CENTER);
	    tv.setText("日志条数为最近的20条");
	    return tv;
	}

	@Override
	public void onClick(View v) {
		if (v == descText) {
			// Tapping the description opens a scrolling dialog with text table entry 1003.
			ScrollTextDialog dialog = new ScrollTextDialog("小助手说明", CacheMgr.uiTextTable.getText(1003));
			dialog.showDialog();
		} else if(v == startButton){
			// Action code 1 starts the helper; the stop button passes 2, which ToggleHelperTask
			// treats as close.
			new ToggleHelperTask(1).start();
		} else if(v == stopButton){
			new ToggleHelperTask(2).start();
		} else if(v == rechargeButton) {
			// This dialog closes before the recharge page opens.
			close();
			new RechargePage().open();
		}
	}
	
	@Override
    protected boolean isHeaderEnabled() {
        // Turns off the list header, so only the footer view is added.
        return false;
    }
	
	/**
	 * Runs one start or stop request off the UI thread, then updates the log and status on
	 * success.
	 */
	private class ToggleHelperTask extends BackgroundTask{

		// 1 开启，其他值关闭
		private int actionType;
		/**
		 * Result of the one-event query made after the toggle; stays null until execute succeeds.
		 */
		private StaticUserDataResponse robotData;
		private String title;
		
		/**
		 * Any value other than 1 gets the close title.
		 */
		public ToggleHelperTask(int actionType){
			this.actionType = actionType;
			if(this.actionType == 1){
				this.title = "开启小助手";
			}else{
				this.title = "关闭小助手";
			}
		}

		@Override
		protected void execute() throws GameException {
			// The toggle is sent first, so the log query that follows can include the event it
			// created.
			GameServerApi.getInstance().requestRobot(actionType);
			// Cursor 0 and page size 1 request only the newest event.
			this.robotData = GameServerApi.getInstance().requestRecruit(
					UserDataType.STATIC_USER_DATA_TYPE_ROBOT, 0l, 1);
		}

		@Override
		protected void onSuccess() {
			// Both null checks skip the list update, but onRefresh still redraws the status.
			if(this.robotData != null){
				if(adapter != null){
					adapter.addItems(robotData.getFamilyEvents());
					adapter.notifyDataSetChanged();
				}
			}
			// Redraws buttons and text from whatever state CityState.player now holds.
			onRefresh();
		}
		
		@Override
		protected String getFailMsg() {
			// Failure text is the action title followed by a failure suffix.
			return this.title + "失败";
		}
		
		@Override
		protected String getLoadingMsg() {
			// The same title is shown while the request is in progress.
			return this.title;
		}
	}
}
