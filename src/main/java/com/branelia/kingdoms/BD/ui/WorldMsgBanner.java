/*
 * Shows one chat message at a time in a top banner. show accepts data only while no message is
 * pending and posts showMessage to the view's queue. showMessage looks up the sender, builds the
 * text from an optional VIP image, a channel tag, the sender's title and the content, and hides
 * the banner after displayDuration. pendingData works as the busy flag: it is cleared when the
 * banner hides or when the lookup fails. A tap opens chat tab 4 for system messages and tab 3 for
 * self messages.
 */
package com.branelia.kingdoms.BD.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.VipLevel;

import java.util.Collections;

public class WorldMsgBanner extends BaseView {
	private ViewGroup worldMsgLayout;
	private TextView worldMsgText;
	private int displayDuration = 4000;
	private GuildChatData pendingData;

	public WorldMsgBanner() {
		worldMsgLayout = (ViewGroup) game.findViewById(R.id.worldMsgLayout);
		worldMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pendingData != null) {
					if(pendingData.isSystem())
						game.openChatTab(4);
					else if(pendingData.isSelf())
						game.openChatTab(3);
				}
			}
		});
		worldMsgText = (TextView) worldMsgLayout.findViewById(R.id.worldMsg);
		// The value read under key 1409, with 35 passed as the fallback argument, replaces the
		// 4000 initializer and is later used as the postDelayed delay in milliseconds.
		displayDuration = CacheMgr.dict.getInt(1409, 35);
	}

	private synchronized void showMessage(GuildChatData data) {
		ViewUtil.show(worldMsgLayout);
		// The sender's record (VIP level, name) is the user looked up by the sender's id.
		RecordWrapper msg;
		try {
			// Loads the users for a one-element id list, then picks that same id out of the
			// result.
			msg = CacheMgr.findUser(data.getPlayerId(), CacheMgr.loadUsers(
					Collections.singletonList(Integer.valueOf(data.getPlayerId()))));
		} catch (GameException e) {
			Log.e("WorldMsgBanner", e.getMessage(), e);
			ViewUtil.hide(worldMsgLayout);
			// Clearing pendingData on failure keeps the banner from staying busy, so the next show
			// call is accepted.
			pendingData = null;
			return;
		}
		StringBuilder content = new StringBuilder();
		VipLevel level = msg.getLocation();
		// The VIP image is added only for a level above 0.
		if(level != null && level.getLevel() > 0)
			 content.append("#player_vip#" + TextUtil.numberImage("vip_", level.getLevel()));
		if (data.isSystem()) {
			content.append(TextUtil.colorText("[世界]", R.color.k7_color12));
		}else if (data.isSelf()) {
			content.append(TextUtil.colorText("[国家]", R.color.k7_color10));
		} 
		// The resulting text reads: optional VIP image, optional channel tag, then
		// "title:content".
		content.append(msg.getTitle()).append(":").append(data.getContent());
		
		ViewUtil.setText(worldMsgText, content.toString(), true);
		worldMsgLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtil.hide(worldMsgLayout);
				pendingData = null;
			}
		}, displayDuration);
	}

	public void setTopMargin(int dp) {
		if (worldMsgLayout != null) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) worldMsgLayout.getLayoutParams();
			// The dp value is scaled and then truncated; for example, 10 dp at scale 1.5 gives a
			// margin of 15 px.
			params.topMargin = (int) (dp * GameContext.scale);
			worldMsgLayout.setLayoutParams(params);
		}
	}

	// ignored while another message is still on screen
	public void show(GuildChatData data) {
		if (pendingData == null) {
			// pendingData is set at once, before the post runs, so a second show call in the
			// meantime is dropped.
			pendingData = data;
			worldMsgLayout.post(new Runnable() {
				@Override
				public void run() {
					// The field is read when the runnable runs, not when it is posted.
					showMessage(pendingData);
				}
			});
		}
	}
}
