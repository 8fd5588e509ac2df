/*
 * Keeps the metering mode icon in the settings table in step with the camera. updateImageView
 * reads the property's current value, picks a drawable for it, and sets opacity and a click
 * handler according to whether the property can be written. Lifecycle callbacks look up the view
 * by id and redraw directly, while property and initialization events post the redraw to the UI
 * thread. Connection, initialization and transport failures hide the icon and remove its click
 * handler. A click while the property is writable opens the dialog held in mController.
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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureMeteringModeController extends AbstractController {
    /**
     * Dialog controller opened when the icon is clicked.
     */
    public ExposureMeteringModeSettingController mController;
    /**
     * Icon view looked up by id; every redraw is skipped while it is null.
     */
    public ImageView mImageView;

    public ExposureMeteringModeController(Activity activity, BaseCamera baseCamera, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // Looks the view up again after the configuration change, so later updates act on the view
        // now found in the activity.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_4_2);
        updateImageView();
    }

    /**
     * The icon keeps its layout space but cannot be clicked.
     */
    public final void onConnectionFailed() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeController.this.mImageView.setVisibility(View.INVISIBLE);
                ExposureMeteringModeController.this.mImageView.setOnClickListener(null);
                ExposureMeteringModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.setting_table_4_2);
        updateImageView();
    }

    public final synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        synchronized(this) {
            StringsKt__AppendableKt.trace();
            // Any property change triggers a redraw, not only a metering mode change; nothing is
            // done once the controller is destroyed or before the view is found.
            if(this.mDestroyed || this.mImageView == null) {
                return;
            }

            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ExposureMeteringModeController.this.updateImageView();
                }
            });
        }
    }

    public final void onInitializationFailed(EnumReason reason) {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeController.this.mImageView.setVisibility(View.INVISIBLE);
                ExposureMeteringModeController.this.mImageView.setOnClickListener(null);
                ExposureMeteringModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> map) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, map);
        StringsKt__AppendableKt.trace();
        // Redraws after PTP initialization only if the controller is still alive and the view has
        // been found.
        if(!this.mDestroyed && this.mImageView != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    ExposureMeteringModeController.this.updateImageView();
                }
            });
        }
    }

    public final void onTransportErrorOccurred() {
        super.onTransportErrorOccurred();
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeController.this.mImageView.setVisibility(View.INVISIBLE);
                ExposureMeteringModeController.this.mImageView.setOnClickListener(null);
                ExposureMeteringModeController.this.mImageView.setEnabled(false);
            }
        });
    }

    public final void updateImageView() {
        if(this.mDestroyed || this.mImageView == null) {
            return;
        }

        EnumDevicePropCode exposureMeteringMode = EnumDevicePropCode.ExposureMeteringMode;
        // Shows the icon only when the property is both supported and readable; otherwise the
        // runnable at the end hides it.
        if(this.isSupported(exposureMeteringMode) && this.canGet(exposureMeteringMode)) {
            this.mImageView.setVisibility(View.VISIBLE);
            // Chooses the drawable by the ordinal of the constant that
            // EnumExposureMeteringMode.valueOf returns for the current value.
            switch (EnumExposureMeteringMode.valueOf((int)this.getDevicePropInfoDataset(exposureMeteringMode).mCurrentValue).ordinal()) {
                case 5: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_multi);
                    break;
                }
                case 6: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_center);
                    break;
                }
                case 7: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_spot_average);
                    break;
                }
                case 8: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_spot_standard);
                    break;
                }
                case 9: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_spot_l);
                    break;
                }
                case 10: {
                    this.mImageView.setImageResource(R.drawable.btn_photometry_spot_highlight);
                    break;
                }
                // Ordinals 1 to 4 fall back to the unknown icon but still get the opacity and
                // click state set below.
                case 1:
                case 2:
                case 3:
                case 4: {
                    AdbAssert.notImplemented();
                    this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                    break;
                }
                // Any other ordinal shows the unknown icon and returns before opacity and click
                // handling are set, leaving those as they were.
                default: {
                    AdbAssert.shouldNeverReachHereThrow();
                    this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                    return;
                }
            }

            // A writable property gets full opacity (255) and a click handler; a read-only one is
            // drawn at 76 of 255, about 30%, and disabled.
            if(this.canSet(exposureMeteringMode)) {
                this.mImageView.setImageAlpha(255);
                this.mImageView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        ExposureMeteringModeController.this.mController.show();
                    }
                });

                this.mImageView.setEnabled(true);
                return;
            }

            this.mImageView.setImageAlpha(76);
            this.mImageView.setOnClickListener(null);
            this.mImageView.setEnabled(false);
            return;
        }

        // Hiding is posted to the UI thread, while the visible branch above changes the view on
        // the calling thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                ExposureMeteringModeController.this.mImageView.setVisibility(View.INVISIBLE);
                ExposureMeteringModeController.this.mImageView.setOnClickListener(null);
                ExposureMeteringModeController.this.mImageView.setEnabled(false);
            }
        });
    }
}
