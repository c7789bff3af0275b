/*
 * Holds the shared row binding for honor ranking lists; subclasses supply only the title text
 * through getTitle. getView inflates honor_rank_item once, keeps the child views in an
 * HonorViewHolder tag, and then always calls bindView. bindView runs five steps in turn, for the
 * player, rank, guild, title and reward. Every step that handles an optional part has an else
 * branch that clears the text, the background and the listener, because rows are recycled and
 * would otherwise keep data and click targets from an earlier entry.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.HonorRankInfo;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.StoreItemDialog;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;

public abstract class HonorRankBaseAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.honor_rank_item;
	}

	/**
	 * Supplies the description line for one entry; this is the only part that differs between
	 * subclasses.
	 */
	protected abstract String getTitle(HonorRankInfo info);
	
	/**
	 * Reads the holder from the view's tag, so it works only on views that came from getView,
	 * where the tag is set.
	 */
	@Override
	public void bindView(View view, Object item, int pos) {
		HonorViewHolder holder = (HonorViewHolder) view.getTag();
		HonorRankInfo info = (HonorRankInfo) item;
		bindPlayer(holder, info);
		bindRank(holder, info);
		bindGuild(holder, info);
		bindTitle(holder, info);
		bindReward(holder, info);
	}
	
	/**
	 * With a user, loads the avatar at 81 times GameContext.scale square, makes it open that
	 * player, and shows the title followed by the id in parentheses.
	 */
	protected void bindPlayer(HonorViewHolder holder, 
			final HonorRankInfo info){
		if (info.getUser() != null) {
			new AsyncImageLoader(info.getUser(), holder.icon, 81 * com.branelia.kingdoms.BD.display.GameContext.scale,
					81 * com.branelia.kingdoms.BD.display.GameContext.scale);
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					com.branelia.kingdoms.BD.display.GameContext.getInstance().openPlayer(info.getUser());
				}
			});
			ViewUtil.setText((View) holder.name, (Object) (info.getUser().getTitle() + "  ("
					+ info.getUser().getId() + ")"));
		} else {
			// Resets the avatar, its listener and the name so that an entry without a user shows
			// nothing from a recycled row.
			ViewUtil.setBackground(holder.icon, (Object) null);
			holder.icon.setOnClickListener(null);
			ViewUtil.setText((View) holder.name, (Object) "");
		}
	}
	
	protected void bindRank(HonorViewHolder holder, final HonorRankInfo info){
		// The rank comes from the entry's index in the adapter rather than from pos: index 0 gets
		// the special frame and "NO.1", and any other index shows index plus one, so index 4 shows
		// "NO.5".
		if (indexOf((Object)info) == 0) {
			ViewUtil.setBackground(holder.honorRankFrame,
					Integer.valueOf(R.drawable.rank_no_one));
			ViewUtil.setText(holder.honorRankFrame,
					R.id.honorRank, TextUtil.colorText("NO.1", R.color.k7_color4));
		} else {
			ViewUtil.setBackground(holder.honorRankFrame, Integer.valueOf(R.drawable.rank_no));
			ViewUtil.setText(
					holder.honorRankFrame,
					R.id.honorRank,
					TextUtil.colorText("NO." + (indexOf((Object)info) + 1),
							R.color.k7_color9));
		}
	}
	
	/**
	 * A guild is shown underlined and opens FamilyDialog with its id; without a guild the
	 * underline and the listener are removed so that a recycled row is not clickable.
	 */
	protected void bindGuild(HonorViewHolder holder, final HonorRankInfo info){
		if (info.getGuild() != null) {
			ViewUtil.setText((View) holder.guild,
					(Object) ("家族:" + info.getGuild().getName()));
			ViewUtil.underline(holder.guild);
			holder.guild.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new FamilyDialog().open(info.getGuild().getId());
				}
			});
		} else {
			ViewUtil.setText((View) holder.guild, (Object) "家族: 无");
			ViewUtil.removeUnderline(holder.guild);
			holder.guild.setOnClickListener(null);
		}
	}
	
	protected void bindTitle(HonorViewHolder holder, final HonorRankInfo info){
		ViewUtil.setText(holder.desc, getTitle(info));
	}
	
	/**
	 * The reward icon is loaded at 70 times scale and opens a StoreItemDialog for that reward;
	 * without a reward the background and the listener are cleared.
	 */
	protected void bindReward(HonorViewHolder holder, final HonorRankInfo info){
		if (info.getReward() != null) {
			new IconLoader(info.getReward()
					.getIcon(), holder.reward, 70 * com.branelia.kingdoms.BD.display.GameContext.scale, 70 * com.branelia.kingdoms.BD.display.GameContext.scale);
			holder.reward.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new StoreItemDialog(info.getReward()).showDialog();
				}
			});
		} else {
			ViewUtil.setBackground((View) holder.reward, (Object) null);
			holder.reward.setOnClickListener(null);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row gets its holder and has the rank frame made visible; every call, new or
		// recycled, then rebinds through bindView.
		if (convertView == null) {
			convertView = com.branelia.kingdoms.BD.display.GameContext.getInstance().inflate(getLayoutId());
			HonorViewHolder holder = new HonorViewHolder();
			holder.icon = convertView.findViewById(R.id.icon);
			holder.honorRankFrame = convertView.findViewById(R.id.honorRankFrame);
			ViewUtil.show(holder.honorRankFrame);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.guild = (TextView) convertView.findViewById(R.id.guild);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.reward = (ImageView) convertView.findViewById(R.id.reward);
			convertView.setTag(holder);
		}
		Object item = getItem(position);
		bindView(convertView, item, position);
		return convertView;
	}

	/**
	 * Caches the child views of one row; the icon and the rank frame are kept as plain Views
	 * because they are only given backgrounds, text and listeners.
	 */
	class HonorViewHolder {
		View icon;
		View honorRankFrame;
		TextView name;
		TextView guild;
		TextView desc;
		ImageView reward;
	}
}
