/*
 * Keeps one app-wide view of the media records in the client Realm database and keeps them up to
 * date. Lookups by original file path give a file's MIME type or its MediaStore content URI.
 * updateData runs the saved-files query and pushes the live results to the registered
 * IDataChangedListeners. refresh queues one RefreshAllTransaction on ClientDb's worker and records
 * its id in mRefreshId, and cancelRefresh uses that id to pull the transaction out of the queue or
 * flag it as cancelled. addOrUpdateImage hands a single file to the media scanner, and ClientDb's
 * callback handles the result.
 */
package com.draratro.playmemories.mobile.v7.contentviewer;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.database.transaction.IAddOrUpdateListener;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.ClientDb$1;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.transaction.AbstractClientDbTransaction;
import com.draratro.playmemories.mobile.database.transaction.IRefreshAllListener;
import com.draratro.playmemories.mobile.database.transaction.RefreshAllTransaction;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt__AppendableKt;

@UiThread
public final class LocalContents {
    /**
     * Creates the shared instance lazily on the first call; later calls ignore the context they
     * are given.
     */
    public static LocalContents getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocalContents(context);
        }
        return sInstance;
    }
    public static LocalContents sInstance;

    public LocalContents(Context context) {
        StringsKt__AppendableKt.trace();
        // Only the application context is kept, so the singleton does not hold on to an activity.
        mApplicationContext = context.getApplicationContext();
        mClientDb = ClientDb.getInstance(mApplicationContext);
        // This Realm stays open for the instance's whole life; getMimeType, updateData and the
        // live results in mData all read through it.
        mRealm = Realm.getInstance(mClientDb.mConfig);
    }

    public final Context mApplicationContext;
    public final ClientDb mClientDb;
    public final Realm mRealm;

    
    /**
     * Returns the first record whose original path matches exactly, or null when there is none or
     * the object is no longer valid.
     */
    public static ClientDbObject getObject(Realm realm, String filePath) {
        ClientDbObject obj;
        RealmQuery<ClientDbObject> rq = realm.where(ClientDbObject.class);
        rq.equalTo("filePathOriginal", filePath);
        obj = rq.findFirst();
        if (obj != null && RealmObject.isValid(obj)) {
            return obj;
        }
        return null;
    }
    
    
    
    public void addOrUpdateImage(String filePath, IAddOrUpdateListener listener) {
        AdbLog.trace$1();
        // Without media access the call returns silently and the listener is never called.
        if (!PermissionUtil.isAccessToMediaFilesGranted(mApplicationContext)) {
            return;
        }
        // The MIME type array is null, so the scanner infers the type; ClientDb$1 gets the scan
        // result along with the listener.
        MediaScannerConnection.scanFile(mApplicationContext, new String[]{filePath}, null,
                new ClientDb$1(mClientDb, mApplicationContext, listener));
    }
    
    
    

    /*
     * Only db data.
     * */
    public String getMimeType(String filePath) {
        StringsKt__AppendableKt.trace$1();
        // Uses the long-lived mRealm rather than opening its own, unlike getContentUri.
        ClientDbObject obj = getObject(mRealm, filePath);
        if (obj != null) {
            return obj.realmGet$mimeType();
        } else {
            return null;
        }
    }

    public Uri getContentUri(String filePath) {
        // A separate Realm is opened and closed here, so every field of the record is read before
        // the close.
        Realm realmClientDb = Realm.getInstance(mClientDb.mConfig);
        ClientDbObject obj = getObject(realmClientDb, filePath);
        Uri contentUri = null;
        if (obj != null) {
            String mimeType = obj.realmGet$mimeType();
            if(BuildImage.isAndroid10OrLater()) {
                String volume = FileUtil.getVolumeFromFilePath(mApplicationContext, filePath);
                // From Android 10 on, ARW raw files count as images in the collection of the
                // file's own storage volume.
                if ("image/jpeg".equals(mimeType) || "image/x-sony-arw".equals(mimeType)) {
                    contentUri = MediaStore.Images.Media.getContentUri(volume);
                } else if ("video/mp4".equals(mimeType) || "video/quicktime".equals(mimeType)) {
                    contentUri = MediaStore.Video.Media.getContentUri(volume);
                }
            } else {
                if ("image/jpeg".equals(mimeType)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video/mp4".equals(mimeType) || "video/quicktime".equals(mimeType)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("image/x-sony-arw".equals(mimeType)) {
                    // Before Android 10, ARW files are looked up in the generic files collection
                    // instead.
                    contentUri = Consts.FILES_EXTERNAL_CONTENT_URI;
                }
            }
            // Any other MIME type, or no record at all, leaves the result null. Example: a JPEG
            // with originalId 42 gives the image collection URI followed by /42.
            if (contentUri != null) {
                contentUri = Uri.withAppendedPath(contentUri, Long.toString(obj.realmGet$originalId()));
            }
        }
        realmClientDb.close();
        StringsKt__AppendableKt.trace$1();
        return contentUri;
    }

    public RealmResults<ClientDbObject> getData() {
        // The first call runs the query, and updateData also notifies every registered listener.
        if (mData == null) {
            updateData();
        }
        return mData;
    }
    
    /**
     * Live results from the last updateData; each update replaces the whole object.
     */
    public RealmResults<ClientDbObject> mData;
    /**
     * Id of the pending refresh transaction, or 0 when there is none; while it is positive,
     * refresh does nothing.
     */
    public int mRefreshId = 0;
    public final ArrayList<IDataChangedListener> mListeners = new ArrayList<IDataChangedListener>();
    public final RefreshAllListener mRefreshAllListener = new RefreshAllListener();
    
    public final class RefreshAllListener implements IRefreshAllListener {
        /** The contents this listener refreshes; the refresh transaction resets its refresh id. */
        public final LocalContents localContents = LocalContents.this;
    }
    
    public interface IDataChangedListener {
        void onDataChanged(RealmResults<ClientDbObject> results);
    }

    public void registerDataChangedListener(IDataChangedListener listener) {
        StringsKt__AppendableKt.trace();
        mListeners.add(listener);
    }

    public void unregisterDataChangedListener(IDataChangedListener listener) {
        StringsKt__AppendableKt.trace();
        mListeners.remove(listener);
    }
    
    public void updateData() {
        StringsKt__AppendableKt.trace();
        
        String savingDestinationPath = SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
        
        String defaultSavingDestinationPath;
        // With a custom saving folder set, the default path comes from the stored preference;
        // otherwise it comes from the helper's Android P-or-earlier default.
        if (SavingDestinationSettingUtil.getInstance().getSavingDestinationFolder() != null) {
            defaultSavingDestinationPath =
                    SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("defaultSharedPreference", EnumSharedPreference.SavingDestinationPath.toString(), null);
        } else {
            defaultSavingDestinationPath = SavingDestinationSettingUtil.getDefaultSavingDestinationPathAndroidPOrEarlier();
        }
        
        // Change listeners on the old results are removed before the results are replaced, so they
        // stop firing for a query no longer in use.
        if (mData != null && mData.isValid()) {
            mData.removeAllChangeListeners();
        }
        // Newest additions come first; records added at the same time are ordered by path, also
        // descending.
        String[] sortFields = {"dateTimeAdded", "filePathOriginal"};
        Sort[] sortOrder = {Sort.DESCENDING, Sort.DESCENDING};
        RealmQuery<ClientDbObject> rq = mRealm.where(ClientDbObject.class);
        // A record matches when its original path starts with any of three prefixes: the current
        // destination, the default destination or the transfer folder.
        rq.beginsWith("filePathOriginal", savingDestinationPath);
        rq.or();
        rq.beginsWith("filePathOriginal", defaultSavingDestinationPath);
        rq.or();
        rq.beginsWith("filePathOriginal", Consts.TRANSFER_DIR_PATH);
        rq.sort(sortFields, sortOrder);
        mData = rq.findAll();

        StringsKt__AppendableKt.debug();

        // Every registered listener gets the new results at once, on this thread.
        for (IDataChangedListener listener : mListeners) {
            listener.onDataChanged(mData);
        }
    }

    public void refresh() {
        StringsKt__AppendableKt.trace();
        // Only one refresh is in flight at a time.
        if (mRefreshId > 0) {
            return;
        }
        AdbLog.trace();
        int refreshId = 0;
        // Without media access no transaction starts and mRefreshId stays 0, so a later call can
        // try again.
        if (PermissionUtil.isAccessToMediaFilesGranted(mApplicationContext)) {
            RefreshAllTransaction transaction = new RefreshAllTransaction();
            transaction.mStartTime = System.currentTimeMillis();
            transaction.mIsFirstCommit = false;
            transaction.mContext = mApplicationContext;
            transaction.mListener = mRefreshAllListener;
            transaction.mIsInterruptionAllowed = true;
            // The returned id is the key for the transaction in mClientDb.mTransactions, which
            // cancelRefresh uses to find it.
            refreshId = mClientDb.executeCustomTransactionAsync(transaction);
        }
        mRefreshId = refreshId;
    }

    public void cancelRefresh() {
        StringsKt__AppendableKt.trace();
        if (mRefreshId > 0) {
            AdbLog.trace$1();
            // Runs under the transaction map's lock, so the lookup, removal and flagging happen as
            // one step.
            synchronized (mClientDb.mTransactions) {
                AbstractClientDbTransaction transaction = mClientDb.mTransactions.get(mRefreshId);
                AdbLog.debug();
                if (transaction != null) {
                    mClientDb.mTransactions.delete(mRefreshId);
                    // Removes the queued type-1 message that carries this transaction, so a
                    // refresh that has not started never runs.
                    mClientDb.mWorkerThreadHandler.removeMessages(1, transaction);
                }
                Message ongoingMessage = mClientDb.mWorkerThreadHandler.mOngoingMessage.get();
                AdbLog.debug();
                // A running transaction is flagged as cancelled; a queued one is also notified.
                boolean isOngoingCancelled;
                if (ongoingMessage != null && ongoingMessage.arg1 == mRefreshId) {
                    ((AbstractClientDbTransaction) ongoingMessage.obj).mIsCancelled.set(true);
                    isOngoingCancelled = true;
                } else {
                    isOngoingCancelled = false;
                }
                if (!isOngoingCancelled && transaction != null) {
                    transaction.mIsCancelled.set(true);
                    transaction.notifyListener();
                }
            }
            // Reset so the next refresh call can start a new transaction.
            mRefreshId = 0;
        }
    }

    
    // e.g. 01:02:03
    public static String getDurationText(long duration) {
        String formattedDuration;
        // Zero or negative durations give null. Hours wrap at 24: 3,723,000 ms gives 01:02:03, and
        // 90,000,000 ms (25 hours) gives 01:00:00.
        if (duration > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            formattedDuration =
                    String.format(Locale.US, "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(duration) % 24,
                        TimeUnit.MILLISECONDS.toMinutes(duration) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(duration) % 60
                    );
        } else {
            formattedDuration = null;
        }
        return formattedDuration;
    }
}
