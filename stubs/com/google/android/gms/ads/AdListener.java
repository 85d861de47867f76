/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener
{
}
