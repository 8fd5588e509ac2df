/*
 * Maps each error text a camera reports to a constant paired with the Android string resource id
 * shown for it. parse turns the raw text into a constant, integerValue hands back that resource
 * id, and toString gives back the raw text, so one value carries both the event text and the
 * message to display.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumTriggeredContinuousError implements IPropertyValue {
    /**
     * Unknown and Empty carry -1 and 0 rather than resource ids, so integerValue on them gives no
     * usable message.
     */
    Unknown(-1, "Unknown"),
    Empty(0, ""),
    FatalError(R.string.STRID_fatal_error, "Fatal Error"),
    MediaRecovery(R.string.STRID_FUNC_RECOVER_MSG2, "Media Recovery"),
    MediaTrouble(R.string.STRID_CAU_REINSERT_MEDIA, "Media Trouble"),
    MediaUnsupported(R.string.STRID_remote_media_unsupported_error, "Media Unsupported"),
    MediaUnsupportedForXAVCS100M(R.string.STRID_remote_media_unsupported_xavcs100m, "Media Unsupported For XAVC S 100M"),
    MediaFormatIncompatible(R.string.STRID_remote_pal_ntsc_error, "Media Format Incompatible"),
    LowBattery(R.string.STRID_battery_needs_to_be_charged, "Low Battery"),
    NoMedia(R.string.STRID_DONT_EXEC_NOMEDIA_MSG, "No Media"),
    BatteryTrouble(R.string.STRID_buttery_error, "Battery Trouble"),
    Overheating(R.string.STRID_camera_temperature_raised, "Overheating"),
    OverheatingWarning(R.string.STRID_caution_high_temp, "Overheating Warning"),
    RecoveryFailure(R.string.STRID_faile_to_recovery, "Recovery Failure"),
    ShootingImpossible(R.string.STRID_cannot_shoot, "Shooting Impossible"),
    ShootingImpossibleByMaximumNumberOfShots(R.string.STRID_exceeds_maximum_number_of_recordable, "Shooting Impossible By Maximum Number Of Shots"),
    ShootingImpossibleByMediaFull(R.string.STRID_full_media, "Shooting Impossible By Media Full"),
    ShootingImpossibleByNotEnoughMediaRemain(R.string.STRID_looprec_media_capacity_lack_error, "Shooting Impossible By Not Enough Media Remain"),
    LongExposureNoiseReductionNotActivated(R.string.STRID_unavailable_NR_when_bulb, "Long Exposure Noise Reduction Not Activated"),
    RemoteControlNotCurrentlyAvailable(R.string.STRID_remotecontrol_on_panorama_shooting_not_supported, "Remote Control Not Currently Available"),
    /**
     * The codes the cameras of the multi screens report as they are; the multi error tile shows
     * its own icon for each.
     */
    E_REMAIN_CARD_SPACE(R.string.STRID_full_media, "E_REMAIN_CARD_SPACE"),
    E_CARD_ACCESS_ERROR(R.string.STRID_CAU_REINSERT_MEDIA, "E_CARD_ACCESS_ERROR"),
    E_DIRECTORY_ERROR(R.string.folder_not_created, "E_DIRECTORY_ERROR");

    /**
     * Resource ids repeat across constants: ShootingImpossibleByMediaFull and E_REMAIN_CARD_SPACE
     * both use STRID_full_media, so an id does not identify a single constant and parse on the
     * text is the way back.
     */
    public final int mResId;
    /**
     * The exact text the camera sends; parse matches on it, so each must be distinct.
     */
    public final String mString;

    private EnumTriggeredContinuousError(final int resourceId, final String string) {
        this.mString = string;
        this.mResId = resourceId;
    }

    /**
     * Returns the first constant, in declaration order, whose text equals the argument exactly,
     * with case counting: "Low Battery" gives LowBattery, "low battery" matches none. Null or
     * unlisted text reaches AdbAssert.shouldNeverReachHereThrow, after which Unknown is returned.
     */
    public static EnumTriggeredContinuousError parse(final String str) {
        for (final EnumTriggeredContinuousError flag : EnumTriggeredContinuousError.values()) {
            if (flag.mString.equals(str)) {
                return flag;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        return Unknown;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    /**
     * Returns the message resource id, not an error code; for Empty it is 0 and for Unknown -1.
     */
    @Override
    public final int integerValue() {
        return this.mResId;
    }

    @Override
    public final boolean isEqual(final IPropertyValue other) {
        return this == other;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return this.mString;
    }
}
