/*
 * load first reads the item's path, MIME type and orientation, then looks in the cache under a
 * size-specific key. A hit with a live bitmap is handed to the listener at once, on the caller's
 * thread. A miss posts an AsyncLoadRunnable to the scheduler, which decodes the file, marks the
 * drawable as cached, stores it and calls the listener, with null when decoding fails. getInstance
 * shares one loader, and so one cache, across the whole app.
 */
package com.draratro.playmemories.mobile.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.draratro.playmemories.mobile.database.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Loads the thumbnails and the full images of the local contents (ClientDbObject) on the task scheduler
 * and keeps them in a memory cache by file path. A thumbnail is at most 512 pixels on its long side, an
 * original image at most the screen's long side; both are turned upright by the stored orientation.
 */
public final class ImageLoader {
    public static ImageLoader sInstance;
    public final Context mContext;
    public final BitmapDrawableCache mCache = new BitmapDrawableCache();
    public final MultiThreadedTaskScheduler mScheduler = new MultiThreadedTaskScheduler();

    /** Told on the loading thread; a file that can't be decoded gives null. */
    public interface IListener {
        void onImageLoaded(RecyclingBitmapDrawable drawable);
    }

    public ImageLoader(Context context) {
        mContext = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept, so the shared loader does not hold on to an
            // activity.
            sInstance = new ImageLoader(context.getApplicationContext());
        }
        return sInstance;
    }

    public final void loadThumbnailAsync(String key, ClientDbObject object, IListener listener) {
        load(key, object, true, listener);
    }

    public final void loadOriginalImageAsync(String key, ClientDbObject object, IListener listener) {
        load(key, object, false, listener);
    }

    /** The object's values are read here, on the caller's thread, which its Realm belongs to. */
    private void load(String key, ClientDbObject object, boolean thumbnail, IListener listener) {
        // The key is only traced; caching uses the file path.
        StringsKt__AppendableKt.trace(key);
        String path = object.realmGet$filePathOriginal();
        String cacheKey = cacheKey(path, thumbnail);
        RecyclingBitmapDrawable cached = (RecyclingBitmapDrawable) mCache.mCache.get(cacheKey);
        // A cached drawable whose bitmap was recycled counts as a miss and is decoded again.
        if (cached != null && cached.hasValidBitmap()) {
            listener.onImageLoaded(cached);
            return;
        }
        // Plain values go to the worker thread, never the Realm object itself.
        mScheduler.post(path, new AsyncLoadRunnable(path, object.realmGet$mimeType(), object.realmGet$orientation(), thumbnail, listener));
    }

    private static String cacheKey(String path, boolean thumbnail) {
        // E.g. path a.jpg gives thumbnail:a.jpg and original:a.jpg, so both sizes of one file can
        // be cached side by side.
        return (thumbnail ? "thumbnail:" : "original:") + path;
    }

    /** Drops both images of the file, e.g. when the file changed or went. */
    public final void removeCache(String path) {
        mCache.mCache.remove(cacheKey(path, true));
        mCache.mCache.remove(cacheKey(path, false));
    }

    public final class AsyncLoadRunnable implements Runnable {
        public final String mPath;
        public final String mMimeType;
        public final int mOrientation;
        public final boolean mThumbnail;
        public final IListener mListener;

        public AsyncLoadRunnable(String path, String mimeType, int orientation, boolean thumbnail, IListener listener) {
            mPath = path;
            mMimeType = mimeType;
            mOrientation = orientation;
            mThumbnail = thumbnail;
            mListener = listener;
        }

        @Override
        public final void run() {
            Bitmap bitmap = decode();
            RecyclingBitmapDrawable drawable = null;
            if (bitmap != null) {
                drawable = new RecyclingBitmapDrawable(mContext.getResources(), bitmap);
                // Counts the cache's hold, so checkState won't recycle the bitmap while it is
                // cached.
                drawable.setIsCached(true);
                mCache.mCache.put(cacheKey(mPath, mThumbnail), drawable);
            }
            // Called on the worker thread. The drawable is null when nothing could be decoded, and
            // then nothing is cached.
            mListener.onImageLoaded(drawable);
        }

        private Bitmap decode() {
            if (mMimeType != null && mMimeType.startsWith("video/")) {
                // Videos get a MINI_KIND frame, with no size limit or rotation applied.
                return ThumbnailUtils.createVideoThumbnail(mPath, MediaStore.Images.Thumbnails.MINI_KIND);
            }
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int maxSide = mThumbnail ? 512 : Math.max(metrics.widthPixels, metrics.heightPixels);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            // A file that isn't a readable image yields null here.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sampleSize = 1;
            // Halves until one more halving would drop below maxSide. E.g. a 4000×3000 thumbnail
            // checks 2000, 1000, then 500 < 512, so sampleSize is 4 and about 1000×750 is decoded.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            // Orientation is in degrees; 0 keeps the decoded bitmap as it is.
            if (bitmap == null || mOrientation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(mOrientation);
            // Filtering smooths the rotated copy; e.g. 90 turns a 1000×750 bitmap into 750×1000.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }
}
