package com.draratro.playmemories.mobile.localimage;

import android.os.Handler;
import android.os.Looper;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores and manages the created LocalImage instances.
 */
public final class LocalImages {
    /**
     * Filled at once by add(). mImageObjects is filled later on the main thread, so a path can be
     * known here before its image is listed.
     */
    private final ConcurrentHashMap<String, LocalImage> mImagePaths = new ConcurrentHashMap<String, LocalImage>();
    /**
     * Order and duplicate handling come from LocalImage's comparison.
     */
    private final TreeSet<LocalImage> mImageObjects = new TreeSet<LocalImage>();
    private Object[] mImageObjectsCache;

    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    private final LocalImageNotifier mNotifier;
    private final LocalImageCandidates mCandidates;

    /**
     * @param notifer Instance of LocalImageNotifier to notify.
     * @param candidates Instance of LocalImageCandidates to update.
     */
    public LocalImages(final LocalImageNotifier notifer, final LocalImageCandidates candidates) {
        mNotifier = notifer;
        mCandidates = candidates;
    }

    /**
     * Release internal list of LocalImage and file path.
     */
    public synchronized void clear() {
        mImageObjects.clear();
        mImageObjectsCache = null;
        mImagePaths.clear();
        mNotifier.imageCleared();
    }

    /**
     * Get the LocalImage instance in specified location.
     * LocalImage instances start from index 0.
     */
    public synchronized LocalImage getLocalImage(int location) {
        // The array snapshot is rebuilt only when the size changes. That works because the set
        // only grows or is emptied, and clear() nulls the snapshot.
        if (mImageObjectsCache == null || mImageObjectsCache.length != mImageObjects.size()) {
            mImageObjectsCache = mImageObjects.toArray();
        }
        // An index at or past the end returns null.
        if (!AdbAssert.isFalse$2598ce0d(mImageObjectsCache.length <= location)) {
            return null;
        }
        return (LocalImage) mImageObjectsCache[location];
    }

    /**
     * Gets the total number of LocalImage in use.
     */
    public synchronized int getSize() {
        return mImageObjects.size();
    }

    private synchronized boolean isContained(String path) {
        return mImagePaths.containsKey(path);
    }

    /**
     * Register the specified file and instance to internal list.
     * The instance is added to the list asynchronously in the UI thread.
     * @param path Path name to an image file.
     * @param image Pointer to LocalImage instance corresponding to the path.
     */
    public synchronized void add(final String path, final LocalImage image) {
        mImagePaths.put(path, image);
        // Request reflection in UI thread. Modify mImageObjects in UI thread.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                addAndNotify(path, image);
            }
        });
    }

    synchronized void addAndNotify(String path, LocalImage image) {
        // If clear() ran after add() but before this post, the path is gone and the stale image is
        // dropped.
        if (!isContained(path)) {
            return;
        }
        // Only the first image after an empty set marks candidates as existing and fires
        // LocalImageLoaded.
        final boolean createdFirst = mImageObjects.isEmpty();
        mImageObjects.add(image);
        if (createdFirst) {
            mCandidates.setExists();
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LocalImageLoaded, null, true, EnumCameraGroup.All);
        }
        mNotifier.imageAdded(image);
    }
}
