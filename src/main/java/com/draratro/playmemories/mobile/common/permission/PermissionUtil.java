package com.draratro.playmemories.mobile.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.BuildImage;

/**
 * Whether the app holds the runtime permissions its functions need, and the dialogs that send the
 * user to the app's settings when it does not.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean isAllGranted(EnumPermission... permissions) {
        for (EnumPermission permission : permissions) {
            if (ContextCompat.checkSelfPermission(App.getInstance(), permission.mPermissionName) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLocationPermissionGranted() {
        return isAllGranted(EnumPermission.Location);
    }

    /** Bluetooth needs runtime permissions from Android 12 on. */
    public static boolean isBluetoothPermissionGranted() {
        return !BuildImage.isAndroid12OrLater() || isAllGranted(EnumPermission.BluetoothScan, EnumPermission.BluetoothConnect);
    }

    /** Pictures and movies from Android 13 on, the storage permission before. */
    public static boolean isAccessToMediaFilesGranted(Context context) {
        String[] names = BuildImage.isAndroid13OrLater()
                ? new String[] {EnumPermission.MediaImages.mPermissionName, EnumPermission.MediaVideo.mPermissionName}
                : new String[] {EnumPermission.Storage.mPermissionName};
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when location is allowed only while the app is in use (Android 10 on), so location
     * transfer in the background would stop.
     */
    public static boolean isBackgroundLocationPermissionRecommended() {
        return BuildImage.isAndroid10OrLater() && isLocationPermissionGranted() && !isAllGranted(EnumPermission.BackgroundLocation);
    }

    /** Asks the user to allow location all the time; the button opens the app's settings. */
    public static AlertDialog createBackgroundLocationPermissionDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_permission_background_location)
                .setPositiveButton(R.string.STRID_permission_open_settings, (dialog, which) -> openAppSettings(activity))
                .setNegativeButton(R.string.btn_cancel, null)
                .create();
    }

    /** Names the permissions that were refused, as the system labels them. */
    public static String getPermissionDenialDialogMessage(Context context, EnumPermission[] permissions) {
        StringBuilder message = new StringBuilder(context.getString(R.string.STRID_permission_denied));
        PackageManager packageManager = context.getPackageManager();
        for (EnumPermission permission : permissions) {
            CharSequence label;
            try {
                label = packageManager.getPermissionInfo(permission.mPermissionName, 0).loadLabel(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                label = permission.mPermissionName;
            }
            message.append("\n").append(label);
        }
        return message.toString();
    }

    static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
