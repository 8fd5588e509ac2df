/*
 * Keeps the ILocalImageLoaderListener instances in the order they were added and forwards image
 * events to each one. Every method locks this instance, so callbacks run on the caller's thread
 * while the lock is held. imageCleared comes from the handler thread during shutdown, and
 * imageAdded from the main thread.
 */
package com.draratro.playmemories.mobile.localimage;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedList;

/**
 * Manage state change and notify the ILocalImageLoaderListener instances accordingly.
 */
public final class LocalImageNotifier {
    private final LinkedList<ILocalImageLoaderListener> mListeners = new LinkedList<ILocalImageLoaderListener>();

    /**
     * A null listener or one already registered fails the check and is ignored, so each listener
     * appears only once.
     */
    final synchronized void add(final ILocalImageLoaderListener listener) {
        if (!AdbAssert.isNotNull$1a014757(listener, "LOAD_IMAGE")) {
            return;
        }
        if (!AdbAssert.isFalse$37fc1869(mListeners.contains(listener), "LOAD_IMAGE")) {
            return;
        }
        mListeners.add(listener);
    }

    /**
     * A null listener or one that is not registered fails the check and nothing is removed.
     */
    final synchronized void remove(final ILocalImageLoaderListener listener) {
        if (!AdbAssert.isNotNull$1a014757(listener, "LOAD_IMAGE")) {
            return;
        }
        if (!AdbAssert.isTrue$37fc1869(mListeners.contains(listener), "LOAD_IMAGE")) {
            return;
        }
        mListeners.remove(listener);
    }

    public final synchronized void clear() {
        // The list is expected to be empty already; it is cleared either way.
        AdbAssert.isTrue$2598ce0d(mListeners.isEmpty());
        mListeners.clear();
    }

    final synchronized void imageAdded(LocalImage image) {
        for (final ILocalImageLoaderListener listener : mListeners) {
            listener.imageAdded(image);
        }
    }

    final synchronized void imageCleared() {
        for (final ILocalImageLoaderListener listener : mListeners) {
            listener.cleared();
        }
    }
}
