/*
 * Aggregate callback for the start-shooting press across the group's cameras. It does nothing once
 * the owning mode is destroyed. When more than one camera failed, it dismisses the activity circle
 * and reports failure to the supplied IShootingCallback. When the press has completely executed,
 * it reports success.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import io.realm.coroutines.RealmFlowFactory;

public final class AggregatedContinuousSwitchableShoot$2 implements ICameraButtonOperationAggregatorCallback {
    public final IShootingCallback callback;
    public final AggregatedContinuousSwitchableShoot shoot;

    public AggregatedContinuousSwitchableShoot$2(AggregatedContinuousSwitchableShoot parentShoot, IShootingCallback stateCallback) {
        shoot = parentShoot;
        callback = stateCallback;
    }

    @Override
    public final void moreThanOneExecutionFailed(EnumButton enumbutton) {
        if (shoot.mDestroyed) {
            return;
        } else {
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            shoot.mActivityCircle.dismiss();
            callback.failed();
            return;
        }
    }

    @Override
    public final void operationCompletelyExecuted(EnumButton enumbutton) {
        if (shoot.mDestroyed) {
            return;
        } else {
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            // Unlike the failure path, this path does not dismiss the activity circle, whereas the
            // stop callback's success path does.
            callback.succeeded();
            return;
        }
    }
}
