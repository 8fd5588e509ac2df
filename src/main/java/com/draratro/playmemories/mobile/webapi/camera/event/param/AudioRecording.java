/*
 * Holds a camera's audio recording setting as an enum value plus the list of values it allows. It
 * is built either from the raw strings of a camera event or from values already parsed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;

public final class AudioRecording {
    public final EnumAudioRecording[] mAvailableAudioRecording;
    public final EnumAudioRecording mCurrentAudioRecording;

    /**
     * Parses the current string, then each available string one by one into the slot of the same
     * index, so the list keeps the input order and an empty input array gives an empty list.
     */
    public AudioRecording(final String currentAudioRecording, final String[] availableAudioRecording) {
        this.mCurrentAudioRecording = EnumAudioRecording.parse(currentAudioRecording);
        this.mAvailableAudioRecording = new EnumAudioRecording[availableAudioRecording.length];
        for (int i = 0; i < availableAudioRecording.length; i++) {
            this.mAvailableAudioRecording[i] = EnumAudioRecording.parse(availableAudioRecording[i]);
        }
    }

    public AudioRecording(final EnumAudioRecording currentAudioRecording, final EnumAudioRecording[] availableAudioRecording) {
        this.mCurrentAudioRecording = currentAudioRecording;
        this.mAvailableAudioRecording = availableAudioRecording;
    }
}
