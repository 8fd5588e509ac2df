/*
 * Static helpers for the Bluetooth screens. They store the location-transfer target camera in
 * shared preferences, build plain alert dialogs and map a BLE function to a progress message. They
 * also build "do not show again" checkbox dialogs, which return null once the given preference is
 * true. The checkbox state lives in the static sIsChecked: each new dialog resets it to false, the
 * checkbox listener updates it, and the OK handler writes it to the preference. Dialogs are
 * returned without being shown, so callers must show them.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class DialogUtil {
    /**
     * Checkbox state for the dialogs built by createDoNotShowAgainDialog. Because it is static,
     * every such dialog reads and writes this same value.
     */
    public static boolean sIsChecked = false;

    /** Stores the camera that location info goes to (LocationInfoTransferUtil reads it). */
    public static void setConfiguredCameraAddress(final String address) {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, address);
    }

    /**
     * Stored next to the address under the matching location-transfer preference key.
     */
    public static void setConfiguredCameraName(final String name) {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, name);
    }

    /**
     * The dialog is not cancelable, so OK is the only way out. With a null listener, OK simply
     * dismisses it.
     */
    public static AlertDialog createBluetoothOffForSetupDialog(@NonNull final Activity activity, @Nullable final OnClickListener positiveListener) {
        final AlertDialog dialog =
                new AlertDialog.Builder(
                        activity)
                .setMessage(R.string.STRID_ble_suggest_to_turn_on_bt)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, positiveListener)
                .create();
        return dialog;
    }

    /**
     * Unlike the Bluetooth dialog, this one keeps the Builder's default and can be cancelled. The
     * message is resolved to a String before it is set.
     */
    public static AlertDialog createAlertSilentModeDialog(@NonNull final Activity activity, @Nullable final OnClickListener positiveListener) {
        final AlertDialog dialog =
                new AlertDialog.Builder(
                        activity)
                .setMessage(activity.getString(R.string.STRID_dialog_do_not_disturb_on))
                .setPositiveButton(R.string.ok, positiveListener)
                .create();
        return dialog;
    }

    @Nullable
    public static String createCommandProgressMessage(@Nullable final Activity activity, @NonNull final EnumBleFunction function) {
        // A null activity calls zzcs.shouldNeverReachHere and returns null. By contrast, Unknown
        // or an unlisted function returns a single space, not null.
        if (activity == null) {
            zzcs.shouldNeverReachHere();
            return null;
        }
        switch (function) {
        // WifiHandover shares the "turning on power" text with RemotePowerOn. For example,
        // WifiHandover yields the same string as RemotePowerOn.
        case RemotePowerOn: case WifiHandover:
            return activity.getResources().getString(R.string.STRID_ble_turning_on_power);
        case Pairing:                    return activity.getResources().getString(R.string.STRID_location_info_transfer_pairing_2);
        case RemotePowerOff:             return activity.getResources().getString(R.string.STRID_ble_turning_off_power);
        case Unknown:
        default:
            zzcs.shouldNeverReachHere();
            return " ";
        }
    }

    @Nullable
    public static CommonCheckBoxDialog createDoNotShowAgainDialog(@NonNull final Activity activity, @StringRes final int messageId,
                                                                  @NonNull final EnumSharedPreference preference,
                                                                  @Nullable OnClickListener okClickListener) {
        // If the preference is already true, the user has opted out, so no dialog is built and the
        // caller gets null.
        if (SharedPreferenceReaderWriter.getInstance(activity).getBoolean(preference, false)) {
            return null;
        }

        final String message = activity.getString(messageId);
        // The String overload repeats the same preference check before building the dialog.
        return createDoNotShowAgainDialog(activity, message, preference, okClickListener);
    }

    @Nullable
    public static CommonCheckBoxDialog createXAVCSCopyCautionDialogForMtp(final Activity activity, @Nullable OnClickListener okClickListener) {
        // The two messages are joined with a newline and gated by one preference, so ticking the
        // box hides both together.
        final StringBuilder builder = new StringBuilder();
        builder.append(activity.getString(R.string.STRID_heif_image_not_copy_a1))
               .append("\n")
               .append(activity.getString(R.string.STRID_movie_copy_precaution_a1));

        return createDoNotShowAgainDialog(activity, builder.toString(), EnumSharedPreference.DoNotShowAgain_HEIFAndXAVCSCopyCaution, okClickListener);
    }

    @Nullable
    public static CommonCheckBoxDialog createDoNotShowAgainDialog(@NonNull final Activity activity, @NonNull final String message,
                                                                  @NonNull final EnumSharedPreference preference,
                                                                  @Nullable OnClickListener okClickListener) {
        if (SharedPreferenceReaderWriter.getInstance(activity).getBoolean(preference, false)) {
            return null;
        }

        final String checkBoxName = activity.getString(R.string.do_not_show_again);
        final String okButtonString = activity.getString(R.string.ok);

        // Reset before building so that a value left by an earlier dialog is neither shown in the
        // checkbox nor saved.
        sIsChecked = false;
        // The title is empty. The checkbox lambda mirrors every toggle into sIsChecked, and the OK
        // lambda later persists it.
        return new CommonCheckBoxDialog(
                activity,
                "",
                message,
                checkBoxName,
                (buttonView, isChecked) -> sIsChecked = isChecked,
                sIsChecked,
                okButtonString,
                (dialogInterface, i) -> {
                     // The preference is written before the caller's listener runs, so that
                     // listener already sees the saved choice. A saved true makes later create
                     // calls return null.
                     SharedPreferenceReaderWriter.getInstance(activity).putBoolean(preference, sIsChecked);

                     if (okClickListener != null) {
                         okClickListener.onClick(dialogInterface, i);
                     }
                });
    }
}
