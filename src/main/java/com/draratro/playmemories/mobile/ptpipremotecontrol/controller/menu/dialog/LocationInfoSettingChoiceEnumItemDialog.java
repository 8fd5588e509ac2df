/*
 * Single-choice dialog for the phone's location-info setting that checks device support before
 * turning it on. open labels each candidate through ResIdTable, marks the one matching the current
 * value, and shows a caption with a title and one description. When the user picks On, the click
 * handler first checks Google Play services and GPS. A disabled GPS leads to a confirmation dialog
 * kept in mConfirmDialog, and missing Play services to an error dialog; only otherwise is the
 * value set. dismiss closes that confirmation along with the main dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationSetting;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSettingChoiceEnumItemDialog extends SettingDetailDialog {
    /**
     * Non-null only between its creation in the click handler and the next dismiss, which closes
     * it and clears it.
     */
    public AlertDialog mConfirmDialog;

    @Override
    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        // Closed first and nulled so a second dismiss does not touch the same dialog again.
        if (this.mConfirmDialog != null) {
            this.mConfirmDialog.dismiss();
            this.mConfirmDialog = null;
        }
        super.dismiss();
    }

    public LocationInfoSettingChoiceEnumItemDialog(Context context, IPropertyKey key) {
        super(context, key);
    }

    public final void open(String title, String description, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidates, AbstractProperty.IPropertyCallback callback, DialogInterface.OnKeyListener keyListener, AbstractProperty property) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingList = new String[valueCandidates.length];
        for (int i = 0; i < valueCandidates.length; i++) {
            String string = ResIdTable.getString(valueCandidates[i]);
            // If isTrueThrow returns false, the value's toString is used as the label.
            if (AdbAssert.isTrueThrow(string != "")) {
                this.mSettingList[i] = string;
            } else {
                this.mSettingList[i] = valueCandidates[i].toString();
            }
            // Compared by toString; when several candidates match, the last index is kept.
            if (valueCandidates[i].toString().equals(currentValue.toString())) {
                this.mSelectedValue = i;
            }
        }
        Context context = this.mContext;
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.ptpip_remote_control_setting_dialog_caption, null);
        ((TextView) inflate.findViewById(R.id.setting_dialog_caption_title)).setText(title);
        TextView textView = (TextView) inflate.findViewById(R.id.setting_dialog_caption_description1);
        textView.setVisibility(View.VISIBLE);
        textView.setText(description);
        // The cast requires property to be a LocationInfoSetting; any other subclass throws
        // ClassCastException here.
        LocationInfoSetting locationInfoSetting = (LocationInfoSetting) property;
        DialogInterface.OnClickListener valueClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                IPropertyValue selectedValue = valueCandidates[which];
                EnumLocationSetting enumLocationSetting = EnumLocationSetting.On;
                // Only choosing On is checked; any other value goes straight to the final three
                // steps.
                if (selectedValue == enumLocationSetting) {
                    // With Play services available and GPS already enabled, control falls through
                    // and On is applied directly.
                    if (GooglePlayServicesSettingUtil.isAvailable()) {
                        if (!CommonLocationSettingUtil.isGpsEnabled()) {
                            RealmFlowFactory.trimTag("LOCATION");
                            IPropertyValue newValue = valueCandidates[which];
                            Activity activity = (Activity) LocationInfoSettingChoiceEnumItemDialog.this.mContext;
                            // If the activity is finishing, the click is ignored entirely: nothing
                            // is set and the callback is not told.
                            if (!activity.isFinishing()) {
                                // Identity check: choosing On while it is already the current
                                // value only calls onClose and leaves this dialog open.
                                if (newValue == currentValue) {
                                    callback.onClose();
                                    return;
                                }
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(activity.getString(R.string.STRID_gps_location_no_setting_notification_a));
                                stringBuilder.append(activity.getString(R.string.STRID_gps_location_no_setting_notification_disconnect));
                                // The confirmation cannot be cancelled by back or an outside
                                // touch, so it ends only through OK ($3) or Cancel ($4); neither
                                // sets the value.
                                LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog = new AlertDialog.Builder(activity).setMessage(stringBuilder).setCancelable(false).setPositiveButton(R.string.ok, new LocationInfoSettingChoiceEnumItemDialog$3(LocationInfoSettingChoiceEnumItemDialog.this, callback)).setNegativeButton(R.string.btn_cancel, new LocationInfoSettingChoiceEnumItemDialog$4(callback)).create();
                                LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.setOwnerActivity(activity);
                                LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.setCanceledOnTouchOutside(false);
                                LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.show();
                                return;
                            }
                            return;
                        }
                    } else if (1 != GoogleApiAvailability.zab.isGooglePlayServicesAvailable(App.mInstance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)) {
                        GooglePlayServicesSettingUtil.showErrorDialog((Activity) LocationInfoSettingChoiceEnumItemDialog.this.mContext);
                        return;
                    }
                }
                // Here onClose runs before setValue, the reverse of ChoiceEnumItemDialog; then
                // this dialog and any confirmation are dismissed.
                callback.onClose();
                locationInfoSetting.setValue(valueCandidates[which], callback);
                LocationInfoSettingChoiceEnumItemDialog.this.dismiss();
            }
        };
        showSettingDetailDlg(inflate, 0, valueClickListener, new LocationInfoSettingChoiceEnumItemDialog$2(callback), callback, keyListener);
    }
}
