/*
 * Group-level result handler for the start operation of continuous shooting, which forwards the
 * outcome to an IShootingCallback. Both paths do nothing once the mode is destroyed. Only the
 * failure path dismisses the activity circle, so on success the circle stays up.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

import io.realm.coroutines.RealmFlowFactory;

public final class ShootStartAggregatorCallback implements ICameraStartStopOperationAggregatorCallback {
    public final IShootingCallback callback;
    public final AggregatedContinuousSwitchableShoot shoot;

    public ShootStartAggregatorCallback(AggregatedContinuousSwitchableShoot aggregatedContinuousSwitchableShoot, IShootingCallback callback) {
        this.shoot = aggregatedContinuousSwitchableShoot;
        this.callback = callback;
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback
    public final void operationCompletelyExecuted(EnumCameraStartStopOperation enumCameraStartStopOperation) {
        // This guard uses mDestroyed, whereas the stop handler checks whether the activity is
        // finishing.
        if (this.shoot.mDestroyed) {
            return;
        }
        RealmFlowFactory.trimTag("SWITCH_SHOOT");
        this.callback.succeeded();
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback
    public final void moreThanOneExecutionFailed(EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (this.shoot.mDestroyed) {
            return;
        }
        RealmFlowFactory.trimTag("SWITCH_SHOOT");
        // The circle is dismissed before callback.failed runs.
        this.shoot.mActivityCircle.dismiss();
        this.callback.failed();
    }
}
