package com.draratro.playmemories.mobile.lib;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A client of UpnpServiceCp that is told each GENA event (the event's bytes, HueyGenaEvent.toByteArray).
 */
public interface IHueyGenaEventListener extends IInterface {
    void onEvent(byte[] event) throws RemoteException;
}
