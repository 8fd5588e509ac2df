/*
 * Shows or hides a restriction screen from the camera's remote-control restriction property.
 * checkRestrictionStatus runs after PTP initialization and on each property change. It stores the
 * decoded status in mIsRestrictionStatusEnable and calls update(). update() applies that flag to
 * mRestrictionStatusScreen on the UI thread. The screen view is looked up on the UI thread in
 * onCreate and again after each configuration change, and update() runs after each lookup. Until
 * the lookup runs the field is null, so an earlier update() changes nothing on screen, but the
 * stored flag is applied once the view is found.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import io.realm.DynamicRealmObject$$ExternalSyntheticOutline0;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class RestrictionStatusController extends AbstractController {
    /**
     * Written only by checkRestrictionStatus and read by update(), so the last decoded status
     * survives view lookups and configuration changes.
     */
    public boolean mIsRestrictionStatusEnable;
    /**
     * When true, the shown screen also gets GUIUtil.DO_NOTHING_TOUCH_LISTENER, and that listener
     * is removed again when the screen is hidden.
     */
    public final boolean mIsSingleView;
    public RelativeLayout mRestrictionStatusScreen;

    public RestrictionStatusController(final Activity activity, final BaseCamera camera, final boolean isSingleView) {
        super(activity, camera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        this.mIsSingleView = isSingleView;
    }

    /**
     * The property must be supported, readable and present as a key in the given map, otherwise
     * the flag and screen stay as they are. The map is only checked for the key; the value itself
     * comes from getDevicePropInfoDataset.
     */
    public void checkRestrictionStatus(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoMap) {
        final EnumDevicePropCode restrictionStatusCode = EnumDevicePropCode.RemoteControlRestrictionStatus;
        if (!isSupported(restrictionStatusCode) || !canGet(restrictionStatusCode) || !devicePropInfoMap.containsKey(restrictionStatusCode)) {
            return;
        }

        // Switch on the ordinal of the status decoded from the current property value
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(DynamicRealmObject$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(restrictionStatusCode).mCurrentValue))) {
            // Ordinal 2 sets the flag to true, so update() makes the screen visible.
            case 2:
                this.mIsRestrictionStatusEnable = true;
                update();
                break;

            // Ordinal 1 clears the flag, so update() hides a visible screen.
            case 1:
                this.mIsRestrictionStatusEnable = false;
                update();
                break;

            // Any other ordinal leaves the flag unchanged and skips update().
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // The view is looked up again after the configuration change, so the field refers to
        // whichever view now has that id in the activity. update() then applies the stored flag to
        // it.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                RestrictionStatusController.this.mRestrictionStatusScreen = (RelativeLayout) RestrictionStatusController.this.mActivity.findViewById(R.id.restriction_status_screen);
                RestrictionStatusController.this.update();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // Looked up on the UI thread, and the field is assigned before update() so the first call
        // sees the view.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                RestrictionStatusController.this.mRestrictionStatusScreen = (RelativeLayout) RestrictionStatusController.this.mActivity.findViewById(R.id.restriction_status_screen);
                RestrictionStatusController.this.update();
            }
        });
    }

    /**
     * Synchronized on this instance, so concurrent property-change callbacks run
     * checkRestrictionStatus one at a time.
     */
    @Override
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoMap) {
        checkRestrictionStatus(devicePropInfoMap);
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoMap) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropInfoMap);
        // Checked once here so the screen matches the camera state as soon as PTP initialization
        // completes, before any property change arrives.
        checkRestrictionStatus(devicePropInfoMap);
    }

    /**
     * Does nothing once the activity is null or finishing. Otherwise it posts one of two UI-thread
     * tasks, chosen by the flag.
     */
    public void update() {
        if (this.mActivity == null || this.mActivity.isFinishing()) {
            return;
        }
        new StringBuilder("mIsRestrictionStatusEnable:").append(this.mIsRestrictionStatusEnable);
        StringsKt__AppendableKt.trace$1();
        if (this.mIsRestrictionStatusEnable) {
            StringsKt__AppendableKt.trace();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Returns if the view is not found yet or is already visible, so repeated
                    // calls with the flag set do not reattach the listener.
                    if (RestrictionStatusController.this.mRestrictionStatusScreen == null || RestrictionStatusController.this.mRestrictionStatusScreen.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    RestrictionStatusController.this.mRestrictionStatusScreen.setVisibility(View.VISIBLE);
                    if (RestrictionStatusController.this.mIsSingleView) {
                        RestrictionStatusController.this.mRestrictionStatusScreen.setOnTouchListener(GUIUtil.DO_NOTHING_TOUCH_LISTENER);
                    }
                }
            });
            return;
        }
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RestrictionStatusController.this.mRestrictionStatusScreen != null) {
                    // Hides only a visible screen, so repeated calls with the flag cleared do
                    // nothing.
                    if (RestrictionStatusController.this.mRestrictionStatusScreen.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    RestrictionStatusController.this.mRestrictionStatusScreen.setVisibility(View.GONE);
                    if (RestrictionStatusController.this.mIsSingleView) {
                        RestrictionStatusController.this.mRestrictionStatusScreen.setOnTouchListener(null);
                    }
                }
            }
        });
    }
}
