// Stand-in for a camera (a device): its PTP-IP side on TCP (127.0.0.1, the "ptp" option, 15740 by default).
// Packets are little-endian: uint32 length (incl. the 8-byte header), uint32 type (1 InitCommandRequest,
// 2 InitCommandAck, 3 InitEventRequest, 4 InitEventAck, 5 InitFail, 6 OperationRequest, 7 OperationResponse,
// 8 Event, 9 StartData, 10 Data, 12 EndData, 13 ProbeRequest, 14 ProbeResponse). One operation at a time per
// command connection, with its data phase (in: StartData + EndData; out: read StartData, Data*, EndData).
// Operations: standard PTP session/device/storage/object ones (a picture's thumbnail also as its vendor object
// property 0xD8B1), and the vendor SDIO_* set (OpenSession,
// Connect, GetExtDeviceInfo, GetAllExtDevicePropInfo, SetExtDevicePropValue, ControlDevice, FreeObjectHandle,
// GetPartialLargeObject). State: a device property table (code -> type, current value, candidates); S1/S2
// buttons shoot a picture into the shared contents, announced by ShootingFileInfo (0x8000 | pending) and an
// SDIE_ObjectPropChanged (0xC203) event; handle 0xFFFFC001 is the postview, 0xFFFFC002 a live-view frame,
// 0xFFFFC004 the camera-setting file (GetObject gives the settable properties, SendObject sets them), 0xFFFFC005
// the FTP-setting file (kept under the password SDIO_SetFtpSettingFilePassword last gave; read back only under the
// same one); a setting file sent is answered by its read-result event (0xC209 / 0xC20A: 1 OK, 3 wrong password).
package stubs.camera;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Listens on one socket and starts a thread for each accepted connection. Each such connection
 * becomes either a command connection or an event connection that only answers probes. Operations
 * run in operate under this object's lock and share the property table, the session flag and the
 * list of waiting postviews. Changes are reported as events to every open event connection. Day
 * folders and picture handles are worked out again on each call from the shared contents, so a
 * folder handle comes from a capture date and a picture handle is the picture's number.
 */
final class PtpIp {
    static final int OK = 0x2001, GENERAL_ERROR = 0x2002, SESSION_NOT_OPEN = 0x2003, NOT_SUPPORTED = 0x2005,
            INVALID_HANDLE = 0x2009, PROP_NOT_SUPPORTED = 0x200A, INVALID_PROP_VALUE = 0x201C, SESSION_ALREADY_OPEN = 0x201E;
    static final int STILL = 0xFFFFC001, LIVEVIEW = 0xFFFFC002, SETTING_FILE = 0xFFFFC004, FTP_FILE = 0xFFFFC005;
    static final int UINT8 = 2, INT16 = 3, UINT16 = 4, UINT32 = 6;
    static final int SHOOTING_FILE_INFO = 0xD215, FOCUS_INDICATION = 0xD213, MOVIE_RECORDING_STATE = 0xD21D,
            REMAINING_SHOTS = 0xD249;
    static final int STORAGE_ID = 0x00010001;

    /** One device property: PTP data type, settable or not, current value (text for STR), candidates. */
    static final class Prop {
        final int type;
        final boolean settable;
        long current;
        final long[] candidates;
        String text;

        Prop(int type, boolean settable, long current, long... candidates) {
            this.type = type;
            this.settable = settable;
            this.current = current;
            this.candidates = candidates;
        }
    }

    private final StandInCamera camera;
    private final ServerSocket server;
    private final Map<Integer, Prop> props = new LinkedHashMap<>();
    private final List<Socket> sockets = new ArrayList<>();
    private final List<OutputStream> eventStreams = new ArrayList<>();
    private final UUID guid = UUID.randomUUID();
    private final List<Contents.Picture> postviews = new ArrayList<>();
    private boolean sessionOpen;
    /** The FTP settings (server, user) and the password the last SDIO_SetFtpSettingFilePassword gave. */
    private String ftpSettings = "server=127.0.0.1;user=camera", ftpPassword = "";
    private int connections;
    private int eventTid;

    PtpIp(StandInCamera camera, int port) throws IOException {
        this.camera = camera;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(camera.host(), port));
        props.put(0x5007, new Prop(UINT16, true, 400, 280, 400, 560, 800, 1100)); // FNumber
        props.put(0x5010, new Prop(INT16, true, 0, -1000, -700, -300, 0, 300, 700, 1000)); // ExposureBiasCompensation
        props.put(0xD20D, new Prop(UINT32, true, 0x0001007DL, 0x000103E8L, 0x000101F4L, 0x000100FAL, 0x0001007DL,
                0x0001003CL, 0x0001001EL)); // ShutterSpeed, numerator << 16 | denominator
        props.put(0xD21E, new Prop(UINT32, true, 0x00FFFFFFL, 0x00FFFFFFL, 100, 200, 400, 800, 1600)); // ISOSensitivity
        props.put(0x5005, new Prop(UINT16, true, 2, 2, 4, 6, 7)); // WhiteBalance
        props.put(0x500A, new Prop(UINT16, true, 2, 1, 2)); // FocusMode
        props.put(0x500C, new Prop(UINT16, true, 2, 1, 2, 3)); // FlashMode
        props.put(0x500E, new Prop(UINT16, true, 2, 1, 2, 3, 4)); // ExposureProgramMode
        props.put(0x5013, new Prop(UINT16, true, 1, 1, 2)); // StillCaptureMode
        props.put(0xD211, new Prop(UINT8, true, 1, 1, 2, 3, 4)); // AspectRatio
        props.put(0xD203, new Prop(UINT8, true, 1, 1, 2, 3)); // ImageSize
        props.put(0xD252, new Prop(UINT8, true, 2, 1, 2, 3, 4)); // JPEGQuality
        props.put(0xD253, new Prop(UINT8, true, 1, 1, 2, 3)); // FileFormatStill
        props.put(0xD222, new Prop(UINT16, true, 17, 1, 16, 17)); // StillImageSaveDestination
        props.put(0xD20E, new Prop(UINT8, false, 5)); // BatteryLevelIndicator
        props.put(FOCUS_INDICATION, new Prop(UINT8, false, 1));
        props.put(SHOOTING_FILE_INFO, new Prop(UINT16, false, 0));
        props.put(MOVIE_RECORDING_STATE, new Prop(UINT8, false, 1));
        props.put(0xD264, new Prop(UINT8, false, 0)); // RemoteControlRestrictionStatus: None
        props.put(0xD248, new Prop(UINT8, false, 1)); // MediaSLOT1Status
        props.put(REMAINING_SHOTS, new Prop(UINT32, false, 9999));
        props.put(0xD295, new Prop(UINT8, false, 1)); // ContentsTransferEnableStatus: Enable
        props.put(0xD221, new Prop(UINT8, false, 1)); // LiveViewStatus: supported and enabled
        props.put(0xD271, new Prop(UINT8, false, 2)); // CameraSettingSaveOperation: Enable
        props.put(0xD272, new Prop(UINT8, false, 2)); // CameraSettingReadOperation: Enable
        props.put(0xD274, new Prop(UINT8, false, 2)); // FTPSettingSaveOperation: Enable
        props.put(0xD275, new Prop(UINT8, false, 2)); // FTPSettingReadOperation: Enable
        Prop url = new Prop(STR, false, 0);
        url.text = camera.baseUrl() + "/ptp/liveview";
        props.put(0xD278, url); // LiveViewUrl: the HTTP live view (frames: uint32 length + LiveViewDataset)
        Thread t = new Thread(this::accept, "stand-in-camera-ptpip");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
            synchronized (sockets) {
                for (Socket s : sockets) {
                    s.close();
                }
            }
        } catch (IOException e) {
            // closing anyway
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                synchronized (sockets) {
                    sockets.add(s);
                }
                Thread t = new Thread(() -> connection(s), "stand-in-camera-ptpip-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- packets ----

    private static final class Packet {
        final int type;
        final ByteBuffer body;

        Packet(int type, ByteBuffer body) {
            this.type = type;
            this.body = body;
        }
    }

    private static Packet read(DataInputStream in) throws IOException {
        byte[] head = new byte[8];
        in.readFully(head);
        ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        int length = h.getInt();
        int type = h.getInt();
        byte[] body = new byte[length - 8];
        in.readFully(body);
        return new Packet(type, ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN));
    }

    private static void write(OutputStream out, int type, ByteBuffer body) throws IOException {
        byte[] b = new byte[body == null ? 0 : body.position()];
        if (body != null) {
            body.flip();
            body.get(b);
        }
        ByteBuffer p = ByteBuffer.allocate(8 + b.length).order(ByteOrder.LITTLE_ENDIAN);
        p.putInt(8 + b.length).putInt(type).put(b);
        synchronized (out) {
            out.write(p.array());
            out.flush();
        }
    }

    private static ByteBuffer buf(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void connection(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            Packet first = read(in);
            String allowed = camera.opt("ptpInitiators", "");
            UUID initiator = first.type == 1 ? new UUID(first.body.getLong(), first.body.getLong()) : null;
            if (first.type == 1 && (allowed.isEmpty() || allowed.contains(initiator.toString()))) {
                int number;
                synchronized (this) {
                    number = ++connections;
                }
                String name = camera.friendlyName;
                ByteBuffer ack = buf(4 + 16 + name.length() * 2 + 2 + 4);
                ack.putInt(number).putLong(guid.getMostSignificantBits()).putLong(guid.getLeastSignificantBits());
                for (char c : name.toCharArray()) {
                    ack.putChar(c);
                }
                ack.putChar((char) 0).putInt(0x00010000);
                write(out, 2, ack);
                commands(in, out);
            } else if (first.type == 3) {
                write(out, 4, null);
                synchronized (eventStreams) {
                    eventStreams.add(out);
                }
                while (true) {
                    Packet p = read(in);
                    if (p.type == 13) {
                        write(out, 14, null);
                    }
                }
            } else {
                write(out, 5, buf(4).putInt(1)); // InitFail: RejectedInitiator (not an init request, or not allowed)
            }
        } catch (EOFException e) {
            // the app closed the connection
        } catch (IOException e) {
            // the connection broke or the stand-in stops
        }
    }

    private void commands(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            Packet p = read(in);
            if (p.type == 13) {
                write(out, 14, null);
                continue;
            }
            if (p.type != 6) {
                continue;
            }
            int phase = p.body.getInt();
            int code = p.body.getShort() & 0xFFFF;
            int tid = p.body.getInt();
            int[] params = new int[p.body.remaining() / 4];
            for (int k = 0; k < params.length; k++) {
                params[k] = p.body.getInt();
            }
            ByteBuffer dataOut = null;
            if (phase == 2) {
                Packet start = read(in);
                long total = start.type == 9 ? start.body.getLong(4) : 0;
                dataOut = buf((int) total);
                // A Cancel packet (PTP-IP type 11) is read here as an empty data packet, and the
                // loop keeps waiting for EndData. In PTP-IP, a Cancel packet ends the data phase
                // of the transaction.
                while (true) {
                    Packet d = read(in);
                    d.body.getInt();
                    dataOut.put(d.body);
                    if (d.type == 12) {
                        break;
                    }
                }
                dataOut.flip();
            }
            Result r = operate(code, params, dataOut);
            if (r.data != null) {
                write(out, 9, buf(12).putInt(tid).putLong(r.data.length));
                write(out, 12, buf(4 + r.data.length).putInt(tid).put(r.data));
            }
            ByteBuffer resp = buf(6 + 4 * r.params.length).putShort((short) r.code).putInt(tid);
            for (int v : r.params) {
                resp.putInt(v);
            }
            write(out, 7, resp);
            if (r.changed) {
                event(0xC203);
            }
            if (r.readResult != null) {
                event(r.readResult[0], r.readResult[1]);
            }
        }
    }

    /** Sends an event with its parameters to every event connection. */
    private void event(int code, int... params) {
        synchronized (eventStreams) {
            for (OutputStream o : new ArrayList<>(eventStreams)) {
                try {
                    ByteBuffer b = buf(6 + 4 * params.length).putShort((short) code).putInt(eventTid++);
                    for (int v : params) {
                        b.putInt(v);
                    }
                    write(o, 8, b);
                } catch (IOException e) {
                    eventStreams.remove(o);
                }
            }
        }
    }

    private static final class Result {
        int code = OK;
        byte[] data;
        int[] params = new int[0];
        boolean changed;
        int[] readResult;

        Result(int code) {
            this.code = code;
        }

        Result data(byte[] d) {
            data = d;
            return this;
        }

        Result changed() {
            changed = true;
            return this;
        }
    }

    // ---- operations ----

    private synchronized Result operate(int code, int[] p, ByteBuffer data) {
        props.get(REMAINING_SHOTS).current = Math.max(0, 9999 - camera.contents.all().size());
        if (!sessionOpen && code != 0x1002 && code != 0x9210 && code != 0x1001) {
            return new Result(SESSION_NOT_OPEN);
        }
        switch (code) {
            case 0x1002: // OpenSession
            case 0x9210: // SDIO_OpenSession
                if (sessionOpen) {
                    return new Result(SESSION_ALREADY_OPEN);
                }
                sessionOpen = true;
                return new Result(OK);
            case 0x1003: // CloseSession
                sessionOpen = false;
                return new Result(OK);
            case 0x9201: // SDIO_Connect
            case 0x9212: // SDIO_SetContentsTransferMode
                return new Result(OK);
            case 0x1001:
                return new Result(OK).data(deviceInfo());
            case 0x9202: { // SDIO_GetExtDeviceInfo: version, property codes, control codes
                int[] controls = {0xD2C1, 0xD2C2, 0xD2C3, 0xD2C7, 0xD2C8, 0xD2DD};
                ByteBuffer b = buf(2 + 4 + props.size() * 2 + 4 + controls.length * 2).putShort((short) 200).putInt(props.size());
                for (int c : props.keySet()) {
                    b.putShort((short) c);
                }
                b.putInt(controls.length);
                for (int c : controls) {
                    b.putShort((short) c);
                }
                return new Result(OK).data(b.array());
            }
            case 0x9209: // SDIO_GetAllExtDevicePropInfo
                return new Result(OK).data(allProps());
            case 0x9205: { // SDIO_SetExtDevicePropValue
                Prop prop = props.get(p.length > 0 ? p[0] : 0);
                if (prop == null) {
                    return new Result(PROP_NOT_SUPPORTED);
                }
                long v = value(prop.type, data);
                boolean valid = false;
                for (long c : prop.candidates) {
                    valid |= c == v;
                }
                if (!prop.settable || !valid) {
                    return new Result(INVALID_PROP_VALUE);
                }
                prop.current = v;
                return new Result(OK).changed();
            }
            case 0x9207: // SDIO_ControlDevice
                return control(p.length > 0 ? p[0] : 0, data == null ? 0 : data.remaining() >= 4 ? data.getInt()
                        : data.remaining() >= 2 ? data.getShort() : data.remaining() == 1 ? data.get() : 0);
            case 0x920C: // SDIO_FreeObjectHandle
                return new Result(OK);
            case 0x1004: // GetStorageIDs
                return new Result(OK).data(buf(8).putInt(1).putInt(STORAGE_ID).array());
            case 0x1005: { // GetStorageInfo
                // The storage ID parameter is ignored, so any ID is described as the one memory
                // card. PTP answers an unknown storage ID with InvalidStorageID (0x2008).
                ByteBuffer b = buf(64).putShort((short) 4).putShort((short) 2).putShort((short) 0)
                        .putLong(32L << 30).putLong((32L << 30) - used()).putInt(9999);
                str(b, "Memory Card 1");
                str(b, "");
                return new Result(OK).data(bytes(b));
            }
            case 0x1006: { // GetNumObjects
                // The storage, format and parent parameters are ignored, and only pictures are
                // counted, never day folders. So the number can differ from what GetObjectHandles
                // lists for the same arguments, where in PTP the two describe the same set of
                // objects.
                Result r = new Result(OK);
                r.params = new int[] {camera.contents.all().size()};
                return r;
            }
            // The storage ID in the first parameter is not checked. PTP answers an unknown storage
            // ID with InvalidStorageID (0x2008).
            case 0x1007: { // GetObjectHandles: storage, format, parent (0xFFFFFFFF root, 0 all)
                List<Integer> handles = children(p.length > 2 ? p[2] : 0, p.length > 2 && p[2] == 0 ? -1 : 1,
                        p.length > 1 ? p[1] : 0);
                ByteBuffer b = buf(4 + 4 * handles.size()).putInt(handles.size());
                for (int h : handles) {
                    b.putInt(h);
                }
                return new Result(OK).data(b.array());
            }
            case 0x1008: { // GetObjectInfo
                if (p[0] == LIVEVIEW) {
                    return new Result(OK).data(objectInfo(null, null, liveview().length));
                }
                if (p[0] == SETTING_FILE || p[0] == FTP_FILE) {
                    return new Result(OK).data(objectInfo(null, null, (p[0] == FTP_FILE ? ftpFile() : settingFile()).length));
                }
                if (folder(p[0]) != null) {
                    return new Result(OK).data(objectInfo(null, folder(p[0]), 0));
                }
                Contents.Picture pic = picture(p[0]);
                return pic == null ? new Result(INVALID_HANDLE) : new Result(OK).data(objectInfo(pic, null, pic.jpeg.length));
            }
            case 0x9801: { // GetObjectPropsSupported (the same list for every format)
                ByteBuffer b = buf(4 + 2 * OBJECT_PROPS.length).putInt(OBJECT_PROPS.length);
                for (int[] op : OBJECT_PROPS) {
                    b.putShort((short) op[0]);
                }
                return new Result(OK).data(b.array());
            }
            case 0x9802: { // GetObjectPropDesc: prop, format
                int type = propType(p[0]);
                if (type < 0) {
                    return new Result(0xA802);
                }
                ByteBuffer b = buf(32).putShort((short) p[0]).putShort((short) type).put((byte) 0);
                putValue(b, type, type == STR ? "" : (Object) 0L);
                b.putInt(0).put((byte) 0);
                return new Result(OK).data(bytes(b));
            }
            case 0x9803: { // GetObjectPropValue: handle, prop
                if (p[1] == THUMBNAIL_DATA) { // the vendor's thumbnail property: uint32 count, then the JPEG's bytes
                    Contents.Picture pic = picture(p[0]);
                    return pic == null ? new Result(INVALID_HANDLE)
                            : new Result(OK).data(buf(4 + pic.thumb.length).putInt(pic.thumb.length).put(pic.thumb).array());
                }
                // A property code missing from OBJECT_PROPS also gives InvalidObjectHandle here,
                // even when the handle is valid. MTP answers it with Invalid_ObjectPropCode
                // (0xA802), as GetObjectPropDesc above does.
                Object v = propValue(p[0], p[1]);
                if (v == null) {
                    return new Result(INVALID_HANDLE);
                }
                ByteBuffer b = buf(600);
                putValue(b, propType(p[1]), v);
                return new Result(OK).data(bytes(b));
            }
            case 0x9805: { // GetObjectPropList: handle, format, prop (0xFFFFFFFF all), group, depth
                int depth = p.length > 4 ? p[4] : 0;
                List<Integer> handles = depth == 0 ? List.of(p[0]) : children(p[0] == 0 ? -1 : p[0], depth, p[1]);
                ByteBuffer b = buf(64 + handles.size() * OBJECT_PROPS.length * 80);
                int count = 0;
                b.putInt(0);
                for (int h : handles) {
                    for (int[] op : OBJECT_PROPS) {
                        Object v = propValue(h, op[0]);
                        // The group code in the fourth parameter is ignored, and property code 0
                        // lists every property. In MTP, property code 0 instead asks for the
                        // properties of the group that the fourth parameter names.
                        if (v == null || p[2] != -1 && p[2] != 0 && p[2] != op[0]) {
                            continue;
                        }
                        b.putInt(h).putShort((short) op[0]).putShort((short) op[1]);
                        putValue(b, op[1], v);
                        count++;
                    }
                }
                b.putInt(0, count);
                return new Result(OK).data(bytes(b));
            }
            case 0x1009: { // GetObject
                if (p[0] == LIVEVIEW) {
                    return new Result(OK).data(liveview());
                }
                if (p[0] == SETTING_FILE) {
                    return new Result(OK).data(settingFile());
                }
                if (p[0] == FTP_FILE) {
                    return new Result(OK).data(ftpFile());
                }
                Contents.Picture pic = picture(p[0]);
                if (pic == null) {
                    return new Result(INVALID_HANDLE);
                }
                return fetched(p[0], pic, pic.jpeg);
            }
            case 0x920F: { // SDIO_SetFtpSettingFilePassword: the password, NUL-terminated
                byte[] b = new byte[data == null ? 0 : data.remaining()];
                if (data != null) {
                    data.get(b);
                }
                int end = 0;
                while (end < b.length && b[end] != 0) {
                    end++;
                }
                ftpPassword = new String(b, 0, end, java.nio.charset.StandardCharsets.UTF_8);
                return new Result(OK);
            }
            case 0x100D: { // SendObject: a camera-setting file sets the settable properties it names
                if (p.length > 0 && p[0] == FTP_FILE && data != null && data.remaining() >= 4) {
                    boolean same = data.getInt() == ftpPassword.hashCode();
                    if (same) {
                        byte[] text = new byte[data.remaining()];
                        data.get(text);
                        ftpSettings = new String(text, java.nio.charset.StandardCharsets.UTF_8);
                    }
                    Result r = new Result(OK);
                    r.readResult = new int[] {0xC20A, same ? 1 : 3};
                    return r;
                }
                if (p.length == 0 || p[0] != SETTING_FILE || data == null) {
                    return new Result(INVALID_HANDLE);
                }
                while (data.remaining() >= 10) {
                    Prop prop = props.get(data.getShort() & 0xFFFF);
                    long v = data.getLong();
                    if (prop != null && prop.settable) {
                        prop.current = v;
                    }
                }
                Result r = new Result(OK).changed();
                r.readResult = new int[] {0xC209, 1};
                return r;
            }
            case 0x100A: { // GetThumb
                Contents.Picture pic = picture(p[0]);
                return pic == null ? new Result(INVALID_HANDLE) : new Result(OK).data(pic.thumb);
            }
            case 0x101B: // GetPartialObject: handle, offset, max bytes
            case 0x9211: // SDIO_GetPartialLargeObject: handle, offset low, offset high, max bytes
            case 0x9219: {
                Contents.Picture pic = picture(p[0]);
                if (pic == null) {
                    return new Result(INVALID_HANDLE);
                }
                long offset = code == 0x101B ? p[1] & 0xFFFFFFFFL : (p[1] & 0xFFFFFFFFL) | ((long) p[2] << 32);
                long max = (code == 0x101B ? p[2] : p[3]) & 0xFFFFFFFFL;
                int from = (int) Math.min(offset, pic.jpeg.length);
                int to = (int) Math.min(pic.jpeg.length, from + max);
                byte[] part = Arrays.copyOfRange(pic.jpeg, from, to);
                Result r = to >= pic.jpeg.length ? fetched(p[0], pic, part) : new Result(OK).data(part);
                r.params = new int[] {part.length};
                return r;
            }
            default:
                return new Result(NOT_SUPPORTED);
        }
    }

    static final int UINT64 = 8, STR = 0xFFFF, FOLDER = 0x40000000, THUMBNAIL_DATA = 0xD8B1;
    /** The object properties offered for every format: code, data type. */
    static final int[][] OBJECT_PROPS = {{0xDC01, UINT32}, {0xDC02, UINT16}, {0xDC03, UINT16}, {0xDC04, UINT64},
        {0xDC07, STR}, {0xDC08, STR}, {0xDC0B, UINT32}, {0xDC87, UINT32}, {0xDC88, UINT32}};

    private static int propType(int code) {
        for (int[] op : OBJECT_PROPS) {
            if (op[0] == code) {
                return op[1];
            }
        }
        return -1;
    }

    /** Day folders: handle FOLDER + epoch day, holding that day's pictures. */
    private java.time.LocalDate folder(int handle) {
        if ((handle & 0xC0000000) != FOLDER) {
            return null;
        }
        java.time.LocalDate day = java.time.LocalDate.ofEpochDay(handle - FOLDER);
        for (Contents.Picture pic : camera.contents.all()) {
            if (pic.time.toLocalDate().equals(day)) {
                return day;
            }
        }
        return null;
    }

    /** Objects under parent (-1 or 0xFFFFFFFF = the root, 0 = all), down to depth levels, of a format (0 = any). */
    private List<Integer> children(int parent, int depth, int format) {
        List<Integer> out = new ArrayList<>();
        for (Contents.Picture pic : camera.contents.all()) {
            int f = FOLDER + (int) pic.time.toLocalDate().toEpochDay();
            if ((parent == -1 || parent == 0) && !out.contains(f) && (format == 0 || format == 0x3001)) {
                out.add(f);
            }
            boolean inside = parent == 0 || parent == f || parent == -1 && depth != 1;
            if (inside && (format == 0 || format == 0x3801)) {
                out.add(pic.number);
            }
        }
        return out;
    }

    private Object propValue(int handle, int code) {
        java.time.LocalDate day = folder(handle);
        Contents.Picture pic = day == null ? picture(handle) : null;
        if (day == null && pic == null) {
            return null;
        }
        String date = (day != null ? day.atStartOfDay() : pic.time).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"));
        switch (code) {
            case 0xDC01: return (long) STORAGE_ID;
            case 0xDC02: return day != null ? 0x3001L : 0x3801L;
            case 0xDC03: return 0L;
            case 0xDC04: return day != null ? 0L : (long) pic.jpeg.length;
            case 0xDC07: return day != null ? day.toString() : pic.name(); // folders: yyyy-MM-dd
            case 0xDC08: return date;
            case 0xDC0B: return day != null ? 0L : (long) (FOLDER + pic.time.toLocalDate().toEpochDay());
            case 0xDC87: return day != null ? 0L : (long) pic.width;
            case 0xDC88: return day != null ? 0L : (long) pic.height;
            default: return null;
        }
    }

    private static void putValue(ByteBuffer b, int type, Object v) {
        if (type == STR) {
            str(b, (String) v);
        } else if (type == UINT64) {
            b.putLong((Long) v);
        } else {
            put(b, type, (Long) v);
        }
    }

    /** The picture behind a handle: the oldest postview waiting for 0xFFFFC001, else the picture numbered so. */
    private Contents.Picture picture(int handle) {
        if (handle == STILL) {
            return postviews.isEmpty() ? null : postviews.get(0);
        }
        for (Contents.Picture pic : camera.contents.all()) {
            if (pic.number == handle) {
                return pic;
            }
        }
        return null;
    }

    /** A postview handed over in full leaves the waiting list; ShootingFileInfo follows. */
    private Result fetched(int handle, Contents.Picture pic, byte[] data) {
        Result r = new Result(OK).data(data);
        if (handle == STILL && postviews.remove(pic)) {
            props.get(SHOOTING_FILE_INFO).current = postviews.isEmpty() ? 0 : 0x8000 | postviews.size();
            r.changed();
        }
        return r;
    }

    private Result control(int code, int value) {
        switch (code) {
            case 0xD2C1: // S1Button: Down focuses, Up releases
                props.get(FOCUS_INDICATION).current = value == 2 ? 2 : 1;
                return new Result(OK).changed();
            case 0xD2C2: // S2Button: Down shoots
            case 0xD2C7: // RequestOneShooting
                if (value == 2 || code == 0xD2C7) {
                    Contents.Picture pic = camera.contents.add(LocalDateTime.now().withNano(0));
                    postviews.add(pic);
                    props.get(SHOOTING_FILE_INFO).current = 0x8000 | postviews.size();
                }
                return new Result(OK).changed();
            case 0xD2C8: // MovieRecButton: Down toggles recording
                if (value == 2) {
                    Prop m = props.get(MOVIE_RECORDING_STATE);
                    m.current = m.current == 2 ? 1 : 2;
                }
                return new Result(OK).changed();
            case 0xD2C3: // AELButton
            case 0xD2DD: // ZoomOperation
                return new Result(OK);
            default:
                return new Result(INVALID_PROP_VALUE);
        }
    }

    private long used() {
        long n = 0;
        for (Contents.Picture pic : camera.contents.all()) {
            n += pic.jpeg.length;
        }
        return n;
    }

    private static long value(int type, ByteBuffer data) {
        if (data == null) {
            return Long.MIN_VALUE;
        }
        switch (type) {
            case UINT8: return data.get() & 0xFF;
            case INT16: return data.getShort();
            case UINT16: return data.getShort() & 0xFFFF;
            default: return data.getInt() & 0xFFFFFFFFL;
        }
    }

    private static void put(ByteBuffer b, int type, long v) {
        switch (type) {
            case UINT8: b.put((byte) v); break;
            case INT16:
            case UINT16: b.putShort((short) v); break;
            default: b.putInt((int) v);
        }
    }

    /** int64 count, then per property: code, data type, get/set, is-enable, default, current, form (enumeration). */
    private byte[] allProps() {
        ByteBuffer b = buf(8 + props.size() * 128).putLong(props.size());
        for (Map.Entry<Integer, Prop> e : props.entrySet()) {
            Prop prop = e.getValue();
            b.putShort((short) (int) e.getKey()).putShort((short) prop.type).put((byte) (prop.settable ? 1 : 0)).put((byte) 1);
            if (prop.type == STR) {
                // Counted UTF-16 units without a terminator: the app's reader keeps every unit it is given.
                for (int k = 0; k < 2; k++) {
                    b.put((byte) prop.text.length());
                    for (char c : prop.text.toCharArray()) {
                        b.putChar(c);
                    }
                }
                b.put((byte) 0);
                continue;
            }
            put(b, prop.type, prop.current);
            put(b, prop.type, prop.current);
            if (prop.candidates.length == 0) {
                b.put((byte) 0);
                continue;
            }
            b.put((byte) 2).putShort((short) prop.candidates.length);
            for (long c : prop.candidates) {
                put(b, prop.type, c);
            }
            b.putShort((short) prop.candidates.length);
            for (long c : prop.candidates) {
                put(b, prop.type, c);
            }
        }
        return bytes(b);
    }

    /** PTP string: uint8 number of UTF-16 units including the NUL, then the units. */
    private static void str(ByteBuffer b, String s) {
        if (s.isEmpty()) {
            b.put((byte) 0);
            return;
        }
        b.put((byte) (s.length() + 1));
        for (char c : s.toCharArray()) {
            b.putChar(c);
        }
        b.putChar((char) 0);
    }

    private static void array(ByteBuffer b, int... codes) {
        b.putInt(codes.length);
        for (int c : codes) {
            b.putShort((short) c);
        }
    }

    private byte[] deviceInfo() {
        ByteBuffer b = buf(2048).putShort((short) 100).putInt(0x00000011).putShort((short) 100);
        str(b, "stand-in camera");
        b.putShort((short) 0);
        array(b, 0x1001, 0x1002, 0x1003, 0x1004, 0x1005, 0x1006, 0x1007, 0x1008, 0x1009, 0x100A, 0x100D, 0x101B, 0x9201, 0x9202,
                0x9205, 0x9207, 0x9209, 0x920C, 0x920F, 0x9210, 0x9211, 0x9212, 0x9801, 0x9802, 0x9803, 0x9805);
        array(b, 0x4002, 0x4003, 0xC201, 0xC202, 0xC203);
        int[] codes = new int[props.size()];
        int k = 0;
        for (int c : props.keySet()) {
            codes[k++] = c;
        }
        array(b, codes);
        array(b, 0x3801);
        array(b, 0x3801, 0x3001);
        str(b, "Stand-in");
        str(b, camera.modelName);
        str(b, "1.00");
        str(b, camera.mac);
        return bytes(b);
    }

    private byte[] objectInfo(Contents.Picture pic, java.time.LocalDate day, int size) {
        // The thumbnail is always described as 160 by 120, whatever the picture's thumb bytes
        // hold. A PTP ObjectInfo gives the thumbnail's own width and height in these fields.
        ByteBuffer b = buf(512).putInt(STORAGE_ID).putShort((short) (day != null ? 0x3001 : 0x3801)).putShort((short) 0).putInt(size)
                .putShort((short) 0x3808).putInt(pic == null ? 0 : pic.thumb.length).putInt(160).putInt(120)
                .putInt(pic == null ? 320 : pic.width).putInt(pic == null ? 240 : pic.height).putInt(24)
                .putInt(pic == null ? 0 : FOLDER + (int) pic.time.toLocalDate().toEpochDay())
                .putShort((short) (day != null ? 1 : 0)).putInt(0).putInt(0);
        String time = pic != null ? pic.time.format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"))
                : day != null ? day.format(DateTimeFormatter.BASIC_ISO_DATE) + "T000000" : "";
        str(b, pic != null ? pic.name() : day != null ? day.toString() : "LIVEVIEW.JPG");
        str(b, time);
        str(b, time);
        str(b, "");
        return bytes(b);
    }

    /** The camera-setting file (handle 0xFFFFC004): per settable property, uint16 code and int64 value. */
    private byte[] settingFile() {
        ByteBuffer b = buf(props.size() * 10);
        for (Map.Entry<Integer, Prop> e : props.entrySet()) {
            if (e.getValue().settable) {
                b.putShort((short) (int) e.getKey()).putLong(e.getValue().current);
            }
        }
        return bytes(b);
    }

    /** The FTP-setting file (handle 0xFFFFC005): the hash of the password it is kept under, then the settings. */
    private byte[] ftpFile() {
        byte[] text = ftpSettings.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return bytes(buf(4 + text.length).putInt(ftpPassword.hashCode()).put(text));
    }

    private int frames;

    /** LiveViewDataset: uint32 image offset, image size, frame-info offset, frame-info size; the JPEG at its offset. */
    synchronized byte[] liveview() {
        byte[] jpeg = camera.frame(frames++);
        ByteBuffer b = buf(16 + jpeg.length).putInt(16).putInt(jpeg.length).putInt(0).putInt(0).put(jpeg);
        return b.array();
    }

    private static byte[] bytes(ByteBuffer b) {
        return Arrays.copyOf(b.array(), b.position());
    }
}
