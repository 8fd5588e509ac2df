/*
 * Callback pair through which an authentication attempt reports its outcome: success with no data,
 * or failure with an EnumErrorCode.
 */
package com.draratro.playmemories.mobile.webapi.authentication;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * The result of WebApiAuthentication.authenticate.
 */
public interface IWebApiAuthenticationCallback {
    void authenticationSucceeded();

    void authenticationFailed(EnumErrorCode errorCode);
}
