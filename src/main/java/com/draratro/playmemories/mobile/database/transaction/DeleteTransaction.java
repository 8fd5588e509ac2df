/*
 * Removes one media item by its original file path: it finds the matching ClientDbObject, deletes
 * its MediaStore row through the content resolver, drops the cached image, then deletes the Realm
 * object.
 */
package com.draratro.playmemories.mobile.database.transaction;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.mediastore.MediaStoreUtils;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.utility.setting.SavingDestinationSettingUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class DeleteTransaction extends AbstractClientDbTransaction {
    public final Context mContext;
    public final String mPath;

    public DeleteTransaction(Context context, @NonNull String path) {
        mContext = context;
        mPath = path;
    }

    /**
     * Returns true only when a matching object was found and deleted; a cancelled transaction or
     * an unknown path returns false and changes nothing. Deleting from Realm needs a write
     * transaction to be open.
     */
    @Override
    public final boolean execute(Realm realm) {
        if (!mIsCancelled.get()) {
            RealmQuery where = realm.where(ClientDbObject.class);
            where.equalTo("filePathOriginal", mPath);
            ClientDbObject clientDbObject = (ClientDbObject) where.findFirst();
            if (clientDbObject != null) {
                long originalId = clientDbObject.realmGet$originalId();
                String mimeType = clientDbObject.realmGet$mimeType();
                Context context = mContext;
                // The MediaStore collection depends on the configured saving volume and the stored
                // MIME type; when no URI comes back, only the cache and Realm entries are removed.
                Uri externalContentUri = MediaStoreUtils.getExternalContentUri(SavingDestinationSettingUtil.getInstance(context).getSavingDestinationVolume(), mimeType);
                if (externalContentUri != null) {
                    context.getContentResolver().delete(externalContentUri, "_id=?", new String[]{String.valueOf(originalId)});
                }
                ImageLoader imageLoader = ImageLoader.getInstance(context);
                String filePath = clientDbObject.realmGet$filePathOriginal();
                imageLoader.removeCache(filePath);
                // Deletion comes last because the id, MIME type and path are read from the object
                // first, and a deleted Realm object can no longer be read.
                clientDbObject.deleteFromRealm();
                return true;
            }
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.database.transaction.AbstractClientDbTransaction
    public final void notifyListener() {}
}
