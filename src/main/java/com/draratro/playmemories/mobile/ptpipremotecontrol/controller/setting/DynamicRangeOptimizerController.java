/*
 * Keeps one settings-table icon in step with the camera's dynamic range optimizer property. The
 * icon view is looked up on create and after each configuration change, and update then picks the
 * drawable for the current value. When the value can only be read, update dims and disables the
 * icon; when it can be set, update wires a click to mController.show(). Property changes and PTP
 * initialization post update to the UI thread once the view exists, while connection,
 * initialization and transport failures hide and disable the icon.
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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class DynamicRangeOptimizerController extends AbstractController
{
    /**
     * Dialog controller that the icon's click listener opens. It is not assigned in this class, so
     * it must be set before update makes the icon clickable.
     */
    public DynamicRangeOptimizerSettingController mController;

    /**
     * Icon cell in the settings table. It is null until onCreate or onConfigurationChanged looks
     * it up, and update does nothing while it is null.
     */
    public ImageView mImageView;

    public DynamicRangeOptimizerController(final Activity activity, final BaseCamera camera, final EnumCameraGroup enumCameraGroup)
    {
        super(activity, camera, enumCameraGroup);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // Re-binds the icon after the configuration change and redraws it, so the newly found view
        // shows the current value.
        this.mImageView = (ImageView)this.mActivity.findViewById(R.id.setting_table_3_3);
        this.update();
    }

    @Override
    public final void onConnectionFailed()
    {
        StringsKt__AppendableKt.trace();
        // The view changes are posted to the UI thread. The click listener is cleared so that a
        // tap can no longer open the setting dialog after the connection has failed.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                // The icon keeps its place in the table.
                DynamicRangeOptimizerController.this.mImageView.setVisibility(View.INVISIBLE);
                DynamicRangeOptimizerController.this.mImageView.setOnClickListener(null);
                DynamicRangeOptimizerController.this.mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // Initial binding. update then shows or hides the icon from the property data available
        // through getDevicePropInfoDataset.
        this.mImageView = (ImageView)this.mActivity.findViewById(R.id.setting_table_3_3);
        this.update();
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap)
    {
        // Locking on this serializes overlapping calls of this callback. The destroyed and
        // null-view checks run under the same lock before the redraw is posted.
        synchronized (this)
        {
            super.onDevicePropertyChanged(linkedHashMap);
            StringsKt__AppendableKt.trace();
            if (this.mDestroyed || this.mImageView == null)
                return;
            // The redraw runs later on the UI thread. update repeats the destroyed and null checks
            // there, because the state can change before the runnable runs.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    DynamicRangeOptimizerController.this.update();
                }
            });
        }
    }

    @Override
    public final void onInitializationFailed(final EnumReason enumReason)
    {
        StringsKt__AppendableKt.trace();
        // Runs the same hide-and-disable sequence as onConnectionFailed, here when PTP
        // initialization fails.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                DynamicRangeOptimizerController.this.mImageView.setVisibility(View.INVISIBLE);
                DynamicRangeOptimizerController.this.mImageView.setOnClickListener(null);
                DynamicRangeOptimizerController.this.mImageView.setEnabled(false);
            }
        });
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap)
    {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        StringsKt__AppendableKt.trace();
        // Nothing is posted once the controller is destroyed or before the icon view is bound.
        // Otherwise update runs on the UI thread with the newly initialized properties.
        if (!this.mDestroyed && this.mImageView != null)
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public final void run()
                {
                    DynamicRangeOptimizerController.this.update();
                }
            });
    }

    @Override
    public final void onTransportErrorOccurred()
    {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        // Hides and disables the icon after the base class has handled the transport error.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                DynamicRangeOptimizerController.this.mImageView.setVisibility(View.INVISIBLE);
                DynamicRangeOptimizerController.this.mImageView.setOnClickListener(null);
                DynamicRangeOptimizerController.this.mImageView.setEnabled(false);
            }
        });
    }

    /**
     * Redraws the icon from the current property state, with three outcomes. An unsupported or
     * unreadable property hides the icon. A value that is readable but not settable shows the icon
     * dimmed and with no click action. A settable value shows it fully opaque and clickable. An
     * ordinal outside 1 to 16 calls AdbAssert.shouldNeverReachHereThrow; if that returns, the
     * unknown icon is set and the method returns early, leaving alpha and listener as they were.
     */
    public final void update()
    {
        if (this.mDestroyed || this.mImageView == null)
            return;
        final EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.DynamicRangeOptimizer;
        // Both checks must pass before mCurrentValue is read. Otherwise the else branch hides the
        // icon.
        if (this.isSupported(enumDevicePropCode) && this.canGet(enumDevicePropCode)) {
            this.mImageView.setVisibility(View.VISIBLE);
            // The raw current value is narrowed to int, mapped by
            // EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf and switched on by ordinal. The case numbers
            // must match DynamicRangeOptimizerSettingController.getIconResId, which maps the same
            // ordinals to the same icons.
            switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf((int)this.getDevicePropInfoDataset(enumDevicePropCode).mCurrentValue))) {
                case 1:
                    this.mImageView.setImageResource(R.drawable.btn_dro_off);
                    break;
                case 2:
                    this.mImageView.setImageResource(R.drawable.btn_dro_stn);
                    break;
                case 3:
                    this.mImageView.setImageResource(R.drawable.btn_dro_adv);
                    break;
                case 4:
                    this.mImageView.setImageResource(R.drawable.btn_dro_lv1);
                    break;
                case 5:
                    this.mImageView.setImageResource(R.drawable.btn_dro_lv2);
                    break;
                case 6:
                    this.mImageView.setImageResource(R.drawable.btn_dro_lv3);
                    break;
                case 7:
                    this.mImageView.setImageResource(R.drawable.btn_dro_lv4);
                    break;
                case 8:
                    this.mImageView.setImageResource(R.drawable.btn_dro_lv5);
                    break;
                case 9:
                    this.mImageView.setImageResource(R.drawable.btn_dro_auto);
                    break;
                case 10:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_auto);
                    break;
                case 11:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_1);
                    break;
                case 12:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_2);
                    break;
                case 13:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_3);
                    break;
                case 14:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_4);
                    break;
                case 15:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_5);
                    break;
                case 16:
                    this.mImageView.setImageResource(R.drawable.btn_hdr_6);
                    break;
                default:
                    AdbAssert.shouldNeverReachHereThrow();
                    this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                    return;
            }
            // A value that can be read but not set stays visible at alpha 76 of 255, with no
            // listener and disabled.
            if (!this.canSet(enumDevicePropCode)) {
                this.mImageView.setImageAlpha(76);
                this.mImageView.setOnClickListener(null);
                this.mImageView.setEnabled(false);
                return;
            }
            // Full opacity restores the icon after an earlier dimmed state. A new listener
            // replaces the old one on every update.
            this.mImageView.setImageAlpha(255);
            this.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view)
                {
                    DynamicRangeOptimizerController.this.mController.show();
                }
            });
            this.mImageView.setEnabled(true);
        } else {
            // This branch posts to the UI thread even when update already runs there, so the hide
            // takes place after the current task finishes.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    DynamicRangeOptimizerController.this.mImageView.setVisibility(View.INVISIBLE);
                    DynamicRangeOptimizerController.this.mImageView.setOnClickListener(null);
                    DynamicRangeOptimizerController.this.mImageView.setEnabled(false);
                }
            });
        }
    }
}
