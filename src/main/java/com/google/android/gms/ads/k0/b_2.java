/*
 * A ViewGroup that holds at most one meaningful child and centres it. The ad listener, size, unit
 * id and load calls are forwarded to the a3 object created in the public constructor. When there
 * is no visible child, measuring falls back to the configured ad size in pixels, so the view can
 * reserve space before anything is shown.
 */
package com.google.android.gms.ads.k0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.a3;
import com.google.android.gms.internal.ads.we0;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class b_2
	extends ViewGroup
{
	/**
	 * a3 is given this before the constructor returns, and the annotation allows the field to hold
	 * that not-yet-fully-initialised reference. The protected constructor never assigns it, so it
	 * stays null there.
	 */
	@NotOnlyInitialized
	private a3 c;

	public AdListener getAdListener()
	{
		return c.d();
	}

	public AdSize getAdSize()
	{
		return c.e();
	}

	public String getAdUnitId()
	{
		return c.m();
	}

	/**
	 * Coordinates passed to layout are relative to this view, so only the spans r - l and bottom -
	 * top matter. For example, a span of 321 with a child 300 wide gives childLeft 10, and integer
	 * division leaves the odd pixel on the right.
	 */
	protected final void onLayout(boolean changed, int l, int top, int r, int bottom)
	{
		View child = getChildAt(0);
		
		if (child != null && child.getVisibility() != View.GONE)
		{
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			int childLeft = (r - l - childWidth) / 2;
			int childTop = (bottom - top - childHeight) / 2;
			child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
		}
	}

	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int childWidth;
		int childHeight;

		View child = getChildAt(0);
		
		// A GONE child takes no space, so it is treated the same as having no child.
		if (child == null || child.getVisibility() == GONE)
		{
			// Without a visible child, size the view after the configured ad size
			childWidth = 0;
			childHeight = 0;

			AdSize adSize;

			// getAdSize throws NullPointerException when c was never set, as after the protected
			// constructor. That is caught here and the size is left at 0x0.
			try
			{
				adSize = getAdSize();
			}
			catch (NullPointerException ex)
			{
				we0.e("Unable to retrieve ad size.", ex); 
				adSize = null;
			}

			if (adSize != null)
			{
				Context context = getContext();
				childWidth = adSize.getWidthInPixels(context);
				childHeight = adSize.getHeightInPixels(context);
			}
		}
		else
		{
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();
		}

		// The suggested minimum comes from the background or the minimum-size attributes, and the
		// larger of the two values wins.
		int minWidth = Math.max(childWidth, getSuggestedMinimumWidth());
		int minHeight = Math.max(childHeight, getSuggestedMinimumHeight());

		// resolveSize caps the desired size under AT_MOST, returns the spec size under EXACTLY and
		// keeps the desired size under UNSPECIFIED. For example, wanting 640 against AT_MOST 500
		// gives 500.
		setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
	}

	public void setAdListener(AdListener adListener)
	{
		c.t(adListener);
	}

	public void setAdSize(AdSize adSize)
	{
		c.u(adSize);
	}

	public void setAdUnitId(String adUnitId)
	{
		c.w(adUnitId);
	}

	protected b_2()
	{
		super(null);
	}

	public b_2(Context context)
	{
		super(context);
		c = new a3(this);
	}

	public void loadAd(AdRequest adRequest)
	{
		c.load(adRequest);
	}

}
