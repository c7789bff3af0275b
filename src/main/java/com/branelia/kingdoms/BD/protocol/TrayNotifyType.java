/*
 * Assigns each tray notification kind a code, running from 1 to 12 in declaration order.
 */
package com.branelia.kingdoms.BD.protocol;

public enum TrayNotifyType {
    TRAY_NOTIFY_FARM(1),
	TRAY_NOTIFY_FRIEND_ADD(2), // 添加好友
	TRAY_NOTIFY_POKE(3), // 好友敲你
	TRAY_NOTIFY_MEET(4), // 发起遇见请求
	TRAY_NOTIFY_MESSAGE(5), // 邮件
	TRAY_NOTIFY_GM_MESSAGE(6), // GM缺省通知
	TRAY_NOTIFY_BATTLE_INFO(7),
	TRAY_NOTIFY_ROBOT_MONEY_ABSENCE(8), // 挂机没钱
	TRAY_NOTIFY_ROBOT_BAG_FULL(9), // 挂机包满
	TRAY_NOTIFY_ROBOT_FARM_ABSENCE(10), // 挂机种植地不足
	TRAY_NOTIFY_GM_MESSAGE_1(11), // GM通知
	TRAY_NOTIFY_GM_MESSAGE_2(12); // GM通知

	/**
	 * Readable directly or through getCode, and both give the same fixed value for each constant.
	 */
	public final int code;

	TrayNotifyType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}
}
