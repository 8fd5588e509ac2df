/*
 * Turns image file paths into LocalImage entries. A subclass asks CltCacheDb for a file's cached
 * EXIF record, and the AbstractDatabaseListener that receives the answer calls back into
 * registImage. Each read is tagged with a cookie taken from mCookie and recorded in mCookies. The
 * listener accepts a result only while its cookie is still in that set, and it removes the cookie,
 * so each read is honoured at most once. destroy sets mDestroyed and empties mCookies, so reads
 * still in flight are ignored when they complete.
 */
package com.draratro.playmemories.mobile.localimage;

import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.database.CltCacheDb;
import com.draratro.playmemories.mobile.database.EnumCltCacheDbCacheType;
import com.draratro.playmemories.mobile.database.EnumCltCacheDbKey;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;

public abstract class AbstractContentRegister {
    // コンテントエクストラクター
    protected final ContentEnumerator mEnumerator;
    // 喚起先
    protected final LocalImages mImages;
    // キャッシュ
    protected final BitmapDrawableCache mCache;
    protected final MultiThreadedTaskScheduler mTaskExecuter;
    // 破壊済
    protected volatile boolean mDestroyed;
    // 現在下クッキー
    protected long mCookie;
    // クッキー
    protected HashSet<Long> mCookies;

    public AbstractContentRegister(ContentEnumerator enumerator, LocalImages images, BitmapDrawableCache aCache, MultiThreadedTaskScheduler in_taskExecuter) {
        mCookies = new HashSet<Long>();
        mEnumerator = enumerator;
        mImages = images;
        mCache = aCache;
        mTaskExecuter = in_taskExecuter;
    }

    public synchronized void destroy() {
        mDestroyed = true;
        synchronized (mCookies) {
            mCookies.clear();
        }
    }

    protected final void readExifFromDatabase(String filePath, AbstractDatabaseListener in_listener) {
        readExifFromDatabase(filePath, in_listener, false);
    }

    protected final void readExifFromDatabaseAtOnce(String filePath, AbstractDatabaseListener in_listener) {
        readExifFromDatabase(filePath, in_listener, true);
    }

    private void readExifFromDatabase(String filePath, AbstractDatabaseListener in_listener, boolean aIsAtOnce) {
        LinkedHashMap<EnumCltCacheDbKey, Object> keys = new LinkedHashMap<EnumCltCacheDbKey, Object>();
        keys.put(EnumCltCacheDbKey.filePath, filePath);
        synchronized (mCookies) {
            // The cookie is added before the read is issued, and mCookie++ passes the value just
            // added, so even an early callback finds it in mCookies.
            mCookies.add(mCookie);
        }

        if (aIsAtOnce) {
            AdbLog.trace();
            CltCacheDb.getInstance().read(keys, EnumCltCacheDbCacheType.exif, in_listener, mCookie++, true);
        } else {
            CltCacheDb.getInstance().read(keys, EnumCltCacheDbCacheType.exif, in_listener, mCookie++, false);
        }
    }

    protected static boolean isReadable(String filePath) {
        File f = new File(filePath);
        // True only for a readable file of at least one byte; an empty file is rejected.
        return (f.canRead() && ((0 < f.length()) ? true : false));
    }

    protected abstract void registImage(String filePath, String in_dateTime, int in_orientationInDegree);
}
