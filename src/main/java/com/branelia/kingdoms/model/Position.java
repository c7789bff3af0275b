package com.branelia.kingdoms.model;

public class Position {
	public int x;
	public int y;
}
