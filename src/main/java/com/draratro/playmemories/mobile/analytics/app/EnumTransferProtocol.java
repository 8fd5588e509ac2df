/*
 * Lists the two protocols used to transfer media: WebApi and DLNA.
 */
package com.draratro.playmemories.mobile.analytics.app;

public enum EnumTransferProtocol
{
    WebApi,
    DLNA;
}
