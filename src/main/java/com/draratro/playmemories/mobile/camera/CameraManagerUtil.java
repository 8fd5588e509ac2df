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
 * on, the AP multi manager while multi-camera control through an access point is on, the camera-AP
 * multi manager while the Wi-Fi control is on a camera whose SSID is of the multi kind, else the
 * single Wi-Fi camera manager, unless another was set) and
 * answers which connection mode it is in. Callers that register with the manager lock this
 * class while doing so.
 */
public final class CameraManagerUtil {
    public static AbstractCameraManager sInstance;

    public static synchronized AbstractCameraManager getInstance() {
        if (sInstance == null) {
            sInstance = newManager();
            // The toasts of cameras joining and leaving (multi mode) follow the app's manager.
            final CameraNotificationToastController toasts = new CameraNotificationToastController();
            toasts.updateCameraNames();
            sInstance.addListener(toasts);
        }
        return sInstance;
    }

    /**
     * The kind of manager being made: its constructor, and the discovery it starts, ask the mode
     * checks before it is held.
     */
    private static Class<?> sMaking;

    /** The manager of the mode the phone and the settings are in now. */
    private static AbstractCameraManager newManager() {
        sMaking = WifiSettings.isTetheringEnabled() ? TetheringMultiCameraManager.class
                : ApMultiSettingProperty.isChecked() ? ApMultiCameraManager.class
                : EnumDeviceType.MULTI.isNowConnected() ? CameraApMultiCameraManager.class : WifiSingleCameraManager.class;
        try {
            if (sMaking == TetheringMultiCameraManager.class) {
                return new TetheringMultiCameraManager();
            }
            if (sMaking == CameraApMultiCameraManager.class) {
                return new CameraApMultiCameraManager();
            }
            return sMaking == ApMultiCameraManager.class ? new ApMultiCameraManager() : new WifiSingleCameraManager();
        } finally {
            sMaking = null;
        }
    }

    /** Whether the manager there is, or the one being made, is of this kind; none is made here. */
    private static boolean isMode(final Class<?> kind) {
        return sInstance != null ? kind.isInstance(sInstance) : sMaking != null && kind.isAssignableFrom(sMaking);
    }

    /**
     * Hands the app over to the manager the hotspot, the AP multi setting and the camera the Wi-Fi control is on now
     * name: the listeners of the held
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
            sInstance = newManager();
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

    public static boolean isSingleMode() {
        return !isMode(AbstractMultiCameraManager.class);
    }

    public static boolean isMultiMode() {
        return !isSingleMode();
    }

    public static boolean isApMultiMode() {
        return isMode(ApMultiCameraManager.class);
    }

    public static boolean isCameraApMultiMode() {
        return isMode(CameraApMultiCameraManager.class);
    }

    public static boolean isTetheringMultiMode() {
        return isMode(TetheringMultiCameraManager.class);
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
