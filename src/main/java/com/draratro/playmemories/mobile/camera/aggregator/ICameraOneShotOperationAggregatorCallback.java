/*
 * Receives one overall outcome of a one-shot operation across a camera group.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

public interface ICameraOneShotOperationAggregatorCallback {
    void moreThanOneExecutionFailed();

    void operationCompletelyExecuted();
}
