/*
 * Unlike the audio recording getters, this service also takes an AudioRecordingParams value
 * alongside its SetAudioRecordingCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;

public interface SetAudioRecording extends Service {
    int setAudioRecording(AudioRecordingParams source, SetAudioRecordingCallback result);
}
