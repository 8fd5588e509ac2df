/*
 * Lists the analytics variables, each optionally tagged at declaration with an EnumSet of
 * capability flags. isParametric reads only the two parametric flags, and both asString overloads
 * branch on it. The plain overload yields the bare name only for non-parametric constants. The map
 * overload checks isParametric through zzcs.isTrue, then appends the map's values to the name,
 * with or without brackets depending on one key. Constants declared without a set keep a null
 * capability field, which counts as non-parametric.
 */
package com.draratro.playmemories.mobile.analytics.app.variable;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.EnumSet;
import java.util.LinkedHashMap;

public enum EnumVariable {
    /**
     * Bare constants use the no-argument constructor, so mCapability stays null and isParametric
     * returns false.
     */
    Build,
    Mode,
    OsCategory,
    AppVersion,
    PmmInstallFrequency,
    PmmUpdateFrequency,
    PmmUseFrequency,
    /**
     * No method here reads NonCountable, so these constants format like bare ones even though
     * mCapability is non-null.
     */
    CltModel(EnumSet.of(EnumVariableCapability.NonCountable)),
    CltManufacturer(EnumSet.of(EnumVariableCapability.NonCountable)),
    CltOsVersion(EnumSet.of(EnumVariableCapability.NonCountable)),
    CltCpu(EnumSet.of(EnumVariableCapability.NonCountable)),
    CltLanguage(EnumSet.of(EnumVariableCapability.NonCountable)),
    CltRegion(EnumSet.of(EnumVariableCapability.NonCountable)),
    SvrUseFrequency(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    SvrClientInfo(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.NonCountable)),
    SvrModel(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.NonCountable)),
    SvrCategory(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.NonCountable)),
    /**
     * The first constant that isParametric reports true for, through PreDefinedParametric, so the
     * plain asString returns an empty string for it.
     */
    SvrConnectionTime(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    SvrConnectivityInfo(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    SvrConnectionMethod(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    SvrConnectionResult(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    SvrConnectionFrequency(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    SvrNfcUseFrequency(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    DevHitsOfSupportPage,
    DevHitsOfManualPage,
    DevHitsOfMultiCameraControlPage,
    DevHitsOfAnnouncementPage(EnumSet.of(EnumVariableCapability.LinkableWithModel)),
    /**
     * isParametric treats UserDefinedParametric exactly like PreDefinedParametric.
     */
    DevHitsOfAnnouncement(EnumSet.of(EnumVariableCapability.UserDefinedParametric)),
    DevTotalNumberOfOpenedAnnouncement(EnumSet.of(EnumVariableCapability.LinkableWithModel, EnumVariableCapability.UserDefinedParametric)),
    DevTotalNumberOfClickedAnnouncement(EnumSet.of(EnumVariableCapability.LinkableWithModel, EnumVariableCapability.UserDefinedParametric)),
    DevTotalNumberOfAnnouncementEnableUsers,
    DevTotalNumberOfAnnouncementDisableUsers,
    DevTotalNumberOfAnnouncementNotificationEnableUsers,
    DevTotalNumberOfAnnouncementNotificationDisableUsers,
    DevHitsOfQuickViewer,
    DevTotalNumberOfStartedInitialSettings,
    DevTotalNumberOfCompletedInitialSettings,
    DevTotalNumberOfExperiencedUsers,
    DevUseFrequencyOfShare,
    DevUseFrequencyOfShareWithHashtags,
    DevTotalNumberOfQrCodeScanSucceeded,
    DevTotalNumberOfMovedToOsWiFiSetting,
    DevTotalNumberOfMovedToOsSettingForOneTimeConnection,
    DevTotalNumberOfMovedToNewTopScreen(EnumSet.of(EnumVariableCapability.UserDefinedParametric)),
    DevTotalNumberOfMovedToOldTopScreen(EnumSet.of(EnumVariableCapability.UserDefinedParametric)),
    DevTotalNumberOfClickedShootingModeButton(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    DevTotalNumberOfClickedPullTransferModeButton(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    CtTotalNumberOfPictures(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    CtTotalNumberOfPicturesByTransferMode(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    CtTotalNumberOfMoviesByTransferMode(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    CtTotalNumberOfPicturesByImageSize(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    CtTotalNumberOfMovies(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    CtUseFrequency(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    CtUseFrequencyByTransferMode(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    CtUseFrequencyByNotificationTap(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsTotalNumberOfPictures(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsTotalNumberOfPicturesByExposureMode(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    RsUseFrequencyOfMovieRecording(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsUseFrequencyOfMovieRecordingByExposureMode(EnumSet.of(EnumVariableCapability.LinkWithModel, EnumVariableCapability.PreDefinedParametric)),
    RsUseFrequencyOfHFRMovieRecording(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsUseFrequencyOfIntervalStillRecording(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsUseFrequencyOfTouchAf(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsTotalNumberOfBulbShootingPictures(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    RsUseFrequency(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    PmcaUseFrequencyOfEdit(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    PmcaUseFrequencyOfCopy(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    PmcaUseFrequencyOfShare(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    QvUseFrequencyOfExifInformation,
    MultiUseFrequency(EnumSet.of(EnumVariableCapability.UserDefinedParametric)),
    MultiSvrNumber(EnumSet.of(EnumVariableCapability.PreDefinedParametric)),
    CameraApMultiUseFrequency(EnumSet.of(EnumVariableCapability.UserDefinedParametric)),
    CameraApMultiSvrNumber(EnumSet.of(EnumVariableCapability.PreDefinedParametric)),
    /**
     * If the map holds the GeneralApMultiNumber key, values follow the name directly: a single
     * value 3 gives GeneralApMultiSvrNumber3.
     */
    GeneralApMultiSvrNumber(EnumSet.of(EnumVariableCapability.PreDefinedParametric)),
    BtTotalNumberOfPowerOnSucceeded(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfPowerOnFailed(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfPowerOffSucceeded(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfPowerOffFailed(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfPairingSucceededInBlit(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfLocationInfoTransferStarted(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfMultiPowerOn,
    BtTotalNumberOfMultiPowerOff,
    BtTotalNumberOfPairingSucceededInNewTop(EnumSet.of(EnumVariableCapability.LinkWithModel)),
    BtTotalNumberOfPairingFailedInNewTop(EnumSet.of(EnumVariableCapability.LinkWithModel));
    
    /**
     * Null for bare constants, so every reader must null-check it, as isParametric does. The field
     * is public and non-final, and its set is mutable, so any change affects every use of the
     * constant.
     */
    public EnumSet<EnumVariableCapability> mCapability;

    private EnumVariable() {
    }

    /**
     * Stores the caller's set itself; EnumSet.of in each declaration builds a separate set per
     * constant.
     */
    private EnumVariable(EnumSet<EnumVariableCapability> capability) {
        this.mCapability = capability;
    }

    /**
     * Build.asString() gives Build, while MultiSvrNumber.asString() gives an empty string.
     */
    public final String asString() {
        boolean notParametric;
        if (!isParametric()) {
            notParametric = true;
        } else {
            // Reached only for parametric constants, and its return value is ignored.
            zzu.trimTag("TRACK");
            notParametric = false;
        }
        if (!notParametric) {
            return "";
        }
        return name();
    }

    /**
     * Values are written in the LinkedHashMap's insertion order and keys are never written. A null
     * map that passes the first check throws NullPointerException at variables.isEmpty().
     */
    public final String asString(LinkedHashMap<EnumVariableParameter, String> variables) {
        // If zzcs.isTrue returns false for isParametric(), the result is an empty string and the
        // map is never read.
        if (!zzcs.isTrue(isParametric(), "TRACK")) {
            return "";
        }
        String ret = "";
        // If zzcs.isFalse returns false for variables.isEmpty(), ret is the bare name and no
        // values are added.
        if (!zzcs.isFalse(variables.isEmpty())) {
            ret = name();
        } else {
            // If this key is present anywhere in the map, every value is written in the
            // unbracketed form, not only the value for this key.
            if (variables.containsKey(EnumVariableParameter.GeneralApMultiNumber)) {
                // Values are appended to the name without surrounding parentheses
                StringBuffer buffer = null;
                // The first value follows the name with no comma and later values get one, so
                // values 2 and 5 give name2,5. A null value is appended as the text null.
                for (String value : variables.values()) {
                    if (buffer == null) {
                        buffer = new StringBuffer(name());
                    } else {
                        buffer.append(',');
                    }
                    buffer.append(value);
                }
                // buffer stays null when the map yielded no values. ret is set only if
                // zzcs.isNotNull returns true; otherwise it keeps the empty string.
                if (zzcs.isNotNull(buffer, "TRACK")) {
                    ret = buffer.toString();
                }
            } else {
                // Bracketed form: with TransferMode Push and then Sync,
                // CtUseFrequencyByTransferMode gives CtUseFrequencyByTransferMode(Push,Sync).
                StringBuffer buffer2 = null;
                for (String value2 : variables.values()) {
                    if (buffer2 == null) {
                        buffer2 = new StringBuffer(name());
                        buffer2.append('(');
                    } else {
                        buffer2.append(',');
                    }
                    buffer2.append(value2);
                }
                if (zzcs.isNotNull(buffer2, "TRACK")) {
                    // The closing bracket is added only when a buffer exists, so it always pairs
                    // with the opening bracket added on the first loop pass.
                    ret = buffer2.append(')').toString();
                }
            }
            // Runs after either formatting branch, but not when ret is the bare name.
            AdbLog.trace();
        }
        return ret;
    }

    /**
     * A null capability set returns false rather than throwing.
     */
    public final boolean isParametric() {
        if (this.mCapability == null) {
            return false;
        }
        if (this.mCapability.contains(EnumVariableCapability.PreDefinedParametric) || this.mCapability.contains(EnumVariableCapability.UserDefinedParametric)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        // This first result is discarded. The method still returns Enum's default text, the
        // constant name, if zzcs.shouldNeverReachHere returns normally.
        super.toString();
        zzcs.shouldNeverReachHere();
        return super.toString();
    }
}
