/*
 * Numbers the kinds of attack from 1 to 7; each constant keeps its code in value, which getValue
 * returns, and there is no lookup from a number back to a constant.
 */
package com.branelia.kingdoms.BD.protocol;

public enum AttackType
{
	E_BATTLE_COMMON_ATTACK(1), // 普通攻击
	E_BATTLE_PLUNDER_ATTACK(2), // 搜刮战
	E_BATTLE_DUNGEON_ATTACK(3), // 挑战副本
	E_BATTLE_DUEL_ATTACK(4), // 决斗场
	E_BATTLE_MASSACRE_ATTACK(5), // 大屠杀
	E_BATTLE_ARENA_ATTACK(6),// 竞技场
	E_BATTLE_MONSTER_ATTACK(7); // 打怪

	public final int value;

	private AttackType(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
