/*
 * Creates one AppOpenManager when the application starts and keeps it in a static field.
 */
package com.ixraRix;

import android.app.Application;

public class MyApplication extends Application {
	public static AppOpenManager appOpenManager;

	@Override
	public void onCreate() {
		super.onCreate();
		appOpenManager = new AppOpenManager(this);
	}
}
