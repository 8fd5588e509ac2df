/*
 * Registers the files queued by ContentEnumerator as LocalImage entries, and can be paused. start
 * first drains paths reserved while stopped, then polls mEnumerator.mFiles. Each readable path
 * gets a non-immediate EXIF read whose EnumratorDatabaseListener calls registImage with the cached
 * orientation. If the read fails, the listener checks that the file decodes, builds EXIF from the
 * file and writes it back. While stopped, both registFile and registImage park the path in
 * mReservedEnumerator for the next start.
 */
package com.draratro.playmemories.mobile.localimage;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.File;
import java.util.Date;

public final class ContentEnumeratorRegister extends AbstractContentRegister {
    // ロードハンドラー
    private final LocalImageLoaderHandler mHandler;
    // Enumerator
    private final ReservedEnumerator mReservedEnumerator;
    // ストップ
    private volatile boolean mStopped;

    public ContentEnumeratorRegister(ContentEnumerator enumerator, LocalImages images, LocalImageLoaderHandler in_handler, BitmapDrawableCache cache, MultiThreadedTaskScheduler in_taskExecuter) {
        super(enumerator, images, cache, in_taskExecuter);
        mReservedEnumerator = new ReservedEnumerator();
        mHandler = in_handler;
    }

    public synchronized void destroy() {
        super.destroy();
    }

    public synchronized void start() {
        AdbLog.trace();
        mStopped = false;
        AdbLog.trace();
        // Reserved paths go first, so work parked by an earlier stop is registered before new
        // files. Both loops re-check mDestroyed and mStopped before every item.
        while (!mDestroyed && !mStopped && !mReservedEnumerator.isEmpty()) {
            registFile(mReservedEnumerator.poll());
        }

        while (!mDestroyed && !mStopped && !mEnumerator.mFiles.isEmpty()) {
            registFile(mEnumerator.mFiles.isEmpty() ? null : mEnumerator.mFiles.poll().getAbsolutePath());
        }
    }

    public synchronized void stop() {
        AdbLog.trace();
        mStopped = true;
    }

    private synchronized void registFile(String filePath) {
        if (mDestroyed) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        if (mStopped) {
            mReservedEnumerator.offer(filePath);
            return;
        }

        // Unreadable or empty files are dropped, not reserved.
        if (!AdbAssert.isTrue(isReadable(filePath))) {
            return;
        }

        readExifFromDatabase(filePath, new EnumratorDatabaseListener(this, filePath));
    }

    public synchronized void registImage(String filePath, String in_dateTime, final int in_orientationInDegree) {
        if (mDestroyed) {
            return;
        }

        // A result that arrives while stopped is not lost. The path is reserved and, on the next
        // start, goes through registFile and the EXIF read again.
        if (mStopped) {
            mReservedEnumerator.offer(filePath);
            return;
        }

        LocalImage image = new LocalImage(filePath, in_dateTime, in_orientationInDegree, mCache, mTaskExecuter);
        mImages.add(filePath, image);
    }

    private static final class EnumratorDatabaseListener extends AbstractDatabaseListener {
        public EnumratorDatabaseListener(ContentEnumeratorRegister register, String filePath) {
            super(register, filePath);
        }

        public final void operationExecuted(Object aResult, long aCookie) {
            if (isInvalid(aCookie)) {
                return;
            }

            ExifInformation exinfo = (ExifInformation) aResult;
            mRegister.registImage(mFilePath, getDateTime(mFilePath), exinfo.mOrientation);
        }

        public final void executionFailed(long aCookie) {
            if (isInvalid(aCookie)) {
                return;
            }

            boolean corrupted = AbstractDatabaseListener.isCorrupted(mFilePath);
            new StringBuilder().append(mFilePath).append(" is corrupted.");
            // A file that fails to decode is neither registered nor written to the cache.
            if (!AdbAssert.isFalse(corrupted)) {
                return;
            }

            ExifInformation exinfo = new ExifInformation(mFilePath);
            mRegister.registImage(mFilePath, getDateTime(mFilePath), exinfo.mOrientation);
            // Stores the EXIF under the same file-path key and exif type that readExifFromDatabase
            // queries.
            super.storeExifInformation(mFilePath, exinfo);
        }

        /**
         * The image date is the file's modification time in the shared sortable format.
         */
        protected final String getDateTime(String filePath) {
            File f = new File(filePath);
            long time = f.lastModified();
            return mSdf.format(new Date(time));
        }
    }
}
