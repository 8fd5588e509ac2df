/*
 * Keeps the exposure-mode button in the settings table, and its right-side entry, in step with the
 * camera's ExposureProgramMode property. onCreate and onConfigurationChanged look the views up
 * again through setContext and redraw them. The property-change and PTP-initialized callbacks post
 * update to the UI thread. update first sets visibility, alpha, enabled state and click handling
 * from isSupported, canGet and canSet, then picks an icon from the ordinal of the current mode.
 * mExposureModeSettingController is set from outside this class and must be assigned before a
 * click or onDestroy, since both use it without a null check.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedHashMap;

public final class ExposureModeController extends AbstractController {
    /**
     * Main settings-table button; it is null until setContext finds it, and every refresh path
     * returns early while it is null.
     */
    public ImageView mExposureModeButton;
    /**
     * Icon inside the right-side entry; it always gets the same visibility, alpha and image as the
     * main button.
     */
    public ImageView mExposureModeButtonForRightSideSettingIcon;
    /**
     * Right-side container; it gets only the click listener and enabled state, never visibility,
     * alpha or image changes, so it stays visible even when the mode is unsupported.
     */
    public View mExposureModeButtonForRightSideSetting;
    /**
     * Dialog controller opened by either button's click listener and dismissed in onDestroy.
     */
    public ExposureModeSettingController mExposureModeSettingController;

    /**
     * Views are not looked up here; onCreate does that through setContext.
     */
    public ExposureModeController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // The base class handles the change first, then the fields are refetched so they point at
        // the views the activity now holds, and the views are redrawn.
        super.onConfigurationChanged(newConfig);
        setContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Looks up the views and draws them for the first time once the base setup has run.
        setContext();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the mode dialog so it does not outlive this controller.
        mExposureModeSettingController.dismiss();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        synchronized (this) {
        }
        // Skips the refresh after destroy or before setContext has found the button, so no UI task
        // is posted that would only return early.
        if (mDestroyed || (mExposureModeButton == null)) {
            return;
        }
        // update touches views, so it is sent through ThreadUtil.runOnUiThread rather than run on
        // the thread that delivered the property change.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        // super runs before the early return, so the base class receives the initialization data
        // even when this controller has no views yet.
        super.onPtpInitialized(ptpIpDeviceInfo, actionMode, devicePropInfoDatasetMap);
        if (mDestroyed || (mExposureModeButton == null)) {
            return;
        }
        // Redraws on the UI thread once the property set from initialization is known, in the same
        // way as a property change.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    public final void setContext() {
        final Activity activity = mActivity;
        // Each lookup may return null if the current layout lacks that id; update guards only the
        // main button, so a missing main button turns the whole controller off.
        mExposureModeButton = (ImageView) activity.findViewById(R.id.setting_table_exposure_mode);
        mExposureModeButtonForRightSideSettingIcon = (ImageView) activity.findViewById(R.id.right_side_setting_exposure_mode_icon);
        mExposureModeButtonForRightSideSetting = activity.findViewById(R.id.right_side_setting_exposure_mode);
        // Redraws right away so newly fetched views show the current state without waiting for a
        // property event.
        update();
    }

    /**
     * Works in two stages: the availability checks decide whether the control is hidden, dimmed or
     * active, and then the current value picks the image.
     */
    public final void update() {
        if (mDestroyed || (mExposureModeButton == null)) {
            return;
        }
        // Unsupported or unreadable: button and icon are hidden, listeners removed and all three
        // views disabled, and the icon is not changed.
        if (!(isSupported(EnumDevicePropCode.ExposureProgramMode) && canGet(EnumDevicePropCode.ExposureProgramMode))) {
            GUIUtil.setVisibility(View.GONE, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            GUIUtil.setOnclickListener(null, mExposureModeButton, mExposureModeButtonForRightSideSetting);
            GUIUtil.setEnable(false, mExposureModeButton, mExposureModeButtonForRightSideSetting, mExposureModeButtonForRightSideSettingIcon);
            return;
        }
        // From here on canGet is known to be true, so the next test really depends only on canSet.
        GUIUtil.setVisibility(View.VISIBLE, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
 
        // Readable but not settable: shown at alpha 76 of 255, about 30 percent opacity, with no
        // listener and disabled, so the user sees the mode but cannot open the dialog.
        if (!canGet(EnumDevicePropCode.ExposureProgramMode) || !canSet(EnumDevicePropCode.ExposureProgramMode)) {
            GUIUtil.setImageAlpha(76, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            GUIUtil.setOnclickListener(null, mExposureModeButton, mExposureModeButtonForRightSideSetting);
            GUIUtil.setEnable(false, mExposureModeButton, mExposureModeButtonForRightSideSetting, mExposureModeButtonForRightSideSettingIcon);
        } else {
            // Settable: fully opaque, and clicking either the main button or the right-side
            // container opens the mode dialog.
            GUIUtil.setImageAlpha(255, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            GUIUtil.setOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    mExposureModeSettingController.show();
                }
            }, mExposureModeButton, mExposureModeButtonForRightSideSetting);
            GUIUtil.setEnable(true, mExposureModeButton, mExposureModeButtonForRightSideSetting, mExposureModeButtonForRightSideSettingIcon);
        }

 
        if (mDestroyed) {
            return;
        }
        if (mExposureModeButton == null) {
            return;
        }
 
        // The raw current value goes through EnumExposureProgramMode.valueOf; when that gives
        // Undefined, the image already on the buttons is left as it was.
        final EnumExposureProgramMode value = EnumExposureProgramMode.valueOf(getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode).mCurrentValue);
        if (value == EnumExposureProgramMode.Undefined) {
            return;
        }
        // icon chosen by the ordinal of the exposure program mode
        switch (value.ordinal()) {
        // The cases depend on the declaration order of EnumExposureProgramMode, so reordering or
        // inserting constants changes which icon appears; for example ordinal 2 shows
        // btn_mode_pasm_p.
        case 1:
            GUIUtil.setImageResource(R.drawable.btn_mode_pasm_m, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 2:
            GUIUtil.setImageResource(R.drawable.btn_mode_pasm_p, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 3:
            GUIUtil.setImageResource(R.drawable.btn_mode_pasm_a, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 4:
            GUIUtil.setImageResource(R.drawable.btn_mode_pasm_s, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        // Ordinals 5 and 6 have no icon of their own: AdbAssert.notImplemented is called, then the
        // generic unknown image is set.
        case 5:
        case 6:
            AdbAssert.notImplemented();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 7:
            // Ordinals 7 to 23 each map to a single scene or auto-mode drawable, with no shared
            // fallbacks in this range.
            GUIUtil.setImageResource(R.drawable.btn_mode_portrait, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 8:
            GUIUtil.setImageResource(R.drawable.btn_mode_auto, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 9:
            GUIUtil.setImageResource(R.drawable.btn_mode_auto_advance, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 10:
        case 11:
            // Same handling as 5 and 6: the assert call, then the unknown image.
            AdbAssert.notImplemented();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 12:
            GUIUtil.setImageResource(R.drawable.btn_mode_sport, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 13:
            GUIUtil.setImageResource(R.drawable.btn_mode_evening, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 14:
            GUIUtil.setImageResource(R.drawable.btn_mode_night, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 15:
            GUIUtil.setImageResource(R.drawable.btn_mode_scene, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 16:
            GUIUtil.setImageResource(R.drawable.btn_mode_macro, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 17:
            GUIUtil.setImageResource(R.drawable.btn_mode_nighthand, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 18:
            GUIUtil.setImageResource(R.drawable.btn_mode_nightportrait, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 19:
            GUIUtil.setImageResource(R.drawable.btn_mode_shake, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 20:
            GUIUtil.setImageResource(R.drawable.btn_mode_pet, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 21:
            GUIUtil.setImageResource(R.drawable.btn_mode_gourmet, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 22:
            GUIUtil.setImageResource(R.drawable.btn_mode_fireworks, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 23:
            GUIUtil.setImageResource(R.drawable.btn_mode_highsensitivity, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
            // Ordinals 24 through 28 also fall back to the unknown image after the assert call.
            AdbAssert.notImplemented();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 29:
            // Ordinals 29 and 30 pick the two panorama drawables.
            GUIUtil.setImageResource(R.drawable.btn_mode_3dpano, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 30:
            GUIUtil.setImageResource(R.drawable.btn_mode_pano, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 31:
            // Ordinals 31 to 36 choose movie icons in P, A, S, M, auto, flexible order, and 37 to
            // 42 repeat that order for the sq set; for example 34 gives btn_mode_movie_m and 40
            // gives btn_mode_sq_m.
            GUIUtil.setImageResource(R.drawable.btn_mode_movie_p, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 32:
            GUIUtil.setImageResource(R.drawable.btn_mode_movie_a, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 33:
            GUIUtil.setImageResource(R.drawable.btn_mode_movie_s, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 34:
            GUIUtil.setImageResource(R.drawable.btn_mode_movie_m, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 35:
            GUIUtil.setImageResource(R.drawable.btn_mode_movie_auto, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 36:
            GUIUtil.setImageResource(R.drawable.btn_exposure_mode_movie_flexible, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 37:
            GUIUtil.setImageResource(R.drawable.btn_mode_sq_p, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 38:
            GUIUtil.setImageResource(R.drawable.btn_mode_sq_a, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 39:
            GUIUtil.setImageResource(R.drawable.btn_mode_sq_s, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 40:
            GUIUtil.setImageResource(R.drawable.btn_mode_sq_m, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 41:
            GUIUtil.setImageResource(R.drawable.btn_mode_sq_auto, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 42:
            GUIUtil.setImageResource(R.drawable.btn_exposure_mode_sandq_flexible, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 43:
        case 44:
            // Ordinals 43 and 44 sit between the sq and hfr groups and use the unknown image after
            // the assert call.
            AdbAssert.notImplemented();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 45:
            // Ordinals 45 to 48 choose the hfr icons in P, A, S, M order.
            GUIUtil.setImageResource(R.drawable.btn_hfr_p, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 46:
            GUIUtil.setImageResource(R.drawable.btn_hfr_a, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 47:
            GUIUtil.setImageResource(R.drawable.btn_hfr_s, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 48:
            GUIUtil.setImageResource(R.drawable.btn_hfr_m, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 49:
        case 50:
        case 51:
        case 52:
            // Ordinals 49 through 52 are another run with no icon, handled like the other unknown
            // cases.
            AdbAssert.notImplemented();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 53:
            // Ordinals 53 and 54 pick the movie and still shooting-mode drawables, and 55 is the
            // highest ordinal with an icon of its own.
            GUIUtil.setImageResource(R.drawable.btn_shooting_mode_movie_cam, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 54:
            GUIUtil.setImageResource(R.drawable.btn_shooting_mode_still_cam, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        case 55:
            GUIUtil.setImageResource(R.drawable.btn_exposure_mode_flexible, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;

        default:
            // Reached for any ordinal not listed above, that is 0 or anything above 55; the
            // unknown image after this call is set only if shouldNeverReachHereThrow returns
            // normally.
            AdbAssert.shouldNeverReachHereThrow();
            GUIUtil.setImageResource(R.drawable.btn_setting_unknown, mExposureModeButton, mExposureModeButtonForRightSideSettingIcon);
            return;
        }
    }
}
