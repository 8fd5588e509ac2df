package com.draratro.playmemories.mobile.transfer.mtp.controller;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.BodyViewHolder;

/**
 * One Runnable for the UI-thread refreshes chosen by mClassId; mArgument is the view to refresh.
 */
public final class AbstractMtpContainerViewController$$ExternalSyntheticLambda0 implements Runnable {
    public final int mClassId;
    public final Object mArgument;

    public AbstractMtpContainerViewController$$ExternalSyntheticLambda0(int classId, Object argument) {
        this.mClassId = classId;
        this.mArgument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mClassId) {
            case 1:
                // A menu body redraws with the display strings just received.
                ((BodyViewHolder) this.mArgument).updateView();
                return;
            default:
                AdbAssert.shouldNeverReachHere();
        }
    }
}
