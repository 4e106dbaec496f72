/*
 * Writes info-level log messages only while debugMode is set.
 */
package com.ixraRix;

import android.util.Log;

public class MyLog {

	private static boolean debugMode = false;
	public static void LogMsg(String tag,String msg)
	{
		if(debugMode)
		Log.i(tag,msg);
	}
}
