/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes binder call arguments. */
public final class cj
{
	/** A Parcelable, after 1, or 0 for null. */
	public static void d(Parcel parcel, Parcelable value)
	{
		if (value == null)
			parcel.writeInt(0);
		else
		{
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}

	/** An interface's binder. */
	public static void f(Parcel parcel, IInterface value)
	{
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}
