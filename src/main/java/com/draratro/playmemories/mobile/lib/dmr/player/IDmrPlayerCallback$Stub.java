/*
 * Receiving end of the callback interface: the listener subclasses it and implements the four
 * methods. onTransact checks the token, reads the player id and arguments in the order the
 * callback Proxy wrote them, and calls the matching method. Every call arrives one-way, so no case
 * writes to the reply.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDmrPlayerCallback$Stub extends Binder implements IDmrPlayerCallback
{
    /**
     * These must match the literal codes in IDmrPlayerCallback$Stub$Proxy and in the switch below,
     * which uses literals rather than these fields.
     */
    static final int TRANSACTION_onChange = 2;
    static final int TRANSACTION_onCompletion = 3;
    static final int TRANSACTION_onError = 1;
    static final int TRANSACTION_onState = 4;
    
    public IDmrPlayerCallback$Stub() {
        this.attachInterface((IInterface)this, "com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
    }
    
    /**
     * A null binder gives null, which is what a registerCallback with no callback delivers. A
     * local IDmrPlayerCallback is returned as is, and anything else is wrapped in a new Proxy.
     */
    public static IDmrPlayerCallback asInterface(final IBinder binder) {
        IDmrPlayerCallback callback = null;
        if (binder != null) {
            final IInterface localInterface = binder.queryLocalInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
            if (localInterface == null || !(localInterface instanceof IDmrPlayerCallback)) {
                callback = new IDmrPlayerCallback$Stub$Proxy(binder);
            }
            else {
                callback = (IDmrPlayerCallback)localInterface;
            }
        }
        return callback;
    }
    
    public IBinder asBinder() {
        return (IBinder)this;
    }
    
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);
            // Descriptor query, answered without a token check, like the player Stub's.
            case 1598968902:
                reply.writeString("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
                return true;
            case 1:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
                this.onError(data.readInt(), data.readInt(), data.readString());
                // Returns without writeNoException because the sender passes no reply parcel for
                // these one-way calls.
                return true;
            case 2:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
                this.onChange(data.readInt(), data.readString());
                return true;
            case 3:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
                this.onCompletion(data.readInt(), data.readString());
                return true;
            case 4:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayerCallback");
                this.onState(data.readInt(), data.readInt());
                return true;
        }
    }
}
