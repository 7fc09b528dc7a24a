/*
 * Replaces ServiceProvider's two native calls, turning each into text that is printed and added to
 * received.
 */
package com.lanrinex.yszclient.engine;

import com.lanrinex.yszclient.sp.core.ServiceProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native game, which receives ServiceProvider's native calls: it prints each
 * message ("game <- 1001 data", "game <- logout") and keeps it in received for tests.
 */
@Implements(ServiceProvider.class)
public class ShadowServiceProvider {
	public static final List<String> received = new ArrayList<String>( );
	@Implementation
	protected static void sendGameMessage(ServiceProvider sp, int msgType,
			String msgData) {
		receive(msgType + " " + msgData);
	}
	@Implementation
	protected static void onLogoutCallBack(ServiceProvider sp) {
		receive("logout");
	}
	private static void receive(String message) {
		System.out.println("game <- " + message);
		received.add(message);
	}
}
