/*
 * Client side of the player interface: each method packs its arguments into a Parcel and sends
 * them over the wrapped IBinder under a fixed transaction code. This lets a caller in another
 * process drive a player as if it were local. Every call writes the interface descriptor first,
 * then the player id, then the other arguments in parameter order, which is the order the Stub's
 * onTransact reads them back. Two-way calls wait for the reply, rethrow any exception it carries
 * through readException, and only then read the return value. Parcels come from the shared pool
 * and go back to it in finally, whether or not the call throws.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Created only by IDmrPlayer$Stub.asInterface when the binder exposes no local IDmrPlayer, so
 * callers reach it through that method rather than constructing it.
 */
class IDmrPlayer$Stub$Proxy implements IDmrPlayer {
    /**
     * The binder every transaction goes through; it is set once in the constructor and returned by
     * asBinder, so anyone passing the proxy along hands over the real binder rather than this
     * wrapper.
     */
    private IBinder mRemote;

    IDmrPlayer$Stub$Proxy(final IBinder remote) {
        this.mRemote = remote;
    }

    public IBinder asBinder() {
        return this.mRemote;
    }

    /**
     * The same string is written as the token before every call; it must equal the descriptor the
     * Stub enforces, or the remote side rejects the transaction.
     */
    public String getInterfaceDescriptor() {
        return "com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer";
    }

    /**
     * The callback is sent as a binder so the remote side can call back into this process; the
     * Stub turns it back into an IDmrPlayerCallback through IDmrPlayerCallback$Stub.asInterface.
     */
    public void registerCallback(final int aPlayerId, final IDmrPlayerCallback aCallback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            IBinder binder;
            // A null callback goes as a null binder, and the Stub's asInterface returns null for
            // it, so the implementation receives null rather than this call failing.
            if (aCallback != null) {
                binder = aCallback.asBinder();
            }
            else {
                binder = null;
            }
            data.writeStrongBinder(binder);
            // Code 1 must match TRANSACTION_registerCallback in the Stub; flag 0 makes the call
            // two-way, so this blocks until the remote method returns.
            this.mRemote.transact(1, data, reply, 0);
            // Rethrows here an exception the remote side wrote into the reply; without it a remote
            // failure in a void call would look like success.
            reply.readException();
        }
        finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws; neither may be touched after this.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Mirrors registerCallback under code 2; the callback again goes as its binder, or as null
     * when absent.
     */
    public void unregisterCallback(final int aPlayerId, final IDmrPlayerCallback aCallback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            IBinder binder;
            if (aCallback != null) {
                binder = aCallback.asBinder();
            }
            else {
                binder = null;
            }
            data.writeStrongBinder(binder);
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public int getPlayerCapabilities(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(3, data, reply, 0);
            reply.readException();
            // The int is read only after readException, because a failed call leaves an exception
            // header in the reply instead of the value.
            return reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Either string may be null: writeString encodes null distinctly and the Stub's readString
     * gives null back, so the implementation sees the same value.
     */
    public void setDataSource(final int aPlayerId, final String aUri, final String aMetadata) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeString(aUri);
            data.writeString(aMetadata);
            this.mRemote.transact(4, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Same wire layout as setDataSource (id, uri, metadata), so only code 5 tells the two calls
     * apart on the remote side.
     */
    public void setNextDataSource(final int aPlayerId, final String aUri, final String aMetadata) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeString(aUri);
            data.writeString(aMetadata);
            this.mRemote.transact(5, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The only player call sent one-way: no reply parcel is obtained, nothing is read back, and a
     * failure inside the remote stop never reaches the caller.
     */
    public void stop(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the remote
            // method; the null reply is allowed only in this mode.
            this.mRemote.transact(6, data, null, 1);
        }
        finally {
            data.recycle();
        }
    }

    public void start(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(7, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * The speed goes as a string and the remote result comes back as an int, both passed through
     * without checks here.
     */
    public int setPlaySpeed(final int aPlayerId, final String aSpeed) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeString(aSpeed);
            this.mRemote.transact(8, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public String availablePlaySpeed(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(9, data, reply, 0);
            reply.readException();
            return reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public void pause(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(10, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Id then position, matching the two readInt calls the Stub makes in argument order.
     */
    public void seekTo(final int aPlayerId, final int aPositionMsec) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeInt(aPositionMsec);
            this.mRemote.transact(11, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public int getCurrentPosition(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(12, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public int getState(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(13, data, reply, 0);
            reply.readException();
            return reply.readInt();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Left volume is written before right, and the Stub's two readFloat calls, evaluated left to
     * right, put them back into the same parameters.
     */
    public void setVolume(final int aPlayerId, final float aLeftVolume, final float aRightVolume) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeFloat(aLeftVolume);
            data.writeFloat(aRightVolume);
            this.mRemote.transact(14, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * aChannel is sent as a plain int with no range check, so any value reaches the remote
     * getVolume unchanged.
     */
    public float getVolume(final int aPlayerId, final int aChannel) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            data.writeInt(aChannel);
            this.mRemote.transact(15, data, reply, 0);
            reply.readException();
            return reply.readFloat();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public boolean getMute(final int aPlayerId) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            this.mRemote.transact(16, data, reply, 0);
            reply.readException();
            // Booleans travel as ints: the Stub writes 1 for true and 0 for false, and any nonzero
            // value reads as true, so 1 gives true and 0 gives false.
            return reply.readInt() != 0;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }

    public void setMute(final int aPlayerId, final boolean aIsMute) throws RemoteException {
        // The local flag just copies aIsMute. It is written as 1 or 0, which the Stub turns back
        // into a boolean with readInt() != 0.
        boolean mute = false;
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            data.writeInt(aPlayerId);
            if (aIsMute) {
                mute = true;
            }
            data.writeInt(mute ? 1 : 0);
            this.mRemote.transact(17, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}
