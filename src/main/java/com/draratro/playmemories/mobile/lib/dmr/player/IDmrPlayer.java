/*
 * Contract for controlling players by id across processes. IDmrPlayer$Stub implements the
 * receiving end and IDmrPlayer$Stub$Proxy the sending end, and every method takes the player id
 * first.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDmrPlayer extends IInterface {

    /**
     * The callback's binder is handed over, so the player side can later report errors, changes,
     * completions and states through IDmrPlayerCallback.
     */
    public abstract void registerCallback(final int aPlayerId, final IDmrPlayerCallback aCallback) throws RemoteException;

    public abstract void unregisterCallback(final int aPlayerId, final IDmrPlayerCallback aCallback) throws RemoteException;

    public abstract int getPlayerCapabilities(final int aPlayerId) throws RemoteException;

    public abstract void setDataSource(final int aPlayerId, final String aUri, final String aMetadata) throws RemoteException;

    public abstract void setNextDataSource(final int aPlayerId, final String aUri, final String aMetadata) throws RemoteException;

    /**
     * Through the Proxy this is the only one-way method, so it returns without waiting and remote
     * failures are not reported to the caller.
     */
    public abstract void stop(final int aPlayerId) throws RemoteException;

    public abstract void start(final int aPlayerId) throws RemoteException;

    public abstract int setPlaySpeed(final int aPlayerId, final String aSpeed) throws RemoteException;

    public abstract String availablePlaySpeed(final int aPlayerId) throws RemoteException;

    public abstract void pause(final int aPlayerId) throws RemoteException;

    public abstract void seekTo(final int aPlayerId, final int aPositionMsec) throws RemoteException;

    public abstract int getCurrentPosition(final int aPlayerId) throws RemoteException;

    public abstract int getState(final int aPlayerId) throws RemoteException;

    public abstract void setVolume(final int aPlayerId, final float aLeftVolume, final float aRightVolume) throws RemoteException;

    public abstract float getVolume(final int aPlayerId, final int aChannel) throws RemoteException;

    public abstract boolean getMute(final int aPlayerId) throws RemoteException;

    public abstract void setMute(final int aPlayerId, final boolean aIsMute) throws RemoteException;
}
