/*
 * Adapter used by cancelAutoFocus: the aggregated result of stopping half-press becomes failed or
 * succeeded on the given IShootingCallback. It is skipped after the mode is destroyed or when no
 * callback was passed.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public final class StartStopCallbackAdapter implements ICameraStartStopOperationAggregatorCallback
{
    private final AbstractAggregatedShootMode mode;
    private final IShootingCallback callback;

    public StartStopCallbackAdapter(final AbstractAggregatedShootMode mode, final IShootingCallback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (this.mode.mDestroyed) {
            return;
        }
        if (this.callback != null) {
            this.callback.failed();
        }
    }

    @Override
    public final void operationCompletelyExecuted(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
        if (this.mode.mDestroyed) {
            return;
        }
        if (this.callback != null) {
            this.callback.succeeded();
        }
    }
}
