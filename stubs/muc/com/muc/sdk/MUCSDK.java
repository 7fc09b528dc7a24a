/*
 * Static state holds the activity, a guest account that persists until logout, and the paid flag
 * that pay reads.
 */
package com.muc.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.UUID;

/**
 * Stand-in for the MUC platform SDK (sign-in, billing, user centre, forum), an outside service
 * that can't be had here. Sign-in gives a guest account; payment answers unpaid unless a test
 * calls setPaid; the pages are plain dialogs.
 */
public class MUCSDK {
	private static Activity sActivity;
	private static String sAccount;
	private static boolean sPaid = false;
	public static void init(Activity activity, String appId) {
		if(appId == null || appId.isEmpty( )) {
			throw new IllegalArgumentException("MUC app id is empty");
		}
		sActivity = activity;
	}
	/**
	 * Returns the signed-in account, or null when sign-in fails.
	 */
	public static String login( ) {
		if(sAccount == null) {
			sAccount = "guest_" + UUID.randomUUID( ).toString( ).substring(0, 8);
		}
		return sAccount;
	}
	public static void logout( ) {
		sAccount = null;
	}
	/**
	 * Returns null when the order is paid, else the reason it is not.
	 */
	public static String pay(String order, int count, String proName) {
		return sPaid ? null : "unpaid";
	}
	/**
	 * For tests only: makes later payments answer paid.
	 */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}
	public static void showUserCenter( ) {
		showPage("user centre");
	}
	public static void showForum( ) {
		showPage("forum");
	}
	private static void showPage(String page) {
		new AlertDialog.Builder(sActivity)
			.setTitle("MUC " + page)
			.setMessage("account: " + sAccount)
			.setPositiveButton("OK", null)
			.show( );
	}
}
