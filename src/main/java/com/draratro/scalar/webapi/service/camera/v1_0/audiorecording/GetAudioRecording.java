/*
 * Service whose only method takes a GetAudioRecordingCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.Service;

public interface GetAudioRecording extends Service {
    int getAudioRecording(GetAudioRecordingCallback result);
}
