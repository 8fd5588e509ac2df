/*
 * Aggregate callback for the stop-shooting press. Its guard is the activity finishing rather than
 * the mode's mDestroyed flag. On complete execution it dismisses the activity circle and reports
 * success. When more than one camera failed, it puts the mode back into shooting with the switch
 * on, refreshes visibility, dismisses the circle and reports failure.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedContinuousSwitchableShoot$4 implements ICameraButtonOperationAggregatorCallback {
    public final IShootingCallback callback;
    public final AggregatedContinuousSwitchableShoot shoot;

    public AggregatedContinuousSwitchableShoot$4(AggregatedContinuousSwitchableShoot parentShoot, IShootingCallback stateCallback) {
        shoot = parentShoot;
        callback = stateCallback;
    }

    @Override
    public final void moreThanOneExecutionFailed(EnumButton enumbutton) {
        if (shoot.mActivity.isFinishing()) {
            return;
        } else {
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            // Setting mShooting and mSwitchOn back to true makes the controls show the mode as
            // still shooting after a stop that failed on more than one camera.
            shoot.mShooting = true;
            StringsKt__AppendableKt.trace$1();
            shoot.mSwitchOn = true;
            // Must follow the flag changes, since updateVisibility reads the switch state.
            shoot.updateVisibility();
            shoot.mActivityCircle.dismiss();
            callback.failed();
            return;
        }
    }

    @Override
    public final void operationCompletelyExecuted(EnumButton enumbutton) {
        if (shoot.mActivity.isFinishing()) {
            return;
        } else {
            RealmFlowFactory.trimTag("SWITCH_SHOOT");
            shoot.mActivityCircle.dismiss();
            callback.succeeded();
            return;
        }
    }
}
