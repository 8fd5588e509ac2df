/*
 * Runs on the loader's background Looper and carries out the queued work: String messages register
 * one file through the observer register, and OperationType messages drive the boot, shutdown,
 * suspend and resume cycle. One ContentFolderPath, enumerator, image store, bitmap cache and task
 * scheduler are built once and shared by both registers. Shutdown replaces the registers but keeps
 * those shared objects, so Boot only has to set the path and load again. Any exception thrown
 * while handling a message is caught and reported, which keeps the Looper running.
 */
package com.draratro.playmemories.mobile.localimage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.EnumAlgorithm;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.File;

public final class LocalImageLoaderHandler extends Handler {
    private final ContentFolderPath mContentFolderPath;
    private final ContentEnumerator mEnumerator;
    /**
     * Package-private so the loader can read images without going through the message queue.
     */
    final LocalImages mImages;

    private final BitmapDrawableCache mCache;
    private final MultiThreadedTaskScheduler mTaskExecuter;
    private ContentEnumeratorRegister mEnumeratorRegister;
    private ContentObserverRegister mObserverRegister;

    public LocalImageLoaderHandler(final Looper looper, final LocalImageNotifier notifier,
            final LocalImageCandidates candidates) {
        super(looper);
        AdbLog.information$16da05f7("LOAD_IMAGE");

        mContentFolderPath = new ContentFolderPath();
        mEnumerator = new ContentEnumerator(mContentFolderPath);
        mImages = new LocalImages(notifier, candidates);

        mCache = new BitmapDrawableCache();
        mTaskExecuter = new MultiThreadedTaskScheduler();
        // Both registers work on the same enumerator, image store, cache and scheduler, so
        // clearing those during shutdown affects both.
        mEnumeratorRegister  = new ContentEnumeratorRegister(mEnumerator, mImages, this, mCache, mTaskExecuter);
        mObserverRegister    = new ContentObserverRegister(mEnumerator, mImages, mCache, mTaskExecuter);

        // LIFO order runs the most recently submitted tasks first.
        mTaskExecuter.setAlgorithm(EnumAlgorithm.LIFO);
    }

    public enum OperationType {
        Shutdown,
        Boot,
        Suspend,
        Resume
    }

    @Override
    public void handleMessage(final Message message) {
        try {
            // The String check must come first. Any other obj is cast to OperationType, and a null
            // or other type throws, which is caught below.
            if (message.obj instanceof String) {
                final String target = (String) message.obj;
                new StringBuilder().append("LocalImageLoaderHandler#resgister(").append(target).append(")");
                AdbLog.information$16da05f7("LOAD_IMAGE");
                mObserverRegister.registFile(target);
                return;
            }
            final OperationType type = (OperationType) message.obj;
            switch (type) {
            case Boot:
                final String path = SavingDestinationSettingUtil.getInstance().getWritableSavingDestinationPath();
                if (TextUtils.isEmpty(path)) {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    return;
                }
                // The enumerator holds this same ContentFolderPath, so the path must be set before
                // load() runs.
                mContentFolderPath.mPath = path;

                final File directory = new File(mContentFolderPath.mPath);
                // If the folder is missing and creating it does not pass the check, boot stops
                // here and nothing is loaded.
                if (!directory.exists() && !AdbAssert.isTrue$37fc1869(directory.mkdirs(), "LOAD_IMAGE")) {
                    return;
                }
                new StringBuilder().append("LocalImageLoaderHandler#boot(").append(mContentFolderPath).append(")");
                AdbLog.information$16da05f7("LOAD_IMAGE");
                mEnumerator.load();
                return;
            case Shutdown:
                AdbLog.information$16da05f7("LOAD_IMAGE");
                // Teardown order: drop enumerated files, swap in fresh registers, empty the cache,
                // drop queued tasks, then clear images, which also tells listeners the list was
                // cleared.
                mEnumerator.mFiles.clear();
                mEnumeratorRegister.destroy();
                mEnumeratorRegister = new ContentEnumeratorRegister(mEnumerator, mImages, this, mCache, mTaskExecuter);
                mObserverRegister.destroy();
                mObserverRegister   = new ContentObserverRegister(mEnumerator, mImages, mCache, mTaskExecuter);
                mCache.mCache.evictAll();
                mTaskExecuter.removeAll();
                mImages.clear();
                return;
            case Suspend:
                suspendEnumeration();
                return;
            case Resume:
                new StringBuilder().append("LocalImageLoaderHandler#resumeEnumeration(").append(mContentFolderPath)
                        .append(")");
                AdbLog.information$16da05f7("LOAD_IMAGE");
                mEnumeratorRegister.start();
                return;
            default:
                type.toString();
                AdbLog.isLoggable$374661b7$505cff18(AdbLog.Level.WARN$4fa9a0ba);
            }
        } catch (final Exception e) {
            AdbAssert.shouldNeverReachHere$f3e38aa("LOAD_IMAGE");
        }
    }

    /**
     * Called on the handler thread for Suspend, and also directly from the loader on the caller's
     * thread.
     */
    public void suspendEnumeration() {
        new StringBuilder().append("LocalImageLoaderHandler#suspendEnumeration(").append(mContentFolderPath)
        .append(")");
        AdbLog.information$16da05f7("LOAD_IMAGE");
        mEnumeratorRegister.stop();
    }
}
