/*
 * Receives the outcome of the MovieRec stop operation issued by Movie.stopShooting, releases the
 * UI block taken there, and forwards success or the error code to the shooting callback. Once the
 * Movie is destroyed, both outcomes are ignored.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import javax.annotation.Nonnull;

public class MovieStopCallback implements ICameraStartStopOperationCallback
{
    public MovieStopCallback(@Nonnull final Movie movie, @Nonnull final IShootingCallback callback)
    {
        this.movie = movie;
        this.callback = callback;
    }

    @Override
    public void operationExecuted(@Nonnull final BaseCamera camera, @Nonnull final EnumCameraStartStopOperation cameraOperation)
    {
        // After destroy neither unblock nor the callback runs.
        if (this.movie.mDestroyed)
        {
            return;
        }

        this.movie.unblock();
        this.callback.succeeded();
    }

    @Override
    public void executionFailed(@Nonnull final BaseCamera camera, @Nonnull final EnumCameraStartStopOperation cameraOperation, @Nonnull final EnumErrorCode errorCode)
    {
        if (this.movie.mDestroyed)
        {
            return;
        }

        this.movie.unblock();
        // StopShootingFailed is shown before the callback, which in Movie resynchronizes the state
        // from the camera's status.
        this.movie.mMessage.showMessage(EnumMessageId.StopShootingFailed);
        this.callback.failed(errorCode);
    }

    /**
     * Both references are fixed at construction, so each instance serves exactly one stop request.
     */
    @Nonnull
    private final Movie movie;
    @Nonnull
    private final IShootingCallback callback;
}
