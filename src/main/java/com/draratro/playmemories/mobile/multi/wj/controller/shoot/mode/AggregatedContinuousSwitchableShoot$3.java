/*
 * Handles one camera's reply to the stop-shooting button press. On failure it shows a
 * stop-shooting error for that camera, unless the owning mode is destroyed. On success it
 * broadcasts ContinuousShootStateChanged with false to all groups and marks that camera's shooting
 * state as stopped.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

public final class AggregatedContinuousSwitchableShoot$3 implements ICameraButtonOperationCallback {
    public final AggregatedContinuousSwitchableShoot shoot;

    public AggregatedContinuousSwitchableShoot$3(AggregatedContinuousSwitchableShoot parentShoot) {
        shoot = parentShoot;
    }

    @Override
    public final void executionFailed(BaseCamera camera, EnumButton enumbutton, EnumResponseCode enumresponsecode) {
        // Failures after destroy are dropped so no dialog opens on a torn-down mode.
        if (shoot.mDestroyed) {
            return;
        } else {
            shoot.mMessageDialog.show(camera, EnumMessageId.StopShootingFailed);
            return;
        }
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumButton enumbutton) {
        // Always reports false here, whereas the start callback forwards the parent's mShooting
        // field.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.ContinuousShootStateChanged, Boolean.valueOf(false), true);
        ShootingState shootingstate = camera.getShootingState();
        // A camera whose getShootingState returns null gets only the broadcast, with no state
        // change.
        if (shootingstate != null) {
            shootingstate.shootingStopped();
        }
    }
}
