/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads;

public final class LoadAdError
{
	private final String message;

	public LoadAdError(String message)
	{
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
