/*
 * Adds one callback that GetAuthTokenRequest calls on the main thread with the request context,
 * the mapped status and the token result, null unless the request succeeded and its body was read.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;

public interface GetAuthTokenListener extends WebRequestListener {
    void onGetAuthTokenResponse(GetAuthTokenContext context, WebRequestManager.ResponseStatus responseStatus, GetAuthTokenResult getAuthTokenResult);
}
