/*
 * Service whose only method takes a StopAudioRecCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorec;

import com.draratro.mexi.webapi.Service;

public interface StopAudioRec extends Service {
    int stopAudioRec(StopAudioRecCallback result);
}
