/*
 * Hosts the game: onCreate stores this instance in singleton for code elsewhere, and onDestroy has
 * GameSP release its provider before the activity itself tears down.
 */
package com.lanrinex.yszclient;

import android.app.Activity;
import android.os.Bundle;

import com.lanrinex.yszclient.sp.core.GameSP;

public class MainActivity extends Activity {
	/**
	 * The order is the one CM_INIT_GID_TYPE sends.
	 */
	public enum GidType { zh_CN, zh_TW, zh_HK, ko_KR, en_US }
	public static MainActivity singleton;
	public GidType m_GidType = GidType.zh_CN;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		singleton = this;
	}
	@Override
	protected void onDestroy( ) {
		GameSP.uninitialize( );
		super.onDestroy( );
	}
}
