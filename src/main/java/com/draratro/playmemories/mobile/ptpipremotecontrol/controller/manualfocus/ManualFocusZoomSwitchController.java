/*
 * Shows or hides the zoom/manual-focus switch button and decides which of the zoom, manual focus
 * and step zoom controllers are enabled. The constructor builds the controller tree and adds all
 * three as children. The zoom-priority flag starts from a shared preference, and each click flips
 * it and saves it. update runs on create, on configuration change, after PTP initialization and on
 * every property change, with the later two posted to the UI thread. It does nothing until the
 * button is bound, which happens only on non-tablet devices.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNearFarEnableStatus$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.StepZoomController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.zoom.ZoomController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class ManualFocusZoomSwitchController extends AbstractController implements View.OnClickListener {
    public ImageButton mButton;
    public final ManualFocusController mManualFocusController;
    /**
     * Read from shared preferences with a default of true, so zoom has priority until the user
     * first toggles.
     */
    public boolean mIsPriorityGivenToZoom = Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(this.mActivity), EnumSharedPreference.GivePriorityToZoom, "defaultSharedPreference", true);
    public final StepZoomController mStepZoomController;
    public final ZoomController mZoomController;
    /**
     * Set only on non-tablet devices. On tablets update always returns at once.
     */
    public volatile boolean mViewBound;

    public ManualFocusZoomSwitchController(BaseCamera baseCamera, RemoteControlActivity remoteControlActivity, MessageController messageController, ProcessingController processingController) {
        super(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        this.mZoomController = new ZoomController(remoteControlActivity, baseCamera);
        ManualFocusController manualFocusController = new ManualFocusController(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        ManualFocusSeekBar manualFocusSeekBar = new ManualFocusSeekBar(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        ManualFocusLabels manualFocusLabels = new ManualFocusLabels(remoteControlActivity, baseCamera);
        // One seek bar instance is shared by the buttons, the focus controller's field and its
        // child list. The labels are both the seek bar's field and its child.
        manualFocusSeekBar.mLabels = manualFocusLabels;
        manualFocusSeekBar.mControllers.add(manualFocusLabels);
        manualFocusController.mSeekBar = manualFocusSeekBar;
        ManualFocusButtons manualFocusButtons = new ManualFocusButtons(remoteControlActivity, baseCamera, processingController, manualFocusSeekBar);
        manualFocusController.mButtons = manualFocusButtons;
        manualFocusController.mControllers.add(manualFocusSeekBar);
        manualFocusController.mControllers.add(manualFocusButtons);
        this.mManualFocusController = manualFocusController;
        this.mStepZoomController = new StepZoomController(remoteControlActivity, baseCamera, messageController);
        this.mControllers.add(this.mZoomController);
        this.mControllers.add(this.mManualFocusController);
        this.mControllers.add(this.mStepZoomController);
    }

    @Override
    public final void onClick(View view) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(this.mActivity);
        EnumSharedPreference enumSharedPreference = EnumSharedPreference.GivePriorityToZoom;
        // The flag is flipped and saved before update, so the controllers are enabled to match the
        // new choice.
        boolean priorityGivenToZoom = !this.mIsPriorityGivenToZoom;
        this.mIsPriorityGivenToZoom = priorityGivenToZoom;
        sharedPreferenceReaderWriter.putBoolean(enumSharedPreference, priorityGivenToZoom);
        update();
        canGet(EnumDevicePropCode.ZoomBarInformation);
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Tablets skip the button lookup, which leaves mViewBound false.
        if (!QrUtil.isTablet()) {
            StringsKt__AppendableKt.trace();
            ImageButton imageButton = (ImageButton) this.mActivity.findViewById(R.id.zoom_mf_switch);
            this.mButton = imageButton;
            imageButton.setOnClickListener(this);
            this.mViewBound = true;
        }
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (!QrUtil.isTablet()) {
            StringsKt__AppendableKt.trace();
            ImageButton imageButton = (ImageButton) this.mActivity.findViewById(R.id.zoom_mf_switch);
            this.mButton = imageButton;
            imageButton.setOnClickListener(this);
            this.mViewBound = true;
        }
        update();
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        synchronized (this) {
            if (!this.mDestroyed) {
                // Property changes trigger update on the UI thread, because update changes view
                // visibility. Nothing is posted once the controller is destroyed.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ManualFocusZoomSwitchController.this.update();
                    }
                });
            }
        }
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        if (this.mDestroyed) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ManualFocusZoomSwitchController.this.update();
            }
        });
    }

    public final void update() {
        if (!this.mViewBound) {
            return;
        }
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.NearFarEnableStatus);
        boolean available = true;
        // The switch is offered only if near/far focus is supported (NearFar, or both
        // FocusStepNear and FocusStepFar) and its status maps to 3. Zoom operation must also be
        // supported and enabled.
        if ((isSupported(EnumControlCode.NearFar) || (isSupported(EnumControlCode.FocusStepNear) && isSupported(EnumControlCode.FocusStepFar))) && devicePropInfoDataset != null && EnumNearFarEnableStatus$EnumUnboxingLocalUtility._valueOf((int) devicePropInfoDataset.mCurrentValue) == 3) {
            DevicePropInfoDataset devicePropInfoDataset2 = getDevicePropInfoDataset(EnumDevicePropCode.ZoomOperationEnableStatus);
            if (!isSupported(EnumControlCode.ZoomOperation) || devicePropInfoDataset2 == null || EnumZoomOperationEnableStatus.valueOf((int) devicePropInfoDataset2.mCurrentValue) != EnumZoomOperationEnableStatus.Enable) {
                available = false;
            }
        } else {
            available = false;
        }
        StringsKt__AppendableKt.trace$1();
        // Example: with all three controllers available and zoom priority true, zoom and step zoom
        // are enabled and manual focus is off. With priority false, only manual focus is enabled.
        if (available) {
            this.mButton.setVisibility(View.VISIBLE);
            ZoomController zoomController = this.mZoomController;
            zoomController.update$1(zoomController.isAvailable() && this.mIsPriorityGivenToZoom);
            ManualFocusController manualFocusController = this.mManualFocusController;
            manualFocusController.update$1(manualFocusController.isAvailable() && !this.mIsPriorityGivenToZoom);
            StepZoomController stepZoomController = this.mStepZoomController;
            // Reuses available as step zoom's flag, so step zoom stays off unless it is available
            // and zoom has priority.
            if (!stepZoomController.isAvailable() || !this.mIsPriorityGivenToZoom) {
                available = false;
            }
            stepZoomController.update$1(available);
            return;
        }
        // Without the switch, the button is removed from layout and each controller is enabled by
        // its own availability alone, so zoom and manual focus can both be on.
        this.mButton.setVisibility(View.GONE);
        ZoomController zoomController2 = this.mZoomController;
        zoomController2.update$1(zoomController2.isAvailable());
        ManualFocusController manualFocusController2 = this.mManualFocusController;
        manualFocusController2.update$1(manualFocusController2.isAvailable());
        StepZoomController stepZoomController2 = this.mStepZoomController;
        stepZoomController2.update$1(stepZoomController2.isAvailable());
    }
}
