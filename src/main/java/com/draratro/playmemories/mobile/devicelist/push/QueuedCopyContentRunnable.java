/*
 * Holds one item waiting for the copy slot. copyNextContent runs it under the controller's lock,
 * and running it simply passes the item back to copyContent.
 */
package com.draratro.playmemories.mobile.devicelist.push;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;

final class QueuedCopyContentRunnable implements Runnable {
    final MultipleCopyController controller;
    final ICdsItem content;

    QueuedCopyContentRunnable(MultipleCopyController controller, ICdsItem content) {
        this.controller = controller;
        this.content = content;
    }

    public final void run() {
        this.controller.copyContent(this.content);
    }
}
