package com.branelia.kingdoms.BD.battle;

/**
 * Answer whose body no caller reads; only a failure (a GameException from the send) matters.
 */
public class BattleBuyUnitResponse extends EmptyResponse {
}
