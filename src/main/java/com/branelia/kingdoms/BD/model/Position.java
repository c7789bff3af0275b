/*
 * Mutable pair of integer x and y values held in public fields with no behaviour.
 */
package com.branelia.kingdoms.BD.model;

public class Position {
	public int x;
	public int y;
}
