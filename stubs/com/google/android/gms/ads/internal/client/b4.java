/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class b4
	implements Parcelable
{
	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
	}
}
