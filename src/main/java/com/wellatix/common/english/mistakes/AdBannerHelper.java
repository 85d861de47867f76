/*
 * Creates a banner-size ad view for the given unit id, adds it to the caller's layout and only
 * then starts its load with an empty request.
 */
package com.wellatix.common.english.mistakes;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.k0.b_2;

/**
 * Puts a banner ad into a screen's ad layout.
 */
public class AdBannerHelper
{
	public static void showBannerAd(Activity activity, LinearLayout layout, String adUnitId)
	{
		b_2 adView = new b_2(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adUnitId);
		layout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
