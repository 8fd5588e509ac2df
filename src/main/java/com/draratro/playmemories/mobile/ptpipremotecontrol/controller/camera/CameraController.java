/*
 * Ties the camera connection to the screen's life cycle. It registers itself as a camera listener
 * in onCreate and removes itself in onDestroy. Initialization and transport failures become a
 * communication-error message on the shared MessageController. A disconnect is passed to
 * onTerminated, which runs the superclass handler and then finishes the activity.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraController extends AbstractController implements BaseCamera.IPtpIpCameraListener {
    public final MessageController mMessage;

    public CameraController(final CommonActivity activity, final BaseCamera camera, final MessageController message) {
        super(activity, camera, EnumCameraGroup.All);
        mMessage = message;
    }

    @Override
    public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
        StringsKt__AppendableKt.trace$1();
        onTerminated();
    }

    @Override
    public final void initialized(final PtpIpCamera camera) {
    }

    @Override
    public final void onCreate() {
        StringsKt__AppendableKt.trace();
        // The listener is added before the superclass onCreate and removed only after the
        // superclass onDestroy. Camera callbacks therefore cover the whole span in which the base
        // controller is alive.
        mCamera.addListener(this);
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        mCamera.removeListener(this);
    }

    @Override
    public final void onInitializationFailed(final EnumReason type) {
        StringsKt__AppendableKt.trace();
        // The failure reason is not used, so every initialization failure shows the same
        // communication-error message.
        mMessage.showMessage(EnumMessageId.CommunicationError);
    }

    @Override
    public final void onTerminated() {
        StringsKt__AppendableKt.trace();
        super.onTerminated();
        // The superclass handler runs first, so its own termination handling is done before the
        // activity starts finishing.
        mActivity.finish();
    }

    @Override
    public final void onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace();
        super.onTransportErrorOccurred();
        mMessage.showMessage(EnumMessageId.CommunicationError);
    }
}
