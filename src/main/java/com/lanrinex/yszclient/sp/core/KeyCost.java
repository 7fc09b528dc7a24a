/*
 * Maps gamepad key codes to game key codes through a lazily created singleton. Every listed code
 * maps to itself, so getKey returns its own argument for each listed key.
 */
package com.lanrinex.yszclient.sp.core;

import java.util.HashMap;

public class KeyCost {
	private HashMap<Integer, Integer> keyMap;
	public static final int KEY_UP = 9006;
	public static final int KEY_DOWN = 9007;
	public static final int KEY_LEFT = 9008;
	public static final int KEY_RIGHT = 9009;
	public static final int KEY_A = 9010;
	public static final int KEY_B = 9011;
	public static final int KEY_X = 9012;
	public static final int KEY_Y = 9013;
	public static final int KEY_L1 = 9014;
	public static final int KEY_L2 = 9015;
	public static final int KEY_R1 = 9016;
	public static final int KEY_R2 = 9017;
	/**
	 * Resolves through the KEY_UP entry.
	 */
	public static final int KEY_DIRECTION = KEY_UP;
	/**
	 * SELECT and START skip to 9023 and 9024, so 9018 to 9022 have no entry.
	 */
	public static final int KEY_SELECT = 9023;
	public static final int KEY_START = 9024;
	private static KeyCost instance;
	
	private KeyCost( ) {
		keyMap = new HashMap<Integer, Integer>( );
		keyMap.put(KEY_UP, KEY_UP);
		keyMap.put(KEY_DOWN, KEY_DOWN);
		keyMap.put(KEY_LEFT, KEY_LEFT);
		keyMap.put(KEY_RIGHT, KEY_RIGHT);
		keyMap.put(KEY_A, KEY_A);
		keyMap.put(KEY_B, KEY_B);
		keyMap.put(KEY_X, KEY_X);
		keyMap.put(KEY_Y, KEY_Y);
		keyMap.put(KEY_L1, KEY_L1);
		keyMap.put(KEY_L2, KEY_L2);
		keyMap.put(KEY_R1, KEY_R1);
		keyMap.put(KEY_R2, KEY_R2);
		keyMap.put(KEY_SELECT, KEY_SELECT);
		keyMap.put(KEY_START, KEY_START);
	}
	
	public static KeyCost getInstance( ) {
		if(instance == null) {
			instance = new KeyCost( );
		}
		return instance;
	}
	
	/**
	 * An unlisted code, such as 9020, finds no entry, and unboxing the null result throws
	 * NullPointerException.
	 */
	public int getKey(int keyCode) {
		return keyMap.get(keyCode);
	}
}
