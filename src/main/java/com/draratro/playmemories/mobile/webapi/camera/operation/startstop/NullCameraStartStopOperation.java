package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

/**
 * Adds no behaviour to AbstractCameraStartStopOperation; the constructor only passes camera and
 * operation kind up.
 */
public final class NullCameraStartStopOperation
extends AbstractCameraStartStopOperation
{
    public NullCameraStartStopOperation(BaseCamera paramBaseCamera, EnumCameraStartStopOperation paramEnumCameraStartStopOperation)
    {
        super(paramBaseCamera, paramEnumCameraStartStopOperation);
    }

}
