/*
 * The caller blocks on a one-count latch that only the task posted to the UI thread releases, so
 * run returns after the work has finished.
 */
package com.lanrinex.yszclient;

import android.app.Activity;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a Runnable on the activity's UI thread and returns once it has run.
 */
public class UIThreadSynter {
	private Activity mActivity;
	public UIThreadSynter(Activity activity) {
		mActivity = activity;
	}
	public void run(final Runnable runnable) {
		final CountDownLatch done = new CountDownLatch(1);
		mActivity.runOnUiThread(new Runnable( ) {
			@Override
			public void run( ) {
				try {
					runnable.run( );
				} finally {
					done.countDown( );
				}
			}
		});
		try {
			done.await( );
		} catch(InterruptedException e) {
			Thread.currentThread( ).interrupt( );
		}
	}
}
