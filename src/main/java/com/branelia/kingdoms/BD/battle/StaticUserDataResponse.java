package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.protocol.CityInfo;
import com.branelia.kingdoms.BD.protocol.CompositeMessage2;
import com.branelia.kingdoms.BD.protocol.GuildDataPack;
import com.branelia.kingdoms.BD.protocol.HonorDetail;
import com.branelia.kingdoms.BD.protocol.MachineStatInfo;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;
import com.branelia.kingdoms.BD.protocol.PlayerSummary;
import com.branelia.kingdoms.BD.protocol.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to StaticUserDataRequest: one list per kind of user data (event logs, messages, tray
 * items, notifications, battle and troop logs, player summaries, arena log). Only the lists of
 * the kind asked for are filled; the others stay empty, never null.
 */
public class StaticUserDataResponse extends BaseResponse {
	private List<FamilyEvent> familyEvents = new ArrayList<FamilyEvent>();
	private List<MachineStatInfo> messages = new ArrayList<MachineStatInfo>();
	private List<CompositeMessage2> items = new ArrayList<CompositeMessage2>();
	private List<ServerInfo> notifications = new ArrayList<ServerInfo>();
	private List<CityInfo> battleLogs = new ArrayList<CityInfo>();
	private List<PlayerSummary> playerSummaries = new ArrayList<PlayerSummary>();
	private List<PlayerStateMessage> dataList = new ArrayList<PlayerStateMessage>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		GuildDataPack msg = new GuildDataPack();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		// Each event gets its own FamilyEvent; user, family and item are resolved later through
		// the cache (CacheMgr.resolveEventList).
		if (msg.hasFirstItems()) {
			for (HonorDetail detail : msg.getFirstItems()) {
				FamilyEvent event = new FamilyEvent();
				event.setEvent(detail);
				familyEvents.add(event);
			}
		}
		if (msg.hasSecondItems())
			messages = msg.getSecondItems();
		if (msg.hasThirdItems())
			items = msg.getThirdItems();
		if (msg.hasFourthItems())
			notifications = msg.getFourthItems();
		if (msg.hasFifthItems())
			battleLogs = msg.getFifthItems();
		if (msg.hasSixthItems())
			playerSummaries = msg.getSixthItems();
		if (msg.hasSeventhItems())
			dataList = msg.getSeventhItems();
	}

	/** Event logs (real log, robot log), in the order received. */
	public List<FamilyEvent> getFamilyEvents() {
		return familyEvents;
	}

	/** Chat messages. */
	public List<MachineStatInfo> getMessages() {
		return messages;
	}

	/** Tray items of the notification service. */
	public List<CompositeMessage2> getItems() {
		return items;
	}

	public List<ServerInfo> getNotifications() {
		return notifications;
	}

	/** Fief battle logs (attack and defend). */
	public List<CityInfo> getBattleLogs() {
		return battleLogs;
	}

	/** Troop logs come in the same list as the battle logs. */
	public List<CityInfo> getTroopLogs() {
		return battleLogs;
	}

	public List<PlayerSummary> getPlayerSummaries() {
		return playerSummaries;
	}

	/** Arena log. */
	public List<PlayerStateMessage> getDataList() {
		return dataList;
	}
}
