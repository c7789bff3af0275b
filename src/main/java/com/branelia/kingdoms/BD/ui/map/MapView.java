package com.branelia.kingdoms.BD.ui.map;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.RoleCache;

/**
 * The world map the host keeps: the fief markers and moving about (FiefMap), and the card shown
 * over it for what was tapped or fought (a city, a lord's camp). reset takes the card away, as
 * before the map moves elsewhere.
 */
public class MapView extends FiefMap {

	private TextView card;

	public void showCity(CityInfo2 city) {
		showCard(city.getName() + "\n等级 " + city.getLevel());
	}

	public void showRoleCache(RoleCache roleCache) {
		showCard(roleCache.getName() + "\n等级 " + roleCache.getLevel());
	}

	/**
	 * A city's state after a fight: the map moves there and the card gives its level. The answers
	 * of a fight hand it on from their worker thread, so it is shown on the UI thread.
	 */
	public void show(final BuildingDetail status) {
		game.post(new Runnable() {
			@Override
			public void run() {
				moveTo(status.getCityId(), true, true);
				showCard("等级 " + status.getBaseLevel());
			}
		});
	}

	public void reset() {
		if (card != null) {
			game.removeView(card);
			card = null;
		}
	}

	private void showCard(String text) {
		reset();
		card = new TextView(game.getContext());
		card.setText(text);
		card.setGravity(Gravity.CENTER);
		// Readable over the map's tiles.
		card.setBackgroundColor(0xFFFFFBF2);
		card.setPadding(16, 8, 16, 8);
		card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reset();
			}
		});
		game.addToScreen(card);
		card.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
