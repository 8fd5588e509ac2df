/*
 * Applies a CdsProcessingController's overlay state on the UI thread, where update posts it. The
 * overlay should be up while the server is busy or any process is registered; otherwise
 * dismissDirect hides it.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import android.view.View;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class UpdateProcessingScreenRunnable implements Runnable
{

    private final CdsProcessingController controller;

    public UpdateProcessingScreenRunnable(final CdsProcessingController controller) {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        // Checked when the Runnable runs, because it may run after the controller has been
        // destroyed.
        if (controller.mDestroyed) return;

        if ((controller.mServerBusy) || (!controller.mProcesses.isEmpty())) {
            final CommonActivity activity = controller.mActivity;
            final View processingScreen = controller.mProcessingScreen;
            // Only the change from hidden to visible sets the views, installs
            // GUIUtil.DO_NOTHING_TOUCH_LISTENER and sends ActivityCircleShowed. Repeated updates
            // while the overlay is shown send nothing.
            if (processingScreen.getVisibility() != View.VISIBLE) {
                StringsKt__AppendableKt.trace$1();
                processingScreen.setVisibility(View.VISIBLE);
                controller.mProcessingScreenCircle.setVisibility(View.VISIBLE);
                processingScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
                CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.ActivityCircleShowed, activity, null);
            }
        } else {
            controller.dismissDirect();
        }
    }
}
