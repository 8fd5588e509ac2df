/*
 * Handles a menu click by finishing the activity that the given grid controller belongs to.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.grid;

import android.view.MenuItem;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentViewerGridMenuFinishListener implements MenuItem.OnMenuItemClickListener {
    public final ContentViewerGridController controller;

    public ContentViewerGridMenuFinishListener(ContentViewerGridController contentViewerGridController) {
        this.controller = contentViewerGridController;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        ContentViewerGridController contentViewerGridController = this.controller;
        StringsKt__AppendableKt.trace();
        contentViewerGridController.mActivity.finish();
        // Returning false leaves the click unconsumed, so Android's normal menu-item handling
        // still runs afterwards.
        return false;
    }
}
