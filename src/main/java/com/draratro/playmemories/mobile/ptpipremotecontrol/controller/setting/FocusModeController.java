/*
 * Keeps a focus-mode button in the settings table matched to the camera's FocusMode property, and
 * opens the focus mode dialog when it is tapped. The ImageView is looked up on creation and on
 * each configuration change. update() then picks an icon from the current mode, dims and disables
 * the button when the mode cannot be set, and hides it when the property is unsupported or
 * unreadable. Property changes and PTP initialization post update() to the UI thread, while
 * connection, initialization and transport failures post a runnable that hides and disables the
 * button.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusModeController extends AbstractController {
    /**
     * The setting dialog opened from the click listener. It is read at tap time, not when the
     * listener is attached.
     */
    public FocusModeSettingController mController;
    /**
     * Null until onCreate or onConfigurationChanged looks it up. Every refresh path skips its work
     * while it is null.
     */
    public ImageView mImageView;

    public FocusModeController(@NonNull final Activity activity, @NonNull final BaseCamera baseCamera, @NonNull final EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The view is fetched again in case the layout was replaced, then redrawn from the current
        // property values.
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_2_3);
        update();
    }

    @Override
    public void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The button keeps its layout space but is hidden and ignores taps.
                mImageView.setVisibility(View.INVISIBLE);
                mImageView.setOnClickListener(null);
                mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_2_3);
        update();
    }

    @Override
    public void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // The mDestroyed and mImageView check runs while holding this object's lock. The posted
        // update() checks them again when it runs on the UI thread.
        synchronized (this) {
            synchronized (this) {
                StringsKt__AppendableKt.trace();
                // Any property change triggers a refresh, not only a FocusMode change.
                if (!mDestroyed && mImageView != null) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            FocusModeController.this.update();
                        }
                    });
                    return;
                }
            }
        }
    }

    @Override
    public void onInitializationFailed(final EnumReason enumReason) {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // After an initialization failure the button keeps its space but is hidden and
                // ignores taps, as on a connection failure.
                mImageView.setVisibility(View.INVISIBLE);
                mImageView.setOnClickListener(null);
                mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        StringsKt__AppendableKt.trace();
        // The refresh is only posted once onCreate has found the view and while the controller is
        // alive.
        if (!mDestroyed && mImageView != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FocusModeController.this.update();
                }
            });
        }
    }

    @Override
    public void onTransportErrorOccurred() {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A transport error hides and disables the button the same way.
                mImageView.setVisibility(View.INVISIBLE);
                mImageView.setOnClickListener(null);
                mImageView.setEnabled(false);
            }
        });
    }

    public final void update() {
        StringsKt__AppendableKt.trace();
        // The visible branch changes the view directly, so update() is expected to run on the UI
        // thread. The hiding branch posts its work anyway.
        if (!mDestroyed && mImageView != null) {
            final EnumDevicePropCode focusMode = EnumDevicePropCode.FocusMode;
            // The icon appears only when FocusMode is both supported and readable.
            if (isSupported(focusMode) && canGet(focusMode)) {
                mImageView.setVisibility(View.VISIBLE);
                final EnumFocusMode value = EnumFocusMode.valueOf((int)getDevicePropInfoDataset(focusMode).mCurrentValue);
                // The icon is chosen by the ordinal of the decoded mode. Ordinals 3, 7 and 8 get
                // the unknown icon. Any unlisted ordinal, such as 0, also gets it but returns
                // early, which skips the settable check and leaves the previous listener and
                // enabled state in place.
                switch (value.ordinal()) {
                    default: {
                        AdbAssert.shouldNeverReachHereThrow();
                        mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        return;
                    }
                    case 4: {
                        mImageView.setImageResource(R.drawable.btn_focus_auto_continuous);
                        break;
                    }
                    case 2: {
                        mImageView.setImageResource(R.drawable.btn_focus_auto_single);
                        break;
                    }
                    case 1: {
                        mImageView.setImageResource(R.drawable.btn_focus_manual);
                        break;
                    }
                    case 6: {
                        mImageView.setImageResource(R.drawable.btn_focus_direct_manual);
                        break;
                    }
                    case 9: {
                        mImageView.setImageResource(R.drawable.btn_focus_preset);
                        break;
                    }
                    case 5: {
                        mImageView.setImageResource(R.drawable.btn_focus_auto_auto);
                        break;
                    }
                    case 3:
                    case 7:
                    case 8: {
                        AdbAssert.notImplemented();
                        mImageView.setImageResource(R.drawable.btn_setting_unknown);
                        break;
                    }
                }
                // When the mode is settable, the icon is fully opaque and a tap opens the setting
                // dialog.
                if (canSet(focusMode)) {
                    mImageView.setImageAlpha(255);
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(final View view) {
                            FocusModeController.this.mController.show();
                        }
                    });
                    mImageView.setEnabled(true);
                }
                else {
                    // An alpha of 76 out of 255 is about 30% opacity, so the current mode stays
                    // visible while the button looks inactive.
                    mImageView.setImageAlpha(76);
                    mImageView.setOnClickListener(null);
                    mImageView.setEnabled(false);
                }
            }
            else {
                // An unsupported or unreadable FocusMode hides the button and removes its
                // listener, so a later update() has to make it visible again.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        mImageView.setVisibility(View.INVISIBLE);
                        mImageView.setOnClickListener(null);
                        mImageView.setEnabled(false);
                    }
                });
            }
        }
    }
}
