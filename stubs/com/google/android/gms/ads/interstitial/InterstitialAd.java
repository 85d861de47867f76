/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Loads with no service behind it: any unit id gets an ad, whose show only logs. */
public final class InterstitialAd
{
	/** Answers on the main thread after it returns, as the service does. */
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty())
				callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
			else
				callback.onAdLoaded(new InterstitialAd());
		});
	}

	public void show(Activity activity)
	{
		Log.i("Ads", "Interstitial shown over " + activity.getClass().getSimpleName());
	}
}
