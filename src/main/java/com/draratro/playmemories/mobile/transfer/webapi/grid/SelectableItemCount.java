package com.draratro.playmemories.mobile.transfer.webapi.grid;

/**
 * Which contents of the shown date can be selected: one entry a content, null while its kind is
 * not known yet. Each new contents count gets a new one, shared by the adapter and the action mode.
 */
public final class SelectableItemCount {
    public final Boolean[] mSelectable;
    public int mSelectableItemCount;

    public SelectableItemCount(final int numberOfContents) {
        this.mSelectable = new Boolean[Math.max(numberOfContents, 0)];
    }

    public final void setSelectable(final int index, final boolean selectable) {
        this.mSelectable[index] = selectable;
        if (selectable) {
            this.mSelectableItemCount++;
        }
    }

    /**
     * True once every content's kind is known.
     */
    public final boolean isCompletedToSetCount() {
        for (final Boolean selectable : this.mSelectable) {
            if (selectable == null) {
                return false;
            }
        }
        return true;
    }
}
