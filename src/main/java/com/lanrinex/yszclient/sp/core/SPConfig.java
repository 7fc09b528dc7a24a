/*
 * Supplies a new MUCServiceProvider on each call as the concrete provider.
 */
package com.lanrinex.yszclient.sp.core;

import com.lanrinex.yszclient.sp.MUC.MUCServiceProvider;

public class SPConfig {
	public static ServiceProvider getServiceProviderInstance( ) {
		return new MUCServiceProvider( );
	}
}
