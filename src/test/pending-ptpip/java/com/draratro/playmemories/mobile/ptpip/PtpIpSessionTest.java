package com.draratro.playmemories.mobile.ptpip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * A PTP-IP session opens against a small camera peer on 127.0.0.1: both connections are
 * initialized, the session sequence runs one transaction at a time, and the property info the
 * peer sends comes back to the client's listener. A refused initiator ends in the rejection.
 */
@RunWith(RobolectricTestRunner.class)
public class PtpIpSessionTest {
    private ServerSocket mServer;
    private PtpIpClient mClient;

    @After
    public void tearDown() throws IOException {
        if (mClient != null) {
            mClient.tearDown();
        }
        mServer.close();
    }

    @Test
    public void sessionOpensAndPropertyInfoComesBack() throws Exception {
        CompletableFuture<LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>> properties = new CompletableFuture<>();
        startPeer(false);
        mClient = connect(new Listener() {
            @Override
            public void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset deviceInfoDataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets) {
                assertTrue(deviceInfoDataset.mDevicePropCodes.contains(EnumDevicePropCode.FNumber));
                properties.complete(datasets);
            }
        });
        DevicePropInfoDataset fNumber = properties.get(20, TimeUnit.SECONDS).get(EnumDevicePropCode.FNumber);
        assertNotNull(fNumber);
        assertEquals(280, fNumber.mCurrentValue);
    }

    @Test
    public void refusedInitiatorIsReportedAsRejected() throws Exception {
        CompletableFuture<EnumReason> reason = new CompletableFuture<>();
        startPeer(true);
        mClient = connect(new Listener() {
            @Override
            public void onInitializationFailed(EnumReason enumReason) {
                reason.complete(enumReason);
            }
        });
        assertEquals(EnumReason.FailRejectedInitiator, reason.get(20, TimeUnit.SECONDS));
    }

    private PtpIpClient connect(Listener listener) {
        App app = (App) RuntimeEnvironment.getApplication();
        PtpIpClient client = new PtpIpClient(app, UUID.randomUUID(), "phone", "127.0.0.1", false);
        client.setUp();
        client.addListener(listener);
        client.connect(EnumFunctionMode.REMOTE_CONTROL_MODE);
        return client;
    }

    /** The camera side: PTP-IP on TCP port 15740 of this machine. */
    private void startPeer(final boolean refuse) throws IOException {
        mServer = new ServerSocket();
        mServer.setReuseAddress(true);
        mServer.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 15740));
        Thread thread = new Thread(() -> {
            try {
                Socket command = mServer.accept();
                DataInputStream in = new DataInputStream(command.getInputStream());
                OutputStream out = command.getOutputStream();
                readPacket(in);
                if (refuse) {
                    out.write(packet(5, le(4).putInt(EnumReason.FailRejectedInitiator.mValue)));
                    return;
                }
                ByteBuffer ack = le(4 + 16 + 14 + 4).putInt(1).putLong(1).putLong(2);
                for (char c : "Camera".toCharArray()) {
                    ack.putChar(c);
                }
                out.write(packet(2, ack.putChar((char) 0).putInt(0x00010000)));
                Socket event = mServer.accept();
                readPacket(new DataInputStream(event.getInputStream()));
                event.getOutputStream().write(packet(4, le(0)));
                startProbeResponder(event);
                while (true) {
                    ByteBuffer request = readPacket(in);
                    request.getInt();
                    int code = request.getShort() & 0xFFFF;
                    int transactionId = request.getInt();
                    ByteBuffer data = null;
                    int response = 0x2001;
                    if (code == 0x9202) {
                        data = le(2 + 4 + 2 + 4).putShort((short) 200).putInt(1).putShort((short) 0x5007).putInt(0);
                    } else if (code == 0x9209) {
                        data = le(8 + 2 + 2 + 1 + 1 + 2 + 2 + 1).putLong(1).putShort((short) 0x5007).putShort((short) 4)
                                .put((byte) 1).put((byte) 1).putShort((short) 280).putShort((short) 280).put((byte) 0);
                    } else if (code == 0x1001) {
                        response = 0x2005;
                    }
                    if (data != null) {
                        out.write(packet(9, le(12).putInt(transactionId).putLong(data.capacity())));
                        out.write(packet(12, le(4 + data.capacity()).putInt(transactionId).put(data.array())));
                    }
                    out.write(packet(7, le(6).putShort((short) response).putInt(transactionId)));
                }
            } catch (IOException e) {
                // the test ended and closed the server
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static void startProbeResponder(final Socket event) {
        Thread thread = new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(event.getInputStream());
                while (true) {
                    readPacket(in);
                    event.getOutputStream().write(packet(14, le(0)));
                }
            } catch (IOException e) {
                // closed
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] packet(int type, ByteBuffer payload) {
        return le(8 + payload.capacity()).putInt(8 + payload.capacity()).putInt(type).put(payload.array()).array();
    }

    /** Reads one packet and returns its payload (after the length and type). */
    private static ByteBuffer readPacket(DataInputStream in) throws IOException {
        byte[] header = new byte[8];
        in.readFully(header);
        int length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt();
        byte[] payload = new byte[length - 8];
        in.readFully(payload);
        return ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static class Listener implements PtpIpClient.IPtpIpClientListener {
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
