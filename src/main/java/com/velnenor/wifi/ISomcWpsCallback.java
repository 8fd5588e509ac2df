/*
 * Defines a Binder interface through which a service reports the progress of a WPS run: started,
 * succeeded or failed. Stub decodes incoming codes and calls the abstract methods on the receiving
 * side, and Proxy packs arguments and sends them. Every Proxy call is sent one-way with no reply
 * parcel, so the sender does not wait and Stub writes nothing back.
 */
package com.velnenor.wifi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISomcWpsCallback
extends IInterface
{
  public abstract void onFailed(int reason)
    throws RemoteException;

  public abstract void onStarted(String value)
    throws RemoteException;

  public abstract void onSucceeded()
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements ISomcWpsCallback
  {
    private static final String DESCRIPTOR = "com.velnenor.wifi.ISomcWpsCallback";
    /**
     * Must match the numbers Proxy passes to transact, which are 1 for started, 2 for succeeded
     * and 3 for failed.
     */
    static final int TRANSACTION_onFailed = 3;
    static final int TRANSACTION_onStarted = 1;
    static final int TRANSACTION_onSucceeded = 2;

    public Stub()
    {
      attachInterface(this, "com.velnenor.wifi.ISomcWpsCallback");
    }

    /**
     * Returns null for null input, the local object in the same process, and otherwise a Proxy
     * around the binder.
     */
    public static ISomcWpsCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.velnenor.wifi.ISomcWpsCallback");
      if ((iin != null) && ((iin instanceof ISomcWpsCallback)))
        return (ISomcWpsCallback)iin;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Unlike a two-way interface, the cases write no exception marker or result, because the
     * one-way calls from Proxy supply no reply to read.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case 1598968902:
        reply.writeString("com.velnenor.wifi.ISomcWpsCallback");
        return true;
      case 1:
        data.enforceInterface("com.velnenor.wifi.ISomcWpsCallback");
        onStarted(data.readString());
        return true;
      case 2:
        data.enforceInterface("com.velnenor.wifi.ISomcWpsCallback");
        onSucceeded();
        return true;
      // Code 3 leaves the switch and reaches the onFailed steps below; all other cases return
      // before that point.
      case 3:
      }
      data.enforceInterface("com.velnenor.wifi.ISomcWpsCallback");
      onFailed(data.readInt());
      return true;
    }

    public static class Proxy
      implements ISomcWpsCallback
    {
      private IBinder mRemote;

      public Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public String getInterfaceDescriptor()
      {
        return "com.velnenor.wifi.ISomcWpsCallback";
      }

      public void onFailed(int reason)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWpsCallback");
          data.writeInt(reason);
          // Flag 1 sends the call one-way, so transact returns without waiting and a null reply
          // parcel is passed.
          this.mRemote.transact(3, data, null, 1);
          return;
        }
        finally
        {
          // Only the data parcel needs recycling, because one-way calls never obtain a reply
          // parcel.
          data.recycle();
        }
      }

      public void onStarted(String value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWpsCallback");
          data.writeString(value);
          this.mRemote.transact(1, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }

      public void onSucceeded()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWpsCallback");
          this.mRemote.transact(2, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
}
