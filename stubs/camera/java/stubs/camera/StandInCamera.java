// Stand-in for a camera (a device). No camera can be had here, so this small program plays one on
// 127.0.0.1 for the app's own client code: it holds state (settings, pictures, recording/live-view status)
// and computes every answer from the request and that state.
//
// Start it from a test:
//     StandInCamera cam = StandInCamera.start("offer=remote", "http=0", "ssdp=0", "ptp=0");
//     ... cam.location(), cam.ssdpPort(), cam.httpPort(), cam.ptpPort() ...
//     cam.stop();
// or from the command line (after `mvn -q test-compile`):
//     java -cp target/test-classes:target/classes stubs.camera.StandInCamera offer=remote http=8080 ssdp=1900
// (the command prints the ports and the description URL, and runs until killed).
//
// Options (key=value; every port 0 = a free port):
//   offer=remote|contents|pull|push|ptpip|sync|pairing   what the camera offers; several joined by ',' (the first
//          is the default function): remote = JSON-RPC remote shooting, contents = JSON-RPC contents transfer
//          (avContent), pull = DLNA ContentDirectory, push = XPushList (with the ContentDirectory holding its push root), ptpip = PTP-IP (X_PTP_Information),
//          sync / pairing = contentSync service in Sync / Pairing mode. Default remote.
//   services=camera,system,avContent       the WebAPI services listed in the description (contentSync,system for
//          sync/pairing); add accessControl or appControl to have the app use those
//   http=0  ssdp=0  ptp=15740               ports (ptp is only opened for offer ptpip)
//   host=127.0.0.1  the loopback address served on (another 127.x.y.z lets two PTP-IP cameras share port 15740)
//   name=Stand-in Camera  model=...  mac=<12 hex digits>  pictures=4 (generated pictures at start)
//   dayPictures=0  more generated pictures, all taken on one day (two days ago), a minute apart
//   app=Stand-in SR/2.0  appVersion=2.1.0  (getApplicationInfo)
//   ptpInitiators=<GUID,...>  the only initiators the PTP-IP side accepts (others get InitFail); default any
//   ptpServerVersion=2.0  ptpPairing=NotNecessary  ptpMediaServer=Enable  ptpRemoteControl=Enable  (X_PTP_Information;
//          below server version 3.0 the app takes PTP-IP remote shooting and ignores the flags)
//   serverType=Control with Smartphone  serverVersion=2.0  (X_ServerType / X_ServerVersion of a WebAPI camera; the
//          AP multi modes take only that type at 2.0 or later, tethering multi only the others)
//   <setting>=current,other,...  a string setting's current value and candidates, e.g. exposureMode=Aperture,Manual
//   lostOn=actTakePicture  the camera goes away (every server closes) when asked this method, without answering
//   did=full  eventVersions=1.0   the DigitalImaging description also carries the WebAPI's current information
//          (versions, method types with getEvent at eventVersions, application info, current event)
//   locationInfo=1.1  the DigitalImaging description lists the Bluetooth function LocationInfoFromSmartPhone at this
//          version (1.0 or 1.1), as a camera that takes the phone's location over Bluetooth describes itself
//
// Serves: UDP SSDP responder (answers M-SEARCH with LOCATION http://127.0.0.1:<http>/dd.xml); over HTTP
// /dd.xml (device description), /did.xml (DigitalImaging description), POST /webapi/<service> (JSON-RPC:
// camera, system, avContent, accessControl, appControl, contentSync), GET /liveview (endless live-view stream) and
// /liveview/single (one payload), GET /ptp/liveview (the PTP-IP camera's HTTP live view, also named by
// the LiveViewUrl property), GET /contents/<file> (pictures, TN_<file> thumbnails), POST
// /upnp/control/ContentDirectory and /upnp/control/XPushList (SOAP); PTP-IP on TCP (see PtpIp).
package stubs.camera;

import com.draratro.scalar.webapi.lib.devicefinder.SearchTarget;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInCamera {
    /** The maker's URN prefix, taken from the app's own search target ("urn:schemas-<maker>-com"). */
    static final String MAKER_URN = SearchTarget.SCALAR.substring(0, SearchTarget.SCALAR.indexOf(":service:"));
    static final String SCALAR = MAKER_URN + ":service:ScalarWebAPI:1";
    static final String PUSH = MAKER_URN + ":service:XPushList:1";
    static final String DIGITAL_IMAGING = MAKER_URN + ":service:DigitalImaging:1";
    private static final AtomicInteger INSTANCES = new AtomicInteger();

    final Map<String, String> options = new LinkedHashMap<>();
    final List<String> offers;
    final String friendlyName;
    final String modelName;
    final String mac;
    final String uuid;
    private HttpServer http;
    private ExecutorService pool;
    private DatagramSocket ssdp;
    private Thread ssdpThread;
    private PtpIp ptp;
    Contents contents;
    WebApi webApi;
    private volatile boolean running;

    private StandInCamera(String... opts) {
        for (String o : opts) {
            int eq = o.indexOf('=');
            options.put(eq < 0 ? o : o.substring(0, eq), eq < 0 ? "true" : o.substring(eq + 1));
        }
        offers = Arrays.asList(opt("offer", "remote").split(","));
        int n = INSTANCES.incrementAndGet();
        friendlyName = opt("name", "Stand-in Camera" + (n > 1 ? " " + n : ""));
        String maker = MAKER_URN.substring("urn:schemas-".length(), MAKER_URN.length() - "-com".length());
        modelName = opt("model", Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + "ImagingDevice");
        mac = opt("mac", String.format("02005e%06x", (ProcessHandle.current().pid() * 31 + n) & 0xffffff));
        uuid = "00000000-0005-0010-8000-" + mac.toLowerCase(Locale.ROOT);
    }

    String opt(String key, String fallback) {
        String v = options.get(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** Starts a stand-in camera with the given key=value options (see the top of this file). */
    public static StandInCamera start(String... options) throws IOException {
        StandInCamera c = new StandInCamera(options);
        c.open();
        return c;
    }

    public static void main(String[] args) throws Exception {
        StandInCamera c = start(args);
        System.out.println("stand-in camera: offers " + c.offers + ", description " + c.location() + ", ssdp udp "
                + c.ssdpPort() + ", http " + c.httpPort() + (c.ptp != null ? ", ptp-ip tcp " + c.ptpPort() : ""));
        Runtime.getRuntime().addShutdownHook(new Thread(c::stop));
        Thread.currentThread().join();
    }

    private void open() throws IOException {
        System.setProperty("java.awt.headless", "true");
        running = true;
        http = HttpServer.create(new InetSocketAddress(host(), Integer.parseInt(opt("http", "0"))), 16);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-camera");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        contents = new Contents(baseUrl(), PUSH, Integer.parseInt(opt("pictures", "4")));
        for (int k = 0; k < Integer.parseInt(opt("dayPictures", "0")); k++) {
            contents.add(java.time.LocalDate.now().minusDays(2).atTime(12, 0).plusMinutes(k));
        }
        webApi = new WebApi(this, contents, opt("app", "Stand-in SR/2.0"), opt("appVersion", "2.1.0"),
                offers.get(0).equals("contents"));
        http.createContext("/", this::serve);
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress(host(), Integer.parseInt(opt("ssdp", "0"))));
        ssdpThread = new Thread(this::answerSearches, "stand-in-camera-ssdp");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
        if (offers.contains("ptpip")) {
            ptp = new PtpIp(this, Integer.parseInt(opt("ptp", "15740")));
        }
    }

    /** Stops every server of this stand-in. */
    public void stop() {
        running = false;
        if (ssdp != null) {
            ssdp.close();
        }
        if (http != null) {
            http.stop(0);
        }
        if (ptp != null) {
            ptp.close();
        }
        if (pool != null) {
            pool.shutdownNow();
        }
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    /** The PTP-IP TCP port, or -1 when the camera does not offer PTP-IP. */
    public int ptpPort() {
        return ptp == null ? -1 : ptp.port();
    }

    public String baseUrl() {
        return "http://" + host().getHostAddress() + ":" + httpPort();
    }

    /** The loopback address it serves on: 127.0.0.1 unless the "host" option names another (two PTP-IP cameras need two, on its fixed port). */
    InetAddress host() {
        try {
            return InetAddress.getByName(opt("host", "127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The device description URL, as the SSDP answer's LOCATION gives it. */
    public String location() {
        return baseUrl() + "/dd.xml";
    }

    String liveviewUrl() {
        return baseUrl() + "/liveview";
    }

    // ---- SSDP ----

    private List<String> searchTargets() {
        List<String> l = new ArrayList<>(Arrays.asList("upnp:rootdevice", "uuid:" + uuid));
        if (offers.contains("remote") || offers.contains("contents") || offers.contains("sync") || offers.contains("pairing")) {
            l.add(SCALAR);
        }
        if (offers.contains("pull")) {
            l.add("urn:schemas-upnp-org:device:MediaServer:1");
            l.add(Contents.CDS);
        }
        if (offers.contains("push")) {
            l.add(PUSH);
        }
        l.add(DIGITAL_IMAGING);
        return l;
    }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                ssdp.receive(p);
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                continue;
            }
            String msg = new String(p.getData(), 0, p.getLength(), StandardCharsets.US_ASCII);
            if (!msg.startsWith("M-SEARCH")) {
                continue;
            }
            String st = header(msg, "ST");
            for (String target : searchTargets()) {
                if (st != null && !st.isEmpty() && !st.equals("ssdp:all") && !st.equals(target)) {
                    continue;
                }
                String usn = target.startsWith("uuid:") ? target : "uuid:" + uuid + "::" + target;
                String reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT: \r\nLOCATION: " + location()
                        + "\r\nSERVER: Stand-in UPnP/1.0 Camera/1.0\r\nST: " + target + "\r\nUSN: " + usn + "\r\n\r\n";
                byte[] out = reply.getBytes(StandardCharsets.US_ASCII);
                try {
                    ssdp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                } catch (IOException e) {
                    break;
                }
            }
        }
    }

    private static String header(String msg, String name) {
        for (String line : msg.split("\r?\n")) {
            int c = line.indexOf(':');
            if (c > 0 && line.substring(0, c).trim().equalsIgnoreCase(name)) {
                return line.substring(c + 1).trim();
            }
        }
        return null;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/dd.xml")) {
                send(ex, 200, "text/xml; charset=\"utf-8\"", deviceDescription().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/did.xml")) {
                send(ex, 200, "text/xml; charset=\"utf-8\"", digitalImagingDescription().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/webapi/") && method.equals("POST")) {
                String request = body(ex);
                if (request.contains("\"" + opt("lostOn", "-") + "\"")) {
                    stop(); // it goes away without answering
                    return;
                }
                String answer = webApi.handle(path.substring("/webapi/".length()), request);
                send(ex, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/liveview")) {
                streamLiveview(ex);
            } else if (path.equals("/ptp/liveview") && ptp != null) {
                streamPtpLiveview(ex);
            } else if (path.equals("/liveview/single")) {
                send(ex, 200, "application/octet-stream", Contents.liveviewPayload(1, 0, frame(0), 0));
            } else if (path.startsWith("/contents/")) {
                byte[] file = contents.file(path.substring("/contents/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.US_ASCII));
                } else {
                    send(ex, 200, "image/jpeg", method.equals("HEAD") ? null : file);
                }
            } else if (path.startsWith("/upnp/control/") && method.equals("POST")) {
                String action = ex.getRequestHeaders().getFirst("SOAPACTION");
                String answer = action == null ? null : contents.soap(action, body(ex));
                if (answer == null) {
                    send(ex, 500, "text/xml", "<error>invalid action</error>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/xml; charset=\"utf-8\"", answer.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            }
        } finally {
            ex.close();
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        if (data == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** One live-view frame: a generated picture showing the frame number and the current settings. */
    byte[] frame(int n) {
        return Contents.jpeg(320, 240, friendlyName, "frame " + n, n / 10);
    }

    /**
     * The endless live-view stream: one JPEG payload about every 100 ms until the client goes away, each
     * followed by a frame-information payload while the app has asked for frame info (setLiveviewFrameInfo).
     */
    private void streamLiveview(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int n = 0; running; n++) {
                out.write(Contents.liveviewPayload(1, n & 0xffff, frame(n), 0));
                List<int[]> frames = webApi.focusFrames();
                if (frames != null) {
                    out.write(Contents.liveviewPayload(2, n & 0xffff, Contents.frameInfo(frames), 16));
                }
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // the client closed the stream, or the stand-in stops
        }
    }

    /** The PTP-IP camera's HTTP live view: frames of a uint32 LE length and a LiveViewDataset, about every 100 ms. */
    private void streamPtpLiveview(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            while (running) {
                byte[] frame = ptp.liveview();
                int n = frame.length;
                out.write(new byte[] {(byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)});
                out.write(frame);
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            // the client closed the stream, or the stand-in stops
        }
    }

    // ---- descriptions ----

    String deviceDescription() {
        boolean sync = offers.contains("sync") || offers.contains("pairing");
        boolean webapi = offers.contains("remote") || offers.contains("contents") || sync;
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\" "
                + "xmlns:av=\"" + MAKER_URN + ":av\">\n"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>\n<device>\n"
                + "<deviceType>urn:schemas-upnp-org:device:" + (offers.contains("pull") ? "MediaServer" : "Basic") + ":1</deviceType>\n"
                + "<friendlyName>" + friendlyName + "</friendlyName>\n<manufacturer>Stand-in</manufacturer>\n"
                + "<modelName>" + modelName + "</modelName>\n<UDN>uuid:" + uuid + "</UDN>\n<serviceList>\n");
        if (webapi) {
            s.append(service(SCALAR, "ScalarWebAPI", "", "", ""));
        }
        if (offers.contains("pull") || offers.contains("push")) { // a pushing camera is browsed from its push root
            s.append(service(Contents.CDS, "ContentDirectory", "/upnp/ContentDirectory.xml", "/upnp/control/ContentDirectory", ""));
        }
        if (offers.contains("push")) {
            s.append(service(PUSH, "XPushList", "/upnp/XPushList.xml", "/upnp/control/XPushList", ""));
        }
        s.append(service(DIGITAL_IMAGING, "DigitalImaging", "/did.xml", "", ""));
        s.append("</serviceList>\n");
        if (webapi) {
            s.append("<av:X_ScalarWebAPI_DeviceInfo>\n<av:X_ScalarWebAPI_Version>1.0</av:X_ScalarWebAPI_Version>\n"
                    + "<av:X_ScalarWebAPI_ServiceList>\n");
            for (String svc : opt("services", sync && !offers.contains("remote") ? "contentSync,system" : "camera,system,avContent").split(",")) {
                s.append("<av:X_ScalarWebAPI_Service><av:X_ScalarWebAPI_ServiceType>").append(svc)
                        .append("</av:X_ScalarWebAPI_ServiceType><av:X_ScalarWebAPI_ActionList_URL>").append(baseUrl())
                        .append("/webapi</av:X_ScalarWebAPI_ActionList_URL><av:X_ScalarWebAPI_AccessType/></av:X_ScalarWebAPI_Service>\n");
            }
            s.append("</av:X_ScalarWebAPI_ServiceList>\n<av:X_ScalarWebAPI_LiveView_URL>").append(liveviewUrl())
                    .append("</av:X_ScalarWebAPI_LiveView_URL>\n<av:X_ScalarWebAPI_LiveView_Single_URL>").append(liveviewUrl())
                    .append("/single</av:X_ScalarWebAPI_LiveView_Single_URL>\n");
            if (sync) {
                s.append("<av:X_ScalarWebAPI_ContentSync_Mode>").append(offers.contains("pairing") ? "Pairing" : "Sync")
                        .append("</av:X_ScalarWebAPI_ContentSync_Mode>\n");
            }
            if (offers.size() > 1 || offers.get(0).equals("contents")) {
                s.append("<av:X_ScalarWebAPI_DefaultFunction>")
                        .append(offers.get(0).equals("contents") ? "ContentsTransfer" : "RemoteShooting")
                        .append("</av:X_ScalarWebAPI_DefaultFunction>\n");
            }
            s.append("</av:X_ScalarWebAPI_DeviceInfo>\n");
        }
        return s.append("</device>\n</root>\n").toString();
    }

    private static String service(String type, String id, String scpd, String control, String event) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>urn:upnp-org:serviceId:" + id
                + "</serviceId><SCPDURL>" + scpd + "</SCPDURL><controlURL>" + control + "</controlURL><eventSubURL>"
                + event + "</eventSubURL></service>\n";
    }

    String digitalImagingDescription() {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                + "<X_DigitalImagingDeviceInfo>\n<X_DeviceInfo><X_ModelName>" + friendlyName + "</X_ModelName>"
                + "<X_FirmwareVersion>1.00</X_FirmwareVersion><X_Category>ILCE</X_Category>");
        if (offers.contains("ptpip")) {
            s.append("<X_ServerVersion>").append(opt("ptpServerVersion", "2.0")).append("</X_ServerVersion>");
        } else if (offers.contains("remote") || offers.contains("contents") || options.containsKey("serverType")) {
            s.append("<X_ServerType>").append(opt("serverType", "Control with Smartphone")).append("</X_ServerType>")
                    .append("<X_ServerVersion>").append(opt("serverVersion", "2.0")).append("</X_ServerVersion>");
        }
        s.append("</X_DeviceInfo>\n");
        if (options.containsKey("locationInfo")) {
            s.append("<X_DeviceCapability><X_Bluetooth_4.0><X_Function name=\"LocationInfoFromSmartPhone\" version=\"")
                    .append(opt("locationInfo", "1.0")).append("\"/></X_Bluetooth_4.0></X_DeviceCapability>\n");
        }
        if (opt("did", "").equals("full") && (offers.contains("remote") || offers.contains("contents"))) {
            s.append(webApi.currentInformation(Arrays.asList(opt("services", "camera,system,avContent").split(",")),
                    opt("eventVersions", "1.0")));
        }
        if (offers.contains("ptpip")) {
            s.append("<X_PTP_Information><X_PTP_Versions>1.0</X_PTP_Versions>")
                    .append("<X_PTP_PairingNecessity>").append(opt("ptpPairing", "NotNecessary")).append("</X_PTP_PairingNecessity>")
                    .append("<X_PTP_MediaServerSupport>").append(opt("ptpMediaServer", "Enable")).append("</X_PTP_MediaServerSupport>")
                    .append("<X_PTP_RemoteControlSupport>").append(opt("ptpRemoteControl", "Enable"))
                    .append("</X_PTP_RemoteControlSupport></X_PTP_Information>\n");
        }
        return s.append("</X_DigitalImagingDeviceInfo>\n</root>\n").toString();
    }
}
