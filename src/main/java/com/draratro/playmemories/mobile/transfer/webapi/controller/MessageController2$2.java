/*
 * Runnable that MessageController2 posts to the UI thread to show CouldNotSaveImage with extra
 * detail text under the message. It opens a new dialog when none is on screen and otherwise tries
 * a priority-checked replacement.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public final class MessageController2$2 implements Runnable {
    public final MessageController2 controller;
    public final String additionalMsg;

    public MessageController2$2(MessageController2 controller, String additionalMsg) {
        this.controller = controller;
        this.additionalMsg = additionalMsg;
    }

    @Override
    public final void run() {
        if (controller.mDialog == null) {
            controller.showMessage(EnumMessageId.CouldNotSaveImage, null, this.additionalMsg);
        } else {
            controller.replaceMessage(EnumMessageId.CouldNotSaveImage, null, this.additionalMsg);
        }
    }
}
