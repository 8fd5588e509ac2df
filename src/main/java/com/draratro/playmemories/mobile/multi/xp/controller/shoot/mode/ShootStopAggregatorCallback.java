/*
 * Group-level result handler for the stop operation of continuous shooting. On success it
 * dismisses the activity circle and reports succeeded. On failure it puts the mode back into its
 * shooting state by clearing mStopping and setting mShooting, then dismisses the circle and
 * reports failed. Both paths skip everything once the activity is finishing.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootStopAggregatorCallback implements ICameraStartStopOperationAggregatorCallback {
    public final IShootingCallback callback;
    public final AggregatedContinuousSwitchableShoot shoot;

    public ShootStopAggregatorCallback(AggregatedContinuousSwitchableShoot aggregatedContinuousSwitchableShoot, IShootingCallback callback) {
        this.shoot = aggregatedContinuousSwitchableShoot;
        this.callback = callback;
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback
    public final void operationCompletelyExecuted(EnumCameraStartStopOperation enumCameraStartStopOperation) {
        // This checks isFinishing rather than mDestroyed, so the circle is dismissed even after
        // the mode is destroyed, as long as the activity is still alive.
        if (this.shoot.mActivity.isFinishing()) {
            return;
        }
        RealmFlowFactory.trimTag("SWITCH_SHOOT");
        this.shoot.mActivityCircle.dismiss();
        this.callback.succeeded();
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback
    public final void moreThanOneExecutionFailed(EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (this.shoot.mActivity.isFinishing()) {
            return;
        }
        RealmFlowFactory.trimTag("SWITCH_SHOOT");
        // After these two assignments, mStopping is false and mShooting is true whatever they were
        // before, so the mode reads as still shooting after a failed stop.
        this.shoot.mStopping = false;
        StringsKt__AppendableKt.trace$1();
        this.shoot.mShooting = true;
        StringsKt__AppendableKt.trace$1();
        this.shoot.mActivityCircle.dismiss();
        this.callback.failed();
    }
}
