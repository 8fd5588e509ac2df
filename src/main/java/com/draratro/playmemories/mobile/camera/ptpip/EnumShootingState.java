package com.draratro.playmemories.mobile.camera.ptpip;

/**
 * What the camera is doing, as ShootingState derives it from the device properties. The shooting
 * controllers switch on the ordinal: 1 to 6 the high frame rate states, 7 and 8 the movie states,
 * then panorama (9, no shoot mode of its own), continuous (10), bulb (11) and still (12) shooting.
 */
public enum EnumShootingState {
    Unknown,
    HFRInvalid,
    HFRSetting,
    HFRStandby,
    HFRBuffering,
    HFRRecording,
    HFRReading,
    MovieNotRecording,
    MovieRecording,
    PanoramaShoot,
    ContinuousShoot,
    BulbShoot,
    StillShoot;

    /**
     * The two movie states, recording or not.
     */
    public final boolean isMovieMode() {
        return this == MovieNotRecording || this == MovieRecording;
    }

    /**
     * The high frame rate states, HFRInvalid to HFRReading.
     */
    public final boolean isHfrMode() {
        return HFRInvalid.ordinal() <= ordinal() && ordinal() <= HFRReading.ordinal();
    }
}
