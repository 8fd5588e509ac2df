/*
 * Service whose only method takes a GetAvailableAudioRecordingCallback, with no request
 * parameters, and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableAudioRecording extends Service {
    int getAvailableAudioRecording(GetAvailableAudioRecordingCallback result);
}
