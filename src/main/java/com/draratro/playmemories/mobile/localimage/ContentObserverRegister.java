/*
 * Registers one file at a time as soon as registFile is called, and has no stop state. registFile
 * checks readability and uses the at-once EXIF read. ObserverDatabaseListener then registers the
 * image, or on failure checks that the file decodes, builds EXIF from the file and stores it. Each
 * image gets a date no older than the newest one ContentEnumerator recorded.
 */
package com.draratro.playmemories.mobile.localimage;

import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.File;
import java.util.Date;

public final class ContentObserverRegister extends AbstractContentRegister {
    public ContentObserverRegister(ContentEnumerator enumerator, LocalImages images, BitmapDrawableCache cache, MultiThreadedTaskScheduler in_taskExecuter) {
        super(enumerator, images, cache, in_taskExecuter);
    }

    public synchronized void registFile(String filePath) {
        if (mDestroyed) {
            return;
        }
        boolean readable = isReadable(filePath);
        new StringBuilder("isReadable(").append(filePath).append(")");
        if (!AdbAssert.isTrue(readable)) {
            return;
        }

        // Uses the at-once read variant, where ContentEnumeratorRegister uses the queued one.
        readExifFromDatabaseAtOnce(filePath, new ObserverDatabaseListener(this, filePath));
    }

    public synchronized void registImage(String filePath, String in_dateTime, final int in_orientationInDegree) {
        if (mDestroyed) {
            return;
        }
        AdbLog.trace((Object) filePath);
        LocalImage localImage = new LocalImage(filePath, in_dateTime, in_orientationInDegree, mCache, mTaskExecuter);
        mImages.add(filePath, localImage);
    }

    private static final class ObserverDatabaseListener extends AbstractDatabaseListener {
        public ObserverDatabaseListener(ContentObserverRegister register, String filePath) {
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
            if (!AdbAssert.isFalse(corrupted)) {
                return;
            }

            ExifInformation exinfo = new ExifInformation(mFilePath);
            mRegister.registImage(mFilePath, getDateTime(mFilePath), exinfo.mOrientation);
            super.storeExifInformation(mFilePath, exinfo);
        }

        protected final String getDateTime(String filePath) {
            File f = new File(filePath);
            long time = f.lastModified();
            // A file newer than every time the enumerator recorded keeps its own time, which is
            // not stored back into mLatestLastModified.
            if (mRegister.mEnumerator.mLatestLastModified.get() < time) {
                return mSdf.format(new Date(time));
            }

            // Otherwise the recorded newest time is used and bumped by 1 ms. With latest at 1000
            // and a file at 900, this file gets 1000 and the next such file gets 1001, so later
            // arrivals never sort behind the enumerated images.
            return mSdf.format(new Date(mRegister.mEnumerator.mLatestLastModified.getAndIncrement()));
        }
    }
}
