/*
 * Passes the aggregate result of a start/stop operation to an IShootingCallback: failed when
 * execution fails, succeeded when it fully completes. Nothing is passed once the mode is destroyed
 * or when the callback is null.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public final class ShootingCallbackAdapter implements ICameraStartStopOperationAggregatorCallback
{
    private final AbstractAggregatedShootMode mode;
    private final IShootingCallback callback;

    public ShootingCallbackAdapter(final AbstractAggregatedShootMode mode, final IShootingCallback callback) {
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
