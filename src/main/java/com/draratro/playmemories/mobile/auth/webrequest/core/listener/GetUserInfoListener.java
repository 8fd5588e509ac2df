/*
 * Adds one callback that GetUserInfoRequest calls on the main thread with the mapped status and
 * the user result, null unless the body was read.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.listener;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult;

public interface GetUserInfoListener extends WebRequestListener {
    void onGetUserInfoResponse(WebRequestManager.ResponseStatus responseStatus, GetUserInfoResult getUserInfoResult);
}
