/*
 * Sets up a one-shot UDP responder on loopback, points the finder's search destination at it, and
 * runs a real search. The responder thread records the first datagram it gets and answers with an
 * SSDP 200 response. The finder turns that reply into a local broadcast, which the test's receiver
 * collects. After polling the main looper for up to five seconds, the test checks the request
 * line, the ST header, and one discovered device with its location and uuid.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.scalar.webapi.lib.devicefinder.android.AndroidUpnpDeviceFinderFactory;
import com.draratro.scalar.webapi.lib.devicefinder.android.IntentDefinitions;
import com.draratro.scalar.webapi.lib.devicefinder.android.PDeviceInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An M-SEARCH to a UDP responder on this machine comes back as a "discovered" local broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpnpDeviceFinderTest {
    @Test
    public void searchAnswerBecomesDiscoveredBroadcast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<PDeviceInfo> found = new ArrayList<>();
        // Registered before the search so no broadcast is missed. Delivery goes through the main
        // looper, which the loop below idles.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                found.add(intent.getParcelableExtra(IntentDefinitions.EXTRA_DISCOVERED_DEVICE_INFO));
            }
        }, new IntentFilter(IntentDefinitions.ACTION_DEVICE_DISCOVERED));

        // Port 0 lets the system pick a free port, read back with getLocalPort(). The socket
        // closes when the try block ends.
        try (DatagramSocket responder = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // A one-element array lets the thread's lambda hand back the request. join() below
            // makes the write visible to this thread.
            String[] request = new String[1];
            Thread answer = new Thread(() -> {
                try {
                    DatagramPacket in = new DatagramPacket(new byte[2048], 2048);
                    responder.receive(in);
                    // Only in.getLength() bytes of the 2048-byte buffer are decoded.
                    request[0] = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                    byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\n"
                            + "LOCATION: http://127.0.0.1:64321/dd.xml\r\nST: ssdp:all\r\n"
                            + "USN: uuid:00000000-0000-0010-8000-aabbccddeeff::urn:schemas-upnp-org:device:Basic:1\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8);
                    // Answers the sender's own address and port, as an SSDP reply to an M-SEARCH
                    // goes back to the searching socket.
                    responder.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                } catch (Exception e) {
                    // An exception here ends only this thread. The test then fails on the checks
                    // below, since nothing was recorded.
                    throw new RuntimeException(e);
                }
            });
            answer.start();
            // A static setting, made before the finder is created, that sends the search to the
            // responder instead of the usual multicast address.
            UpnpDeviceFinderFactory.setSearchDestination("127.0.0.1", responder.getLocalPort());

            UpnpDeviceFinder finder = AndroidUpnpDeviceFinderFactory.createNewWithLocalBroadcast(context);
            // Target all is what puts the ST: ssdp:all header, checked below, into the request.
            finder.setProperties(finder.getProperties().setSearchTargetAll().setNwInterfaces("wlan0"));
            finder.search();
            answer.join(5000);
            // Each turn sleeps 100 ms and then runs the main looper, for at most 50 turns, until
            // the receiver has recorded a device.
            for (int i = 0; i < 50 && found.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Released before the assertions so a failing check does not leave the finder running.
            finder.release();

            assertTrue(request[0].startsWith("M-SEARCH * HTTP/1.1\r\n"));
            assertTrue(request[0].contains("ST: ssdp:all\r\n"));
            assertEquals(1, found.size());
            assertEquals("http://127.0.0.1:64321/dd.xml", found.get(0).location);
            // The uuid is the USN's part before the :: separator.
            assertEquals("uuid:00000000-0000-0010-8000-aabbccddeeff", found.get(0).uuid);
        }
    }
}
