package com.branelia.kingdoms.BD.battle;

/**
 * Answer to an arena attack: the battle (getHero), the player's new arena state (into
 * CityState.cityInfo) and what was gained (getLord), as the hero-info reply carries them.
 */
public class ArenaAttackResponse extends HeroInfoResult {
}
