/*
 * Shows the location-info setting's choices, and when On is picked, checks Google Play services
 * and GPS before applying it. open() builds labels from ResIdTable string resources with a
 * toString() fallback and preselects the candidate matching the current value. It shows the dialog
 * with the location caption layout. If On is picked while Play services are available but GPS is
 * off, a non-cancelable confirmation offers to open the system location settings instead of
 * applying the value. If On is picked while Play services are unavailable, the Play services error
 * dialog is shown unless the service is missing entirely. Every other choice calls onClose(), sets
 * the value and dismisses the dialog. The dismiss() override also closes any open confirmation.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ChoiceEnumItem型の設定を表示するアラートダイアログ。<br>
 * 位置情報の設定で、「On」が選択された時だけ特別処理を行う。
 */
public class LocationInfoSettingChoiceEnumItemDialog extends SettingDetailDialog {
    /**
     * Confirmation shown for the GPS-off case; kept so dismiss() can close it together with this
     * dialog, and null when none is open.
     */
    public AlertDialog mConfirmDialog;

    public LocationInfoSettingChoiceEnumItemDialog(final Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        // Closes the confirmation first and clears the field so a later dismiss does not touch a
        // stale dialog.
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
        super.dismiss();
    }

    public final void open(final int layoutId, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final DialogInterface.OnKeyListener listener, final AbstractAggregatedProperty aggregatedProperty) {
        StringsKt__AppendableKt.trace$1();
        mSettingList = new String[candidates.length];

        for (int i = 0; i < candidates.length; i++) {
            final int resId = ResIdTable.getResId(candidates[i]);
            if (!AdbAssert.isTrueThrow(resId != -1)) {
                mSettingList[i] = candidates[i].toString();
            } else {
                mSettingList[i] = mContext.getText(resId).toString();
            }

            // Unlike a null check, this needs a non-null value; a null value throws here. A text
            // match sets the preselected index.
            if (candidates[i].toString().equals(value.toString()))
                mSelectedValue = i;
        }

        // The property passed in must be a LocationInfoSetting, or this cast fails.
        final LocationInfoSetting property = (LocationInfoSetting) aggregatedProperty;
        showSettingDetailDlg(R.layout.postview_location_info_caption,

                // Item selection listener
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface in_dialog, final int in_selectedIndex) {
                        // Only the On constant triggers the checks below; Off and other values go
                        // straight to applying.
                        if ((candidates[in_selectedIndex] == EnumLocationSetting.On)) {
                            if (GooglePlayServicesSettingUtil.isAvailable()) {
                                // Play services present but GPS off: the value is never applied on
                                // this path, and the method returns after the confirmation.
                                if (!CommonLocationSettingUtil.isGpsEnabled()) {
                                    RealmFlowFactory.trimTag("LOCATION");
                                    final IPropertyValue selectedValue = candidates[in_selectedIndex];
                                    // mContext must be an Activity. When it is finishing, nothing
                                    // is shown and the tap is ignored.
                                    if (!((Activity)mContext).isFinishing()) {
                                        // Googleの位置情報を使用するが、端末のGPSがオフの場合
                                        if (selectedValue != value) {
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                            builder.setMessage(mContext.getString(R.string.STRID_gps_location_no_setting_notification_a) + mContext.getString(R.string.STRID_gps_location_no_setting_notification_disconnect));
                                            // The user must choose OK or Cancel; back and outside
                                            // touches do not close it.
                                            builder.setCancelable(false);
                                            builder.setPositiveButton(R.string.ok,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override public void onClick(final DialogInterface dialog, final int which) {
                                                            callback.onClose();
                                                            // OK opens the system location settings in a new
                                                            // task, then calls finishAllContexts, without
                                                            // setting the value.
                                                            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            mContext.startActivity(intent);
                                                            ContextManager.sInstance.finishAllContexts(null);
                                                        }
                                                    });
                                            builder.setNegativeButton(R.string.btn_cancel,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override public void onClick(final DialogInterface dialog, final int which) {
                                                            callback.onClose();
                                                        }
                                                    });
                                            mConfirmDialog = builder.create();
                                            // Owned by the same Activity that hosts this dialog.
                                            mConfirmDialog.setOwnerActivity((Activity)mContext);
                                            mConfirmDialog.setCanceledOnTouchOutside(false);
                                            mConfirmDialog.show();
                                        } else {
                                            callback.onClose();
                                        }
                                    }
                                    return;
                                }
                            } else {
                                // Play services unavailable: any status other than SERVICE_MISSING
                                // shows the error dialog and stops. SERVICE_MISSING falls through,
                                // so On is still applied.
                                if (GoogleApiAvailability.zab.isGooglePlayServicesAvailable(App.mInstance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != ConnectionResult.SERVICE_MISSING) {
                                    GooglePlayServicesSettingUtil.showErrorDialog((Activity)mContext);
                                    return;
                                }
                            }
                        }
                        // Here onClose() runs before setValue, then dismiss() closes both dialogs.
                        callback.onClose();
                        property.setValue(candidates[in_selectedIndex], callback);
                        dismiss();
                    }
                },

                // cancel button
                new DialogInterface.OnClickListener() {
                    // Cancel only notifies the callback; the setting keeps its value.
                    @Override public void onClick(final DialogInterface arg0, final int arg1) {
                        callback.onClose();
                    }
                },
                callback, (AbstractAggregatedProperty) listener);
    }
}
