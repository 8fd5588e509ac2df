/*
 * Switches which setting panels sit beside the live view on a phone, and hides those panels from
 * accessibility services on request. bindView looks up the views and, on phones, applies the saved
 * screen mode and installs a click handler on the switch button that advances the mode, applies it
 * and stores it per orientation. setLayoutVisibility stops live view drawing, changes panel
 * visibility and then posts a restart. notifyEvent records the last accessibility event so
 * onConfigurationChanged can replay it onto the views found again by bindView.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class SwitchScreenController extends AbstractController {
    public ImageView mImageView;
    public ViewGroup mSettingLayout;
    public ViewGroup mStatusLayout;
    public ViewGroup mRightSideSettingLayout;

    /**
     * Last accessibility event handled, ordinal 25 or 26; read and written only under this
     * object's lock.
     */
    public EnumEventRooter mLastEvent;

    public SwitchScreenController(final Activity activity, final BaseCamera camera, final HashMap basicDevicePropertySet, final EnumCameraGroup group) {
        super(activity, camera, basicDevicePropertySet, group);
    }

    // AbstractController
    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        // Views must be bound here before notifyEvent or setLayoutVisibility dereference them.
        this.bindView();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // Views are looked up again so the fields point at the activity's current views.
        this.bindView();
        final EnumEventRooter event;
        // The event is copied under the lock and replayed outside it, so the new views get the
        // same accessibility state as the old ones.
        synchronized (this) {
            event = this.mLastEvent;
        }

        if (null != event) {
            this.notifyEvent(event, null);
        }
    }

    /**
     * Each call replaces the click listeners, so rebinding after a configuration change does not
     * stack handlers.
     */
    public final void bindView() {
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button);
        this.mSettingLayout = (ViewGroup) this.mActivity.findViewById(R.id.ptpip_remote_control_activity_setting_table_layout);
        this.mStatusLayout = (ViewGroup) this.mActivity.findViewById(R.id.ptpip_remote_control_activity_status_layout);
        this.mRightSideSettingLayout = (ViewGroup) this.mActivity.findViewById(R.id.ptpip_remote_control_right_side_setting_layout);
        // Consumes clicks on the setting layout without doing anything
        this.mSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });
        // The mode switch is wired only on phones, only before destruction and only when the
        // button exists.
        if (QrUtil.isPhone() &&
                !this.mDestroyed &&
                (null != this.mImageView)) {
            // The stored mode is applied at once, so the panels match it whenever views are bound.
            this.setLayoutVisibility(EnumScreenMode.getCurrentScreenMode());
            this.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    EnumScreenMode screenMode;
                    EnumSharedPreference preferenceName;
                    // Advances by ordinal of the current mode: 1 goes to Setting, 2 to LiveView,
                    // and 3 to LiveView on a tablet or in portrait, otherwise to
                    // LiveViewPlusSetting; an unexpected ordinal falls back to LiveView.
                    switch (EnumScreenMode.getCurrentScreenMode().ordinal()) {
                        case 1:
                            screenMode = EnumScreenMode.Setting;
                            break;
                        case 2:
                            screenMode = EnumScreenMode.LiveView;
                            break;
                        case 3:
                            if (QrUtil.isTablet() ||
                                    GUIUtil.isPortrait()) {
                                screenMode = EnumScreenMode.LiveView;
                            }
                            else {
                                screenMode = EnumScreenMode.LiveViewPlusSetting;
                            }
                            break;
                        default:
                            AdbAssert.shouldNeverReachHere();
                            screenMode = EnumScreenMode.LiveView;
                            break;
                    }

                    SwitchScreenController.this.setLayoutVisibility(screenMode);
                    // The new mode's ordinal is saved under a portrait or a landscape key, so each
                    // orientation keeps its own choice.
                    if (GUIUtil.isPortrait()) {
                        preferenceName = EnumSharedPreference.RemoteControl_PortraitScreenSettingLayoutMode;
                    }
                    else {
                        preferenceName = EnumSharedPreference.RemoteControl_LandscapeScreenSettingLayoutMode;
                    }

                    SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(preferenceName, screenMode.ordinal());
                }
            });
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter eventRooter, final Object data) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            switch (eventRooter.ordinal()) {
                case 25:
                    this.mSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

                    if (null != this.mStatusLayout) {
                        this.mStatusLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    if (null != this.mRightSideSettingLayout) {
                        this.mRightSideSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                    synchronized (this) {
                        this.mLastEvent = eventRooter;
                    }
                    break;

                case 26:
                    this.mSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    if (null != this.mStatusLayout) {
                        this.mStatusLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    }
                    if (null != this.mRightSideSettingLayout) {
                        this.mRightSideSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                    }
                    synchronized (this) {
                        this.mLastEvent = eventRooter;
                    }
                    break;

                default:
                    break;
            }
        }

        return false;
    }
    // AbstractController

    /**
     * @brief Show the setting layouts that belong to the given screen mode, then restart drawing the live view
     * @param mode : the screen mode to apply
     */
    public final void setLayoutVisibility(final EnumScreenMode mode) {
        StringsKt__AppendableKt.trace$1();
        // Live view drawing is stopped for every camera group before the layouts change and
        // restarted after them.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
        // By ordinal: 3 ends with the main setting layout visible and the right-side one hidden, 2
        // hides the main one and ends with the right-side one visible, and 1 or any other ordinal
        // hides both.
        switch (mode.ordinal()) {
            case 3:
                this.mSettingLayout.setVisibility(View.GONE);
                this.mSettingLayout.setVisibility(View.VISIBLE);
                if (null != this.mRightSideSettingLayout) {
                    this.mRightSideSettingLayout.setVisibility(View.GONE);
                }
                break;

            case 2:
                this.mSettingLayout.setVisibility(View.GONE);
                if (null != this.mRightSideSettingLayout) {
                    this.mRightSideSettingLayout.setVisibility(View.GONE);
                    this.mRightSideSettingLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 1:
                this.mSettingLayout.setVisibility(View.GONE);
                if (null != this.mRightSideSettingLayout) {
                    this.mRightSideSettingLayout.setVisibility(View.GONE);
                }
                break;

            default:
                AdbAssert.shouldNeverReachHere();
                this.mSettingLayout.setVisibility(View.GONE);
                if (null != this.mRightSideSettingLayout) {
                    this.mRightSideSettingLayout.setVisibility(View.GONE);
                }
                break;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStartDrawingLiveview, null, true, EnumCameraGroup.All);
            }
        };
        // The restart request is queued with ThreadUtil.postToUiThread instead of being sent
        // inline like the stop request.
        ThreadUtil.postToUiThread(runnable);
    }
}
