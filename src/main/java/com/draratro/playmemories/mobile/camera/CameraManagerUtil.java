package com.draratro.playmemories.mobile.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CameraNotificationToastController;
import com.draratro.playmemories.mobile.common.DisplayMetrixes;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.wificonnection.connection.WifiSettings;

import java.util.HashSet;
import java.util.List;

/**
 * Holds the one camera manager of the app (the tethering multi manager while the phone's hotspot is
 * on, the AP multi manager while multi-camera control through an access point is on, else the
 * single Wi-Fi camera manager, unless another was set) and
 * answers which connection mode it is in. Callers that register with the manager lock this
 * class while doing so.
 */
public final class CameraManagerUtil {
    public static AbstractCameraManager sInstance;

    public static synchronized AbstractCameraManager getInstance() {
        if (sInstance == null) {
            sInstance = WifiSettings.isTetheringEnabled() ? new TetheringMultiCameraManager()
                    : ApMultiSettingProperty.isChecked() ? new ApMultiCameraManager() : new WifiSingleCameraManager();
            // The toasts of cameras joining and leaving (multi mode) follow the app's manager.
            final CameraNotificationToastController toasts = new CameraNotificationToastController();
            toasts.updateCameraNames();
            sInstance.addListener(toasts);
        }
        return sInstance;
    }

    /**
     * Hands the app over to the manager the AP multi setting now names: the listeners of the held
     * manager let go of it (topologySwitchStarted), it is destroyed, and those that asked to are
     * handed the new one. With no manager held yet, getInstance makes the right one later.
     */
    public static synchronized void switchManager() {
        final HashSet<ICameraManager.ITopologySwitchResult> results = new HashSet<>();
        if (sInstance != null) {
            sInstance.getTopologySwitchResults(results);
            sInstance.destroy();
            // Cleared first: the new manager's constructor asks the mode checks, which read it.
            sInstance = null;
            sInstance = ApMultiSettingProperty.isChecked() ? new ApMultiCameraManager() : new WifiSingleCameraManager();
        }
        for (final ICameraManager.ITopologySwitchResult result : results) {
            result.completed(sInstance);
        }
    }

    /**
     * The current manager as a multi-camera manager; a NullMultiCameraManager in single mode.
     */
    public static IMultipleCameraManager getMultiCameraManager() {
        final AbstractCameraManager manager = getInstance();
        if (manager instanceof IMultipleCameraManager) {
            return (IMultipleCameraManager) manager;
        }
        return new NullMultiCameraManager();
    }

    /** Reads the manager without making one: a multi manager asks this while it is being made. */
    public static boolean isSingleMode() {
        return !(sInstance instanceof AbstractMultiCameraManager);
    }

    public static boolean isMultiMode() {
        return !isSingleMode();
    }

    // The multi-mode checks look at the manager there is: the single manager's constructor asks them
    // before it is stored, and there is no multi manager then.
    public static boolean isApMultiMode() {
        return sInstance instanceof ApMultiCameraManager;
    }

    public static boolean isCameraApMultiMode() {
        return sInstance instanceof CameraApMultiCameraManager;
    }

    /** Reads the manager without making one: the single manager asks this while it is being made. */
    public static boolean isTetheringMultiMode() {
        return sInstance instanceof TetheringMultiCameraManager;
    }

    /**
     * The protocol of multi-camera control over an access point: 1 WebAPI, 2 PTP-IP.
     */
    public static int getApMultiProtocol() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(1, EnumSharedPreference.ApMultiProtocol);
    }

    /**
     * "n: friendly name", n being the camera's number in the current manager.
     */
    public static String getNumberedFriendlyName(final BaseCamera camera) {
        return getInstance().getCameraNumber(camera) + ": " + camera.mDdXml.mFriendlyName;
    }

    public static int dpToPixel(final int dp) {
        return DisplayMetrixes.dpToPixel(dp);
    }

    public static boolean isPhone() {
        return DisplayMetrixes.isPhone();
    }

    public static boolean isNullOrEmpty(final List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotNull(final Context context, final Intent intent) {
        return context != null && intent != null;
    }

    /**
     * A name not yet taken in the folder, from the given name ("a.jpg", then "a_1.jpg", ...).
     */
    public static String getUniqueFileNameFromFileName(final String folderPath, final String fileName) {
        return ContentFile.getUniqueFileNameFromFileName(0, folderPath, fileName).first;
    }

    /**
     * As getUniqueFileNameFromFileName, with the last path segment of the URL as the name.
     */
    public static String getUniqueFilePathFromUrl(final String folderPath, final String url) {
        return getUniqueFileNameFromFileName(folderPath, Uri.parse(url).getLastPathSegment());
    }
}
