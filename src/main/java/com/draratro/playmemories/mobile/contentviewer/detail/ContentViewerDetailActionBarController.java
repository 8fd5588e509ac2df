/*
 * Wraps an ActionBar for the content viewer detail screen, calling setHomeAsUpIndicator$13462e
 * once on construction and hiding the bar on request when one is present.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import androidx.appcompat.app.ActionBar;
import android.view.Menu;

public final class ContentViewerDetailActionBarController {
    final ActionBar mActionBar;
    Menu mMenu;

    public ContentViewerDetailActionBarController(ActionBar actionBar) {
        this.mActionBar = actionBar;
        actionBar.setHomeAsUpIndicator$13462e();
    }

    public final void hide() {
        if (this.mActionBar != null) {
            this.mActionBar.hide();
        }
    }
}
