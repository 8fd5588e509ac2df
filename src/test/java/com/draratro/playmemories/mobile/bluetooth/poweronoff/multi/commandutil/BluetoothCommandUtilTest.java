/*
 * Checks that sending location to an unreachable camera reports exactly one TimeOut failure and
 * leaves closed every GATT connection opened for it. The callback records each outcome as text so
 * the whole sequence can be compared.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;

import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.control.IBluetoothCommandCallback;
import com.draratro.playmemories.mobile.btconnection.BleTestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.blecamera.BleCamera;

/** A location send to a camera out of reach times out and leaves no connection of the phone open. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothCommandUtilTest {
    @Test
    public void aSendThatTimesOutBeforeConnectingClosesItsConnection() {
        final BleCamera camera = BleTestHost.pairedCamera("AA:00:00:00:03:01", "CAM-31", "E3");
        // The camera is out of range, so no connection to it completes.
        camera.inRange = false;
        final BluetoothLeDevice device = new BluetoothLeDevice(camera.device, camera.advertisement(), -50);
        final List<String> results = new ArrayList<>();
        final BluetoothCommandUtil util = new BluetoothCommandUtil();

        util.actCommand(device, EnumBluetoothCommand.SendLocation, new IBluetoothCommandCallback() {
            // Failures are kept as command:error and successes as the command name, so any extra
            // callback changes the list.
            public void onFailure(final EnumBluetoothCommand command, final EnumBluetoothCommandError error) { results.add(command + ":" + error); }
            public void onSuccess(final EnumBluetoothCommand command) { results.add(command.toString()); }
            public void onSuccess(final EnumBluetoothCommand command, final ReceivedBleCameraInfo info) { results.add(command.toString()); }
        });
        // The command is queued first, then the connection is started.
        util.connectToCamera(device);
        // Fifteen seconds of looper time run past the point where the send times out.
        BleTestHost.runFor(15);

        assertEquals("[SendLocation:TimeOut]", results.toString());
        // Every GATT object Robolectric recorded for the device must be closed. If none was
        // opened, this loop checks nothing.
        for (final BluetoothGatt gatt : shadowOf(camera.device).getBluetoothGatts()) {
            assertTrue(shadowOf(gatt).isClosed());
        }
    }
}
