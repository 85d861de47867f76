/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.sz;

import java.util.List;

/** The settings manager's calls. */
public interface n1
{
	void K2(b4 listener);

	void Q0(sz publisherInitializationListener);

	void Y0(String adUnitId, c.a.a.a.c.a_2 activity);

	List f();

	void f1(String pluginName);

	void g1(h30 rewardedVideoListener);

	void k();
}
