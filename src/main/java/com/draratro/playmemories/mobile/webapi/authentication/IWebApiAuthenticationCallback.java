package com.draratro.playmemories.mobile.webapi.authentication;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface IWebApiAuthenticationCallback {
}
