/*
 * Posted by CdsMessageController.show(String) to show CouldNotSaveImage with extra text on the UI
 * thread, building a new dialog or replacing the current one. If CouldNotSaveImage is already on
 * screen, replaceMessage keeps it and the new extra text is not shown.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public final class ShowCouldNotSaveImageRunnable implements Runnable {
    private final CdsMessageController controller;

    private final String additionalMsg;

    public ShowCouldNotSaveImageRunnable(final CdsMessageController controller, final String additionalMsg) {
        this.controller = controller;
        this.additionalMsg = additionalMsg;
    }

    @Override
    public void run() {
        if (controller.mDialog == null) {
            controller.showMessage(EnumMessageId.CouldNotSaveImage, null, additionalMsg);
        } else {
            controller.replaceMessage(EnumMessageId.CouldNotSaveImage, null, additionalMsg);
        }
    }
}
