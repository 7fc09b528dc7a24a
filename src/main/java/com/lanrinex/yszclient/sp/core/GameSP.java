/*
 * Holds one process-wide ServiceProvider in sp. initialize builds it through SPConfig on the first
 * call and binds it to MainActivity.singleton. uninitialize releases it and clears sp, so a later
 * initialize builds a fresh one.
 */
package com.lanrinex.yszclient.sp.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanrinex.yszclient.MainActivity;
import com.lanrinex.yszclient.UIThreadSynter;

public class GameSP {
	public static ServiceProvider sp;
	public static ServiceProvider initialize(String spid) {
		if(sp == null) {
			try {
				ServiceProvider _sp = SPConfig.getServiceProviderInstance();
				_sp.initialize(spid, MainActivity.singleton);
				// Assigned only after initialize returns, so a provider whose initialize throws is
				// never stored.
				sp = _sp;
			} catch(Exception e) {
				// On failure sp stays null, this call returns null and the next call tries again;
				// the dialog's only button ends the process.
				e.printStackTrace();
				new AlertDialog.Builder(MainActivity.singleton)
				.setTitle("错误").setMessage(
					"初始化运营商模块失败！\n" + e.toString()
				)
				.setPositiveButton("确定", 
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				})
				.show();
			}
		}
		return sp;
	}
	public static void uninitialize( ) {
		if(sp != null) {
			new UIThreadSynter(MainActivity.singleton)
			.run(new Runnable( ) {
				@Override
				public void run() {
					sp.uninitialize( );
					sp = null;
				}
			});
		}
	}
}
