/*
 * Models the camera's status as one enum constant per state and turns status strings into those
 * constants, falling back to Empty or Unknown. Callers sort a status with two static sets and a
 * few predicates: isRemoteShootingStatus reads sRemoteShootingStatus, while isRecording, isIdle
 * and isSuperSlowRec compare constants directly. Equality is identity, so a status matches only
 * itself.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

public enum EnumCameraStatus implements IPropertyValue {
    Unknown,
    Empty,
    Error,
    NotReady,
    IDLE,
    Formatting,
    ContentsTransfer,
    StillCapturing,
    StillPostProcessing,
    StillSaving,
    LoopWaitRecStart,
    LoopRecording,
    LoopWaitRecStop,
    LoopSaving,
    MovieWaitRecStart,
    MovieRecording,
    MovieWaitRecStop,
    MovieSaving,
    IntervalWaitRecStart,
    IntervalRecording,
    IntervalWaitRecStop,
    AudioWaitRecStart,
    AudioRecording,
    AudioWaitRecStop,
    AudioSaving,
    Deleting,
    Streaming,
    Editing,
    SuperSlowRecPreparing,
    SuperSlowRecStandby,
    SuperSlowRecBuffering,
    SuperSlowRecRecording,

    ;

    /**
     * Holds IDLE, Formatting and every still, loop, movie, interval, audio and super slow state.
     * It shares no constant with sContentsTransferStatus, and the two sets together leave out only
     * Unknown, Empty, Error and NotReady.
     */
    public static final EnumSet< EnumCameraStatus > sRemoteShootingStatus = EnumSet.of( IDLE ,
            Formatting ,
            StillCapturing ,
            StillPostProcessing ,
            StillSaving ,
            LoopWaitRecStart ,
            LoopRecording ,
            LoopWaitRecStop ,
            LoopSaving ,
            MovieWaitRecStart ,
            MovieRecording ,
            MovieWaitRecStop ,
            MovieSaving ,
            IntervalWaitRecStart ,
            IntervalRecording ,
            IntervalWaitRecStop ,
            AudioWaitRecStart ,
            AudioRecording ,
            AudioWaitRecStop ,
            AudioSaving ,
            SuperSlowRecPreparing ,
            SuperSlowRecStandby ,
            SuperSlowRecBuffering ,
            SuperSlowRecRecording );

    public static final EnumSet< EnumCameraStatus > sContentsTransferStatus = EnumSet.of( ContentsTransfer ,
            Deleting ,
            Editing ,
            Streaming );

    /**
     * Matching is exact and case-sensitive. Null or "" gives Empty and "IDLE" gives IDLE. With
     * "idle" or any unlisted name, valueOf throws, so once zzcs.shouldNeverReachHere() returns the
     * result is Unknown.
     */
    public static EnumCameraStatus parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return Empty;
        }
        try {
            return EnumCameraStatus.valueOf(value);
        } catch (final IllegalArgumentException e) {
            zzcs.shouldNeverReachHere();
        }
        return Unknown;
    }

    @Override
    public boolean booleanValue() {
        zzcs.notImplemented();
        return false;
    }

    @Override
    public int integerValue() {
        zzcs.notImplemented();
        return 0;
    }

    @Override
    public boolean isEqual(final IPropertyValue that) {
        // Identity is enough because each constant is a singleton; any value of another
        // IPropertyValue type compares false.
        return this == that;
    }

    public boolean isRecording() {
        // Only the four active recording states count; waiting, saving and all SuperSlowRec
        // states, including SuperSlowRecRecording, return false.
        switch (this) {
            case LoopRecording:
            case MovieRecording:
            case IntervalRecording:
            case AudioRecording: {
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    public boolean isIdle() {
        return this == IDLE;
    }

    /**
     * The super slow recording states, from preparing to recording.
     */
    public boolean isSuperSlowRec() {
        return this == SuperSlowRecPreparing || this == SuperSlowRecStandby || this == SuperSlowRecBuffering || this == SuperSlowRecRecording;
    }

    public boolean isRemoteShootingStatus() {
        return sRemoteShootingStatus.contains(this);
    }

    @Override
    public Object objectValue() {
        zzcs.notImplemented();
        return null;
    }
}
