/*
 * Adds one callback that GetServiceAvailabilityRequest calls on the main thread with the mapped
 * status and the availability result, null unless the body was read.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult;

public interface GetServiceAvailabilityListener extends WebRequestListener {
    void onGetServiceAvailabilityResponse(WebRequestManager.ResponseStatus responseStatus, GetServiceAvailabilityResult getServiceAvailabilityResult);
}
