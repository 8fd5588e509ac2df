/*
 * Callback contract that reports, for each start/stop operation, either that its execution failed
 * or that it completed.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public interface ICameraStartStopOperationAggregatorCallback
{
    void moreThanOneExecutionFailed(EnumCameraStartStopOperation operation);

    void operationCompletelyExecuted(EnumCameraStartStopOperation operation);
}
