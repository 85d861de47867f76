/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class kz
	implements Parcelable
{
	public static final Creator<kz> CREATOR = new Creator<kz>()
	{
		public kz createFromParcel(Parcel parcel)
		{
			return new kz();
		}

		public kz[] newArray(int size)
		{
			return new kz[size];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
	}
}
