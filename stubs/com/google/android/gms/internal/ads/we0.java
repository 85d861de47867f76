/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class we0
{
	/** Logs an error. */
	public static void e(String message, Throwable throwable)
	{
		Log.e("Ads", message, throwable);
	}
}
