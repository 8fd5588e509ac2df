/*
 * Powers off one device for the multi-device flow and supplies the power-off texts. doCommand asks
 * the shared BluetoothLibraryFacade to run PowerOff on the device. It passes a callback that logs
 * the outcome as RemotePowerOff, adds one to the success or failure count and then calls
 * doCallback. The message methods build their text from string resources, and the partial-failure
 * text includes the current failure count.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffActivity;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.PowerOnOffDeviceListAdapter;
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeHighPowerScanner;
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade;
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction;
import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError;
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOffCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiBlePowerOffCommandManager extends MultiBlePowerCommandManager {
    public MultiBlePowerOffCommandManager(PowerOnOffActivity powerOnOffActivity, PowerOnOffDeviceListAdapter powerOnOffDeviceListAdapter, ScanProgressController scanProgressController, BluetoothLeHighPowerScanner bluetoothLeHighPowerScanner, IBluetoothLeScannerCallback iDeviceListListener) {
        super(powerOnOffActivity, powerOnOffDeviceListAdapter, scanProgressController, bluetoothLeHighPowerScanner, iDeviceListListener);
    }

    @Override
    public final void doCommand(final BluetoothLeDevice bluetoothLeDevice) {
        BluetoothLibraryFacade bluetoothLibraryFacade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
        // The callback captures the device so each outcome is logged against the device it was
        // sent to.
        IBluetoothPowerOffCallback iBluetoothPowerOffCallback = new IBluetoothPowerOffCallback() {
            @Override
            public final void onCancel() {
                // Cancellation only traces. It changes no counter and does not call doCallback.
                StringsKt__AppendableKt.trace();
            }

            @Override
            public final void onPowerOffFailure(EnumPowerOnOffError enumPowerOnOffError) {
                BluetoothAppUtil.addLog(bluetoothLeDevice, EnumBleFunction.RemotePowerOff, false);
                AdbLog.trace();
                MultiBlePowerOffCommandManager multiBlePowerOffCommandManager = MultiBlePowerOffCommandManager.this;
                // The failure count is raised before doCallback, so the partial-failure message
                // and anything doCallback reads already include this device.
                multiBlePowerOffCommandManager.mSumOfFailure++;
                multiBlePowerOffCommandManager.doCallback();
            }

            @Override
            public final void onPowerOffSuccess() {
                BluetoothAppUtil.addLog(bluetoothLeDevice, EnumBleFunction.RemotePowerOff, true);
                AdbLog.trace();
                MultiBlePowerOffCommandManager multiBlePowerOffCommandManager = MultiBlePowerOffCommandManager.this;
                // As with failure, the count changes first and doCallback runs after it.
                multiBlePowerOffCommandManager.mSumOfSuccess++;
                multiBlePowerOffCommandManager.doCallback();
            }
        };
        bluetoothLibraryFacade.getClass();
        AdbLog.trace();
        // The request goes through startAfterCompletionOfAnotherDevice with the PowerOff command.
        // The result arrives only through the callback above, and this method returns without
        // waiting.
        bluetoothLibraryFacade.startAfterCompletionOfAnotherDevice(bluetoothLeDevice, EnumBluetoothCommand.PowerOff, iBluetoothPowerOffCallback, false);
    }

    @Override
    public final String getAllFailureMessage() {
        return this.mActivity.getResources().getString(R.string.STRID_ble_turning_off_power_failed);
    }

    @Override
    public final String getLongMessage() {
        Resources resources = this.mActivity.getResources();
        // Joins the processing text, the unsupported-camera note and the retry hint directly, with
        // no separator between them.
        return resources.getString(R.string.STRID_ble_processing_multi_power_off) + resources.getString(R.string.STRID_ble_wifi_handover_camera_unsupported) + resources.getString(R.string.STRID_ble_power_off_retry);
    }

    @Override
    public final String getPartOfFailureMessage() {
        Resources resources = this.mActivity.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.STRID_ble_multi_power_off_failure_of_part));
        sb.append("(");
        // The unit string is formatted with the failure count. For example, mSumOfFailure 2 gives
        // the partial-failure text followed by "(" plus the unit text for 2 plus ")".
        sb.append(resources.getString(R.string.STRID_ble_power_on_off_failure_device_unit, Integer.valueOf(this.mSumOfFailure)));
        sb.append(")");
        return sb.toString();
    }
}
