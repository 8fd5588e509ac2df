/*
 * Decides whether the recording frame shows, using two inputs: the camera's MovieRecordingState
 * and a stored preference. Property changes and the setting-change event both lead to update.
 * update reads both inputs on the calling thread and posts only the visibility change to the UI
 * thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.liveview.EmphasizedRecDisplayView;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecordingState;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay.EnumEmphasizedRecDisplay;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.LinkedHashMap;

/**
 * Owns the frame drawn round the live view while a movie is recorded. LiveviewScreenController
 * places emphasizedRecDisplayView over the live view; this controller shows it only while the
 * camera records and the EmphasizedRecDisplay setting is On.
 */
public final class EmphasizedRecDisplayDrawer extends AbstractController {
    /**
     * Created here and hidden, but never added to a view hierarchy here; another controller places
     * it.
     */
    public final EmphasizedRecDisplayView emphasizedRecDisplayView;

    public EmphasizedRecDisplayDrawer(final Activity activity, final BaseCamera camera) {
        // The only routed event asked for is EmphasizedRecDisplaySettingChanged, which covers the
        // preference side of update.
        super(activity, camera, EnumSet.of(EnumEventRooter.EmphasizedRecDisplaySettingChanged), EnumCameraGroup.All);
        this.emphasizedRecDisplayView = new EmphasizedRecDisplayView((RemoteControlActivity) activity);
        this.emphasizedRecDisplayView.setVisibility(View.GONE);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object arg) {
        // Any event that arrives triggers a full update; false is returned whatever the event is.
        update();
        return false;
    }

    @Override
    public final synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
        // super is called before update reads the datasets.
        super.onDevicePropertyChanged(devicePropInfoDatasets);
        update();
    }

    public final void update() {
        final DevicePropInfoDataset recordingState = getDevicePropInfoDataset(EnumDevicePropCode.MovieRecordingState);
        // If the camera has not reported MovieRecordingState, the dataset is null and this counts
        // as not recording.
        final boolean isRecording = recordingState != null && EnumMovieRecordingState.valueOf((int) recordingState.mCurrentValue) == EnumMovieRecordingState.Recording;
        // The stored int is compared with On's value, so any other stored number means off.
        final boolean isOn = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, "emphasizedRecDisplayPrefs", "emphasizedRecDisplay") == EnumEmphasizedRecDisplay.On.getValue();
        // The flags are final locals so the posted Runnable can capture them; views may only be
        // changed on the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // For example, recording with On stored gives VISIBLE, and stopping the recording
                // with On still stored gives GONE.
                EmphasizedRecDisplayDrawer.this.emphasizedRecDisplayView.setVisibility(isRecording && isOn ? View.VISIBLE : View.GONE);
            }
        });
    }
}
