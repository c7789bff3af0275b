/*
 * Lists blacklisted players, each row showing an avatar, name, level and two optional labelled
 * names. Tapping the row opens the player's details, and the delete button opens the removal
 * dialog. Each GeneralSlot supplies the player record plus the two optional objects whose names
 * fill the labelled lines. Each listener captures the slot or record of the position being bound.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.ui.dialog.FriendDetailDialog;
import com.branelia.kingdoms.BD.ui.dialog.RemoveBlacklistDialog;

public class BlackListAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.black_list_item;
	}
	@Override
	public void bindView(View v, Object item, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			BlackListViewHolder holder = new BlackListViewHolder();
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.levelView = (TextView)convertView.findViewById(R.id.level);
			holder.guildView = (TextView)convertView.findViewById(R.id.guild);
			holder.countryView = (TextView)convertView.findViewById(R.id.country);
			holder.deleteButton = (Button)convertView.findViewById(R.id.deleteBtn);
			convertView.setTag(holder);
			
		}
		BlackListViewHolder holder = (BlackListViewHolder) convertView.getTag();
		GeneralSlot slot = (GeneralSlot) getItem(position);
		RecordWrapper item = slot.getGeneral();
		
		// The avatar is loaded into an 81 by 81 box scaled by screen density, so it keeps the same
		// physical size on every density.
		new AsyncImageLoader(item, holder.iconLayout, GameContext.density*81.0F, GameContext.density*81.0F);
		
		ViewUtil.setText((View) holder.nameView, (Object) item.getTitle());
		// The level line is built from the record's height value with an Lv: prefix; a height of
		// 12 gives Lv:12.
		ViewUtil.setText((View) holder.levelView, (Object) ("Lv:"+item.getHeight()));
		// A null object puts a fixed placeholder after the same label instead of a name, so a
		// recycled row never keeps the previous player's text.
		if(slot.getEquipment()!=null){
			ViewUtil.setText((View) holder.guildView, (Object) ("家族:"+slot.getEquipment().getName()));
		}else{
			ViewUtil.setText((View) holder.guildView, (Object) ("家族:"+"无"));
		}
		if(slot.getTreasure()!=null){
			ViewUtil.setText((View) holder.countryView, (Object) ("国家:"+slot.getTreasure().getName()));
		}else{
			ViewUtil.setText((View) holder.countryView, (Object) ("国家:"+"无"));
		}
		
		// Both listeners are replaced on every bind, so taps on a recycled row act on the player
		// now shown and not on the one bound before.
		convertView.setOnClickListener(new PlayerClickListener(slot));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(item));

		return convertView;
	}

	static class BlackListViewHolder {
		ViewGroup iconLayout;
		TextView nameView;
		TextView levelView;
		TextView guildView;
		TextView countryView;
		
		Button deleteButton;
	}
	
	private class PlayerClickListener implements View.OnClickListener{
		private GeneralSlot item;
		public PlayerClickListener(GeneralSlot item){
			this.item = item;
		}
		
		@Override
		public void onClick(View v) {
			FriendDetailDialog dialog = new FriendDetailDialog(item);
			dialog.showDialog();
		}
	}
	
	private class DeleteClickListener implements View.OnClickListener{
		private RecordWrapper player;
		public DeleteClickListener(RecordWrapper player){
			this.player = player;
		}
		
		@Override
		public void onClick(View v) {
			RemoveBlacklistDialog dialog2 = new RemoveBlacklistDialog(player);
			dialog2.showDialog();
		}
	}
}
