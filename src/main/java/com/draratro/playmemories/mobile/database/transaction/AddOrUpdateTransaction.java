/*
 * Looks up one file in MediaStore and adds or updates its record in the Realm client database,
 * then reports the outcome to a listener. execute first queries the Files collection for the
 * file's MIME type, falling back to the file extension, and uses that type to choose the media
 * collection whose row TransactionUtils writes into the ClientDbObject matched by
 * filePathOriginal. mInternalState carries the result from execute to notifyListener: 1 when no
 * media row was found, 2 when no record existed beforehand, 3 when one did. init sets it back to
 * 1.
 */
package com.draratro.playmemories.mobile.database.transaction;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader$1;
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader$6;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.mediastore.MediaStoreUtils;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.utility.FileUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class AddOrUpdateTransaction extends AbstractClientDbTransaction
{
    public final Context mContext;
    public int mInternalState;
    public final IAddOrUpdateListener mListener;
    /**
     * Absolute file path that drives both MediaStore lookups and the Realm match on
     * filePathOriginal.
     */
    public final String mPath;

    public AddOrUpdateTransaction(final Context mContext, @NonNull final String mPath, final IAddOrUpdateListener mListener)
    {
        super();
        this.mInternalState = 1;
        this.mContext = mContext;
        this.mPath = mPath;
        this.mListener = mListener;
    }

    @Override
    public final boolean execute(final Realm realm)
    {
        // Only a cancellation at this point makes execute return false.
        if (this.isCancelled()) {
            return false;
        }
        final Context mContext = this.mContext;
        final String mPath = this.mPath;
        final String[] filesProjection = { "_id", "media_type", "mime_type" };
        String filesSelection;
        String[] filesSelectionArgs;
        // From Android 10 on, files are looked up by relative path and display name instead of the absolute path
        if (BuildImage.isAndroid10OrLater()) {
            filesSelectionArgs = new String[] { FileUtil.getRelativePathFromFilePath(mContext, mPath), FileUtil.getFileName(mPath) };
            filesSelection = "relative_path=? AND _display_name=?";
        } else {
            filesSelectionArgs = new String[] { mPath };
            filesSelection = "_data=?";
        }
        // The volume derived from the path selects which Files collection is queried.
        final Uri filesUri = MediaStore.Files.getContentUri(FileUtil.getVolumeFromFilePath(mContext, mPath));
        String mimeTypeFromContentProvider = null;
        try (Cursor cursorFromContentProvider = mContext.getContentResolver().query(filesUri, filesProjection, filesSelection, filesSelectionArgs, null))
        {
            // Only the first matching row is read; with no match or a null cursor,
            // mimeTypeFromContentProvider stays null.
            if (cursorFromContentProvider != null && cursorFromContentProvider.moveToFirst() && cursorFromContentProvider.getCount() > 0)
            {
                mimeTypeFromContentProvider = cursorFromContentProvider.getString(cursorFromContentProvider.getColumnIndex("mime_type"));
                cursorFromContentProvider.getString(cursorFromContentProvider.getColumnIndex("media_type"));
            }
        }
        // When MediaStore gives no type, the file extension decides, so the collection can still
        // be chosen.
        final String mimeType = mimeTypeFromContentProvider == null ? FileUtil.getMimeTypeFromFileExtension(mPath) : mimeTypeFromContentProvider;
        AdbLog.debug();
        final String volume = FileUtil.getVolumeFromFilePath(mContext, mPath);
        // When this returns null no media query runs, the cursor stays null and the state stays 1.
        final Uri externalContentUri = MediaStoreUtils.getExternalContentUri(volume, mimeType);
        AdbLog.trace$1();
        Cursor cursor = null;
        if (externalContentUri != null)
        {
            String selection = "_data=?";
            String[] selectionArgs;
            // Unlike the Files lookup, this selection also pins volume_name, so three arguments
            // are bound in order: volume, relative path, display name.
            if (BuildImage.isAndroid10OrLater()) {
                selectionArgs = new String[] { volume, FileUtil.getRelativePathFromFilePath(mContext, mPath), FileUtil.getFileName(mPath) };
                selection = "volume_name=? AND relative_path=? AND _display_name=?";
            } else {
                selectionArgs = new String[] { mPath };
            }
            // The projection depends on both the chosen collection and the volume.
            final String[] projection = MediaStoreUtils.getProjection(externalContentUri, volume);
            cursor = mContext.getContentResolver().query(externalContentUri, projection, selection, selectionArgs, null);
        }
        // try-with-resources closes the cursor even if the Realm write throws; a null resource is
        // allowed and its close is skipped.
        try (Cursor mediaCursor = cursor)
        {
            if (mediaCursor != null && mediaCursor.moveToFirst())
            {
                // findFirst returns null when no record has this path, and that null is passed on
                // to TransactionUtils unchanged.
                final RealmQuery where = realm.where(ClientDbObject.class);
                where.equalTo("filePathOriginal", this.mPath);
                final ClientDbObject clientDbObject = (ClientDbObject)where.findFirst();
                // Exif data returned from the write, when present, is registered in the same
                // Realm.
                final ExifInterface exifInterface = TransactionUtils.createOrUpdateRealmObject(this.mContext, realm, mediaCursor, clientDbObject);
                if (exifInterface != null) {
                    zzu.registrationExif(realm, exifInterface);
                }
                // The state reflects whether a record existed before the write, not what the write
                // changed.
                if (clientDbObject == null) {
                    this.mInternalState = 2;
                }
                else {
                    this.mInternalState = 3;
                }
            }
        }
        // True even when no media row matched; callers see the difference only through
        // mInternalState.
        return true;
    }

    @Override
    public final void init()
    {
        this.mInternalState = 1;
    }

    @Override
    public final void notifyListener()
    {
        // Nothing is reported without a listener, after cancellation, or while the state is still
        // 1.
        if (this.mListener == null || this.isCancelled()) {
            return;
        }
        switch (this.mInternalState)
        {
            case 2:
            {
                final IAddOrUpdateListener mListener = this.mListener;
                final String mPath = this.mPath;
                // State 2 needs the listener to be a PostviewDownloader$1; its outer downloader
                // gets a PostviewDownloader$6 task for this path, posted to the UI thread.
                final PostviewDownloader$1 downloaderListener = (PostviewDownloader$1)mListener;
                com.draratro.playmemories.mobile.common.log.AdbLog.trace$1();
                final PostviewDownloader downloader = downloaderListener.this$0;
                final PostviewDownloader$6 updateTask = new PostviewDownloader$6(downloader, mPath);
                final GUIUtil$1 doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(updateTask);
                break;
            }
            case 3:
            {
                com.draratro.playmemories.mobile.common.log.AdbLog.trace$1();
                // State 3 gets no listener callback; it only traces and calls
                // zzcs.shouldNeverReachHere.
                zzcs.shouldNeverReachHere();
                break;
            }
            default:
                break;
        }
    }
}
