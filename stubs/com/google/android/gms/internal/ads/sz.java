/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface sz
	extends IInterface
{
}
