/*
 * Sending end of the callback interface. IDmrPlayer$Stub obtains it when registerCallback arrives
 * with a binder from another process. Each method writes the descriptor token, the player id and
 * its arguments, then sends them one-way under codes 1 to 4. No reply parcel is needed, and the
 * calling thread does not wait for the listener.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDmrPlayerCallback$Stub$Proxy implements IDmrPlayerCallback {
    /**
     * The listener's binder, kept for the proxy's lifetime and returned by asBinder instead of
     * this wrapper.
     */
    private IBinder mRemote;

    IDmrPlayerCallback$Stub$Proxy(final IBinder remote) {
        this.mRemote = remote;
    }

    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback";
    }

    public void onError(final int aPlayerId, final int aWhat, final String aMessage) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
            data.writeInt(aPlayerId);
            data.writeInt(aWhat);
            data.writeString(aMessage);
            // Flag 1 makes the send one-way: transact does not wait, no exception from the
            // listener comes back, and the null reply is valid only in this mode.
            this.mRemote.transact(1, data, (Parcel)null, 1);
        }
        finally {
            data.recycle();
        }
    }

    public void onChange(final int aPlayerId, final String aWhat) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
            data.writeInt(aPlayerId);
            data.writeString(aWhat);
            this.mRemote.transact(2, data, (Parcel)null, 1);
        }
        finally {
            data.recycle();
        }
    }

    public void onCompletion(final int aPlayerId, final String aUri) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
            data.writeInt(aPlayerId);
            data.writeString(aUri);
            this.mRemote.transact(3, data, (Parcel)null, 1);
        }
        finally {
            data.recycle();
        }
    }

    public void onState(final int aPlayerId, final int aState) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
            data.writeInt(aPlayerId);
            data.writeInt(aState);
            this.mRemote.transact(4, data, (Parcel)null, 1);
        }
        finally {
            data.recycle();
        }
    }
}
