/*
 * When the share UI is dismissed, turns the controller's share menu item back on at full icon
 * opacity.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

final class ContentViewerDetailShareDismissCallback implements ShareContent.dismisscallback
{
    final ContentViewerDetailController controller;
    
    ContentViewerDetailShareDismissCallback(final ContentViewerDetailController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void dismiss() {
        this.controller.setEnableShareButton(true);
    }
}
