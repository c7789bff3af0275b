/*
 * Codes the four troop roles in a battle: 1 and 2 for the attacking side's main force and
 * reinforcements, and 3 and 4 for the defending side's.
 */
package com.branelia.kingdoms.BD.protocol;

public enum TroopRole {
    TROOP_ROLE_ATTACK_MAIN_FORCE(1), // 主动方主力
    TROOP_ROLE_ATTACE_REINFORCE(2), // 主动方增援
    TROOP_ROLE_DEFEND_MAIN_FORCE(3), // 被动方主力
    TROOP_ROLE_DEFEND_REINFORCE(4); // 被动方增援

    public final int code;

    TroopRole(int code) {
        this.code = code;
    }
}
