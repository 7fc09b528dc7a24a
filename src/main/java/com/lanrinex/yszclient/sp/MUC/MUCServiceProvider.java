/*
 * Each ServiceProvider hook maps to one MUC SDK call, and the result goes back by its own route:
 * sign-in becomes a JM_LOGIN or JM_LOGIN_FAIL message to the game, logout fires the logout
 * callback, and payment ends in the recharge success or fail handler.
 */
package com.lanrinex.yszclient.sp.MUC;

import android.app.Activity;

import com.lanrinex.yszclient.sp.core.ServiceProvider;
import com.muc.sdk.MUCSDK;

/**
 * The MUC platform's provider: sign-in, payment and pages go through the MUC SDK.
 */
public class MUCServiceProvider extends ServiceProvider {
	@Override
	public void initialize(String spid, Activity activity) {
		super.initialize(spid, activity);
		MUCSDK.init(activity, spid);
	}
	@Override
	public void login( ) {
		// A null account means sign-in failed; the game then gets JM_LOGIN_FAIL with empty data.
		String account = MUCSDK.login( );
		if(account != null) {
			sendGameMessage(this, JM_LOGIN, account);
		} else {
			sendGameMessage(this, JM_LOGIN_FAIL, "");
		}
	}
	@Override
	public void logout(int npaiRoleLv, String npassSId,
			String nuserAccount, String nRoleName) {
		MUCSDK.logout( );
		onLogoutCallBack(this);
	}
	@Override
	public void recharge(int chargeEntity, int count, String proName,
			String order) {
		// pay gives null when paid, otherwise a reason string that is passed straight to
		// onRechargeFail.
		String reason = MUCSDK.pay(order, count, proName);
		if(reason == null) {
			onRechargeSuccess(String.valueOf(count));
		} else {
			onRechargeFail(reason);
		}
	}
	@Override
	public void recharge(int chargeEntity, int count, String proName,
			String order, int monthTag) {
		// monthTag is dropped, so a month recharge pays exactly like a plain one.
		recharge(chargeEntity, count, proName, order);
	}
	@Override
	public void showUserCenter( ) {
		MUCSDK.showUserCenter( );
	}
	@Override
	public void showGameBBS( ) {
		MUCSDK.showForum( );
	}
}
