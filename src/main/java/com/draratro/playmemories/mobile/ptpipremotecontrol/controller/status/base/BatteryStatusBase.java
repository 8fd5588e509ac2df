/*
 * Shows the camera's battery state as a drawable in one ImageView that a subclass supplies.
 * onCreate stores that view from initializeBindTargetView. After that, onPtpInitialized and
 * onDevicePropertyChanged each hand a Runnable to ThreadUtil.runOnUiThread, and both Runnables run
 * the same steps: ask the subclass's canUpdate, read the BatteryLevelIndicator dataset, and hide
 * the view if the property is disabled. Otherwise they show the view and pick an icon from the
 * ordinal of the property's current value. Ordinals 3 to 7 give the plain battery icons, 11 to 15
 * their charging versions, 16 a general charging icon, and every other ordinal the unknown-setting
 * icon.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.splash.AgreementScreenController$$ExternalSyntheticLambda0;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class BatteryStatusBase extends AbstractController {
    /**
     * Null until onCreate assigns it. The visible path calls setVisibility(View.VISIBLE) on it
     * without a null check, so onCreate must have run before either update callback's Runnable
     * executes.
     */
    public ImageView mImageView;

    /**
     * Subclass gate checked inside each posted Runnable. Returning true also promises that the map
     * holds a BatteryLevelIndicator entry, because that entry is read and dereferenced with no
     * null check; when this returns false, the view is left as it was.
     */
    public abstract boolean canUpdate(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap);

    public BatteryStatusBase(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // onCreate is final, so every subclass gets its view bound here, after the superclass has
        // done its own setup.
        mImageView = initializeBindTargetView();
    }

    /**
     * Called only from onCreate; the returned view becomes mImageView and is the only view this
     * class changes.
     */
    @NonNull
    public abstract ImageView initializeBindTargetView();

    @Override
    public final void onPtpInitialized(@NonNull final PtpIpDeviceInfo deviceInfo, @NonNull final SDIExtDeviceInfoDataset tabLayoutActionMode, @NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        // Superclass handling runs first, on the calling thread, before the icon update is queued.
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, devicePropInfoDatasetMap);
        // The Runnable captures the map reference itself, so it reads whatever the map holds when
        // it runs, not a snapshot taken here.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BatteryStatusBase.this.canUpdate(devicePropInfoDatasetMap)) {
                    DevicePropInfoDataset batterDataSet = devicePropInfoDatasetMap.get(EnumDevicePropCode.BatteryLevelIndicator);
                    // A disabled battery property hides the icon and returns before any drawable
                    // is chosen. The null check lets this path run even when no view has been
                    // bound yet.
                    if (batterDataSet.mIsEnable == EnumIsEnable.False) {
                        if (mImageView != null) {
                            mImageView.setVisibility(View.GONE);
                        }
                        return;
                    }

                    // The view is made visible on every enabled update, so a view hidden by an
                    // earlier disabled reading reappears.
                    mImageView.setVisibility(View.VISIBLE);
                    // Ordinal of the camera's battery level value
                    int batteryLevel = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                            AgreementScreenController$$ExternalSyntheticLambda0._valueOf((int) batterDataSet.mCurrentValue));

                    ImageView imageView = mImageView;
                    // Each charging icon sits 8 ordinals above its plain counterpart. For example,
                    // ordinal 5 gives icon_battery2 and ordinal 13 gives icon_battery2_charging;
                    // ordinal 3 gives icon_battery_pre_end and ordinal 11 its charging form.
                    switch (batteryLevel) {
                        case 0:
                            // Ordinals 0 to 2 and 8 to 10 make the not-implemented assertion call
                            // and still set the unknown-setting icon, so the previous level's icon
                            // is replaced for them too.
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 1:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 2:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 3:
                            imageView.setImageResource(R.drawable.icon_battery_pre_end);
                            break;
                        case 4:
                            imageView.setImageResource(R.drawable.icon_battery1);
                            break;
                        case 5:
                            imageView.setImageResource(R.drawable.icon_battery2);
                            break;
                        case 6:
                            imageView.setImageResource(R.drawable.icon_battery3);
                            break;
                        case 7:
                            imageView.setImageResource(R.drawable.icon_battery4);
                            break;
                        case 8:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 9:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 10:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 11:
                            imageView.setImageResource(R.drawable.icon_battery_pre_end_charging);
                            break;
                        case 12:
                            imageView.setImageResource(R.drawable.icon_battery1_charging);
                            break;
                        case 13:
                            imageView.setImageResource(R.drawable.icon_battery2_charging);
                            break;
                        case 14:
                            imageView.setImageResource(R.drawable.icon_battery3_charging);
                            break;
                        case 15:
                            imageView.setImageResource(R.drawable.icon_battery4_charging);
                            break;
                        case 16:
                            imageView.setImageResource(R.drawable.icon_battery_charging);
                            break;
                        default:
                            // Any ordinal outside 0 to 16 lands here; after the assertion call,
                            // the unknown-setting icon is still shown.
                            AdbAssert.shouldNeverReachHere();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                    }
                    // Returning here skips the debug call below, which runs only when canUpdate
                    // refuses the map.
                    return;
                }
                StringsKt__AppendableKt.debug();
            }
        });
    }

    /**
     * Unlike onPtpInitialized, this does not call the superclass first. It only queues the same
     * update, holding this object's lock while the Runnable is handed to ThreadUtil.
     */
    @Override
    public final synchronized void onDevicePropertyChanged(@NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BatteryStatusBase.this.canUpdate(devicePropInfoDatasetMap)) {
                    DevicePropInfoDataset batterDataSet = devicePropInfoDatasetMap.get(EnumDevicePropCode.BatteryLevelIndicator);
                    // Same disabled-property rule as the initialization path: hide the view if one
                    // is bound, and choose no icon.
                    if (batterDataSet.mIsEnable == EnumIsEnable.False) {
                        if (mImageView != null) {
                            mImageView.setVisibility(View.GONE);
                        }
                        return;
                    }

                    mImageView.setVisibility(View.VISIBLE);
                    // Ordinal of the camera's battery level value
                    int batteryLevel = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                            AgreementScreenController$$ExternalSyntheticLambda0._valueOf((int) batterDataSet.mCurrentValue));

                    ImageView imageView = mImageView;
                    // Same ordinal-to-drawable table as in onPtpInitialized. A change to one table
                    // must be made in the other as well, or the icon after initialization will
                    // differ from the icon after later property changes.
                    switch (batteryLevel) {
                        case 0:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 1:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 2:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 3:
                            imageView.setImageResource(R.drawable.icon_battery_pre_end);
                            break;
                        case 4:
                            imageView.setImageResource(R.drawable.icon_battery1);
                            break;
                        case 5:
                            imageView.setImageResource(R.drawable.icon_battery2);
                            break;
                        case 6:
                            imageView.setImageResource(R.drawable.icon_battery3);
                            break;
                        case 7:
                            imageView.setImageResource(R.drawable.icon_battery4);
                            break;
                        case 8:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 9:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 10:
                            AdbAssert.notImplemented();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                        case 11:
                            imageView.setImageResource(R.drawable.icon_battery_pre_end_charging);
                            break;
                        case 12:
                            imageView.setImageResource(R.drawable.icon_battery1_charging);
                            break;
                        case 13:
                            imageView.setImageResource(R.drawable.icon_battery2_charging);
                            break;
                        case 14:
                            imageView.setImageResource(R.drawable.icon_battery3_charging);
                            break;
                        case 15:
                            imageView.setImageResource(R.drawable.icon_battery4_charging);
                            break;
                        case 16:
                            imageView.setImageResource(R.drawable.icon_battery_charging);
                            break;
                        default:
                            AdbAssert.shouldNeverReachHere();
                            imageView.setImageResource(R.drawable.btn_setting_unknown);
                            break;
                    }
                    return;
                }
                // Reached only when canUpdate returns false; the view keeps its current visibility
                // and drawable.
                StringsKt__AppendableKt.debug();
            }
        });
    }

}
