/*
 * Notifications from a player back to a registered listener, each tagged with the player id. The
 * Proxy sends every one of them one-way, so the sender never waits on the listener.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDmrPlayerCallback extends IInterface {

    public abstract void onError(final int aPlayerId, final int aWhat, final String aMessage) throws RemoteException;

    public abstract void onChange(final int aPlayerId, final String aWhat) throws RemoteException;

    public abstract void onCompletion(final int aPlayerId, final String aUri) throws RemoteException;

    public abstract void onState(final int aPlayerId, final int aState) throws RemoteException;
}
