/*
 * Declares the sixteen remote calls shared by the proxy and the stub, and every one of them may
 * throw RemoteException when the call crosses processes.
 */
package com.draratro.playmemories.mobile.lib;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIrccipService extends IInterface
{
    public abstract int GetPluginInfo()
        throws RemoteException;

    public abstract void start()
        throws RemoteException;

    public abstract void stop()
        throws RemoteException;

    public abstract int getStatus()
        throws RemoteException;

    public abstract String getFN()
        throws RemoteException;

    public abstract int setFN(String name)
        throws RemoteException;

    public abstract String getNwIf()
        throws RemoteException;

    public abstract int setNwIf(String networkInterface)
        throws RemoteException;

    public abstract int getRegMode()
        throws RemoteException;

    public abstract void setRegMode(int mode)
        throws RemoteException;

    public abstract int getClientCount(int type)
        throws RemoteException;

    /**
     * Can return null, and across processes that null travels as a 0 marker in the reply.
     */
    public abstract ClientInfo getClientInfo(int type, int index)
        throws RemoteException;

    /**
     * A null argument passes through Binder: it is sent as a 0 marker and reaches the
     * implementation as null.
     */
    public abstract int addClient(ClientInfo clientinfo)
        throws RemoteException;

    public abstract int removeClient(ClientInfo clientinfo)
        throws RemoteException;

    public abstract int updateClient(ClientInfo clientinfo)
        throws RemoteException;

    public abstract int setPluginProperty(String key, String value)
        throws RemoteException;
}
