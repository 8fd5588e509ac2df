/*
 * Handles one camera's reply to the start-shooting button press. On failure it shows a
 * start-shooting error for that camera, unless the owning mode is already destroyed. On success it
 * broadcasts ContinuousShootStateChanged to all groups with the mode's current mShooting value and
 * marks that camera's shooting state as started.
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

public final class AggregatedContinuousSwitchableShoot$1 implements ICameraButtonOperationCallback {
    public final AggregatedContinuousSwitchableShoot shoot;

    public AggregatedContinuousSwitchableShoot$1(AggregatedContinuousSwitchableShoot parentShoot) {
        shoot = parentShoot;
    }

    @Override
    public final void executionFailed(BaseCamera camera, EnumButton enumbutton, EnumResponseCode enumresponsecode) {
        // Once the owning mode is destroyed, failures are dropped without a dialog.
        if (shoot.mDestroyed) {
            return;
        } else {
            shoot.mMessageDialog.show(camera, EnumMessageId.StartShootingFailed);
            return;
        }
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumButton enumbutton) {
        // The broadcast value is read from the parent's mShooting at callback time, not fixed to
        // true.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.ContinuousShootStateChanged, shoot.mShooting, true);
        ShootingState shootingstate = camera.getShootingState();
        // Cameras without a shooting state get only the broadcast.
        if (shootingstate != null) {
            shootingstate.shootingStarted();
        }
    }
}
