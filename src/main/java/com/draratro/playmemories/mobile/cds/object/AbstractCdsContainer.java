/*
 * Base container logic for copying CDS objects. Both entry points return at once if the container
 * is destroyed; otherwise they hand the work to the Copy held in mCopy, which each subclass must
 * assign before use.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.cds.Copy;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractCdsContainer implements ICdsContainer {
    public Copy mCopy;
    public volatile boolean mDestroyed;

    public AbstractCdsContainer() {
    }

    @Override
    public final void cancelCopyObjects() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mCopy.cancel(EnumCdsOperationErrorCode.Cancelled);
    }

    @Override
    public final void copyObjects(final ArrayList<ICdsObject> cdsObjects, final ICopyCdsItemCallback copyCdsObjectsCallback) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Copy copy = this.mCopy;
        copy.getClass();
        StringsKt__AppendableKt.trace();
        // Initialize first so the callback is set before the copy runnable executes synchronously
        // on the calling thread.
        copy.initialize(copyCdsObjectsCallback);
        copy.new CopyObjectsRunnable(cdsObjects).run();
    }
}
