/*
 * Settings row for smartphone sync, available only while a registered camera SSID is stored. A tap
 * starts a chain of dialogs: a menu with one item, then the registered camera's details with OK
 * and Unregister buttons, then an unregister confirmation, then a success notice. Confirming
 * stores a null SSID and refreshes the SettingsActivity list. mSmartphoneSyncDialog always holds
 * the most recent dialog in the chain, so the re-entry guard and destroy act on whichever dialog
 * is current. Each nested handler checks isFinishing before building the next dialog.
 */
package com.draratro.playmemories.mobile.settings.property;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.settings.SettingsActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class SmartphoneSyncProperty extends AbstractSettingsProperty {
    public SmartphoneSyncProperty(final Activity activity) {
        super(activity);
    }

    /**
     * Overwritten at each step of the dialog chain; it refers only to the latest dialog shown.
     */
    public AlertDialog mSmartphoneSyncDialog;

    @Override
    public String getKey() {
        return getString(R.string.STRID_smartphone_sync_setting);
    }

    @Override
    public boolean isAvailable() {
        // Available exactly while getRegisteredCameraSSID returns a non-null value.
        return SmartphoneSyncSettingUtil.getRegisteredCameraSSID() != null;
    }

    @Override
    public void onItemClick() {
        Activity activity = mActivity;
        // Ignores the tap while finishing or while any dialog of the chain is still showing.
        if (activity.isFinishing() 
                || (mSmartphoneSyncDialog != null && mSmartphoneSyncDialog.isShowing())) {
            return;
        }

        // The menu has a single item, so the click handler below does not check which.
        CharSequence[] items = new CharSequence[] {
                getString(R.string.STRID_registered_camera),
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.STRID_smartphone_sync_setting));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(R.string.STRID_registered_camera);
                String ssid = SmartphoneSyncSettingUtil.getRegisteredCameraSSID();
                // Keeps the text after the first colon: "abc:Cam1" becomes "Cam1"; with no colon,
                // indexOf gives -1, so the substring starts at 0 and the whole SSID is kept.
                ssid = ssid != null ? ssid.substring(ssid.indexOf(":") + 1) : null;
                // Shows the shortened name, then the full stored SSID in parentheses on the next
                // line.
                builder.setMessage(ssid + "\n(" + SmartphoneSyncSettingUtil.getRegisteredCameraSSID() + ")");
                // A null listener means OK just closes the dialog.
                builder.setPositiveButton(R.string.ok, null);
                builder.setNegativeButton(R.string.STRID_camera_unregister, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Activity activity = mActivity;
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The details dialog is closed before the confirmation replaces it in the
                        // field.
                        if (mSmartphoneSyncDialog != null && mSmartphoneSyncDialog.isShowing()) {
                            mSmartphoneSyncDialog.dismiss();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.STRID_registered_camera);
                        builder.setMessage(R.string.STRID_camera_unregister_request);
                        builder.setPositiveButton(R.string.STRID_camera_unregister, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                Activity activity = mActivity;
                                if (activity.isFinishing()) {
                                    return;
                                }
                                // Storing null as the SSID unregisters the camera; the cast
                                // assumes the host is SettingsActivity, whose list is then
                                // refreshed to re-read the row.
                                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.SmartphoneSync_CameraSsid, null);
                                ((SettingsActivity) activity).notifyDataSetChanged();

                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(R.string.STRID_registered_camera);
                                builder.setMessage(R.string.STRID_camera_unregister_success);
                                builder.setPositiveButton(R.string.ok, null);
                                // The success notice becomes the current dialog, so destroy can
                                // dismiss it.
                                mSmartphoneSyncDialog = builder.create();
                                // Each dialog in the chain ignores taps outside it.
                                mSmartphoneSyncDialog.setCanceledOnTouchOutside(false);
                                mSmartphoneSyncDialog.show();
                                // The message view is looked up only after show(), because an
                                // AlertDialog builds its views when it is first shown.
                                TextView message = (TextView)mSmartphoneSyncDialog.findViewById(android.R.id.message);
                                GUIUtil.setLineSpacing(message);
                            }
                        });
                        mSmartphoneSyncDialog = builder.create();
                        mSmartphoneSyncDialog.setCanceledOnTouchOutside(false);
                        mSmartphoneSyncDialog.show();
                        TextView message = (TextView)mSmartphoneSyncDialog.findViewById(android.R.id.message);
                        GUIUtil.setLineSpacing(message);
                    }
                });
                mSmartphoneSyncDialog = builder.create();
                mSmartphoneSyncDialog.setCanceledOnTouchOutside(false);
                mSmartphoneSyncDialog.show();
                TextView message = (TextView)mSmartphoneSyncDialog.findViewById(android.R.id.message);
                GUIUtil.setLineSpacing(message);
            }
        });
        // The first dialog in the chain is the one-item menu.
        mSmartphoneSyncDialog = builder.create();
        mSmartphoneSyncDialog.setCanceledOnTouchOutside(false);
        mSmartphoneSyncDialog.show();
        TextView message = (TextView)mSmartphoneSyncDialog.findViewById(android.R.id.message);
        GUIUtil.setLineSpacing(message);
    }

    @Override
    public void destroy() {
        // Dismisses only the latest dialog, which is the only one the chain leaves showing.
        if (mSmartphoneSyncDialog != null) {
            mSmartphoneSyncDialog.dismiss();
        }
    }
}
