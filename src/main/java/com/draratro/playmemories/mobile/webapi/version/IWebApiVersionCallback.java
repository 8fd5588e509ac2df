/*
 * Receives a version check's outcome: supported or not, or an error code.
 */
package com.draratro.playmemories.mobile.webapi.version;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface IWebApiVersionCallback {
    void getVersionSucceeded(boolean isSupported);

    void getVersionFailed(EnumErrorCode errorCode);
}
