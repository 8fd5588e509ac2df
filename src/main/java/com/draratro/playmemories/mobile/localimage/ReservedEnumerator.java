/*
 * A FIFO queue of file paths: offer appends at the tail, and poll takes the oldest path or returns
 * null when the queue is empty.
 */
package com.draratro.playmemories.mobile.localimage;

import java.util.LinkedList;

public final class ReservedEnumerator {
    private final LinkedList<String> mFilePaths = new LinkedList<String>();

    public synchronized boolean isEmpty() {
        return mFilePaths.isEmpty();
    }

    public synchronized void offer(final String path) {
        mFilePaths.offer(path);
    }

    public synchronized String poll() {
        return mFilePaths.poll();
    }
}
