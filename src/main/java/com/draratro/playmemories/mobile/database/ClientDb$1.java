/*
 * Media-scan completion callback that queues an AddOrUpdateTransaction for the scanned path, with
 * the held context and listener, on ClientDb's worker thread.
 */
package com.draratro.playmemories.mobile.database;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.draratro.playmemories.mobile.database.transaction.AddOrUpdateTransaction;
import com.draratro.playmemories.mobile.database.transaction.IAddOrUpdateListener;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Objects;

public final class ClientDb$1
    implements MediaScannerConnection.OnScanCompletedListener
{

    public final ClientDb clientDb;
    public final Context context;
    public final IAddOrUpdateListener listener;

    @Override
    public final void onScanCompleted(String s, Uri uri)
    {
        Objects.toString(uri);
        AdbLog.debug();
        // Built on the scanner's callback thread; the database work runs later on ClientDb's
        // worker thread.
        AddOrUpdateTransaction transaction = new AddOrUpdateTransaction(context, s, listener);
        clientDb.executeCustomTransactionAsync(transaction);
    }

    public ClientDb$1(ClientDb clientdb, Context context1, IAddOrUpdateListener iaddorupdatelistener)
    {
        clientDb = clientdb;
        context = context1;
        listener = iaddorupdatelistener;
    }
}
