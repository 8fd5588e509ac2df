/*
 * Listener that receives aggregated web API events one at a time, plus a notification that setup
 * succeeded.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

public interface IWebApiEventAggregatedListener
{
    void moreThanOneSetupSucceeded();

    void notifyAggregatedEvent(EnumWebApiEvent event);
}
