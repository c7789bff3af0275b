/*
 * Offers the actions for one invited user held in a RankSlot: chatting with them, opening their
 * player view, deleting the invitation, or closing. showDialog binds and fills the views from the
 * record's user before the base dialog shows them. onClick closes this dialog before it hands the
 * user to the game or opens a DeleteInvitedDialog with the same invitation and record.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RankSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;

public class InvitedUserDialog extends CustomDialog implements
		View.OnClickListener {

	/**
	 * Kept only to pass on to DeleteInvitedDialog together with inviteRecord.
	 */
	private PlayerProfile invitation;
	private RankSlot inviteRecord;

	private RecordWrapper user;

	private ViewGroup iconLayout;

	private Button sendMsgButton;

	private Button castleButton;

	private Button closeButton;

	private Button deleteButton;

	public InvitedUserDialog(PlayerProfile invitation, RankSlot inviteRecord) {
		super("选择操作", 1);

		this.invitation = invitation;
		this.inviteRecord = inviteRecord;
		// Read once from the record here; every later read in this dialog uses this reference.
		this.user = inviteRecord.getUser();
	}

	private void fillViews() {
		// A background variant is applied when the user's id equals the current player's city id.
		if (user.getId() == CityState.player.getCityId()) {
			applyBackground(0);
		}

		iconLayout = (ViewGroup) contentView.findViewById(R.id.iconLayout);

		sendMsgButton = (Button) contentView.findViewById(R.id.sendMsgBtn);
		sendMsgButton.setOnClickListener(this);
		castleButton = (Button) contentView.findViewById(R.id.castleBtn);
		castleButton.setOnClickListener(this);
		deleteButton = (Button) contentView.findViewById(R.id.deleteInvitedBtn);
		deleteButton.setOnClickListener(this);
		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(this);

		// Loads the user's icon into iconLayout at 81 scaled by GameContext.scale per side, so at
		// a scale of 2 it is 162 by 162.
		new AsyncImageLoader(user, iconLayout, 81f * GameContext.scale, 81f
				* GameContext.scale);

		ViewUtil.setText(contentView, R.id.name, (Object) user.getTitle());
		// The level field shows getHeight() as a whole number.
		ViewUtil.setText(contentView, R.id.level, (Object) ("等级:" + user.getHeight().intValue()));
		ViewUtil.setText(contentView, R.id.userId, (Object) ("ID:" + user.getId().intValue()));
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_manage_invited_user);
	}

	@Override
	public void showDialog() {
		fillViews();

		super.showDialog();
	}

	@Override
	public void onClick(View v) {
		if (v == sendMsgButton) {
			this.close();
			game.openChat(user);
		} else if (v == castleButton) {
			this.close();
			game.openPlayer(user);
		} else if (v == closeButton) {
			this.close();
		} else if (v == deleteButton) {
			this.close();
			// Deletion continues in a separate dialog that is given the same invitation and
			// record.
			new DeleteInvitedDialog(invitation, inviteRecord).showDialog();
		}
	}
}
