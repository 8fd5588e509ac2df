/*
 * A single shared loader that owns a background HandlerThread and the LocalImageLoaderHandler
 * running on it. Each public request is turned into a Message whose obj is either a String file
 * path or an OperationType, and the handler processes them one at a time in the order they were
 * sent. The notifier and candidates objects are created here and shared with the handler and its
 * LocalImages. Reads such as getSize and getLocalImage skip the queue and go straight to the
 * handler's LocalImages.
 */
package com.draratro.playmemories.mobile.localimage;

import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleter;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.permission.EnumPermission;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil;
import com.draratro.playmemories.mobile.database.sqlite.CltDb;

import java.io.File;

public final class LocalImageLoader {
    public final LocalImageNotifier mNotifier = new LocalImageNotifier();
    public final LocalImageCandidates mCandidates = new LocalImageCandidates();
    public final LocalImageLoaderHandler mHandler;

    /**
     * The instance is built once, the first time Holder is used, under the JVM's
     * class-initialization lock.
     */
    public static final class Holder {
        public static final LocalImageLoader sInstance = new LocalImageLoader();
    }

    private LocalImageLoader() {
        AdbLog.information$16da05f7("LOAD_IMAGE");

        // The thread must be started before getLooper is called, because a HandlerThread that is
        // not running has no Looper to give the handler.
        final HandlerThread thread = new HandlerThread(this.toString(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        mHandler = new LocalImageLoaderHandler(thread.getLooper(), mNotifier, mCandidates);

        // Temp cleanup runs on the thread pool, so the constructor does not wait for file I/O, and
        // it is not ordered against any message on the handler thread.
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                deleteTempFile();
            }
        });
    }

    /**
     * Get the LocalImage instance at the specified index.
     */
    public LocalImage getLocalImage(int index) {
        // This reads the current contents directly, so images from queued registrations or posts
        // to the UI thread may not be counted yet.
        return mHandler.mImages.getLocalImage(index);
    }

    /**
     * Get the total number of LocalImage instance.
     * Instances start from index 0.
     */
    public int getSize() {
        return mHandler.mImages.getSize();
    }

    /**
     * Add a LocalImageLoaderListener.
     */
    public void addListener(final ILocalImageLoaderListener listener) {
        mNotifier.add(listener);
    }

    /**
     * Remove LocalImageLoaderListener.
     */
    public void removeListener(final ILocalImageLoaderListener listener) {
        mNotifier.remove(listener);
    }

    /**
     * Restart enumeration of the Content folder from scratch.
     */
    public void reboot() {
        // Without storage permission nothing is queued and the existing state is left as it is.
        if (!PermissionUtil.isAllGranted(EnumPermission.Storage)) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return;
        }
        AdbLog.information$16da05f7("LOAD_IMAGE");
        // After a reset, the next exists() call scans the folder again instead of returning the
        // cached answer.
        mCandidates.reset();
        // All pending messages are dropped first, including queued registrations. The four
        // operations then run in FIFO order on the handler thread: stop, tear down, reload the
        // folder path, start again.
        mHandler.removeCallbacksAndMessages(null);
        dispatch(LocalImageLoaderHandler.OperationType.Suspend);
        dispatch(LocalImageLoaderHandler.OperationType.Shutdown);
        dispatch(LocalImageLoaderHandler.OperationType.Boot);
        dispatch(LocalImageLoaderHandler.OperationType.Resume);
    }

    /**
     * Suspend enumeration.
     */
    public void suspendEnumeration() {
        AdbLog.information$16da05f7("LOAD_IMAGE");
        // Stop is called right away on the caller's thread so enumeration halts at once. The
        // queued Suspend stops it again after anything already waiting, such as a Resume sent
        // earlier.
        mHandler.suspendEnumeration();
        dispatch(LocalImageLoaderHandler.OperationType.Suspend);
    }

    /**
     * Resume enumeration.
     */
    public void resumeEnumeration() {
        if (!PermissionUtil.isAllGranted(EnumPermission.Storage)) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return;
        }
        AdbLog.information$16da05f7("LOAD_IMAGE");
        dispatch(LocalImageLoaderHandler.OperationType.Resume);
    }

    /**
     * Register the specific file as an candidate of LocalImage.
     * This function returns at once. Operations are done inside a worker thread.
     */
    public void register(final String path) {
        if (!PermissionUtil.isAllGranted(EnumPermission.Storage)) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return;
        }
        AdbLog.information$16da05f7("LOAD_IMAGE");
        // A String in obj is how the handler tells a file registration apart from an
        // OperationType.
        final Message message = mHandler.obtainMessage();
        message.obj = path;
        message.sendToTarget();
    }

    public void dispatch(LocalImageLoaderHandler.OperationType type) {
        final Message message = mHandler.obtainMessage();
        message.obj = type;
        message.sendToTarget();
    }

    /**
     * Delete unnecessary files from temporary folder.
     */
    private static void deleteTempFile() {
        // This runs synchronously on the pool thread that calls it.
        new ContentFileDeleter().getContentFileDeleter(new File(CltDb.CONTENTS_DIR)).syncDelete();
    }
}
