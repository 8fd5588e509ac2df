/*
 * Handles the result of fetching one object of a container and then requests the next one. As a
 * result, a container's objects are fetched one at a time, from position 0 up to count − 1. A
 * fetched object goes to the controller's copy queue, and a failed fetch counts as a failed item.
 * Each callback carries the position it answered and builds the callback for the following
 * position.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

final class CopyObjectCallback implements IGetCdsObjectsCallback {
    final MultipleCopyController controller;
    final int count;
    final ICdsContainer container;
    final int position;

    CopyObjectCallback(MultipleCopyController controller, int position, int count, ICdsContainer container) {
        this.controller = controller;
        this.position = position;
        this.count = count;
        this.container = container;
    }

    public final void getObjectCompleted(int index, ICdsObject object, EnumErrorCode errorCode) {
        AdbLog.anonymousTrace$70a742d2("IGetCdsObjectsCallback");
        // A fetch that failed or returned null counts as one failed item. If no copy is running,
        // copyNextContent is called so the totals still get checked, since no download callback
        // will do it for this item.
        if (AdbAssert.isTrue$2598ce0d(errorCode == EnumErrorCode.OK) && AdbAssert.isNotNull$75ba1f9f(object)) {
            this.controller.copyContent((ICdsItem) object);
        } else {
            this.controller.mFailed.incrementAndGet();
            AdbLog.trace();
            // Reading mCopying under the controller's lock keeps this check from overlapping
            // copyContent claiming the copy slot.
            synchronized (this.controller) {
                if (!this.controller.mCopying) {
                    this.controller.copyNextContent();
                }
            }
        }
        // Fetch the next object of the container until all have been requested.
        if (this.position + 1 != this.count) {
            // The next request is posted to a worker thread and dropped once the run is cancelled.
            // With a count of 3, positions 0, 1 and 2 are requested; after position 2, 2 + 1
            // equals 3 and the chain stops.
            GUIUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    if (!controller.mCancelled.get()) {
                        AdbLog.trace$1b4f7664();
                        container.getObject(position + 1, new CopyObjectCallback(controller, position + 1, count, container));
                    }
                }
            });
        }
    }

    /**
     * Only single-object results arrive on this callback.
     */
    public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean supportUpload) {
        AdbAssert.notImplemented();
    }

    public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }
}
