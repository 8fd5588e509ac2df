package com.draratro.playmemories.mobile.remotecontrol.controller.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Ties the remote screen to the camera's WebAPI session: when the camera's event loop reports an
 * error, the processing indicator goes and the communication error is shown.
 */
public final class CameraController extends AbstractController {
    public MessageController mMessage;
    public ProcessingController mProcess;

    public CameraController(final Activity activity, final EnumSet<EnumWebApiEvent> apis) {
        super(activity, apis);
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace();
        if (mDestroyed) {
            return;
        }
        mProcess.dismiss();
        mMessage.showMessage(EnumMessageId.CommunicationError);
    }
}
