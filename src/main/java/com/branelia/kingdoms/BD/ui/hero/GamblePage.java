package com.branelia.kingdoms.BD.ui.hero;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.BatchNotifyInvoker;
import com.branelia.kingdoms.BD.battle.MachinePlayResultResponse;
import com.branelia.kingdoms.BD.model.GambleInfo;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.protocol.MachinePlayInfo;
import com.branelia.kingdoms.BD.protocol.MachinePlayType;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.GambleAdapter;
import com.branelia.kingdoms.BD.ui.dialog.GambleRewardTip;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.List;

/**
 * The gamble machine: its cards (event_info, in key order) on the wheel, and three machines,
 * junior, middle and senior, each played for its price in gold (dict row 5010, fields 1 to 3).
 * The cards a play turned up are marked, its reward shown, and the player's plays of each
 * machine (MACHINE_PLAY_STAT_DATA) listed below.
 */
public class GamblePage extends FramePage implements View.OnClickListener {

	private static final int PRICES = 5010;
	private static final MachinePlayType[] TYPES = { MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR,
			MachinePlayType.MACHINE_PLAY_TYPE_MIDDLE, MachinePlayType.MACHINE_PLAY_TYPE_SENIOR };
	private static final String[] NAMES = { "初级", "中级", "高级" };
	private static final int[] BUTTONS = { R.id.junior, R.id.middle, R.id.advanced };

	private List<GambleInfo> cards = new ArrayList<GambleInfo>();
	private ViewGroup wheel;

	/** Loads the cards' pictures, then opens the page. */
	public void show() {
		cards.clear();
		try {
			for (Object key : CacheMgr.eventInfo2.getKeys())
				cards.add((GambleInfo) CacheMgr.eventInfo2.getEntry(key));
		} catch (GameException e) {
			game.showToast(e.getMessage());
			return;
		}
		new BatchNotifyInvoker(cards, new Callback() {
			@Override
			public void onCancel() {
				open();
				new StatTask().start();
			}
		}).start();
	}

	@Override
	protected void prepare() {
		super.onInit("幸运转盘");
		setContentLayout(R.layout.gamble_enter);
		wheel = (ViewGroup) contentView.findViewById(R.id.jMachine);
		GambleAdapter adapter = new GambleAdapter(cards);
		for (int i = 0; i < adapter.getCount(); i++)
			wheel.addView(adapter.getItemView(i, null, wheel));
		for (int i = 0; i < BUTTONS.length; i++) {
			ViewUtil.setText(contentView, BUTTONS[i], NAMES[i] + " " + CacheMgr.dict.getInt(PRICES, i + 1) + "元宝");
			contentView.findViewById(BUTTONS[i]).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < BUTTONS.length; i++)
			if (v.getId() == BUTTONS[i])
				new PlayTask(TYPES[i]).start();
	}

	/** Marks the cards the reels stopped at. */
	private void markSlots(List<Integer> slots) {
		for (int i = 0; i < wheel.getChildCount(); i++)
			wheel.getChildAt(i).setBackgroundColor(slots != null && slots.contains(i) ? Color.YELLOW : Color.TRANSPARENT);
	}

	private class PlayTask extends BackgroundTask {
		private final MachinePlayType type;
		private MachinePlayResultResponse result;

		PlayTask(MachinePlayType type) {
			this.type = type;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestHeroEquip(type);
		}

		@Override
		protected void onSuccess() {
			markSlots(result.getSlots());
			// What was won; the price paid is not shown as a reward.
			List<ItemDisplay> won = new ArrayList<ItemDisplay>();
			for (ItemDisplay d : result.getReward().getDisplayList(true, false))
				if (d.getRequired() > 0)
					won.add(d);
			new GambleRewardTip("恭喜获得", won, result.getCount()).showDialog();
			game.refresh();
			new StatTask().start();
		}

		@Override
		protected String getFailMsg() {
			return "转盘失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "转动中...";
		}
	}

	/** The player's plays of each machine: how many today and the last reward. */
	private class StatTask extends BackgroundTask {
		private List<MachinePlayInfo> stats;

		@Override
		protected void execute() throws GameException {
			stats = GameServerApi.getInstance().requestMachinePlayStatData();
		}

		@Override
		protected void onSuccess() {
			ViewGroup award = (ViewGroup) contentView.findViewById(R.id.award);
			award.removeAllViews();
			for (MachinePlayInfo info : stats) {
				TextView line = new TextView(award.getContext());
				Item2 last = Item2.fromMessage(info.getDetail());
				line.setText(NAMES[info.getType().value / 10 - 1] + "：今日" + info.getLevel() + "次 "
						+ (last.isEmpty() ? "" : "上次获得 " + last.getCostText(false)));
				award.addView(line);
			}
		}

		@Override
		protected String getFailMsg() {
			return "读取转盘记录失败";
		}

		/** Read quietly, below what the play showed. */
		@Override
		protected String getLoadingMsg() {
			return null;
		}
	}
}
