package com.draratro.playmemories.mobile.ptpip;

import static org.junit.Assert.assertEquals;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.devicelist.CameraBesidePhone;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import stubs.camera.StandInCamera;

/** A PTP-IP client whose initiator the stand-in camera on 127.0.0.1 refuses is told the rejection, not a failure of another kind. */
@RunWith(RobolectricTestRunner.class)
public class PtpIpSessionTest {
    private StandInCamera mCamera;
    private PtpIpClient mClient;

    /**
     * Runs after every test, failed ones included. The null checks cover the test that starts no
     * camera and any test that fails before its client exists.
     */
    @After
    public void tearDown() {
        if (mClient != null) {
            mClient.tearDown();
        }
        if (mCamera != null) {
            mCamera.stop();
        }
    }

    @Test
    public void refusedInitiatorIsReportedAsRejected() throws Exception {
        // The camera accepts one random initiator UUID and the client connects with another random
        // one, so the initiator is refused.
        mCamera = StandInCamera.start("offer=ptpip", "ptpInitiators=" + UUID.randomUUID());
        CompletableFuture<EnumReason> reason = new CompletableFuture<>();
        mClient = connect(UUID.randomUUID(), new Listener() {
            @Override
            public void onInitializationFailed(EnumReason enumReason) {
                reason.complete(enumReason);
            }
        });
        // Waits at most 20 seconds; a timeout throws TimeoutException and fails the test instead
        // of hanging.
        assertEquals(EnumReason.FailRejectedInitiator, reason.get(20, TimeUnit.SECONDS));
    }

    @Test
    public void cameraOutOfReachIsReportedAsFailure() throws Exception {
        // Either failure callback completes the future, so the test passes whichever of the two
        // the client reports.
        CompletableFuture<String> failure = new CompletableFuture<>();
        // No route leads to this address, so every connect fails at once and the retries run out.
        mClient = connect(UUID.randomUUID(), "255.255.255.255", new Listener() {
            @Override
            public void onConnectionFailed() {
                failure.complete("connection failed");
            }

            @Override
            public void onTransportErrorOccurred() {
                failure.complete("transport error");
            }
        });
        CameraBesidePhone.waitFor("the listener is told the camera cannot be reached", failure::isDone);
    }

    @Test
    public void flickerScanPressIsReportedForFlickerScan() throws Exception {
        mCamera = StandInCamera.start("offer=ptpip");
        CompletableFuture<Boolean> initialized = new CompletableFuture<>();
        mClient = connect(UUID.randomUUID(), new Listener() {
            @Override
            public void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
                initialized.complete(true);
            }
        });
        // The button is pressed only once onPtpInitialized has fired, so the press goes to an open
        // session.
        CameraBesidePhone.waitFor("the session is open", initialized::isDone);
        CompletableFuture<EnumButton> reported = new CompletableFuture<>();
        // Success and failure both complete the future with the button the client names. The
        // assertion therefore checks which button was reported, not whether the camera carried out
        // the press.
        mClient.pressButton(EnumButton.FlickerScan, new AbstractButton.IButtonCallback() {
            @Override
            public void onExecuted(EnumButton enumButton) {
                reported.complete(enumButton);
            }

            @Override
            public void onExecutionFailed(EnumButton enumButton, EnumResponseCode enumResponseCode) {
                reported.complete(enumButton);
            }
        });
        CameraBesidePhone.waitFor("the camera answers the press", reported::isDone);
        assertEquals(EnumButton.FlickerScan, reported.get());
    }

    static PtpIpClient connect(UUID initiator, PtpIpClient.IPtpIpClientListener listener) {
        return connect(initiator, "127.0.0.1", listener);
    }

    static PtpIpClient connect(UUID initiator, String address, PtpIpClient.IPtpIpClientListener listener) {
        App app = (App) RuntimeEnvironment.getApplication();
        PtpIpClient client = new PtpIpClient(app, initiator, "phone", address, false);
        // The listener is added before connect, so callbacks fired while the connection starts are
        // not missed.
        client.setUp();
        client.addListener(listener);
        client.connect(EnumFunctionMode.REMOTE_CONTROL_MODE);
        return client;
    }

    /**
     * Empty bodies for the listener callbacks, so each test overrides only the ones it waits on
     * and ignores the rest.
     */
    static class Listener implements PtpIpClient.IPtpIpClientListener {
        public void onConnectionFailed() {
        }

        public void onInitializationFailed(EnumReason reason) {
        }

        public void onMtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset, EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> supportedObjectProps, EnumMap<EnumObjectPropCode, ObjectPropDescDataset> objectPropDescDatasets) {
        }

        public void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
        }

        public void onTerminated() {
        }

        public void onTransportErrorOccurred() {
        }
    }
}
