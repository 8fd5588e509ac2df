/*
 * Service whose only method takes a GetAvailableAutoPowerOffCallback, with no parameters, and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableAutoPowerOff extends Service {
    int getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback result);
}
