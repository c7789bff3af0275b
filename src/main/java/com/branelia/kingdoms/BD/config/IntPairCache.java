/*
 * Wraps a private map from Integer keys to Integer values that starts empty.
 */
package com.branelia.kingdoms.BD.config;

import java.util.HashMap;

public class IntPairCache {

	private HashMap<Integer, Integer> cache = new HashMap<Integer, Integer>();
	
}
