/*
 * Recomputes the current shoot mode and, only when it differs from the previous one, broadcasts
 * the new mode as an event to all camera groups through the EventRooter singleton.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot;

import android.content.res.Configuration;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.ShootModeBase;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootModeController extends ShootModeBase {
    public ShootModeController(final CommonActivity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void updateShootMode() {
        StringsKt__AppendableKt.trace();

        // The old mode is saved first because updateCurrentShootMode overwrites mCurrentShootMode.
        final EnumEventRooter beforeUpdateCheckShootMode = this.mCurrentShootMode;
        updateCurrentShootMode();
        this.mCurrentShootMode.name();
        StringsKt__AppendableKt.debug();

        // An unchanged mode sends nothing, so listeners do not get repeated mode events on each
        // update.
        if (beforeUpdateCheckShootMode.equals(this.mCurrentShootMode)) {
            return;
        }

        // The mode enum value itself is the routed event, sent with a null payload.
        EventRooter.Holder.sInstance.notifyEvent(this.mCurrentShootMode, null, true, EnumCameraGroup.All);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
    }
}
