package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.GuildSummary;
import com.branelia.kingdoms.BD.protocol.IndexedItemList;

import java.util.ArrayList;
import java.util.List;

public class UserListResponse extends BaseResponse {
	private CityInfo2 cityInfo;
	private List<GuildSummary> users = new ArrayList<GuildSummary>();
	private String message;

	public List<GuildSummary> getUsers() {
		return users;
	}

	/**
	 * The text the server sent with the list: shown when the lookup did not find one user; with one
	 * user found, what is bound to his account ("kind code:value", apart by commas).
	 */
	public String getMessage() {
		return message;
	}

	@Override
	protected void parseResponse(byte[] array, int startFrom) {
		IndexedItemList msg = new IndexedItemList();
		ProtobufIOUtil.mergeFrom(array, msg, msg);
		cityInfo = new CityInfo2(msg.getIndex(), msg.getLabel());
		message = msg.getLabel();
		// Items are appended only when present and non-empty; users starts empty, so getUsers
		// never returns null.
		if (msg.hasItems() && msg.getItemCount() > 0) {
			users.addAll(msg.getItems());
		}

	}
}
