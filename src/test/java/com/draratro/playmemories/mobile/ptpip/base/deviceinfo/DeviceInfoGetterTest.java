/*
 * Feeds a device info reply of only four bytes straight into a DeviceInfoGetter and checks that
 * its callback reports InvalidParameter instead of a dataset.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo;

import static org.junit.Assert.assertEquals;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The device info the camera sends is read into its dataset, or its callback hears why not. */
@RunWith(AppSandboxRunner.class)
public class DeviceInfoGetterTest {
    @Test
    public void truncatedDeviceInfoIsReportedAsFailure() {
        final List<EnumResponseCode> failures = new ArrayList<>();
        // The executor gets no collaborators, because the test calls the getter's progress and
        // completion methods itself and nothing is sent.
        final DeviceInfoGetter getter = new DeviceInfoGetter(new TransactionExecutor(null, null, null, null));
        getter.deviceInfoCallback = new DeviceInfoGetter.IDeviceInfoCallback() {
            @Override
            public void onDeviceInfoAcquired(DeviceInfoDataset infoDataset) {
            }

            @Override
            public void onDeviceInfoAcquisitionFailed(EnumResponseCode responseCode) {
                // Records each failure so the test can check both the code and that exactly one
                // failure was reported.
                failures.add(responseCode);
            }
        };
        // Delivers four of four bytes, so these four bytes are the whole reply and much shorter
        // than a full device info dataset.
        getter.progressChanged(EnumOperationCode.GetDeviceInfo, 4, 4, new byte[] {100, 0, 0, 0});
        getter.onOperationRequested(EnumOperationCode.GetDeviceInfo);
        assertEquals(List.of(EnumResponseCode.InvalidParameter), failures);
    }
}
