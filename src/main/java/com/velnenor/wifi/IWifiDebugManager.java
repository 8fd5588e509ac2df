/*
 * Defines a Binder contract for reading and setting an integer log level across processes. A
 * client passes an IBinder to Stub.asInterface, which returns the local object when the service
 * lives in the same process and otherwise wraps the binder in a Proxy. The Proxy writes the
 * descriptor token and any argument into a Parcel and sends it with a transaction code. On the
 * service side, Stub.onTransact checks that token, calls the implementation by code and writes the
 * reply.
 */
package com.velnenor.wifi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to the vendor's Wi-Fi debug service (log level), in the form of
 * ISomcWifiManager.
 */
public interface IWifiDebugManager
extends IInterface
{
  public abstract int getLogLevel()
    throws RemoteException;

  public abstract void setLogLevel(int level)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements IWifiDebugManager
  {
    /**
     * Both sides write or check this token, so a different string on either side makes every call
     * fail.
     */
    private static final String DESCRIPTOR = "com.velnenor.wifi.IWifiDebugManager";
    /**
     * These codes are shared with the other process, so renumbering one breaks clients built with
     * the old values.
     */
    static final int TRANSACTION_getLogLevel = 1;
    static final int TRANSACTION_setLogLevel = 2;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IWifiDebugManager asInterface(IBinder binder)
    {
      // A null binder gives null rather than a Proxy, so callers must check the result.
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      // In the same process the object is used directly and no parcels are built.
      if ((iin != null) && ((iin instanceof IWifiDebugManager)))
        return (IWifiDebugManager)iin;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      case TRANSACTION_getLogLevel:
        data.enforceInterface(DESCRIPTOR);
        int level = getLogLevel();
        // The reply must hold the exception header before the int, because Proxy.getLogLevel reads
        // them in that order.
        reply.writeNoException();
        reply.writeInt(level);
        return true;
      case TRANSACTION_setLogLevel:
        data.enforceInterface(DESCRIPTOR);
        setLogLevel(data.readInt());
        reply.writeNoException();
        return true;
      }
    }

    public static class Proxy
      implements IWifiDebugManager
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

      public int getLogLevel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getLogLevel, data, reply, 0);
          // Rethrows an exception the service wrote into the reply before the result is read.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          // Both parcels are recycled even when transact throws RemoteException.
          reply.recycle();
          data.recycle();
        }
      }

      public void setLogLevel(int level)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(level);
          this.mRemote.transact(TRANSACTION_setLogLevel, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
