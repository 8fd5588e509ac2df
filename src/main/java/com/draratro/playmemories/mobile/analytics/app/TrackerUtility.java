/*
 * Helpers that turn app events into counts and values on the shared Tracker singleton. Most
 * counters first require CameraManagerUtil.isSingleMode. Many send both an overall count and a
 * count split by one parameter, such as transfer mode or exposure mode. Several helpers set
 * SvrModel for a while so that a count is tied to one camera, then restore or clear it, because
 * the model reaches the Tracker here only through SvrModel and never as a count parameter. Two
 * counters keep a marker in shared preferences to limit how often they fire.
 */
package com.draratro.playmemories.mobile.analytics.app;

import android.os.Build;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.EnumCameraCategory;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionInfoData;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLens;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage;
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class TrackerUtility
{
    /**
     * Runs the task once with the current Tracker state, then once more for each saved connection
     * with SvrModel set to that camera's model name, so each count is repeated per camera. After
     * each of those runs SvrModel is set to null, not to its earlier value.
     */
    public static void runOnceAndRunOnEveryConnectedCamera(final Runnable runnable)
    {
        runnable.run();
        for (final CameraConnectionInfoData cameraConnectionInfoData : ConnectionInfo.deserialize().get()) {
            final Tracker sInstance = Tracker.Holder.sInstance;
            final EnumVariable svrModel = EnumVariable.SvrModel;
            sInstance.set(svrModel, cameraConnectionInfoData.getModelName());
            runnable.run();
            sInstance.set(svrModel, null);
        }
        // Each stored lens entry overwrites SvrCategory in turn. After the loop SvrCategory holds
        // the last entry's category, or is untouched if the list is empty.
        final Iterator<CameraConnectionLens> iterator2 = CameraConnectionLensStorage.deserialize().get().iterator();
        while (iterator2.hasNext()) {
            Tracker.Holder.sInstance.set(EnumVariable.SvrCategory, iterator2.next().getCategory());
        }
    }

    /**
     * In single mode, sets SvrModel from the device info model name, falling back to the friendly
     * name when that is empty, with '/' turned into '_', so "Cam/X" becomes "Cam_X".
     */
    public static void setSvrModel(final DeviceDescription deviceDescription)
    {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        String modelName;
        if (deviceDescription != null) {
            final String mModelName = deviceDescription.mDidXml.mDeviceInfo.mModelName;
            if (TextUtils.isEmpty((CharSequence)(modelName = mModelName))) {
                modelName = deviceDescription.mFriendlyName;
            }
        } else {
            // A null description clears SvrModel below and leaves SvrCategory unchanged.
            modelName = null;
        }
        String svrModel = modelName;
        if (!TextUtils.isEmpty((CharSequence)modelName)) {
            svrModel = modelName;
            if (modelName.contains("/")) {
                svrModel = modelName.replace('/', '_');
            }
        }
        StringsKt__AppendableKt.trace$1();
        final Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.set(EnumVariable.SvrModel, svrModel);
        if (svrModel != null) {
            // The category is derived from the full device description, not just from the name.
            sInstance.set(EnumVariable.SvrCategory, EnumCameraCategory.getCategory(deviceDescription).name());
        }
    }

    /**
     * Uses the same slash replacement as setSvrModel but has no single-mode check; a null name
     * clears SvrModel and skips SvrCategory.
     */
    public static void setSvrNameByBTFriendlyName(final String friendlyName) {
        String modelName = friendlyName;
        if (!TextUtils.isEmpty((CharSequence)friendlyName)) {
            modelName = friendlyName;
            if (friendlyName.contains("/")) {
                modelName = friendlyName.replace('/', '_');
            }
        }
        StringsKt__AppendableKt.trace$1();
        final Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.set(EnumVariable.SvrModel, modelName);
        if (modelName != null) {
            sInstance.set(EnumVariable.SvrCategory, EnumCameraCategory.getCategoryFromFriendlyName(modelName).name());
        }
    }

    /**
     * Counts a pairing under the camera's Bluetooth name, then puts the previous SvrModel back.
     */
    public static void trackBtTotalNumberOfPairingSucceededInBlit(final String friendlyName) {
        StringsKt__AppendableKt.trace();
        final Tracker sInstance = Tracker.Holder.sInstance;
        final String previousModel = sInstance.get(EnumVariable.SvrModel);
        setSvrNameByBTFriendlyName(friendlyName);
        sInstance.count(EnumVariable.BtTotalNumberOfPairingSucceededInBlit);
        sInstance.set(EnumVariable.SvrModel, previousModel);
    }

    /**
     * Counts at most once per 86400000 ms (24 hours), measured from the time stored in shared
     * preferences. With no stored time, the default 0 lets the first call through.
     */
    public static void trackBtTotalNumberOfLocationInfoTransferStarted(final String friendlyName) {
        StringsKt__AppendableKt.trace();
        final long time = new Date().getTime();
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        // For example, a time stored at t and a current time of t + 3600000 differ by less than a
        // day, so the call returns without counting or touching the stored time.
        if (time - instance.getLong(0L, "defaultSharedPreference", EnumSharedPreference.locationTransferCountLastUpdateDate.toString()) < 86400000L) {
            StringsKt__AppendableKt.trace$1();
            return;
        }
        final Tracker sInstance = Tracker.Holder.sInstance;
        final EnumVariable svrModel = EnumVariable.SvrModel;
        final String previousModel = sInstance.get(svrModel);
        setSvrNameByBTFriendlyName(friendlyName);
        sInstance.count(EnumVariable.BtTotalNumberOfLocationInfoTransferStarted);
        // The previous SvrModel is restored right after the count, so only this count carries the
        // Bluetooth name.
        sInstance.set(svrModel, previousModel);
        final SharedPreferenceReaderWriter instance2 = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance2.getClass();
        // The stored time is updated only after a count, so skipped calls do not push the window
        // forward.
        instance2.putLong(time, "defaultSharedPreference", EnumSharedPreference.locationTransferCountLastUpdateDate.toString());
    }

    /**
     * Each movie adds one to the per-transfer-mode count and one to the overall total.
     */
    public static void trackCtTotalNumberOfMovies(final EnumTransferMode e) {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.TransferMode, e.toString());
        final Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.count(EnumVariable.CtTotalNumberOfMoviesByTransferMode, variableParameterMap);
        sInstance.count(EnumVariable.CtTotalNumberOfMovies);
    }

    /**
     * Each picture is counted three ways: overall, by transfer mode, and by the image size's enum
     * name.
     */
    public static void trackCtTotalNumberOfPictures(final EnumTransferMode e, final EnumTransferImageSize enumTransferImageSize) {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        final Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.count(EnumVariable.CtTotalNumberOfPictures);
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.TransferMode, e.toString());
        sInstance.count(EnumVariable.CtTotalNumberOfPicturesByTransferMode, variableParameterMap);
        final Map<EnumVariableParameter, String> variableParameterMap2 = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap2.put(EnumVariableParameter.ImageSize, enumTransferImageSize.name());
        sInstance.count(EnumVariable.CtTotalNumberOfPicturesByImageSize, variableParameterMap2);
    }

    /**
     * Sends the same pair of counts as for movies, per-mode and overall, but for use frequency.
     */
    public static void trackCtUseFrequency(final EnumTransferMode e) {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.TransferMode, e.toString());
        final Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.count(EnumVariable.CtUseFrequencyByTransferMode, variableParameterMap);
        sInstance.count(EnumVariable.CtUseFrequency);
    }

    /**
     * Counted without the single-mode check, unlike the shooting and transfer counters.
     */
    public static void trackDevHitsOfMultiCameraControlPage() {
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfMultiCameraControlPage);
    }

    public static void trackDevHitsOfQuickViewer() {
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.DevHitsOfQuickViewer);
    }

    /**
     * Counts a user at most once. When a string is already stored under trackerPrefs /
     * DevTotalNumberOfExperiencedUsers, the method returns early; otherwise it writes today's date
     * as yyyy/MM/dd under EnumSharedPreference.TotalNumberOfExperiencedUsers and counts.
     */
    public static void trackDevTotalNumberOfExperiencedUsers() {
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        if (instance.getString("trackerPrefs", "DevTotalNumberOfExperiencedUsers", null) != null) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // The date is formatted with Locale.US, so digits and separators do not depend on the
        // device locale.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.TotalNumberOfExperiencedUsers, new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new GregorianCalendar().getTime()));
        Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfExperiencedUsers);
    }

    public static void trackRsTotalNumberOfBulbShootingPictures() {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.RsTotalNumberOfBulbShootingPictures);
    }

    /**
     * Maps the mode's ordinal to a label for the by-exposure-mode count. Ordinals without a case
     * give null and skip that count, but RsTotalNumberOfPictures is still counted for every
     * picture.
     */
    public static void trackRsTotalNumberOfPictures(final EnumExposureProgramMode enumExposureProgramMode) {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        String exposureMode;
        switch (enumExposureProgramMode.ordinal()) {
            // Two ordinals share one label, so both land in the same bucket.
            case 8:
            case 54: {
                exposureMode = "Intelligent Auto";
                break;
            }
            case 9: {
                exposureMode = "Superior Auto";
                break;
            }
            case 4: {
                exposureMode = "Shutter";
                break;
            }
            case 1: {
                exposureMode = "Manual";
                break;
            }
            case 2: {
                exposureMode = "Program Auto";
                break;
            }
            case 3: {
                exposureMode = "Aperture";
                break;
            }
            default: {
                exposureMode = null;
                break;
            }
        }
        if (exposureMode != null) {
            variableParameterMap.put(EnumVariableParameter.ExposureMode, exposureMode);
            Tracker.Holder.sInstance.count(EnumVariable.RsTotalNumberOfPicturesByExposureMode, variableParameterMap);
        }
        Tracker.Holder.sInstance.count(EnumVariable.RsTotalNumberOfPictures);
    }

    public static void trackRsUseFrequencyOfHFRMovieRecording() {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.RsUseFrequencyOfHFRMovieRecording);
    }

    public static void trackRsUseFrequencyOfMovieRecording() {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        // The exposure mode is read from the camera property's current value at the moment of
        // recording; if there is none, only the overall count is sent.
        final IPropertyValue currentValue = EnumCameraProperty.ExposureMode.getCurrentValue();
        if (currentValue != null) {
            variableParameterMap.put(EnumVariableParameter.ExposureMode, currentValue.toString());
            Tracker.Holder.sInstance.count(EnumVariable.RsUseFrequencyOfMovieRecordingByExposureMode, variableParameterMap);
        }
        Tracker.Holder.sInstance.count(EnumVariable.RsUseFrequencyOfMovieRecording);
    }

    public static void trackSvrClientInfo() {
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        // Stored as one comma-joined string: the phone's manufacturer, model, OS release and build
        // ID.
        Tracker.Holder.sInstance.set(EnumVariable.SvrClientInfo, Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE + "," + Build.ID);
    }

    public static void trackSvrNfcUseFrequency() {
        // Counts only in single mode, and only when the NFC one-touch flag passes
        // AdbAssert.isTrue.
        if (!CameraManagerUtil.isSingleMode() || !AdbAssert.isTrue(WifiControlUtil.getInstance().mIsNfcOneTouchConnection)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Tracker.Holder.sInstance.count(EnumVariable.SvrNfcUseFrequency);
    }
}
