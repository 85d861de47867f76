/*
 * Wraps an IBinder as a client of the interface named by the descriptor string passed to the
 * superclass, turning each method call into a numbered request. Each method gets a Parcel from K,
 * writes any arguments in order, and passes it with a fixed code to K0. The exception is f, which
 * passes code 13 to F0 and reads kz entries back from the Parcel it returns.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.aj;
import com.google.android.gms.internal.ads.cj;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.sz;

import java.util.List;

public final class l1
	extends aj
	implements n1
{
	l1(IBinder binder)
	{
		super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
	}

	@Override
	public final void K2(b4 listener)
	{
		Parcel parcel = K();
		cj.d(parcel, listener);
		K0(14, parcel);
	}

	@Override
	public final void Q0(sz publisherInitializationListener)
	{
		Parcel parcel = K();
		cj.f(parcel, publisherInitializationListener);
		K0(12, parcel);
	}

	@Override
	public final void Y0(String adUnitId, c.a.a.a.c.a_2 activity)
	{
		Parcel parcel = K();
		// The string is written before the activity, so the receiving side must read them in this
		// same order.
		parcel.writeString(adUnitId);
		cj.f(parcel, activity);
		K0(6, parcel);
	}

	@Override
	public final List f()
	{
		Parcel parcel = F0(13, K());
		// createTypedArrayList reads a count and then builds each element through kz.CREATOR.
		// Recycling comes only after this read, because the list is built from the Parcel's data.
		List statuses = parcel.createTypedArrayList(kz.CREATOR);
		parcel.recycle();
		return statuses;
	}

	@Override
	public final void f1(String pluginName)
	{
		Parcel parcel = K();
		parcel.writeString(pluginName);
		K0(18, parcel);
	}

	@Override
	public final void g1(h30 rewardedVideoListener)
	{
		Parcel parcel = K();
		cj.f(parcel, rewardedVideoListener);
		K0(11, parcel);
	}

	@Override
	public final void k()
	{
		K0(1, K());
	}
}
