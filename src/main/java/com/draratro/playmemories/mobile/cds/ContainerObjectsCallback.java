/*
 * Handles a container's object-count reply on behalf of a Copy, so that the copy either moves on
 * or starts fetching the container's children. Only getObjectsCountCompleted does any work; the
 * other three callbacks are marked not implemented. A non-OK code goes straight to
 * Copy.copyContent(). A count of zero or less first refreshes progress. A positive count is added
 * to the total and getContent starts at index count - 1.
 */
package com.draratro.playmemories.mobile.cds;

import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ContainerObjectsCallback implements IGetCdsObjectsCallback {
    public final Copy mCopy;
    public final ICdsContainer mContainer;

    public ContainerObjectsCallback(final Copy copy, final ICdsContainer container) {
        this.mCopy = copy;
        this.mContainer = container;
    }

    public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    public final void getPartialObjectsCompleted() {
        AdbAssert.notImplemented();
    }

    public final void getObjectCompleted(int index, ICdsObject object, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    public final void getObjectsCountCompleted(int count, EnumErrorCode code, boolean flag) {
        StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
        Objects.toString(code);
        if (!AdbAssert.isTrue(code == EnumErrorCode.OK)) {
            this.mCopy.copyContent();
        } else if (count <= 0) {
            this.mCopy.updateProgress();
            this.mCopy.copyContent();
        } else {
            // The whole count is added here, whereas the inline callback in Copy.copyContainer
            // adds count - 1 because its container already holds one unit of mTotal.
            this.mCopy.mTotal.addAndGet(count);
            this.mCopy.updateProgress();
            this.mCopy.getContent(count, count - 1, this.mContainer);
        }
    }
}
