/*
 * Runnable that, when run, calls cameraFailedToConnect on each listener in the held set, in the
 * set's iteration order, on whichever thread runs it.
 */
package com.draratro.playmemories.mobile.camera;

import java.util.HashSet;
import java.util.Iterator;

public final class CameraFailedToConnectRunnable implements Runnable {
    public final HashSet listeners;

    public CameraFailedToConnectRunnable(HashSet hashSet) {
        this.listeners = hashSet;
    }

    public final void run() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ICameraManager.ICameraManagerListener) it.next()).cameraFailedToConnect();
        }
    }
}
