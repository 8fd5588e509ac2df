/*
 * Adds a status-only callback; SignOutRequest calls it on the main thread and drops any parsed
 * result.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;

public interface SignOutListener extends WebRequestListener {
    void onSignOutResponse(WebRequestManager.ResponseStatus responseStatus);
}
