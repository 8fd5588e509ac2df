/*
 * Per-item metadata: values from the listing set at construction, plus Exif and XMP values filled
 * in after a successful preview download.
 */
package com.draratro.playmemories.mobile.cds.object;

public final class CdsItemExifInformation {
    public double mExposureCompensation;
    public double mFNumber;
    public long mFileSize;
    public int mRating;
    public String mDuration;
    public String mFocalLengthIn35mm;
    public String mIsoSeed;
    public String mLensModelName;
    public String mModelName;
    public String mResolution;
    public String mShootingDate;
    public String mShutterSpeed;
}
