/*
 * Immutable holder for a browsed container's child count, id and title; toString gives the title
 * followed by the id in parentheses.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import kotlin.text.StringsKt__AppendableKt;

public final class BrowseResponseContainer {
    public final int mChildCount;
    public final String mId;
    public final String mTitle;

    public BrowseResponseContainer(int childCount, String id, String title) {
        StringsKt__AppendableKt.trace$1();
        this.mId = id;
        this.mTitle = title;
        this.mChildCount = childCount;
    }

    @Override
    public final String toString() {
        return this.mTitle + "(" + this.mId + ")";
    }
}
