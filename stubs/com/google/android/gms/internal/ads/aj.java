/* Stand-in for the ad SDK, which no registry serves: only the members that the app calls. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of a binder proxy: each call is one transaction on the remote binder. */
public class aj
	implements IInterface
{
	private final IBinder binder;
	private final String descriptor;

	protected aj(IBinder binder, String descriptor)
	{
		this.binder = binder;
		this.descriptor = descriptor;
	}

	public IBinder asBinder()
	{
		return binder;
	}

	/** A new call's arguments, starting with the interface token. */
	protected final Parcel K()
	{
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

	/** Sends the call and returns its reply, past the remote side's exception. */
	protected final Parcel F0(int code, Parcel data)
	{
		Parcel reply = Parcel.obtain();

		try
		{
			binder.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		}
		catch (RemoteException ex)
		{
			reply.recycle();
			throw ex.rethrowAsRuntimeException();
		}
		finally
		{
			data.recycle();
		}
	}

	/** Sends a call that returns nothing. */
	protected final void K0(int code, Parcel data)
	{
		F0(code, data).recycle();
	}
}
