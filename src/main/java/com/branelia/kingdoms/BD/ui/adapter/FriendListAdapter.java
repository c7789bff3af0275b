/*
 * List adapter for friend rows, each a GeneralSlot. Its general supplies the portrait, title and
 * level, and its equipment and treasure names fill two labelled lines, with a fixed fallback when
 * either is null. Tapping a row opens a FriendDetailDialog for the slot, and the chat button opens
 * a chat with that general.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.ui.dialog.FriendDetailDialog;

public class FriendListAdapter extends BaseListAdapter{

	@Override
	public int getLayoutId() {
		return R.layout.friend_list_item;
	}

	@Override
	public void bindView(View convertView, Object item, int index) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder is created once per inflated row and read back from the tag on reuse.
		FriendHolder h;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			h = new FriendHolder();
			h.iconLayout = (ViewGroup)convertView.findViewById(R.id.iconLayout);
			h.name = (TextView) convertView.findViewById(R.id.name);
			h.level = (TextView) convertView.findViewById(R.id.level);
			h.guild = (TextView) convertView.findViewById(R.id.guild);
			h.country = (TextView) convertView.findViewById(R.id.country);
			h.chatBtn = (Button) convertView.findViewById(R.id.chatBtn);
			convertView.setTag(h);
		}
		h = (FriendHolder) convertView.getTag();

		GeneralSlot entry = (GeneralSlot)getItem(position);

		RecordWrapper g =  entry.getGeneral();
		// Portrait size is 81 times the display scale, for example 162 at scale 2.
		new AsyncImageLoader(g, h.iconLayout, 81 * GameContext.scale,
				81 * GameContext.scale);
		ViewUtil.setText((View) h.name, (Object) g.getTitle());
		// The level shown is the general's getHeight value, after a "Lv:" prefix.
		ViewUtil.setText((View) h.level, (Object) ("Lv:"+g.getHeight()));
		// Both branches write the line, so a recycled row never keeps the previous friend's name
		// when the new one has none.
		if(entry.getEquipment() != null)
			ViewUtil.setText((View) h.guild, (Object) ("家族:"+entry.getEquipment().getName()));
		else 
			ViewUtil.setText((View) h.guild, (Object) ("家族:"+"无"));
		if(entry.getTreasure() != null)
			ViewUtil.setText((View) h.country, (Object) ("国家:"+entry.getTreasure().getName()));
		else
			ViewUtil.setText((View) h.country, (Object) ("国家:"+"无"));
		
		// Both listeners are replaced on every bind so they point at the current row's entry and
		// general.
		convertView.setOnClickListener(new FriendClickListener(entry));
		h.chatBtn.setOnClickListener(new ChatClickListener(g));
		return convertView;
	}


	/**
	 * Holds the slot captured at bind time and opens its detail dialog on click.
	 */
	private class FriendClickListener implements OnClickListener {
		private GeneralSlot entry;

		public FriendClickListener(GeneralSlot entry) {
			this.entry = entry;
		}

		@Override
		public void onClick(View v) {

			new FriendDetailDialog(entry).showDialog();
		}
	}
	
	/**
	 * Holds the general captured at bind time and opens a chat with it on click.
	 */
	private class ChatClickListener implements OnClickListener {
		private RecordWrapper target;

		public ChatClickListener(RecordWrapper target) {
			this.target = target;
		}

		@Override
		public void onClick(View v) {

			GameContext.getInstance().openChat(target);
		}
	}


	private static class FriendHolder {
		ViewGroup iconLayout;
		TextView name;
		TextView level;
		TextView guild;
		TextView country;
		Button   chatBtn;
	}
}
