/*
 * Keeps one ImageView in step with the camera's StillCaptureMode device property: its icon follows
 * the current value, it opens the drive mode setting only when the property can be set, and it is
 * hidden when the property cannot be read or the link fails. onCreate and onConfigurationChanged
 * look the view up and refresh it at once. Property changes and PTP initialization post the same
 * refresh to the UI thread. Connection failure, initialization failure and transport errors post a
 * runnable that hides and disables the view. The mDestroyed flag and a null view stop every
 * refresh.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Each override reacts to one base-class callback in one of three ways: it looks the view up and
 * refreshes it, it queues a refresh, or it queues the hide. Every visible change goes through
 * mImageView, and the property itself is read only through the base class's isSupported, canGet,
 * canSet and getDevicePropInfoDataset.
 */
public final class DriveModeController extends AbstractController {
    /**
     * Receives show() when an enabled icon is tapped. It is read only inside the click listener,
     * so it must be non-null by the time the first tap reaches an enabled icon, not when the
     * listener is installed.
     */
    public DriveModeSettingController mController;
    /**
     * The icon at R.id.setting_table_3_2. It is null until onCreate or onConfigurationChanged
     * looks it up. update and the two refresh callbacks check for null, but the three failure
     * callbacks use it without a check, so they assume one of those lookups has already run.
     */
    public ImageView mImageView;

    /**
     * Only hands its arguments to the base class. mImageView stays null until onCreate or
     * onConfigurationChanged, and mController is left for other code to assign.
     */
    public DriveModeController(Activity activity, BaseCamera cameraStatus, EnumCameraGroup cameraGroup) {
        super(activity, cameraStatus, cameraGroup);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The base class handles the change before the view is looked up again and redrawn here.
        super.onConfigurationChanged(newConfig);

        StringsKt__AppendableKt.trace();
        // The lookup is repeated so that mImageView refers to whichever view the activity
        // currently holds under this id rather than one found earlier.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_3_2);
        // Called inline, not posted, so update touches the view on the calling thread; this
        // callback must therefore run on the UI thread.
        update();
    }

    @Override
    public final void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        // Posting to the UI thread lets this callback be invoked from any thread, since the view
        // may only be changed on the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // These are the same three steps as the hidden branch of update. A later update
                // that finds the property supported and readable makes the view visible again and
                // restores its click state.
                DriveModeController.this.mImageView.setVisibility(View.INVISIBLE);
                DriveModeController.this.mImageView.setOnClickListener(null);
                DriveModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public final void onCreate() {
        // The base class sets up first; then the view is found and given its first icon.
        super.onCreate();

        StringsKt__AppendableKt.trace();
        // Must come before update, which does nothing while mImageView is null.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_3_2);
        // Runs inline like onConfigurationChanged, so onCreate is expected on the UI thread. If
        // the property is not yet known here, update takes its hidden branch.
        update();
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> updatedPropertyMap) {
        // The check of mDestroyed and mImageView, and the posting of the refresh, happen while
        // this object's monitor is held.
        synchronized (this) {
            synchronized (this) {
            }
            // updatedPropertyMap is not read. Any property change, including ones unrelated to
            // drive mode, triggers a full refresh that reads the current value through the base
            // class.
            StringsKt__AppendableKt.trace();
            // This check only avoids queuing work after destroy. update checks mDestroyed and
            // mImageView again on the UI thread, because they can change between posting and
            // running.
            if (!this.mDestroyed && this.mImageView != null) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs on the UI thread, so the supported path of update may touch the
                        // view directly.
                        DriveModeController.this.update();
                    }
                });
            }
        }
    }

    @Override
    public final void onInitializationFailed(EnumReason reason) {
        // reason is not used; every initialization failure hides the icon the same way.
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Same hide as onConnectionFailed: the view keeps its layout space, loses its
                // listener and is disabled.
                DriveModeController.this.mImageView.setVisibility(View.INVISIBLE);
                DriveModeController.this.mImageView.setOnClickListener(null);
                DriveModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset actionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> propertyMap) {
        // The base class receives the device info and property map first. update then reads the
        // property through the base class's accessors, not from propertyMap directly.
        super.onPtpInitialized(deviceInfo, actionMode, propertyMap);

        StringsKt__AppendableKt.trace();
        // Skips the refresh when the controller is already destroyed or the view has not been
        // looked up yet; update repeats both checks when it runs.
        if (!this.mDestroyed && this.mImageView != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Executes on the UI thread, after the base class has handled initialization.
                    DriveModeController.this.update();
                }
            });
        }
    }

    @Override
    public final void onTransportErrorOccurred() {
        // The base class reacts to the error first; the hide is then queued for the UI thread.
        super.onTransportErrorOccurred();

        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Same hide as the other failure callbacks. No refresh follows until a later
                // property change, initialization, onCreate or configuration change calls update.
                DriveModeController.this.mImageView.setVisibility(View.INVISIBLE);
                DriveModeController.this.mImageView.setOnClickListener(null);
                DriveModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    /**
     * Redraws the icon from the current StillCaptureMode value. In the supported-and-readable
     * branch it changes the view inline, so callers must already be on the UI thread. Only the
     * hidden branch posts its own runnable, which makes that branch safe to reach from any thread.
     * The branch that sets an icon ends in a dimmed or an active state, depending on canSet.
     */
    public final void update() {
        EnumDevicePropCode propCode;
        // Does nothing after destroy or before the view is found, so a refresh posted earlier and
        // run late has no effect.
        if (!this.mDestroyed && this.mImageView != null) {
            propCode = EnumDevicePropCode.StillCaptureMode;
            // Both checks must pass. A property that is supported but cannot be read, or readable
            // but not supported, falls through to the hidden branch below.
            if (isSupported(propCode) && canGet(propCode)) {
                // The icon is made visible before it is chosen, so even the unknown-icon fallback
                // in default is shown. A view hidden by an earlier failure becomes visible again
                // here.
                this.mImageView.setVisibility(View.VISIBLE);
                // Icon chosen by the ordinal of the current still capture mode
                switch (EnumStillCaptureMode.valueOf((int) getDevicePropInfoDataset(propCode).mCurrentValue).ordinal()) {
                    // The switch keys on the enum ordinal, not on the raw value. Inserting or
                    // reordering EnumStillCaptureMode constants therefore changes which icon each
                    // later mode gets. Ordinals 1 to 10 select the single and continuous
                    // resources; for example, a current value whose enum has ordinal 2 shows
                    // btn_drive_cont_hi.
                    case 1:
                        this.mImageView.setImageResource(R.drawable.btn_drive_single);
                        break;
                    case 2:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_hi);
                        break;
                    case 3:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_hi_plus);
                        break;
                    case 4:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_live_hi);
                        break;
                    case 5:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_lo);
                        break;
                    case 6:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont);
                        break;
                    case 7:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_s);
                        break;
                    case 8:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_mid);
                        break;
                    case 9:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_live_mid);
                        break;
                    case 10:
                        this.mImageView.setImageResource(R.drawable.btn_drive_cont_live_lo);
                        break;
                    // Ordinals 12 to 14 select the three timer resources. Ordinal 11, like ordinal
                    // 0, has no case and ends in default.
                    case 12:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_5);
                        break;
                    case 13:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_10);
                        break;
                    case 14:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_2);
                        break;
                    // Ordinals 15 to 74 are the btn_drive_brk_c_ resources in twelve runs that
                    // share a name segment: four runs of six (2_plus, 2_minus, 3, 5, 7, 9), four
                    // runs of five without 9, and four runs of four without 7 and 9. That gives 24
                    // + 20 + 16 = 60 cases.
                    case 15:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_2_plus);
                        break;
                    case 16:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_2_minus);
                        break;
                    case 17:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_3);
                        break;
                    case 18:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_5);
                        break;
                    case 19:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_7);
                        break;
                    case 20:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_03_9);
                        break;
                    case 21:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_2_plus);
                        break;
                    case 22:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_2_minus);
                        break;
                    case 23:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_3);
                        break;
                    case 24:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_5);
                        break;
                    case 25:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_7);
                        break;
                    case 26:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_05_9);
                        break;
                    case 27:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_2_plus);
                        break;
                    case 28:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_2_minus);
                        break;
                    case 29:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_3);
                        break;
                    case 30:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_5);
                        break;
                    case 31:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_7);
                        break;
                    case 32:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_07_9);
                        break;
                    case 33:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_2_plus);
                        break;
                    case 34:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_2_minus);
                        break;
                    case 35:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_3);
                        break;
                    case 36:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_5);
                        break;
                    case 37:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_7);
                        break;
                    case 38:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_10_9);
                        break;
                    case 39:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_13_2_plus);
                        break;
                    case 40:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_13_2_minus);
                        break;
                    case 41:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_13_3);
                        break;
                    case 42:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_13_5);
                        break;
                    case 43:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_13_7);
                        break;
                    case 44:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_15_2_plus);
                        break;
                    case 45:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_15_2_minus);
                        break;
                    case 46:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_15_3);
                        break;
                    case 47:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_15_5);
                        break;
                    case 48:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_15_7);
                        break;
                    case 49:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_17_2_plus);
                        break;
                    case 50:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_17_2_minus);
                        break;
                    case 51:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_17_3);
                        break;
                    case 52:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_17_5);
                        break;
                    case 53:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_17_7);
                        break;
                    case 54:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_20_2_plus);
                        break;
                    case 55:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_20_2_minus);
                        break;
                    case 56:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_20_3);
                        break;
                    case 57:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_20_5);
                        break;
                    case 58:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_20_7);
                        break;
                    case 59:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_23_2_plus);
                        break;
                    case 60:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_23_2_minus);
                        break;
                    case 61:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_23_3);
                        break;
                    case 62:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_23_5);
                        break;
                    case 63:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_25_2_plus);
                        break;
                    case 64:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_25_2_minus);
                        break;
                    case 65:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_25_3);
                        break;
                    case 66:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_25_5);
                        break;
                    case 67:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_27_2_plus);
                        break;
                    case 68:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_27_2_minus);
                        break;
                    case 69:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_27_3);
                        break;
                    case 70:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_27_5);
                        break;
                    case 71:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_30_2_plus);
                        break;
                    case 72:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_30_2_minus);
                        break;
                    case 73:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_30_3);
                        break;
                    case 74:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_c_30_5);
                        break;
                    // Ordinals 75 to 134 repeat the same twelve-run layout for the
                    // btn_drive_brk_s_ resources, again 60 cases, so ordinal n here pairs with
                    // ordinal n − 60 in the _c_ block; for example, 75 pairs with 15.
                    case 75:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_2_plus);
                        break;
                    case 76:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_2_minus);
                        break;
                    case 77:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_3);
                        break;
                    case 78:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_5);
                        break;
                    case 79:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_7);
                        break;
                    case 80:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_03_9);
                        break;
                    case 81:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_2_plus);
                        break;
                    case 82:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_2_minus);
                        break;
                    case 83:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_3);
                        break;
                    case 84:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_5);
                        break;
                    case 85:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_7);
                        break;
                    case 86:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_05_9);
                        break;
                    case 87:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_2_plus);
                        break;
                    case 88:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_2_minus);
                        break;
                    case 89:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_3);
                        break;
                    case 90:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_5);
                        break;
                    case 91:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_7);
                        break;
                    case 92:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_07_9);
                        break;
                    case 93:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_2_plus);
                        break;
                    case 94:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_2_minus);
                        break;
                    case 95:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_3);
                        break;
                    case 96:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_5);
                        break;
                    case 97:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_7);
                        break;
                    case 98:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_10_9);
                        break;
                    case 99:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_13_2_plus);
                        break;
                    case 100:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_13_2_minus);
                        break;
                    case 101:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_13_3);
                        break;
                    case 102:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_13_5);
                        break;
                    case 103:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_13_7);
                        break;
                    case 104:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_15_2_plus);
                        break;
                    case 105:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_15_2_minus);
                        break;
                    case 106:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_15_3);
                        break;
                    case 107:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_15_5);
                        break;
                    case 108:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_15_7);
                        break;
                    case 109:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_17_2_plus);
                        break;
                    case 110:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_17_2_minus);
                        break;
                    case 111:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_17_3);
                        break;
                    case 112:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_17_5);
                        break;
                    case 113:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_17_7);
                        break;
                    case 114:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_20_2_plus);
                        break;
                    case 115:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_20_2_minus);
                        break;
                    case 116:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_20_3);
                        break;
                    case 117:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_20_5);
                        break;
                    case 118:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_20_7);
                        break;
                    case 119:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_23_2_plus);
                        break;
                    case 120:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_23_2_minus);
                        break;
                    case 121:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_23_3);
                        break;
                    case 122:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_23_5);
                        break;
                    case 123:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_25_2_plus);
                        break;
                    case 124:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_25_2_minus);
                        break;
                    case 125:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_25_3);
                        break;
                    case 126:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_25_5);
                        break;
                    case 127:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_27_2_plus);
                        break;
                    case 128:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_27_2_minus);
                        break;
                    case 129:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_27_3);
                        break;
                    case 130:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_27_5);
                        break;
                    case 131:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_30_2_plus);
                        break;
                    case 132:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_30_2_minus);
                        break;
                    case 133:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_30_3);
                        break;
                    case 134:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_s_30_5);
                        break;
                    // Ordinals 135 to 139 select the wb, dro and lpf resources.
                    case 135:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_wb_lo);
                        break;
                    case 136:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_wb_hi);
                        break;
                    case 137:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_dro_lo);
                        break;
                    case 138:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_dro_hi);
                        break;
                    case 139:
                        this.mImageView.setImageResource(R.drawable.btn_drive_brk_lpf);
                        break;
                    // Ordinals 140 to 143 select the remote, mirrorup and two selfy resources.
                    case 140:
                        this.mImageView.setImageResource(R.drawable.btn_drive_remote);
                        break;
                    case 141:
                        this.mImageView.setImageResource(R.drawable.btn_drive_mirrorup);
                        break;
                    case 142:
                        this.mImageView.setImageResource(R.drawable.btn_drive_selfy);
                        break;
                    case 143:
                        this.mImageView.setImageResource(R.drawable.btn_drive_selfy_2);
                        break;
                    // Ordinals 144 to 149 select the timer resources with _c3 and _c5 suffixes, in
                    // the order 10, 5, 2.
                    case 144:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_10_c3);
                        break;
                    case 145:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_10_c5);
                        break;
                    case 146:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_5_c3);
                        break;
                    case 147:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_5_c5);
                        break;
                    case 148:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_2_c3);
                        break;
                    case 149:
                        this.mImageView.setImageResource(R.drawable.btn_drive_timer_2_c5);
                        break;
                    // Ordinals 150 to 152 select the three burst resources.
                    case 150:
                        this.mImageView.setImageResource(R.drawable.btn_drive_burst_lo);
                        break;
                    case 151:
                        this.mImageView.setImageResource(R.drawable.btn_drive_burst_mid);
                        break;
                    case 152:
                        this.mImageView.setImageResource(R.drawable.btn_drive_burst_hi);
                        break;
                    // 153 is the highest ordinal with a case; any higher ordinal goes to default.
                    case 153:
                        this.mImageView.setImageResource(R.drawable.btn_drive_mode_category_brk_focus);
                        break;
                    default:
                        // Reached for ordinals 0 and 11 and for any ordinal above 153.
                        AdbAssert.shouldNeverReachHereThrow();
                        // If the assert call returns, the view stays visible and shows the
                        // unknown-setting icon.
                        this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        // Returning here skips the canSet branch, so the alpha, click listener and
                        // enabled state keep whatever an earlier update or failure callback set.
                        return;
                }
                // Checked only after an icon is chosen. Whether the icon is active or dimmed
                // depends on writability alone, while showing it needed only isSupported and
                // canGet.
                if (canSet(propCode)) {
                    // Full opacity out of setImageAlpha's 0 to 255 range, which undoes the 76 set
                    // on a read-only pass.
                    this.mImageView.setImageAlpha(255);
                    // A new listener is installed on every writable refresh, replacing any earlier
                    // one. It reads mController only when tapped.
                    this.mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            DriveModeController.this.mController.show();
                        }
                    });
                    // Enabled after the listener is set, so the view never accepts taps before a
                    // listener exists.
                    this.mImageView.setEnabled(true);
                    // Ends the writable path before the read-only steps below can dim the view
                    // again.
                    return;
                }
                // Dimmed and not clickable while the setting cannot be changed
                this.mImageView.setImageAlpha(76);
                // Removing the listener means an earlier writable pass cannot still open the
                // setting.
                this.mImageView.setOnClickListener(null);
                this.mImageView.setEnabled(false);
                // Stops before the hidden branch, which would otherwise hide a view that was just
                // given an icon.
                return;
            }
            // Reached when the property is unsupported or unreadable. This hide is posted even
            // when update already runs on the UI thread, so it takes effect after the current
            // message finishes rather than at once.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // INVISIBLE keeps the icon's space in the settings table so the layout does not
                    // shift. Clearing the listener and disabling the view stops a hidden icon from
                    // opening the drive mode setting.
                    DriveModeController.this.mImageView.setVisibility(View.INVISIBLE);
                    DriveModeController.this.mImageView.setOnClickListener(null);
                    DriveModeController.this.mImageView.setEnabled(false);
                }
            });
        }
    }
}
