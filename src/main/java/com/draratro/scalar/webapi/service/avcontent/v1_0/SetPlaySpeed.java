/*
 * Declares a Service operation that takes a PlaySpeed and a SetPlaySpeedCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaySpeed;

public interface SetPlaySpeed extends Service {
    int setPlaySpeed(PlaySpeed playSpeed, SetPlaySpeedCallback setPlaySpeedCallback);
}
