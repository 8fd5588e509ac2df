/*
 * Continuous-shooting variant of the switchable shoot mode. It supplies its icon, and on destroy
 * marks itself destroyed and leaves the camera's shooting-state listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;

import kotlin.text.StringsKt__AppendableKt;

public final class ContinuousShootMode extends AbstractSwitchableShootMode {

    public ContinuousShootMode(BaseCamera camera, Activity activity, View view, TabLayoutActionMode gridViewActionMode) {
        super(camera, activity, view, gridViewActionMode);
    }

    @Override
    public final void destroy() {
        // Sets the flag directly rather than calling the base destroy, so later touches and routed
        // events are ignored.
        this.mDestroyed = true;
        final ShootingState shootingState = this.mCamera.getShootingState();
        StringsKt__AppendableKt.trace$1();
        // Unregisters from the shooting state so that state no longer calls this mode.
        shootingState.mIsShootingListeners.remove(this);
    }

    @Override
    public final int getIconResourceId() {
        // Icon for continuous shooting, used on the multi-mode track.
        return R.drawable.icon_cont_capture;
    }

}
