/*
 * Receives the outcome of an AV content operation: an error code on failure, or zero, one, two or
 * an array of result values on success.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface IAvContentOperationCallback {
    void executionFailed(EnumErrorCode enumErrorCode);
    void executionFailed(Object obj, EnumErrorCode enumErrorCode);
    void operationExecuted();
    void operationExecuted(Object obj);
    void operationExecuted(Object first, Object second);
    void operationExecuted(Object[] objArr);
}
