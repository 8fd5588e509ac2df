/*
 * Preview-mode controller that adds only an onCreate override to AbstractController, running the
 * base setup before a trace call.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import kotlin.text.StringsKt__AppendableKt;

public final class PreviewModeController extends AbstractController {
    /**
     * Public, non-final references to a message controller and the operation icons controller.
     * They stay null unless assigned from outside this class.
     */
    public MessageController mMessageController;
    public OperationIconsController mOperationIconsController;

    public PreviewModeController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }
}
