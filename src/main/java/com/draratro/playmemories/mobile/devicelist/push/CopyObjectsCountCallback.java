/*
 * Handles the object count of one container and starts fetching its objects. A successful,
 * non-empty count is added to the controller's total before position 0 is requested with a
 * CopyObjectCallback, which continues the chain. An error or an empty container adds nothing. In
 * that case, if no copy is running, the controller is asked to move on, which also checks whether
 * the run has finished.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

final class CopyObjectsCountCallback implements IGetCdsObjectsCallback {
    final MultipleCopyController controller;
    final ICdsContainer container;

    CopyObjectsCountCallback(MultipleCopyController controller, ICdsContainer container) {
        this.controller = controller;
        this.container = container;
    }

    public final void getObjectCompleted(int index, ICdsObject object, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean supportUpload) {
        AdbLog.anonymousTrace$70a742d2("IGetCdsObjectsCallback");
        // A failed count adds nothing to the total, so none of this container's objects are
        // counted as failed either.
        if (!AdbAssert.isTrue$2598ce0d(errorCode == EnumErrorCode.OK)) {
            AdbLog.trace();
            synchronized (this.controller) {
                if (!this.controller.mCopying) {
                    this.controller.copyNextContent();
                }
            }
        } else if (count <= 0) {
            // An empty container still sends a progress report, but with no size, path or item, so
            // the listener must accept nulls here.
            this.controller.notifyCopyObjectsProgressUpdated(0, 0, this.controller.mCopied.get() + this.controller.mFailed.get(), this.controller.mTotal.get(), null, null, null);
            AdbLog.trace();
            synchronized (this.controller) {
                if (!this.controller.mCopying) {
                    this.controller.copyNextContent();
                }
            }
        } else {
            // The total grows before any object is requested, so the completion check in
            // copyNextContent cannot find copied plus failed equal to the total while this
            // container's objects are still pending.
            this.controller.mTotal.addAndGet(count);
            this.controller.notifyCopyObjectsProgressUpdated(0, 0, this.controller.mCopied.get() + this.controller.mFailed.get(), this.controller.mTotal.get(), null, null, null);
            int position = 0;
            AdbLog.trace$1b4f7664();
            this.container.getObject(0, new CopyObjectCallback(this.controller, position, count, this.container));
        }
    }

    public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }
}
