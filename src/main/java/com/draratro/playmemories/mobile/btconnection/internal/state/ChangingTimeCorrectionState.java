package com.draratro.playmemories.mobile.btconnection.internal.state;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore;
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothStateMachine;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;

/**
 * Auto-correction state for the time correction setting. It records the outcome of the
 * characteristic write in the camera info store.
 */
public final class ChangingTimeCorrectionState extends ChangingAutoCorrectionState {

    public ChangingTimeCorrectionState(@NonNull BluetoothStateMachine machine, @NonNull BluetoothGattAgent gattAgent, @NonNull EnumBluetoothCommand command, @NonNull IBluetoothAutoCorrectionCallback callback, @NonNull String uuidPrefix, boolean doJob) {
        super(machine, gattAgent, command, callback, uuidPrefix, doJob);
    }

    @Override
    @UiThread
    public final void onCommandFailure() {
        // On failure the store is rewritten with its current value. If the store has never held a
        // value (null), it gets false, so the value ends up non-null either way.
        BluetoothCameraInfoStore infoStore = mStateMachine.getCameraInfoStore();
        Boolean current = infoStore.mTimeCorrectionSetting;
        if (current == null) {
            infoStore.setTimeCorrectionSetting(false);
        }
        else {
            infoStore.setTimeCorrectionSetting(current);
        }
    }

    @Override
    @UiThread
    public final void onCommandSuccess(boolean doJob) {
        // On success the store takes the value that was requested and written to the camera.
        mStateMachine.getCameraInfoStore().setTimeCorrectionSetting(doJob);
    }
}
