/*
 * Defines a Binder interface for a Wi-Fi service that covers enabling Wi-Fi, listing networks and
 * access-point clients, and starting or cancelling access-point WPS. On the service side, Stub
 * decodes each incoming transaction code and calls the matching abstract method. On the client
 * side, Proxy packs the arguments into a Parcel and calls transact on the remote binder.
 * asInterface returns the local object when caller and service share a process, and a Proxy
 * otherwise. The transaction codes and the descriptor token must match between Proxy and Stub,
 * because Stub checks the token before it reads any argument.
 */
package com.velnenor.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WpsInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ISomcWifiManager
extends IInterface
{
  public abstract void cancelApWps(ISomcWpsCallback callback)
    throws RemoteException;

  public abstract boolean enableWifiWithDelayedFirstScan()
    throws RemoteException;

  public abstract List<WifiConfiguration> getPreConfiguredNetworks()
    throws RemoteException;

  public abstract List<Bundle> getWifiApConnectedDevices()
    throws RemoteException;

  public abstract int getWifiApMaxNumConnectedDevices()
    throws RemoteException;

  public abstract void startApWps(WpsInfo info, ISomcWpsCallback callback)
    throws RemoteException;

  /**
   * Service-side base class: a subclass implements the six methods, and onTransact maps wire codes
   * to them.
   */
  public static abstract class Stub extends Binder
    implements ISomcWifiManager
  {
    private static final String DESCRIPTOR = "com.velnenor.wifi.ISomcWifiManager";
    /**
     * These codes must equal the numbers Proxy passes to transact; if one side changes without the
     * other, calls go to the wrong method.
     */
    static final int TRANSACTION_cancelApWps = 6;
    static final int TRANSACTION_enableWifiWithDelayedFirstScan = 1;
    static final int TRANSACTION_getPreConfiguredNetworks = 2;
    static final int TRANSACTION_getWifiApConnectedDevices = 3;
    static final int TRANSACTION_getWifiApMaxNumConnectedDevices = 4;
    static final int TRANSACTION_startApWps = 5;

    public Stub()
    {
      // Registering this object under the descriptor lets queryLocalInterface in asInterface
      // return it directly in the same process.
      attachInterface(this, "com.velnenor.wifi.ISomcWifiManager");
    }

    /**
     * Returns null for a null binder. A same-process object is returned as is, so its calls skip
     * parceling; any other binder is wrapped in a Proxy.
     */
    public static ISomcWifiManager asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface iin = binder.queryLocalInterface("com.velnenor.wifi.ISomcWifiManager");
      if ((iin != null) && ((iin instanceof ISomcWifiManager)))
        return (ISomcWifiManager)iin;
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * For each known code, checks the interface token, calls the implementation, writes the
     * no-exception marker and then the result. Each case returns true, and unknown codes go to
     * Binder's default handling.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      List list;
      int count;
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // This code is answered with the descriptor string and needs no interface token.
      case 1598968902:
        reply.writeString("com.velnenor.wifi.ISomcWifiManager");
        return true;
      case 1:
        data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
        boolean enabled = enableWifiWithDelayedFirstScan();
        reply.writeNoException();
        // The boolean is sent as an int, 1 for true and 0 for false; Proxy treats any non-zero
        // value as true.
        int value = 0;
        if (enabled)
          value = 1;
        reply.writeInt(value);
        return true;
      case 2:
        data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
        list = getPreConfiguredNetworks();
        reply.writeNoException();
        // Proxy reads this list back with createTypedArrayList using the element type's CREATOR.
        reply.writeTypedList(list);
        return true;
      case 3:
        data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
        list = getWifiApConnectedDevices();
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      case 4:
        data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
        count = getWifiApMaxNumConnectedDevices();
        reply.writeNoException();
        reply.writeInt(count);
        return true;
      case 5:
        data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
        WpsInfo info;
        // A leading int of 0 means the caller passed a null WpsInfo, and any other value means a
        // parceled WpsInfo follows; Proxy.startApWps writes this flag.
        if (data.readInt() != 0)
          info = WpsInfo.CREATOR.createFromParcel(data);
        else
          info = null;
        // A null binder becomes a null callback through ISomcWpsCallback.Stub.asInterface.
        startApWps(info, com.velnenor.wifi.ISomcWpsCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      // Code 6 leaves the switch and runs the cancel steps below. Every other case returns inside
      // the switch, so only code 6 reaches them.
      case 6:
      }
      data.enforceInterface("com.velnenor.wifi.ISomcWifiManager");
      cancelApWps(com.velnenor.wifi.ISomcWpsCallback.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    }

    public static class Proxy
      implements ISomcWifiManager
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

      public void cancelApWps(ISomcWpsCallback callback)
        throws RemoteException
      {
        // Both parcels come from the shared pool and are recycled in finally, even if transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          IBinder binder = null;
          if (callback != null)
            binder = callback.asBinder();
          data.writeStrongBinder(binder);
          // Flag 0 makes the call two-way, so this blocks until the service writes a reply.
          this.mRemote.transact(6, data, reply, 0);
          // readException must run before any result is read; it rethrows an exception reported by
          // the service and consumes the marker that precedes the result.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean enableWifiWithDelayedFirstScan()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor()
      {
        return "com.velnenor.wifi.ISomcWifiManager";
      }

      public List<WifiConfiguration> getPreConfiguredNetworks()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          // The element type and CREATOR must match what the Stub wrote with writeTypedList.
          List list = reply.createTypedArrayList(WifiConfiguration.CREATOR);
          return list;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public List<Bundle> getWifiApConnectedDevices()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          this.mRemote.transact(3, data, reply, 0);
          reply.readException();
          List list = reply.createTypedArrayList(Bundle.CREATOR);
          return list;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getWifiApMaxNumConnectedDevices()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
          int count = reply.readInt();
          return count;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void startApWps(WpsInfo info, ISomcWpsCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.velnenor.wifi.ISomcWifiManager");
          // Writes a presence flag before the object so that the Stub can rebuild a null WpsInfo
          // as null.
          if (info != null)
          {
            data.writeInt(1);
            info.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          IBinder binder = null;
          if (callback != null)
            binder = callback.asBinder();
          // A null callback is sent as a null binder, which the Stub turns back into null.
          data.writeStrongBinder(binder);
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          return;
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
