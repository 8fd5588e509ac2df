/*
 * Shows the location-info choices and guards the switch to On. open builds labels and the
 * preselected index as the enum dialog does, then installs a click listener. Choosing On with Play
 * services available but GPS off shows a confirmation alert instead of setting the value. When
 * Play services are not available it may show their error dialog. Every other path sets the value
 * on the LocationInfoSetting and dismisses. The alert is kept in mConfirmDialog so dismiss closes
 * it along with the list.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public class LocationInfoSettingChoiceEnumItemDialog extends SettingDetailDialog {
    /**
     * Assigned only when the GPS prompt is built. dismiss closes it and sets it back to null.
     */
    public AlertDialog mConfirmDialog;

    public LocationInfoSettingChoiceEnumItemDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }

    /**
     * Closes the GPS prompt first, then the list through super.dismiss. Repeat calls skip the
     * prompt step because the field is nulled.
     */
    @Override
    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        AppCompatDialog appCompatDialog = this.mConfirmDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
            this.mConfirmDialog = null;
        }
        super.dismiss();
    }

    /**
     * abstractProperty must be a LocationInfoSetting because it is cast at once. mContext must be
     * an Activity for the listener's casts. iPropertyValue must be non-null for the toString
     * comparison.
     */
    public final void open(int titleLayoutId, IPropertyKey iPropertyKey, final IPropertyValue iPropertyValue, final IPropertyValue[] iPropertyValueArr, final AbstractProperty.IPropertyCallback iPropertyCallback, final DialogInterface.OnKeyListener onKeyListener, final AbstractProperty abstractProperty) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingList = new String[iPropertyValueArr.length];
        for (int index = 0; index < iPropertyValueArr.length; index++) {
            int resId = ResIdTable.getResId(iPropertyValueArr[index]);
            // A -1 from ResIdTable means the value has no mapped resource. Only a found id is
            // resolved through mContext.getText.
            if (AdbAssert.isTrueThrow(resId != -1)) {
                this.mSettingList[index] = this.mContext.getText(resId).toString();
            } else {
                // No string resource for this value: show its raw text
                this.mSettingList[index] = iPropertyValueArr[index].toString();
            }
            // The last entry whose text equals the current value becomes mSelectedValue.
            if (iPropertyValueArr[index].toString().equals(iPropertyValue.toString())) {
                this.mSelectedValue = index;
            }
        }
        final LocationInfoSetting abstractProperty2 = (LocationInfoSetting) abstractProperty;
        final AbstractProperty.IPropertyCallback iPropertyCallback2 = iPropertyCallback;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                IPropertyValue enumLocationSetting = iPropertyValueArr[which];
                EnumLocationSetting enumLocationSetting2 = EnumLocationSetting.On;
                // Reference comparison with the EnumLocationSetting.On constant. Every other
                // choice goes straight to setting the value.
                if (enumLocationSetting == enumLocationSetting2) {
                    if (GooglePlayServicesSettingUtil.isAvailable()) {
                        // With GPS already on, the click falls through and On is set directly.
                        // Only GPS off leads to the prompt.
                        if (!CommonLocationSettingUtil.isGpsEnabled()) {
                            RealmFlowFactory.trimTag("LOCATION");
                            Context context = LocationInfoSettingChoiceEnumItemDialog.this.mContext;
                            // When the activity is finishing, the click is dropped and the value
                            // is left unchanged.
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            // Re-choosing On while it is already the current value only traces and
                            // returns, with no prompt.
                            if (iPropertyValueArr[which] == iPropertyValue) {
                                ((MenuListViewController) iPropertyCallback2).getClass();
                                StringsKt__AppendableKt.trace();
                                return;
                            }
                            // GPS is off: ask the user to turn it on in the system settings
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(context.getString(R.string.STRID_gps_location_no_setting_notification_a) + context.getString(R.string.STRID_gps_location_no_setting_notification_disconnect));
                            // Not cancelable and not closed by outside touches, so the prompt ends
                            // only through OK or Cancel.
                            builder.setCancelable(false);
                            builder.setPositiveButton(R.string.ok, new LocationInfoSettingChoiceEnumItemDialog$3(LocationInfoSettingChoiceEnumItemDialog.this, iPropertyCallback2));
                            builder.setNegativeButton(R.string.btn_cancel, new LocationInfoSettingChoiceEnumItemDialog$4(iPropertyCallback2));
                            // Stored before show so dismiss can close it. Its owner is the list's
                            // activity.
                            LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog = builder.create();
                            LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.setOwnerActivity((Activity) context);
                            LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.setCanceledOnTouchOutside(false);
                            LocationInfoSettingChoiceEnumItemDialog.this.mConfirmDialog.show();
                            return;
                        }
                    } else if (1 != GoogleApiAvailability.zab.isGooglePlayServicesAvailable(App.mInstance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)) {
                        GooglePlayServicesSettingUtil.showErrorDialog((Activity) LocationInfoSettingChoiceEnumItemDialog.this.mContext);
                        return;
                    }
                }
                ((MenuListViewController) iPropertyCallback2).getClass();
                StringsKt__AppendableKt.trace();
                abstractProperty2.setValue(iPropertyValueArr[which], iPropertyCallback2);
                LocationInfoSettingChoiceEnumItemDialog.this.dismiss();
            }
        };
        LocationInfoSettingChoiceEnumItemDialog$2 closeListener = new LocationInfoSettingChoiceEnumItemDialog$2(iPropertyCallback);
        // The layout is fixed here and the layout argument titleLayoutId is ignored.
        showSettingDetailDlg(R.layout.postview_location_info_caption, onClickListener, R.string.STRID_close, closeListener, -1, null, iPropertyCallback, onKeyListener);
    }
}
