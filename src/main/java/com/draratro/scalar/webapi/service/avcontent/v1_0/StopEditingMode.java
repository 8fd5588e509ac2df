/*
 * Declares a Service operation that takes only a StopEditingModeCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public interface StopEditingMode extends Service {
    int stopEditingMode(StopEditingModeCallback stopEditingModeCallback);
}
