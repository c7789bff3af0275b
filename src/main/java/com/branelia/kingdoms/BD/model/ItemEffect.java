package com.branelia.kingdoms.BD.model;

/**
 * The effect row a campaign reward unit refers to (itemEffectCache); only handed on, never read.
 */
public class ItemEffect {
}
