/*
 * Shows quest entries, each with an icon, title and subtitle. A tag label is shown only when the
 * quest has one, and the exploit requirement only when it is not zero. A finish button appears
 * only for active entries; it runs FinishQuestTask, which refreshes the list after success.
 * Tapping the row passes the entry to GameContext.showQuest. getView inflates and labels a new row
 * once, then always delegates binding to bindView.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.BD.model.Quest;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class QuestListAdapter2 extends BaseListAdapter {
	
	@Override
	public int getLayoutId() {
		return R.layout.quest_list_item;
	}
	
	@Override
	public void bindView(View v, Object item, final int position) {
		final QuestEntry entry = (QuestEntry) getItem(position);
		QuestViewHolder vh = (QuestViewHolder) v.getTag();
		
		Quest quest = entry.getQuest();
		
		// The icon is requested as a square of 80 times GameContext.scale per side; a scale of 1.5
		// asks for 120 by 120.
		new IconLoader(quest.getImageName(), vh.icon, GameContext.scale * 80, GameContext.scale * 80);
		vh.bottomBg.setBackgroundResource(R.drawable.has_troop_bg);
		
		String tagName = quest.getTagName();
		// An empty tag name hides the whole type layout; otherwise show runs after setText so a
		// recycled row that was hidden before appears again.
		if (TextUtil.isEmpty(tagName)) {
			ViewUtil.hide(vh.typeLayout);
		} else {
			ViewUtil.setText(vh.typeName, tagName);
			ViewUtil.show(vh.typeLayout);
		}
		
		ViewUtil.setText(vh.desc, TextUtil.colorText(quest.getSubtitle(), R.color.k7_color6), true);
		
		int need = entry.getExploitAmount();
		// Only zero hides the condition line; any other value, including a negative one, is shown
		// as "需要功勋：" plus the number.
		if (need == 0) {
			ViewUtil.hide(vh.condition);
		} else {
			ViewUtil.setText(vh.condition, TextUtil.colorText("需要功勋：" + need, R.color.k7_color6), true);
			ViewUtil.show(vh.condition);
		}
		
		ViewUtil.setText(vh.name, TextUtil.colorText(quest.getTitle(), R.color.k7_color1), true);
		
		// 按钮
		if (entry.isActive()) {
			// Active entries get a finish listener; inactive ones have it cleared and the button
			// hidden, so a recycled row cannot finish the previous entry.
			vh.finishBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new FinishQuestTask(entry).start();
				}
			});
			ViewUtil.show(vh.finishBtn);
		} else {
			vh.finishBtn.setOnClickListener(null);
			ViewUtil.hide(vh.finishBtn);
		}
		
		// Row taps pass the entry to showQuest whether or not the entry is active.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameContext.getInstance().showQuest(entry);
			}
		});
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
			QuestViewHolder vh = new QuestViewHolder();
			vh.icon = (ImageView) v.findViewById(R.id.icon);
			vh.bottomBg = v.findViewById(R.id.bottomBg);
			vh.typeLayout = v.findViewById(R.id.typeLayout);
			vh.typeName = (TextView) v.findViewById(R.id.typeName);
			vh.name = (TextView) v.findViewById(R.id.name);
			vh.desc = (TextView) v.findViewById(R.id.desc);
			// Shown once at inflation; bindView hides or shows condition per entry.
			ViewUtil.show(vh.desc);
			vh.condition = (TextView) v.findViewById(R.id.condition);
			ViewUtil.show(vh.condition);
			vh.finishBtn = (Button) v.findViewById(R.id.finishBtn);
			// The button label is set once at inflation because bindView never changes it.
			ViewUtil.setText(vh.finishBtn, "兑换");
			
			v.setTag(vh);
		}
		
		bindView(v, getItem(position), position);
		return v;
	}
	
	private static class QuestViewHolder {
		ImageView icon;
		View bottomBg;
		View typeLayout;
		TextView typeName;
		TextView name;
		TextView desc; // 描述
		TextView condition; // 条件
		Button finishBtn;
	}
	
	/**
	 * Adds a list redraw after a successful finish; super.onSuccess runs first so the invoker's
	 * own handling completes before notifyDataSetChanged.
	 */
	private class FinishQuestTask extends FinishQuestInvoker {
		
		public FinishQuestTask(QuestEntry qe) {
			super(qe);
		}
		
		@Override
		protected void onSuccess() {
			super.onSuccess();
			QuestListAdapter2.this.notifyDataSetChanged();
		}
	}
}
