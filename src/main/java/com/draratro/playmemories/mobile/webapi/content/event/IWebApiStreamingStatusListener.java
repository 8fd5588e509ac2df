/*
 * Callback contract for streaming-status updates: notifyStatus receives the parsed status and
 * factor, and errorOccurred receives non-timeout request errors.
 */
package com.draratro.playmemories.mobile.webapi.content.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;

public interface IWebApiStreamingStatusListener {
    void errorOccurred(EnumErrorCode code);

    void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor);
}
