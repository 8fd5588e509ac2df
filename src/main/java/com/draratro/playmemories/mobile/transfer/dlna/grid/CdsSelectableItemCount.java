package com.draratro.playmemories.mobile.transfer.dlna.grid;

import java.io.Serializable;

/**
 * Which contents of a container can be copied: one entry a content, null while its type is not
 * known yet. Passed between the grid and the detail screen as an intent extra.
 */
public final class CdsSelectableItemCount implements Serializable {
    public Boolean[] mCopyable;
    public int mCopyableItemCount;

    public final void setCopyable(final int index, final boolean copyable) {
        this.mCopyable[index] = copyable;
        if (copyable) {
            this.mCopyableItemCount++;
        }
    }

    /**
     * True once every content's type is known.
     */
    public final boolean isCompletedToSetCopyableCount() {
        for (final Boolean copyable : this.mCopyable) {
            if (copyable == null) {
                return false;
            }
        }
        return true;
    }
}
