/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.we0;

/** A banner view's listener, size and unit id; its load puts a placeholder ad into the view. */
public final class a3
{
	private final ViewGroup view;
	private AdListener listener;
	private AdSize size;
	private String adUnitId;

	public a3(ViewGroup view)
	{
		this.view = view;
	}

	public AdListener d()
	{
		return listener;
	}

	public AdSize e()
	{
		return size;
	}

	public String m()
	{
		return adUnitId;
	}

	public void t(AdListener listener)
	{
		this.listener = listener;
	}

	public void u(AdSize size)
	{
		this.size = size;
	}

	public void w(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	/** A request with a unit id is answered with one solid box of the banner's size that says "Ad". */
	public void load(AdRequest request)
	{
		if (adUnitId == null || adUnitId.isEmpty())
		{
			we0.e("The ad unit id must be set before loadAd is called.", null);
			return;
		}

		Context context = view.getContext();
		TextView ad = new TextView(context);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(0xFF000000);
		ad.setBackgroundColor(0xFFFFD54F);
		ad.setLayoutParams(new ViewGroup.LayoutParams(size.getWidthInPixels(context), size.getHeightInPixels(context)));
		view.removeAllViews();
		view.addView(ad);
	}
}
