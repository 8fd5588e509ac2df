/*
 * Service-side half of the same Binder interface: a concrete subclass supplies the sixteen
 * methods, and this Binder subclass turns incoming transactions into calls on them. onTransact
 * checks the interface token, reads arguments in the proxy's write order, calls the method, and
 * then writes an exception header followed by any result. asInterface is the entry point for
 * callers holding an IBinder: it returns the local implementation when the binder lives in this
 * process and a proxy otherwise. The transaction constants at the end fix the code for each method
 * and must match the numbers the proxy sends.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IIrccipService$Stub extends Binder
    implements IIrccipService
{

    public IIrccipService$Stub()
    {
        // Registering this object under the descriptor lets queryLocalInterface in asInterface
        // find it, so in-process callers get the object itself and skip parceling.
        attachInterface(this, "com.draratro.playmemories.mobile.lib.IIrccipService");
    }

    public static IIrccipService asInterface(IBinder ibinder)
    {
        // A null binder gives a null interface rather than a proxy that wraps null.
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
        // A proxy is built when no local interface is registered under this descriptor, or when
        // the registered one is not this type; otherwise the local object is returned as is.
        if(iinterface != null && (iinterface instanceof IIrccipService))
            return (IIrccipService)iinterface;
        else
            return new IIrccipService$Stub$Proxy(ibinder);
    }

    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Returns true for every code it handles itself; any other code falls through to Binder's own
     * handling, and that result is returned.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        boolean flag;
        switch(code)
        {
        case 1:
        {
            // Rejects a call whose token does not match this descriptor before any method runs,
            // and every method case starts this way.
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            int pluginInfo = GetPluginInfo();
            // The exception header must come before the result because the proxy calls
            // readException before reading the int.
            reply.writeNoException();
            reply.writeInt(pluginInfo);
            flag = true;
            break;
        }
        case 2:
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            start();
            reply.writeNoException();
            flag = true;
            break;
        case 3:
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            stop();
            reply.writeNoException();
            flag = true;
            break;
        case 4:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            int status = getStatus();
            reply.writeNoException();
            reply.writeInt(status);
            flag = true;
            break;
        }
        case 5:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            String fn = getFN();
            reply.writeNoException();
            reply.writeString(fn);
            flag = true;
            break;
        }
        case 6:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            // The argument is read inline, which consumes the string the proxy wrote right after
            // the token.
            int setFnResult = setFN(data.readString());
            reply.writeNoException();
            reply.writeInt(setFnResult);
            flag = true;
            break;
        }
        case 7:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            String nwIf = getNwIf();
            reply.writeNoException();
            reply.writeString(nwIf);
            flag = true;
            break;
        }
        case 8:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            int setNwIfResult = setNwIf(data.readString());
            reply.writeNoException();
            reply.writeInt(setNwIfResult);
            flag = true;
            break;
        }
        case 9:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            int regMode = getRegMode();
            reply.writeNoException();
            reply.writeInt(regMode);
            flag = true;
            break;
        }
        case 10:
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            setRegMode(data.readInt());
            reply.writeNoException();
            flag = true;
            break;
        case 11:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            int clientCount = getClientCount(data.readInt());
            reply.writeNoException();
            reply.writeInt(clientCount);
            flag = true;
            break;
        }
        case 12:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            // Java evaluates arguments left to right, so the first readInt becomes type and the
            // second becomes index, matching the proxy's write order.
            ClientInfo clientinfo = getClientInfo(data.readInt(), data.readInt());
            reply.writeNoException();
            // Mirrors the proxy's read: marker 1 then the object, or a lone 0 for null. The flag 1
            // passed to writeToParcel marks the object as a return value.
            if(clientinfo != null)
            {
                reply.writeInt(1);
                clientinfo.writeToParcel(reply, 1);
            } else
            {
                reply.writeInt(0);
            }
            flag = true;
            break;
        }
        case 13:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            ClientInfo clientinfo;
            // Reads the presence marker the proxy wrote. If it is 0, the caller passed null, and
            // addClient receives null without any fields being read.
            if(data.readInt() != 0)
                clientinfo = (ClientInfo)ClientInfo.CREATOR.createFromParcel(data);
            else
                clientinfo = null;
            int addResult = addClient(clientinfo);
            reply.writeNoException();
            reply.writeInt(addResult);
            flag = true;
            break;
        }
        case 14:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            ClientInfo clientinfo;
            if(data.readInt() != 0)
                clientinfo = (ClientInfo)ClientInfo.CREATOR.createFromParcel(data);
            else
                clientinfo = null;
            int removeResult = removeClient(clientinfo);
            reply.writeNoException();
            reply.writeInt(removeResult);
            flag = true;
            break;
        }
        case 15:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            ClientInfo clientinfo;
            if(data.readInt() != 0)
                clientinfo = (ClientInfo)ClientInfo.CREATOR.createFromParcel(data);
            else
                clientinfo = null;
            int updateResult = updateClient(clientinfo);
            reply.writeNoException();
            reply.writeInt(updateResult);
            flag = true;
            break;
        }
        case 16:
        {
            data.enforceInterface("com.draratro.playmemories.mobile.lib.IIrccipService");
            // By left-to-right evaluation, the first readString is the key and the second is the
            // value.
            int propertyResult = setPluginProperty(data.readString(), data.readString());
            reply.writeNoException();
            reply.writeInt(propertyResult);
            flag = true;
            break;
        }
        // INTERFACE_TRANSACTION
        case 1598968902:
            // Answers with the descriptor without checking a token, so a client can learn which
            // interface this binder serves.
            reply.writeString("com.draratro.playmemories.mobile.lib.IIrccipService");
            flag = true;
            break;
        default:
            // Any code not listed above, such as another Binder control transaction, is left to
            // the Binder base class.
            flag = super.onTransact(code, data, reply, flags);
            break;
        }
        return flag;
    }

    private static final String DESCRIPTOR = "com.draratro.playmemories.mobile.lib.IIrccipService";
    /**
     * The codes run 1 through 16 with no gaps. The proxy hardcodes the same numbers rather than
     * using these constants, so any change here must also be made there.
     */
    static final int TRANSACTION_GetPluginInfo = 1;
    static final int TRANSACTION_addClient = 13;
    static final int TRANSACTION_getClientCount = 11;
    static final int TRANSACTION_getClientInfo = 12;
    static final int TRANSACTION_getFN = 5;
    static final int TRANSACTION_getNwIf = 7;
    static final int TRANSACTION_getRegMode = 9;
    static final int TRANSACTION_getStatus = 4;
    static final int TRANSACTION_removeClient = 14;
    static final int TRANSACTION_setFN = 6;
    static final int TRANSACTION_setNwIf = 8;
    static final int TRANSACTION_setPluginProperty = 16;
    static final int TRANSACTION_setRegMode = 10;
    static final int TRANSACTION_start = 2;
    static final int TRANSACTION_stop = 3;
    static final int TRANSACTION_updateClient = 15;
}
