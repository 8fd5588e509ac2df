/*
 * Synchronises the Realm ClientDbObject table with the device MediaStore. execute opens image and
 * video cursors and merges them with chooseNext by date_modified. For each row whose content still
 * opens, it inserts or updates the Realm object and removes it from a map of all previously stored
 * objects, and whatever remains in that map afterwards is deleted along with its cached image.
 * Writes are batched through checkAndCommitTransaction, which shares mStartTime and mIsFirstCommit
 * with execute. notifyListener clears the listener's refresh id when the run was not cancelled.
 */
package com.draratro.playmemories.mobile.database.transaction;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.mediastore.MediaStoreUtils;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public final class RefreshAllTransaction extends AbstractClientDbTransaction {
    public Context mContext;
    public IRefreshAllListener mListener;
    /**
     * Time of the last commit, or of the start of the loop before any commit; execute resets it
     * before iterating.
     */
    public long mStartTime;
    /**
     * True until the first early commit at 40 changes; after that only the five-second rule
     * applies.
     */
    public boolean mIsFirstCommit;

    /**
     * Commits once the first 40 changes are made, and afterwards at most every five seconds.
     */
    public final void checkAndCommitTransaction(Realm realm, int count) {
        // Does nothing outside a write transaction. For example, a count of 40 on the first batch
        // commits at once; later, a call 5001 ms after the previous commit commits whatever the
        // count, and the caller reopens a transaction on its next write.
        if (realm.isInTransaction()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.mIsFirstCommit && count >= 40) {
                realm.commitTransaction();
                this.mStartTime = currentTimeMillis;
                this.mIsFirstCommit = false;
            } else if (currentTimeMillis - this.mStartTime > 5000) {
                realm.commitTransaction();
                this.mStartTime = currentTimeMillis;
            }
        }
    }

    /**
     * Picks the cursor whose current row has the newer date_modified, preferring first on ties, so
     * the two sources are walked as one stream. A null or exhausted cursor yields to the other,
     * and null means both are done. For example, first at 1800 and second at 1700 returns first.
     */
    public static Cursor chooseNext(Cursor first, Cursor second) {
        if (first != null) {
            if (!first.isAfterLast()) {
                if (second == null) {
                    return first;
                }
                if (second.isAfterLast()) {
                    return first;
                }
                if (first.getLong(first.getColumnIndex("date_modified")) >= second.getLong(second.getColumnIndex("date_modified"))) {
                    return first;
                }
                return second;
            }
        }
        if (second != null) {
            if (!second.isAfterLast()) {
                return second;
            }
        }
        return null;
    }

    @Override // com.draratro.playmemories.mobile.database.transaction.AbstractClientDbTransaction
    public final boolean execute(Realm realm) {
        AdbLog.trace();
        Context context = this.mContext;
        Cursor videoCursor;
        // On Android 10 and later, images come from the Images collection through
        // queryFromMediaStoreAfterQ; earlier versions query the Files collection through
        // queryFromMediaStore.
        Cursor imageCursor = BuildImage.isAndroid10OrLater() ? MediaStoreUtils.queryFromMediaStoreAfterQ(context, BuildImage.isAndroid10OrLater() ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Files.getContentUri("external")) : MediaStoreUtils.queryFromMediaStore(context, BuildImage.isAndroid10OrLater() ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Files.getContentUri("external"));
        if (BuildImage.isAndroid10OrLater()) {
            videoCursor = MediaStoreUtils.queryFromMediaStoreAfterQ(context, MediaStore.Video.Media.getContentUri("external"));
        } else {
            videoCursor = MediaStoreUtils.queryFromMediaStore(context, MediaStore.Video.Media.getContentUri("external"));
        }
        // With neither cursor available, every stored object is deleted and the image cache is
        // emptied, and the run still reports success.
        if (imageCursor == null && videoCursor == null) {
            realm.where(ClientDbObject.class).findAll().deleteAllFromRealm();
            ImageLoader imageLoader = ImageLoader.getInstance(context);
            AdbLog.trace();
            imageLoader.mCache.mCache.evictAll();
            return true;
        }
        // Cursors start before their first row. Moving to it is needed because chooseNext only
        // checks isAfterLast, and an empty cursor counts as already past its end.
        if (imageCursor != null) {
            imageCursor.moveToFirst();
        }
        if (videoCursor != null) {
            videoCursor.moveToFirst();
        }
        try {
            // Maps originalId to every object stored before this run; entries are removed as
            // matching MediaStore rows are seen, so the leftovers are the stale ones.
            HashMap hashMap = new HashMap();
            if (!realm.isEmpty()) {
                // Iterating a snapshot keeps the collection fixed while later writes change the
                // live results.
                OrderedRealmCollectionSnapshot createSnapshot = realm.where(ClientDbObject.class).findAll().createSnapshot();
                Iterator realmCollectionIterator = createSnapshot.iterator();
                while (realmCollectionIterator.hasNext()) {
                    ClientDbObject clientDbObject = (ClientDbObject) realmCollectionIterator.next();
                    hashMap.put(Long.valueOf(clientDbObject.realmGet$originalId()), clientDbObject);
                }
            }
            this.mStartTime = System.currentTimeMillis();
            this.mIsFirstCommit = true;
            int count = 0;
            for (Cursor current = chooseNext(imageCursor, videoCursor); current != null; current = chooseNext(imageCursor, videoCursor)) {
                // Cancellation or interruption stops the loop between rows and returns false.
                if (!mIsCancelled.get() && !this.mIsInterrupted.get()) {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    long id = current.getLong(current.getColumnIndex("_id"));
                    // MediaStore gives seconds while Realm dates hold milliseconds, so 1700000000
                    // becomes 1700000000000 for the comparison below.
                    long dateModified = current.getLong(current.getColumnIndex("date_modified")) * 1000;
                    Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), Long.toString(id));
                    boolean exists = false;
                    try {
                        // Opening and closing the stream only probes whether the content is
                        // readable; exists is set just after a successful open.
                        InputStream openInputStream = context.getContentResolver().openInputStream(withAppendedPath);
                        exists = true;
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    } catch (FileNotFoundException e) {
                        // The file is gone, so drop its stale MediaStore entry.
                        SetsKt.shouldNeverReachHere$1();
                        context.getContentResolver().delete(withAppendedPath, null, null);
                    } catch (IOException e2) {
                        SetsKt.shouldNeverReachHere$1();
                    }
                    // Unreadable rows are skipped without counting, and their stored object, if
                    // any, stays in the map and is deleted afterwards.
                    if (!exists) {
                        current.moveToNext();
                    } else {
                        ClientDbObject findFirst = realm.where(ClientDbObject.class).equalTo("originalId", id).findFirst();
                        if (findFirst == null) {
                            TransactionUtils.createOrUpdateRealmObject(context, realm, current, null);
                            count++;
                        } else if (findFirst.realmGet$dateTimeLastModified().getTime() != dateModified || findFirst.realmGet$dateTimeAdded() == null) {
                            TransactionUtils.createOrUpdateRealmObject(context, realm, current, findFirst);
                            hashMap.remove(Long.valueOf(findFirst.realmGet$originalId()));
                            count++;
                        } else {
                            hashMap.remove(Long.valueOf(findFirst.realmGet$originalId()));
                        }
                        checkAndCommitTransaction(realm, count);
                        current.moveToNext();
                    }
                } else {
                    mIsCancelled.get();
                    AdbLog.debug();
                    return false;
                }
            }
            // Entries still in the map no longer exist in the MediaStore.
            Collection<ClientDbObject> values = hashMap.values();
            Iterator<ClientDbObject> it = values.iterator();
            int deletedCount = 0;
            while (it.hasNext()) {
                ClientDbObject next = it.next();
                // Objects that are no longer valid Realm objects are skipped and not counted.
                if (RealmObject.isValid(next)) {
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    ImageLoader.getInstance(context).removeCache(next.realmGet$filePathOriginal());
                    next.deleteFromRealm();
                    deletedCount++;
                }
                // Passing the running total of inserts, updates and deletions keeps the 40-change
                // first commit working across both phases.
                checkAndCommitTransaction(realm, count + deletedCount);
            }
        } finally {
            // Cursors are closed on every exit, including the cancellation return.
            if (imageCursor != null) {
                imageCursor.close();
            }
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
        AdbLog.debug();
        return true;
    }

    /**
     * A cancelled run only traces; otherwise the listener's LocalContents has mRefreshId set back
     * to 0. A null listener does nothing.
     */
    @Override
    public final void notifyListener() {
        IRefreshAllListener iRefreshAllListener = this.mListener;
        if (iRefreshAllListener != null) {
            if (mIsCancelled.get()) {
                ((LocalContents.RefreshAllListener) iRefreshAllListener).getClass();
                StringsKt__AppendableKt.trace();
                return;
            }
            LocalContents.RefreshAllListener refreshAllListener = (LocalContents.RefreshAllListener) iRefreshAllListener;
            refreshAllListener.getClass();
            StringsKt__AppendableKt.trace();
            refreshAllListener.localContents.mRefreshId = 0;
        }
    }
}
