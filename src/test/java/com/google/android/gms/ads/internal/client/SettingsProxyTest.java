/*
 * Checks that each call on the settings proxy becomes exactly one binder transaction with the
 * expected code and arguments. A local Binder plays the remote side: it checks the interface
 * token, records the code with the arguments it reads, and answers every call without an
 * exception.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.kz;
import com.google.android.gms.internal.ads.sz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingsProxyTest
{
	@Test
	public void eachCallIsOneTransactionWithItsCodeAndArguments()
	{
		IBinder listenerBinder = new Binder();
		List<String> calls = new ArrayList<>();
		Binder remote = new Binder()
		{
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			{
				// This throws unless the data starts with this descriptor, so a proxy writing
				// another interface token fails the test.
				data.enforceInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
				String call = String.valueOf(code);
				if (code == 6 || code == 18)
					call += " " + data.readString();
				if (code == 6 || code == 11 || code == 12)
					call += data.readStrongBinder() == listenerBinder ? " listener" : " other";
				if (code == 14)
					call += " parcelable " + data.readInt();
				// Bytes left unread get the suffix " and more", so the test also fails when a call
				// writes arguments beyond those expected.
				calls.add(call + (data.dataAvail() == 0 ? "" : " and more"));
				reply.writeNoException();
				// Code 13 is the only call whose reply carries data. Two kz objects let the test
				// check that f() reads the typed list back, which is asserted below as size 2.
				if (code == 13)
					reply.writeTypedList(Arrays.asList(new kz(), new kz()));
				return true;
			}
		};
		l1 proxy = new l1(remote);
		proxy.k();
		proxy.f1("plugin");
		proxy.Y0("unit", () -> listenerBinder);
		// IInterface has the single method asBinder, so each lambda returns listenerBinder, which
		// onTransact matches by identity.
		proxy.g1((h30)() -> listenerBinder);
		proxy.Q0((sz)() -> listenerBinder);
		// Code 14 expects an int 1 ahead of the parcelable. Because b4's writeToParcel writes
		// nothing, no data may follow that flag.
		proxy.K2(new b4());
		assertEquals(2, proxy.f().size());
		// The entries are in call order, for example "6 unit listener" for Y0, which carries code
		// 6, the unit string and then the lambda's binder.
		assertEquals(Arrays.asList("1", "18 plugin", "6 unit listener", "11 listener", "12 listener", "14 parcelable 1", "13"), calls);
	}
}
