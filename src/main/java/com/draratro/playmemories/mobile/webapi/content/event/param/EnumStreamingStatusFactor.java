/*
 * Lists the reasons paired with a streaming status: stream edges or error kinds.
 */
package com.draratro.playmemories.mobile.webapi.content.event.param;

public enum EnumStreamingStatusFactor {
    Unknown,
    Empty,
    startEdge,
    endEdge,
    fileError,
    mediaError,
    otherError
}
