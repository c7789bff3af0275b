/*
 * Loads a building icon through ImageTask and sets it as a View's background. Each constructor
 * tags the view under R.id.icon with its creation time and binds a file named from
 * ByteUtil.combineToLong of the building's type id and level, plus .png. onDrawableLoaded applies
 * the image only if that tag still matches, so a newer request on the same view wins.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BuildSlot;

public class GuildIconLoader extends ImageTask {

	private View iconView;
	private long requestId;
	private float iconWidth;
	private float iconHeight;

	public GuildIconLoader(BuildSlot building, View view) {
		// Sizes of -2 skip the resize in onDrawableLoaded.
		this(building, view, -2, -2);
	}

	public GuildIconLoader(BuildSlot building, View view, float width,
			float height) {
		this.placeholderName = "stub_guild_icon.jpg";
		this.iconView = view;
		this.iconWidth = width;
		this.iconHeight = height;
		requestId = System.currentTimeMillis();
		iconView.setTag(R.id.icon, Long.valueOf(requestId));
		bind(new StringBuilder(String.valueOf(ByteUtil.combineToLong(building
				.getTypeId(), building.getLevel()))).append(".png").toString());
	}

	/**
	 * Also sets the star display in container from the building's cost.
	 */
	public GuildIconLoader(BuildSlot building, View view, ViewGroup container,
			float width, float height) {
		this.placeholderName = "stub_guild_icon.jpg";
		this.iconView = view;
		this.iconWidth = width;
		this.iconHeight = height;
		this.requestId = System.currentTimeMillis();
		iconView.setTag(R.id.icon, Long.valueOf(requestId));
		bind(new StringBuilder(String.valueOf(ByteUtil.combineToLong(building
				.getTypeId(), building.getLevel()))).append(".png").toString());
		ViewUtil.setStars(container, building.getCost());
	}

	@Override
	public String getUrlPrefix() {
		return GameContext.imageUrlPrefix;
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
		if (((Long) iconView.getTag(R.id.icon)).longValue() == requestId) {
			// Clears the old background's callback so it no longer refers to this view.
			if(iconView.getBackground() != null)
				iconView.getBackground().setCallback(null);
			iconView.setBackgroundDrawable(drawable);
			// Only positive sizes resize, and the values are truncated to int.
			if (iconWidth > 0 && iconHeight > 0) {
				ViewUtil.setSize(iconView,(int)iconWidth,(int)iconHeight);
			}
		}
	}
}
