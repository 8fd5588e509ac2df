/*
 * Each test starts a loopback HTTP server that answers every JSON-RPC POST by its method name,
 * then drives one GuideClient through open and three calls. Every callback pushes into one shared
 * queue, which the test thread polls with a five-second limit, so each call's answer is taken
 * before the next call starts. The open callback must be seen first, because the calls are only
 * made once the client reports it is open. The server is stopped after each test, so each test
 * gets a fresh port.
 */
package com.draratro.mexi.orb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draratro.mexi.orb.client.guide.GuideClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.guide.v1_0.ProtocolsHandler;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ServiceProtocol;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * JSON-RPC calls of a service client go as HTTP POSTs to a server on this machine; its "result"
 * reaches returnCb, its "error" [code, message] reaches handleStatus, and an answer with another
 * id is an illegal response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrbClientHttpTest {
    private HttpServer mServer;
    /**
     * Capacity 4 is enough because each step takes its item out before the next call, so at most
     * one item waits at a time; add would throw IllegalStateException on a full queue.
     */
    private final BlockingQueue<Object> mOut = new ArrayBlockingQueue<>(4);

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, which the test reads back when it builds the
        // client's URI.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/guide", exchange -> {
            JSONObject req;
            try {
                req = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Android's JSONException is checked and the handler may only throw IOException,
                // so a body that is not JSON is rethrown unchecked.
                throw new RuntimeException(e);
            }
            String method = req.optString("method");
            // optInt gives 0 when the request carries no id.
            int id = req.optInt("id");
            // The third branch answers with the request's id plus one, e.g. a request with id 3
            // gets an answer with id 4, which the client must not match to its call.
            String answer = "getServiceProtocols".equals(method)
                    ? "{\"result\":[[\"camera\",[\"xhrpost:jsonizer\"]]],\"id\":" + id + "}"
                    : "getVersions".equals(method)
                    ? "{\"error\":[40401,\"Camera is not ready.\"],\"id\":" + id + "}"
                    : "{\"result\":[],\"id\":" + (id + 1) + "}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Passing body.length sends a fixed-length body that the stream below must fill
            // exactly.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void resultAndErrorReachCallbacks() throws Exception {
        URI uri = URI.create("http://127.0.0.1:" + mServer.getAddress().getPort() + "/guide");
        GuideClient client = new GuideClient(uri, new SessionContext());
        client.open(new ConnectionHandler() {
            public void onOpen(OrbClient base) {
                mOut.add("open");
            }

            public void onClose(OrbClient base) {
            }
        });
        // Waits for the open callback before any call is made.
        assertEquals("open", mOut.poll(5, TimeUnit.SECONDS));

        client.getServiceProtocols(new ProtocolsHandler() {
            public void returnCb(ServiceProtocol[] result) {
                mOut.add(result);
            }

            public void handleStatus(int code, String message) {
                mOut.add(code);
            }
        });
        Object got = mOut.poll(5, TimeUnit.SECONDS);
        // The received object is the failure message, so a status code that arrives instead of the
        // array is shown.
        assertTrue(String.valueOf(got), got instanceof ServiceProtocol[]);
        assertEquals("camera", ((ServiceProtocol[]) got)[0].serviceName);
        assertEquals("xhrpost:jsonizer", ((ServiceProtocol[]) got)[0].protocols[0]);

        client.getVersions(new VersionHandler() {
            public void handleVersions(String[] versions) {
                mOut.add(versions);
            }

            public void handleStatus(int code, String message) {
                mOut.add(code + " " + message);
            }
        });
        assertEquals("40401 Camera is not ready.", mOut.poll(5, TimeUnit.SECONDS));

        client.getMethodTypes("camera", new MethodTypesHandler() {
            public void returnCb(com.draratro.mexi.webapi.MethodInfo[] methodInfo) {
                mOut.add(methodInfo);
            }

            public void handleStatus(int code, String message) {
                mOut.add(code);
            }
        });
        // getMethodTypes reaches the mismatched-id branch; handleStatus adds the code boxed as an
        // Integer, which equals the boxed toInt value.
        assertEquals(Status.ILLEGAL_RESPONSE.toInt(), mOut.poll(5, TimeUnit.SECONDS));
        client.close();
    }
}
