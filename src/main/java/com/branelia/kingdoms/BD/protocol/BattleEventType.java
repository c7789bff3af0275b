/*
 * Lists the kinds of battle event numbered 1 to 18 and maps a number back to its constant through
 * forNumber. The Chinese comment after each constant names the event.
 */
package com.branelia.kingdoms.BD.protocol;

public enum BattleEventType
{
	BATTLE_EVENT_ACT(1),// 出手
	BATTLE_EVENT_TARGET(2),// 选对象
	BATTLE_EVENT_FIGHT_BACK(3),// 反击
	BATTLE_EVENT_DEMAGE(4),// 普攻命中
	BATTLE_EVENT_SKILL(5),// 技能
	BATTLE_EVENT_DEATH(6),// 死亡
	BATTLE_EVENT_WIN(7),// 额外胜利
	BATTLE_EVENT_RUN_AWAY(8),// 留得青山
	BATTLE_EVENT_BEHEADED(9),// 斩首
	BATTLE_EVENT_BYPASS(10),// 破阵
	BATTLE_EVENT_ROUND(11),// 回合损失
	BATTLE_EVENT_NUM(12),// 显示兵力 当前兵力，总兵力
	BATTLE_EVENT_MORALE(13),// 显示士气 当前士气，总士气
	BATTLE_EVENT_FALL_HP(14),// 显示当前能量 当前能量，总能量
	BATTLE_EVENT_BOUT(15),// 显示回合数
	BATTLE_EVENT_BUFF_SET(16),// buff 开始生效
	BATTLE_EVENT_BUFF_CLEAR(17),// buff效果消失
	BATTLE_EVENT_MODIFY_HP(18); // 血量变化

	public final int value;

	private BattleEventType(int value)
	{
		this.value = value;
	}

	/**
	 * Each case has to mirror the value given to its constant: forNumber(12) returns
	 * BATTLE_EVENT_NUM, while 0, 19 or any negative number falls to default and yields null, so
	 * callers must check for null before using the result.
	 */
	public static BattleEventType forNumber(int value)
	{
		switch (value)
		{
		case 1: return BATTLE_EVENT_ACT;
			
		case 2: return BATTLE_EVENT_TARGET;
		
		case 3: return BATTLE_EVENT_FIGHT_BACK;
		
		case 4: return BATTLE_EVENT_DEMAGE;
		
		case 5: return BATTLE_EVENT_SKILL;
		
		case 6: return BATTLE_EVENT_DEATH;
		
		case 7: return BATTLE_EVENT_WIN;
		
		case 8: return BATTLE_EVENT_RUN_AWAY;
		
		case 9: return BATTLE_EVENT_BEHEADED;
		
		case 10: return BATTLE_EVENT_BYPASS;
		
		case 11: return BATTLE_EVENT_ROUND;
		
		case 12: return BATTLE_EVENT_NUM;
		
		case 13: return BATTLE_EVENT_MORALE;
		
		case 14: return BATTLE_EVENT_FALL_HP;
		
		case 15: return BATTLE_EVENT_BOUT;
		
		case 16: return BATTLE_EVENT_BUFF_SET;
		
		case 17: return BATTLE_EVENT_BUFF_CLEAR;
		
		case 18: return BATTLE_EVENT_MODIFY_HP;
		
		default : return null;
		}
	}
}
