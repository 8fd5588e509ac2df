/*
 * One local image with its date string and EXIF orientation, able to load its full image or a
 * MediaStore thumbnail into the shared BitmapDrawableCache. getBitmapImage posts the work to the
 * MultiThreadedTaskScheduler. On a cache miss, each size loads and rotates the bitmap under its
 * own lock, caches it as a RecyclingBitmapDrawable and passes it to the callback. Thumbnails are
 * looked up in MediaStore by file path, with a loop that retries and waits. compareTo orders
 * images newest first.
 */
package com.draratro.playmemories.mobile.localimage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ContentScanner;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.File;

public final class LocalImage implements Comparable<LocalImage> {
    /**
     * Counts failed MediaStore lookups. The count persists across getThumbnail calls, so the retry
     * budget is spent once per instance.
     */
    private int mRetryCount;
    // 画像パス
    public final String mFilePath;
    // 画像日付け
    private final String mDateTime;
    // 回転
    private int mOrientation;
    // キャッシュ
    private final BitmapDrawableCache mCache;
    // ロックオリジナル
    private final Object mLoadOriginalImageLock = new Object();
    // ロックサムネイル
    private final Object mLoadThumbnailLock = new Object();
    // タスクエクスキュート
    private MultiThreadedTaskScheduler mTaskExecuter;

    public final int compareTo(LocalImage another) {

        // Comparing the other date to this one puts a later date first, and equal dates fall back
        // to ascending path. Plain string order works because the date format is fixed-width.
        int r = another.mDateTime.compareTo(mDateTime);
        if (r != 0) {
            return r;
        }

        return mFilePath.compareTo(another.mFilePath);
    }

    public LocalImage(String filePath, String in_dateTime, int in_ori, BitmapDrawableCache aCache, MultiThreadedTaskScheduler in_tasks) {
        mFilePath = filePath;
        mDateTime = in_dateTime;
        mOrientation = in_ori;
        mCache = aCache;
        mTaskExecuter = in_tasks;
    }

    public final void getBitmapImage(final ContentResolver in_contentResolver, final EnumLocalImageSize size, final ILocalImageCallback callback) {
        // Posted under the callback's string form; the callback runs on the scheduler's thread,
        // not the caller's.
        mTaskExecuter.post(callback.toString(), new Runnable() {
            public void run() {
                switch (size) {
                case Original:
                    // The lock is held across the check, the decode and the put, so a second
                    // Original request waits and then finds the cached entry instead of decoding
                    // again.
                    synchronized (mLoadOriginalImageLock) {
                        RecyclingBitmapDrawable rbd = mCache.get(mFilePath);
                        // ビットマップ画像キャッシュがあるならば、それを戻す
                        if (rbd != null) {
                            callback.bitmapImageLoaded(rbd);
                            return;
                        }

                        // Exifの回転情報が無い場合、通常の向きに設定
                        new StringBuilder("mOrientation[").append(mOrientation).append("] >= 0");
                        if (!AdbAssert.isTrue(mOrientation >= 0)) {
                            // The reset overwrites the field, so later loads also use 0.
                            mOrientation = 0;
                        }

                        // オリジナル画像を読み込み
                        Bitmap bitmap = ContentFile.decodeImageByFile(new File(mFilePath), mOrientation);
                        // ファイルの読み込みができた場合、キャッシュに格納
                        if (!AdbAssert.isNotNull(bitmap, "LOAD_IMAGE")) {
                            callback.bitmapImageLoaded(null);
                            return;
                        }

                        rbd = new RecyclingBitmapDrawable(App.getInstance().getResources(), bitmap, mFilePath);
                        rbd.setIsCached(true);
                        mCache.put(mFilePath, rbd);
                        callback.bitmapImageLoaded(rbd);
                    }
                    return;
                case Thumbnail:
                case Preview:

                    synchronized (mLoadThumbnailLock) {

                        // Thumbnail and Preview share the key path + "P", so they get the same
                        // entry and never collide with the Original entry, which is keyed by the
                        // bare path.
                        String key = mFilePath + "P";
                        RecyclingBitmapDrawable rbd = mCache.get(key);
                        // ビットマップ画像キャッシュがあるならば、それを戻す
                        if (rbd != null) {
                            callback.bitmapImageLoaded(rbd);
                            return;
                        }


                        ContentResolver cr = in_contentResolver;
                        // May block for seconds while getThumbnail retries, with
                        // mLoadThumbnailLock held.
                        Bitmap bmp = getThumbnail(cr);

                        if (!AdbAssert.isNotNull(bmp)) {
                            callback.bitmapImageLoaded(null);
                            return;
                        }

                        // Exifの回転情報が無い場合、通常の向きに設定

                        new StringBuilder("mOrientation[").append(mOrientation).append("] >= 0");
                        if (!AdbAssert.isTrue(mOrientation >= 0)) {
                            mOrientation = 0;
                        }

                        Bitmap bitmap2 = GUIUtil.rotateBitmap(bmp, mOrientation);
                        rbd = new RecyclingBitmapDrawable(App.getInstance().getResources(), bitmap2, key);
                        rbd.setIsCached(true);
                        mCache.put(key, rbd);
                        callback.bitmapImageLoaded(rbd);

                    }
                    return;
                default:
                    new StringBuilder("unknown size: ").append(size);
                    AdbLog.isLoggable(AdbLog.Level.WARN);
                    return;
                }
            }
        });
    }

    private Bitmap getThumbnail(ContentResolver cr) {
        for (;;)  {
            AdbLog.trace(1);
            Cursor cursor = null;
            try {
                // Looks up the row whose _data column equals this path. A found row returns its
                // thumbnail, which may be null, and a missing row or an exception counts as a
                // failed pass.
                cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=?", new String[] { mFilePath }, null);

                if (AdbAssert.isNotNull(cursor) && cursor != null && AdbAssert.isTrue(cursor.moveToFirst())) {
                    int imageId = cursor.getInt(cursor.getColumnIndex("_id"));
                    Bitmap result = GUIUtil.getImageThumbnailFromMediaStore(cr, imageId);
                    return result;
                }
            } catch (Exception e) {
                // 例外が発生したときは、assertを発行し、リトライします。
                AdbAssert.shouldNeverReachHere();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Counts 0, 1 and 2 each sleep 3 s and retry, and count 3 falls through. A first call
            // therefore makes four queries and waits 9 s; later calls on the same instance query
            // once and give up.
            if (mRetryCount++ < 3) {
                ThreadUtil.sleep(3000);
                continue;
            }
            // After the retries, the path goes to ContentScanner and null is returned.
            ContentScanner cs = new ContentScanner();
            cs.scan(mFilePath);
            return null;
        }
    }

    public final String toString() {
        return mFilePath;
    }

    public interface ILocalImageCallback {
        /**
         * Called once on each return path of the Original and Thumbnail/Preview branches, with
         * null when loading failed.
         */
        void bitmapImageLoaded(RecyclingBitmapDrawable recyclingBitmapDrawable);
    }
}
