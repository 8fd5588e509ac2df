/*
 * Keeps the white balance icon in the activity's setting table in step with the camera. Lifecycle,
 * property and initialization callbacks all lead to update(). update() hides the icon when the
 * property is unsupported or unreadable. Otherwise it picks the drawable for the current value and
 * makes the icon either clickable at full opacity or dimmed and inert, depending on whether the
 * value can be set. Failure callbacks post HideImageRunnable directly, and clicks open the dialog
 * held in mController.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class WhiteBalanceController extends AbstractController {
    /**
     * This field is not assigned in this class; ShowSettingClickListener calls show() on it when
     * the icon is clicked.
     */
    public WhiteBalanceSettingController mController;
    /**
     * The view stays null until onCreate looks it up; update() and the posting callbacks do
     * nothing while it is null.
     */
    public ImageView mImageView;

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // After a configuration change the view is looked up again by id and refreshed at once, so
        // later updates act on the view now found under that id.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_2_2);
        update();
    }

    @Override
    public void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        // A failed connection hides the icon without consulting any property data.
        ThreadUtil.runOnUiThread(new HideImageRunnable(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // The icon lookup follows super.onCreate(), and this first refresh is made directly rather
        // than posted.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_2_2);
        update();
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> changedPropMap) {
        StringsKt__AppendableKt.trace();
        // The changed map is not inspected; any property change posts a full refresh of the icon.
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                update();
            }
        });
    }

    @Override
    public void onInitializationFailed(final EnumReason reason) {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new HideImageRunnable(this));
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasetMap) {
        super.onPtpInitialized(deviceInfo, actionMode, datasetMap);
        StringsKt__AppendableKt.trace();
        // The refresh is posted only after the base class has handled the initialization data.
        if (!this.mDestroyed && this.mImageView != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    update();
                }
            });
        }
    }

    @Override
    public void onTransportErrorOccurred() {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new HideImageRunnable(this));
    }

    public final void update() {
        ImageView imageView;
        // Nothing changes once the controller is destroyed or before the view exists; the view is
        // read into a local for the checks below.
        if (this.mDestroyed || (imageView = this.mImageView) == null) {
            return;
        }
        EnumDevicePropCode prop = EnumDevicePropCode.WhiteBalance;
        // An unsupported or unreadable white balance hides the icon, and the hide is posted
        // through ThreadUtil rather than applied here.
        if (!isSupported(prop) || !canGet(prop)) {
            ThreadUtil.runOnUiThread(new HideImageRunnable(this));
            return;
        }
        // This re-shows an icon hidden by an earlier hide.
        imageView.setVisibility(View.VISIBLE);
        // ordinal of the current white balance value selects its icon
        int ordinal = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(EnumWhiteBalance$EnumUnboxingLocalUtility._valueOf((int)getDevicePropInfoDataset(prop).mCurrentValue));
        // Each ordinal maps to one drawable, using the same table as
        // WhiteBalanceSettingController.getIconResId, so the two must change together; for
        // example, ordinal 2 shows the auto icon.
        switch (ordinal) {
            case 2:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_auto);
                break;
            case 4:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_daylight);
                break;
            case 13:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_shade);
                break;
            case 12:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_cloudy);
                break;
            case 8:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_fluorescent_warm_white);
                break;
            case 9:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_fluorescent_cool_white);
                break;
            case 10:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_fluorescent_day_white);
                break;
            case 11:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_fluorescent_daylight);
                break;
            case 6:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_incandescent);
                break;
            case 7:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_flash);
                break;
            case 19:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_underwater);
                break;
            case 15:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_custom_1);
                break;
            case 16:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_custom_2);
                break;
            case 17:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_custom_3);
                break;
            case 18:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_custom);
                break;
            case 14:
                this.mImageView.setImageResource(R.drawable.btn_white_balance_color_temperature);
                break;
            default:
                // An unknown ordinal calls the assertion helper. If execution continues, it shows
                // the unknown icon and returns before the click setup, so alpha, listener and
                // enabled state stay as the previous update left them.
                AdbAssert.shouldNeverReachHereThrow();
                this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                return;
        }
        // A settable property gives a fully opaque, clickable icon that opens the setting dialog.
        if (canSet(prop)) {
            this.mImageView.setImageAlpha(255);
            this.mImageView.setOnClickListener(new ShowSettingClickListener(this));
            this.mImageView.setEnabled(true);
            return;
        }
        // Otherwise the icon stays visible but dims to alpha 76 of 255, about 30% opacity, and
        // ignores clicks.
        this.mImageView.setImageAlpha(76);
        this.mImageView.setOnClickListener(null);
        this.mImageView.setEnabled(false);
    }

    /**
     * The view is not looked up here; that waits for onCreate.
     */
    public WhiteBalanceController(final Activity activity, final BaseCamera ipCamera, final EnumCameraGroup cameraGroup) {
        super(activity, ipCamera, cameraGroup);
    }
}
