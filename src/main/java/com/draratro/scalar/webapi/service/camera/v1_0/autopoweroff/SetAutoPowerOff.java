/*
 * Unlike the auto power off getters, this service also takes an AutoPowerOffParams value alongside
 * its SetAutoPowerOffCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;

public interface SetAutoPowerOff extends Service {
    int setAutoPowerOff(AutoPowerOffParams source, SetAutoPowerOffCallback result);
}
