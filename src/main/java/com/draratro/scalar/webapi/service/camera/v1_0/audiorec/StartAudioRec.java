/*
 * Service whose only method takes a StartAudioRecCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorec;

import com.draratro.mexi.webapi.Service;

public interface StartAudioRec extends Service {
    int startAudioRec(StartAudioRecCallback result);
}
