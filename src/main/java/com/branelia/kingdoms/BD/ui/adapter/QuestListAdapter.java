/*
 * Draws each QuestEntry as a quest_list_item row with its quest's icon, an optional type label and
 * the title. Active entries get a finish button, and finishable entries get an expiry note.
 * Tapping the row asks GameContext to show the quest. Tapping finish starts a FinishQuestInvoker
 * subclass that redraws the list after the inherited success handling.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.BD.model.Quest;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.sync.IconLoader;

//任务列表Adapter
public class QuestListAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.quest_list_item;
	}

	@Override
	public void bindView(View view, Object o, int position) {

	}

	private static class ViewHolder {
		ImageView icon;
		View typeLayout;
		TextView typeName;
		TextView name, desc;
		Button finishBtn;// 完成按钮
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.typeLayout = convertView.findViewById(R.id.typeLayout);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.finishBtn = (Button) convertView.findViewById(R.id.finishBtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		QuestEntry entry = (QuestEntry) getItem(position);
		Quest quest = entry.getQuest();
		// The icon is loaded at 80 scaled pixels square on each bind.
		new IconLoader(quest.getImageName(), holder.icon,
				GameContext.scale * 80.0F, GameContext.scale * 80.0F);
		String name = quest.getTypeName();
		// A blank type name hides the whole type layout rather than showing an empty label.
		if (TextUtil.isBlank(name))
			ViewUtil.hide(holder.typeLayout);
		else {
			ViewUtil.setText((View) holder.typeName, (Object) name);
			ViewUtil.show(holder.typeLayout);
		}
		ViewUtil.setText((View) holder.name, (Object) quest.getTitle());
		// An inactive entry clears the listener as well as hiding the button, so a recycled row
		// cannot finish an earlier entry.
		if (entry.isActive()) {
			holder.finishBtn.setOnClickListener(new QuestFinishClickListener(
					entry));
			ViewUtil.show((View) holder.finishBtn);
		} else {
			holder.finishBtn.setOnClickListener(null);
			ViewUtil.hide((View) holder.finishBtn);
		}

		if (entry.isFinishable()) {
			ViewUtil.show((View) holder.desc);
			int remainingSeconds = entry.getRemainingSeconds();
			// Positive remaining seconds show a countdown, formatted by formatDurationCompact, in
			// k7_color7. Zero or less shows the expired text in k7_color15.
			if (remainingSeconds > 0) {
				ViewUtil.setText(
						holder.desc,
						TextUtil.colorText(
								"该任务将在"
										+ DateUtil
												.formatDurationCompact(remainingSeconds)
										+ "后过期", R.color.k7_color7));
			} else
				ViewUtil.setText(holder.desc,
						TextUtil.colorText("该任务已经过期", R.color.k7_color15));
		} else {
			ViewUtil.hide((View) holder.desc);
		}
		// The row click is rebound on every call so that it targets the entry at this position.
		convertView.setOnClickListener(new QuestItemClickListener(entry));
		return convertView;
	}

	// 任务项目点击事件
	private class QuestItemClickListener implements View.OnClickListener {

		private QuestEntry item;

		public QuestItemClickListener(QuestEntry item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			GameContext.getInstance().showQuest(item);
		}
	}

	// 任务完成点击事件
	private class QuestFinishClickListener implements View.OnClickListener {

		private QuestEntry item;

		public QuestFinishClickListener(QuestEntry item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			new QuestActionTask(item).start();
		}
	}

	private class QuestActionTask extends FinishQuestInvoker {

		public QuestActionTask(QuestEntry entry) {
			super(entry);
		}

		@Override
		protected void onSuccess() {
			// The inherited success handling runs first, then the rows are redrawn.
			super.onSuccess();
			QuestListAdapter.this.notifyDataSetChanged();
		}

	}
}
