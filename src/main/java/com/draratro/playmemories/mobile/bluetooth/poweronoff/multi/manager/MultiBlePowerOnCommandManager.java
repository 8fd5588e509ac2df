/*
 * Powers on one device for the multi-device flow and supplies the power-on texts shown by the
 * shared base. doCommand hands a PowerOn request for the device to the singleton facade. Its
 * callback logs the result under RemotePowerOn, then raises either mSumOfSuccess or mSumOfFailure
 * and calls doCallback. The three message methods read string resources through the activity, and
 * the partial-failure text embeds the failure total.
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
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.ScanProgressController;
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

import kotlin.text.StringsKt__AppendableKt;

public final class MultiBlePowerOnCommandManager extends MultiBlePowerCommandManager {
    public MultiBlePowerOnCommandManager(PowerOnOffActivity powerOnOffActivity, PowerOnOffDeviceListAdapter powerOnOffDeviceListAdapter, ScanProgressController scanProgressController, BluetoothLeHighPowerScanner bluetoothLeHighPowerScanner, IBluetoothLeScannerCallback iDeviceListListener) {
        super(powerOnOffActivity, powerOnOffDeviceListAdapter, scanProgressController, bluetoothLeHighPowerScanner, iDeviceListListener);
    }

    @Override
    public final void doCommand(final BluetoothLeDevice bluetoothLeDevice) {
        BluetoothLibraryFacade bluetoothLibraryFacade = BluetoothLibraryFacade.SINGLETON_INSTANCE;
        // The device is captured by the callback so the log entry names the device this request
        // targeted.
        IBluetoothPowerOnCallback iBluetoothPowerOnCallback = new IBluetoothPowerOnCallback() {
            @Override
            public final void onCancel() {
                // A cancelled request is only traced. No counter moves and doCallback is not
                // called, unlike success and failure.
                StringsKt__AppendableKt.trace();
            }

            @Override
            public final void onPowerOnFailure(EnumPowerOnOffError enumPowerOnOffError) {
                BluetoothAppUtil.addLog(bluetoothLeDevice, EnumBleFunction.RemotePowerOn, false);
                AdbLog.trace();
                MultiBlePowerOnCommandManager multiBlePowerOnCommandManager = MultiBlePowerOnCommandManager.this;
                // Counting happens before doCallback so any result text built afterwards reflects
                // this failure.
                multiBlePowerOnCommandManager.mSumOfFailure++;
                multiBlePowerOnCommandManager.doCallback();
            }

            @Override
            public final void onPowerOnSuccess() {
                BluetoothAppUtil.addLog(bluetoothLeDevice, EnumBleFunction.RemotePowerOn, true);
                AdbLog.trace();
                MultiBlePowerOnCommandManager multiBlePowerOnCommandManager = MultiBlePowerOnCommandManager.this;
                // Success is counted before doCallback, matching the failure path's order.
                multiBlePowerOnCommandManager.mSumOfSuccess++;
                multiBlePowerOnCommandManager.doCallback();
            }
        };
        bluetoothLibraryFacade.getClass();
        AdbLog.trace();
        // The PowerOn command is started through startAfterCompletionOfAnotherDevice. This method
        // returns at once, and the result comes back only via the callback.
        bluetoothLibraryFacade.startAfterCompletionOfAnotherDevice(bluetoothLeDevice, EnumBluetoothCommand.PowerOn, iBluetoothPowerOnCallback, false);
    }

    @Override
    public final String getAllFailureMessage() {
        return this.mActivity.getResources().getString(R.string.STRID_ble_turning_on_power_failed);
    }

    @Override
    public final String getLongMessage() {
        Resources resources = this.mActivity.getResources();
        // Three resource strings are concatenated with nothing between them: the processing text,
        // the unsupported-camera note and the power-on retry hint.
        return resources.getString(R.string.STRID_ble_processing_multi_power_on) + resources.getString(R.string.STRID_ble_wifi_handover_camera_unsupported) + resources.getString(R.string.STRID_ble_power_on_retry);
    }

    @Override
    public final String getPartOfFailureMessage() {
        Resources resources = this.mActivity.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.STRID_ble_multi_power_on_failure_of_part));
        sb.append("(");
        // The failure count fills the unit format. For example, one failure yields the
        // partial-failure text followed by "(", the unit text for 1 and ")".
        sb.append(resources.getString(R.string.STRID_ble_power_on_off_failure_device_unit, Integer.valueOf(this.mSumOfFailure)));
        sb.append(")");
        return sb.toString();
    }
}
