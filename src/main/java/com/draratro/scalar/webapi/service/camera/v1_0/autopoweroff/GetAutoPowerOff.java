/*
 * Service whose only method takes a GetAutoPowerOffCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.Service;

public interface GetAutoPowerOff extends Service {
    int getAutoPowerOff(GetAutoPowerOffCallback result);
}
