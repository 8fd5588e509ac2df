/*
 * Client-side half of a Binder interface. Each method packs its arguments into a fresh Parcel
 * after the interface token, sends them to the remote object under a fixed transaction code, and
 * unpacks the reply. The codes 1 to 16 and the order of every write and read here must match the
 * switch in the stub's onTransact, which reads arguments and writes results in the same sequence.
 * The only state is the wrapped IBinder, and each call obtains and recycles its own pair of
 * parcels, so calls share no buffers. Instances come from the stub's asInterface when the binder
 * is not local to this process.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IIrccipService$Stub$Proxy
    implements IIrccipService
{

    /**
     * Returns the wrapped remote binder rather than this object, so passing the proxy back across
     * Binder sends the original remote reference.
     */
    public IBinder asBinder()
    {
        return mRemote;
    }

    /**
     * This is the same descriptor string written as the token on every call, and the stub's
     * enforceInterface compares against it, so the two must stay identical.
     */
    public String getInterfaceDescriptor()
    {
        return "com.draratro.playmemories.mobile.lib.IIrccipService";
    }

    public int GetPluginInfo()
        throws RemoteException
    {
        // Both parcels come from the Android pool and go back in the finally block, which runs
        // even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            // The token goes first so the receiving side can check it before reading any argument.
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // Code 1 selects GetPluginInfo in the stub's switch, and flags 0 makes this a blocking
            // call that waits until the reply parcel is filled.
            mRemote.transact(1, data, reply, 0);
            // Rethrows an exception that the remote method raised and recorded in the reply; the
            // int result after it is read only if none was recorded.
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public void start()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // Code 2 is a void call, so no result is read and the reply carries only the exception
            // header.
            mRemote.transact(2, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public void stop()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // Code 3 has the same shape as start: the reply holds only the exception header.
            mRemote.transact(3, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int getStatus()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            mRemote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public String getFN()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            mRemote.transact(5, data, reply, 0);
            reply.readException();
            // The string is returned as read, so a null written by the service arrives here as
            // null.
            return reply.readString();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int setFN(String name)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // The only argument follows the token, and the stub consumes it with a single
            // readString before calling setFN.
            data.writeString(name);
            mRemote.transact(6, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public String getNwIf()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            mRemote.transact(7, data, reply, 0);
            reply.readException();
            return reply.readString();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int setNwIf(String networkInterface)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // Same layout as setFN, but under code 8, so the stub routes the string to setNwIf.
            data.writeString(networkInterface);
            mRemote.transact(8, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int getRegMode()
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            mRemote.transact(9, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public void setRegMode(int mode)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // The mode is written raw with no range check, so whatever int is given reaches the
            // service's setRegMode unchanged.
            data.writeInt(mode);
            mRemote.transact(10, data, reply, 0);
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int getClientCount(int type)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            data.writeInt(type);
            mRemote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public ClientInfo getClientInfo(int type, int index)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // type must be written before index because the stub reads them in that order as the
            // two arguments of getClientInfo.
            data.writeInt(type);
            data.writeInt(index);
            mRemote.transact(12, data, reply, 0);
            reply.readException();
            // The reply starts with a presence marker. A 0 means the service returned null and
            // nothing follows; any other value means a ClientInfo was written after it and is
            // rebuilt through its CREATOR. For example, a reply of header then 1 then the fields
            // yields an object, while header then 0 yields null.
            if(reply.readInt() != 0)
                return (ClientInfo)ClientInfo.CREATOR.createFromParcel(reply);
            else
                return null;
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int addClient(ClientInfo clientinfo)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // A null argument is sent as a lone 0 marker instead of failing locally, and the stub
            // sees the 0 and passes null to addClient. A non-null one is sent as 1 followed by its
            // own fields.
            if(clientinfo != null)
            {
                data.writeInt(1);
                clientinfo.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            mRemote.transact(13, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int removeClient(ClientInfo clientinfo)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            if(clientinfo != null)
            {
                data.writeInt(1);
                clientinfo.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            // Codes 13, 14 and 15 share this marker-then-object layout and differ only in the code
            // that picks the target method.
            mRemote.transact(14, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int updateClient(ClientInfo clientinfo)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            if(clientinfo != null)
            {
                data.writeInt(1);
                clientinfo.writeToParcel(data, 0);
            } else
            {
                data.writeInt(0);
            }
            mRemote.transact(15, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    public int setPluginProperty(String key, String value)
        throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.IIrccipService");
            // key is written before value. Swapping these lines would swap the two arguments on
            // the service side, since the stub reads them in this order.
            data.writeString(key);
            data.writeString(value);
            mRemote.transact(16, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * This is the remote object every transact goes to; the constructor sets it once and nothing
     * here changes it.
     */
    private IBinder mRemote;

    /**
     * Package-private, so it is built by the stub's asInterface rather than by outside callers.
     */
    IIrccipService$Stub$Proxy(IBinder ibinder)
    {
        mRemote = ibinder;
    }
}
