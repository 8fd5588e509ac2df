package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The step zoom button of the remote screen: it opens the step zoom magnification dialog of its
 * StepZoomSettingController. ManualFocusZoomSwitchController decides when it is shown.
 */
public final class StepZoomController extends AbstractController {
    public final StepZoomSettingController mSettingController;

    public StepZoomController(final Activity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, EnumCameraGroup.All);
        mSettingController = new StepZoomSettingController(activity, camera, messageController);
        mControllers.add(mSettingController);
    }

    public final boolean isAvailable() {
        return mSettingController.isAvailable();
    }

    /**
     * Shows the button, or hides it and closes an open dialog.
     */
    public final void update$1(final boolean enabled) {
        StringsKt__AppendableKt.trace$1();
        final View button = mActivity.findViewById(R.id.step_zoom_button);
        button.setVisibility(enabled ? View.VISIBLE : View.GONE);
        button.setOnClickListener(enabled ? view -> mSettingController.show() : null);
        if (!enabled) {
            mSettingController.dismiss();
        }
    }
}
