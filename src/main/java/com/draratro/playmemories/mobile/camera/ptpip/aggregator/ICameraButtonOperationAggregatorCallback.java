package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

/**
 * Outcome of one aggregated button operation; at most one method is called per press or release
 * request.
 */
public interface ICameraButtonOperationAggregatorCallback {

    /**
     * Called when the button operation was executed on several camera devices and all operations finished successfully.
     */
    void operationCompletelyExecuted(EnumButton aButton);

    /**
     * Called when the button operation could not be executed, or some operations failed.
     */
    void moreThanOneExecutionFailed(EnumButton aButton);
}
