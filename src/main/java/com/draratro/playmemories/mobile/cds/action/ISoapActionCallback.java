/*
 * Receives the outcome of an action: either a result object whose type depends on the action, or
 * an error code.
 */
package com.draratro.playmemories.mobile.cds.action;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface ISoapActionCallback {
    void actionExecuted(Object entity);

    void actionFailed(EnumErrorCode errorCode);
}
