/*
 * Callbacks reporting whether the object browser became available or failed, with an error code.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public interface ICdsObjectBrowserListener
{
    void browserAvailable();

    void browserNotAvailable(EnumErrorCode errorCode);
}
