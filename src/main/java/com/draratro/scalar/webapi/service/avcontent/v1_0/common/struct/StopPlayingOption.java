/*
 * Carries one flag, keepLastFrame, which is false unless a caller sets it.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class StopPlayingOption {
    public boolean keepLastFrame;

    public StopPlayingOption() {
        this.keepLastFrame = false;
    }
}
