/*
 * Server side of the player interface: a subclass supplies the seventeen player methods, and
 * Binder hands each incoming transaction to onTransact. onTransact checks the token, reads the
 * arguments back in the order the Proxy wrote them, calls the matching method on this object and
 * writes the result. asInterface is the client entry point: it returns this object directly when
 * the binder is local and wraps it in IDmrPlayer$Stub$Proxy otherwise. The transaction numbers
 * here and the literal codes in the Proxy must stay in step, or a call is routed to the wrong
 * method.
 */
package com.draratro.playmemories.mobile.lib.dmr.player;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDmrPlayer$Stub extends Binder implements IDmrPlayer
{
    /**
     * Wire code for each method. onTransact and the Proxy use the same numbers as literals rather
     * than these fields, so any renumbering must be made in all three places.
     */
    static final int TRANSACTION_availablePlaySpeed = 9;
    static final int TRANSACTION_getCurrentPosition = 12;
    static final int TRANSACTION_getMute = 16;
    static final int TRANSACTION_getPlayerCapabilities = 3;
    static final int TRANSACTION_getState = 13;
    static final int TRANSACTION_getVolume = 15;
    static final int TRANSACTION_pause = 10;
    static final int TRANSACTION_registerCallback = 1;
    static final int TRANSACTION_seekTo = 11;
    static final int TRANSACTION_setDataSource = 4;
    static final int TRANSACTION_setMute = 17;
    static final int TRANSACTION_setNextDataSource = 5;
    static final int TRANSACTION_setPlaySpeed = 8;
    static final int TRANSACTION_setVolume = 14;
    static final int TRANSACTION_start = 7;
    static final int TRANSACTION_stop = 6;
    static final int TRANSACTION_unregisterCallback = 2;
    
    /**
     * attachInterface registers this object under the descriptor; that is what lets
     * queryLocalInterface find it, so same-process callers skip the Parcel path.
     */
    public IDmrPlayer$Stub() {
        this.attachInterface((IInterface)this, "com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
    }
    
    /**
     * Returns null for a null binder, and the object itself when the binder is in this process and
     * is an IDmrPlayer. In every other case it returns a new Proxy, so each remote lookup builds a
     * fresh wrapper.
     */
    public static IDmrPlayer asInterface(final IBinder binder) {
        IDmrPlayer player = null;
        if (binder != null) {
            final IInterface localInterface = binder.queryLocalInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
            if (localInterface == null || !(localInterface instanceof IDmrPlayer)) {
                player = new IDmrPlayer$Stub$Proxy(binder);
            }
            else {
                player = (IDmrPlayer)localInterface;
            }
        }
        return player;
    }
    
    public IBinder asBinder() {
        return (IBinder)this;
    }
    
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default:
                // Codes this switch does not know go to Binder's own handling, which deals with
                // its built-in requests and returns false for the rest.
                return super.onTransact(code, data, reply, flags);
            // Descriptor query: answered with the interface name and no token check, since the
            // caller asks it before knowing which interface this is.
            case 1598968902:
                reply.writeString("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                return true;
            case 1:
                // enforceInterface throws if the caller's token is not this descriptor, so a
                // parcel meant for another interface never reaches the player methods.
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                // Arguments are read inside the call; Java evaluates them left to right, so the
                // int and then the binder come off the parcel in the order the Proxy wrote them.
                this.registerCallback(data.readInt(), IDmrPlayerCallback$Stub.asInterface(data.readStrongBinder()));
                // writeNoException goes before any result; it is the header the Proxy's
                // readException consumes before reading the value.
                reply.writeNoException();
                break;
            case 2:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.unregisterCallback(data.readInt(), IDmrPlayerCallback$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final int playerCapabilities = this.getPlayerCapabilities(data.readInt());
                reply.writeNoException();
                reply.writeInt(playerCapabilities);
                break;
            case 4:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.setDataSource(data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 5:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.setNextDataSource(data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                // No reply is written, because the Proxy sends stop one-way with no reply parcel;
                // returning at once ends the transaction.
                this.stop(data.readInt());
                return true;
            case 7:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.start(data.readInt());
                reply.writeNoException();
                break;
            case 8:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final int playSpeedResult = this.setPlaySpeed(data.readInt(), data.readString());
                reply.writeNoException();
                reply.writeInt(playSpeedResult);
                break;
            case 9:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final String availablePlaySpeed = this.availablePlaySpeed(data.readInt());
                reply.writeNoException();
                reply.writeString(availablePlaySpeed);
                break;
            case 10:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.pause(data.readInt());
                reply.writeNoException();
                break;
            case 11:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                this.seekTo(data.readInt(), data.readInt());
                reply.writeNoException();
                break;
            case 12:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final int currentPosition = this.getCurrentPosition(data.readInt());
                reply.writeNoException();
                reply.writeInt(currentPosition);
                break;
            case 13:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final int state = this.getState(data.readInt());
                reply.writeNoException();
                reply.writeInt(state);
                break;
            case 14:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                // The first float read becomes the left volume and the second the right, by
                // left-to-right argument evaluation.
                this.setVolume(data.readInt(), data.readFloat(), data.readFloat());
                reply.writeNoException();
                break;
            case 15:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final float volume = this.getVolume(data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeFloat(volume);
                break;
            case 16:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                final boolean mute = this.getMute(data.readInt());
                reply.writeNoException();
                // The boolean goes back as 1 or 0, the form the Proxy's readInt() != 0 expects.
                reply.writeInt(mute ? 1 : 0);
                break;
            case 17:
                data.enforceInterface("com.draratro.playmemories.mobile.lib.dmr.player.IDmrPlayer");
                // Reading into locals fixes the order, id before flag; any nonzero int counts as
                // muted.
                final int playerId = data.readInt();
                final boolean isMute = data.readInt() != 0;
                this.setMute(playerId, isMute);
                reply.writeNoException();
                return true;
        }
        // Reached after the break of each two-way case; returning true tells Binder the code was
        // handled.
        return true;
    }
}
