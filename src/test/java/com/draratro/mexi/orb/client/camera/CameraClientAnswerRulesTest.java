/*
 * Tests of the camera client's answer rules, each run against a loopback server whose reply body
 * is set by the test just before the call it checks. The request's id is copied into that body, so
 * the only thing being tested is the shape of the reply. The client is opened in the setup and its
 * open callback is awaited, so every test starts with a connected client. Callbacks, including
 * reflection proxies for the getEvent versions, all feed one queue that is polled with a
 * five-second limit. Teardown closes the client before stopping the server.
 */
package com.draratro.mexi.orb.client.camera;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.draratro.mexi.orb.client.ConnectionHandler;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The camera client's rules for what a camera answers: result arrays of another length, entries
 * a getEvent 1.8 entry missing a key its converter requires, and "error"/"status" arrays.
 * Each call is answered with the body the test sets, its "%d" being the request's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraClientAnswerRulesTest {
    private HttpServer mServer;
    /**
     * Volatile because the test thread writes it and the server's handler thread reads it.
     */
    private volatile String mAnswer;
    private final BlockingQueue<Object> mOut = new ArrayBlockingQueue<>(4);
    private CameraClient mClient;

    @Before
    public void open() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/camera", exchange -> {
            // The greedy pattern keeps the digits after the last "id":, e.g. a request body ending
            // in "id":7} becomes "7". If nothing matches, the whole body is left unchanged.
            final String id = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"id\":(\\d+).*", "$1");
            // A literal replacement, not String.format, so every "%d" in the answer takes the id
            // and other text is left as it is.
            final byte[] body = mAnswer.replace("%d", id).getBytes(StandardCharsets.UTF_8);
            // Asks the client to close the connection after this answer rather than reuse it.
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        mServer.start();
        mClient = new CameraClient(URI.create("http://127.0.0.1:" + mServer.getAddress().getPort() + "/camera"), new SessionContext());
        mClient.open(new ConnectionHandler() {
            public void onOpen(OrbClient base) {
                mOut.add("open");
            }

            public void onClose(OrbClient base) {
            }
        });
        assertEquals("open", mOut.poll(5, TimeUnit.SECONDS));
    }

    @After
    public void close() {
        mClient.close();
        mServer.stop(0);
    }

    @Test
    public void resultOfAnotherLengthIsIllegal() throws Exception {
        // The callback takes a name and a version, but this result has one element, so the client
        // must report a status and not call returnCb.
        mAnswer = "{\"result\":[\"Stand-in SR/2.0\"],\"id\":%d}";
        mClient.getApplicationInfo(new GetApplicationInfoCallback() {
            public void returnCb(String name, String version) {
                mOut.add(version);
            }

            public void handleStatus(int code, String message) {
                mOut.add(code);
            }
        });
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), mOut.poll(5, TimeUnit.SECONDS));

        // A version 1.0 getEvent result of 34 nulls; at -1 leaves every slot null, so only the
        // array length decides the outcome.
        mAnswer = "{\"result\":" + entries(34, -1, null) + ",\"id\":%d}";
        mClient.getEvent(false, event(com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback.class, 1));
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), mOut.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void entryMissingARequiredKeyMakesTheAnswerIllegal() throws Exception {
        // A version 1.8 result of 84 entries whose slot 36 is the zoom entry; the test expects the
        // whole answer to be rejected, not just that one entry left out.
        mAnswer = "{\"result\":" + entries(84, 36, "{\"type\":\"zoomSetting\",\"candidate\":[\"Optical Zoom Only\"]}") + ",\"id\":%d}";
        mClient.getEvent(false, event(com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback.class, 36));
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), mOut.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void errorAndStatusArrays() throws Exception {
        // A "status" array is handled like "error": its code and message reach handleStatus.
        mAnswer = "{\"status\":[40401,\"Camera is not ready.\"],\"id\":%d}";
        mClient.getApplicationInfo(new GetApplicationInfoCallback() {
            public void returnCb(String name, String version) {
                mOut.add(version);
            }

            public void handleStatus(int code, String message) {
                mOut.add(code + " " + message);
            }
        });
        assertEquals("40401 Camera is not ready.", mOut.poll(5, TimeUnit.SECONDS));

        // An error array that holds only a code, with no message, is expected to become an illegal
        // response rather than code 3.
        mAnswer = "{\"error\":[3],\"id\":%d}";
        mClient.getEvent(false, event(com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback.class, 1));
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), mOut.poll(5, TimeUnit.SECONDS));
    }

    /** A getEvent result of n entries, all null but the one at index at. */
    private static String entries(final int n, final int at, final String entry) {
        // toArray gives a mutable copy, so one slot can then be replaced.
        final String[] all = Collections.nCopies(n, "null").toArray(new String[0]);
        if (at >= 0) {
            all[at] = entry;
        }
        // For example, entries(3, 1, "{}") gives "[null,{},null]".
        return "[" + String.join(",", all) + "]";
    }

    /** A getEvent callback of the given version that hands on the entry at index, or the status code. */
    private <T> T event(final Class<T> type, final int index) {
        // Each interface method goes through this handler: handleStatus passes on its code, and
        // any other method passes on its argument at index. Returning null is enough for the void
        // callbacks.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            mOut.add(method.getName().equals("handleStatus") ? args[0] : args[index]);
            return null;
        }));
    }
}
