/*
 * Shows the location-info setting's choice dialog, always with the postview_location_info_caption
 * layout whatever resLayoutId is passed. Labels and the preselected index are built as in
 * ChoiceEnumItemDialog, but choosing EnumLocationSetting.On is gated. If
 * GooglePlayServicesSettingUtil.isAvailable holds and GPS is off, a confirmation alert can send
 * the user to the system location settings instead of setting the value. Otherwise a Play Services
 * error dialog may be shown. mConfirmDialog tracks that alert so that dismiss closes it together
 * with the main dialog.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationSetting;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSettingChoiceEnumItemDialog extends SettingDetailDialog {
    /**
     * The confirmation alert while one exists; null otherwise.
     */
    public AlertDialog mConfirmDialog;

    public LocationInfoSettingChoiceEnumItemDialog(final Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        StringsKt__AppendableKt.trace();
        if (this.mConfirmDialog != null) {
            this.mConfirmDialog.dismiss();
            this.mConfirmDialog = null;
        }
        super.dismiss();
    }

    public final void open(final int resLayoutId, final IPropertyKey key, final IPropertyValue currentValue,
                final IPropertyValue[] valueCandidates, final AbstractAggregatedProperty.IAggregatedPropertyCallback aggregatedPropertyCallback,
                final DialogInterface.OnKeyListener dialogOnKeyListener, final AbstractAggregatedProperty prop) {
        StringsKt__AppendableKt.trace$1();

        mSettingList = new String[valueCandidates.length];
        for (int i = 0; i < valueCandidates.length; i++) {
            String strValueCandidate = ResIdTable.getString(valueCandidates[i]);
            if (!AdbAssert.isTrueThrow(!strValueCandidate.equals(""))) {
                mSettingList[i] = valueCandidates[i].toString();
            } else {
                mSettingList[i] = strValueCandidate;
            }

            // currentValue must not be null here, because its toString is called for each
            // candidate.
            if (valueCandidates[i].toString().equals(currentValue.toString())) {
                mSelectedValue = i;
            }
        }

        // prop must be a LocationInfoSetting, or this cast throws ClassCastException.
        final LocationInfoSetting property = (LocationInfoSetting)prop;
        showSettingDetailDlg(
        		R.layout.postview_location_info_caption,
        		new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
		                // Only On is checked; any other value goes straight to being set.
		                if (valueCandidates[which] == EnumLocationSetting.On) {
		                    if (GooglePlayServicesSettingUtil.isAvailable()) {
		                        // With GPS on, the value is set normally; with GPS off, no path of
		                        // this click sets the value.
		                        if (!CommonLocationSettingUtil.isGpsEnabled()) {
		                            RealmFlowFactory.trimTag("LOCATION");
		                            final IPropertyValue checkedValue = valueCandidates[which];
		                            Context context = mContext;
		                            // If the activity is finishing, no alert is shown and no
		                            // onClose is reported; the click is dropped.
		                            if (!((Activity) context).isFinishing()) {
		                                // Choosing On when it is already the current value (same
		                                // object) only reports the close.
		                                if (checkedValue != currentValue) {
		                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
		                                    StringBuilder sb = new StringBuilder();
		                                       sb.append(context.getString(R.string.STRID_gps_location_no_setting_notification_a));
		                                       sb.append(context.getString(R.string.STRID_gps_location_no_setting_notification_disconnect));

		                                    builder.setMessage(sb.toString());
		                                    // The alert cannot be cancelled by back or by an
		                                    // outside touch, so one of its two buttons must be
		                                    // pressed.
		                                    builder.setCancelable(false);
		                                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
		                                        @Override
		                                        public void onClick(final DialogInterface dialog, final int which) {
		                                            // Reports the close, opens the system location
		                                            // source settings in a new task, then finishes all
		                                            // contexts through ContextManager; the setting
		                                            // itself is left unchanged.
		                                            aggregatedPropertyCallback.onClose();
		                                            Context context = mContext;
		                                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		                                            context.startActivity(intent);
		                                            ContextManager.sInstance.finishAllContexts(null);
		                                        }

		                                    });
		                                    builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
		                                        @Override
		                                        public void onClick(final DialogInterface dialog, final int which) {
		                                            aggregatedPropertyCallback.onClose();
		                                        }

		                                    });
										    // Kept in mConfirmDialog so that dismiss can close it.
										    mConfirmDialog = builder.create();
		                                    mConfirmDialog.setOwnerActivity((Activity) context);
		                                    mConfirmDialog.setCanceledOnTouchOutside(false);
		                                    mConfirmDialog.show();
		                                    return;
		                                }
		                                aggregatedPropertyCallback.onClose();
		                                return;
		                            }
		                            return;
		                        }
		                    } else {
		                        // Asks GoogleApiAvailability for the Play Services status of
		                        // App.mInstance. Any status other than 1 shows the error dialog
		                        // and drops the click, while 1 falls through to set the value.
		                        GoogleApiAvailability availability = GoogleApiAvailability.zab;
		                        int isAvailable = availability.isGooglePlayServicesAvailable(App.mInstance,
		                                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		                        if (1 != isAvailable) {
		                            GooglePlayServicesSettingUtil.showErrorDialog((Activity) mContext);
		                            return;
		                        }
		                    }
		                }
		                // Unlike in ChoiceEnumItemDialog, onClose is reported before setValue, and
		                // this dismiss also closes any confirmation alert.
		                aggregatedPropertyCallback.onClose();
		                property.setValue(valueCandidates[which], aggregatedPropertyCallback);
		                dismiss();
					}

				},
        		new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						// The second listener only reports the close; the setting is not changed.
						aggregatedPropertyCallback.onClose();
					}

				},
        		aggregatedPropertyCallback,
        		(AbstractAggregatedProperty) dialogOnKeyListener);
    }
}
