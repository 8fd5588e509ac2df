// Stand-in for a camera (a device): its JSON-RPC WebAPI. One request body
// {"method","params","id","version"} in, {"id", "result"|"error"} out, computed from the camera's state:
// a settings table (name -> current value + candidates) that setX changes and getX, getAvailableX,
// getSupportedX and getEvent report; recording mode, live view, movie recording, the pictures it holds.
package stubs.camera;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers JSON-RPC request bodies for several services from in-memory camera state, and all of
 * that state is guarded by this object's lock. In that state, each setting is a list whose first
 * element is the current value and whose rest are the candidates, and define puts the current
 * value in both places. handle parses the body, call routes it to a per-service handler, an
 * RpcError becomes its code and message, and any other runtime exception becomes code 3. Every
 * state change goes through changed(), which bumps a counter and wakes polling getEvent or
 * receiveEvent calls that wait up to 3 s for it. Shooting and setting calls need startRecMode
 * first, and they fail with 40401 while cameraFunction is Contents Transfer. contentSync hands out
 * the pictures that are not yet synced, oldest first, one at a time.
 */
final class WebApi {
    /** getEvent entries by index, in the order the app's client decodes them (v1.0 uses the first 35, v1.8 all 84). */
    private static final String[] EVENT = ("availableApiList cameraStatus zoomInformation liveviewStatus liveviewOrientation "
            + "takePicture continuousError triggeredError sceneRecognition formatStatus storageInformation beepMode "
            + "cameraFunction movieQuality stillSize cameraFunctionResult steadyMode viewAngle exposureMode postviewImageSize "
            + "selfTimer shootMode aeLock bracketShootMode creativeStyle exposureCompensation flashMode fNumber focusMode "
            + "isoSpeedRate pictureEffect programShift shutterSpeed whiteBalance touchAFPosition focusStatus zoomSetting "
            + "stillQuality contShootingMode contShootingSpeed contShooting flipSetting sceneSelection intervalTime "
            + "colorSetting movieFileFormat timeCodePreset userBitPreset timeCodeFormat timeCodeRunMode timeCodeMakeMode "
            + "userBitTimeRec infraredRemoteControl tvColorSystem trackingFocusStatus trackingFocus batteryInfo "
            + "recordingTime numberOfShots autoPowerOff loopRecTime audioRecording windNoiseReduction silentShootingSetting "
            + "bulbCapturingTime bulbShooting highlightSceneFaceSetting intervalShots intervalAutoExposure viewAngleMode "
            + "bluetoothRemotePowerMode shootingFromPowerOff zoomScale temporarilyUnavailableApiList beepVolume lampMode "
            + "gpsStatus superSlowRecTiming superSlowRecInfo focalPosition focalPositionMarkerInfo nearModeInPF "
            + "wirelessFlashSetting recordingVideoFormat").split(" ");
    private static final Map<String, Integer> EVENT_LENGTH = new LinkedHashMap<>();

    static {
        String[] v = {"1.0", "1.1", "1.2", "1.3", "1.4", "1.5", "1.6", "1.7", "1.8"};
        int[] n = {35, 36, 60, 63, 66, 77, 81, 82, 84};
        for (int k = 0; k < v.length; k++) {
            EVENT_LENGTH.put(v[k], n[k]);
        }
    }

    /** Setters whose answer is [0] in the app's client; every other setter answers []. */
    private static final Set<String> SET_ANSWERS_ZERO = new HashSet<>(Arrays.asList(("setBeepMode setCameraFunction "
            + "setExposureCompensation setExposureMode setFNumber setFlashMode setFocusMode setIsoSpeedRate setMovieQuality "
            + "setPostviewImageSize setProgramShift setSelfTimer setShootMode setShutterSpeed setSteadyMode setStillSize "
            + "setViewAngle setWhiteBalance").split(" ")));

    /** Settings: name -> {current, candidates...}. */
    private final Map<String, List<Object>> settings = new LinkedHashMap<>();
    private final StandInCamera camera;
    final Contents contents;
    private final String appName;
    private final String appVersion;
    private boolean recMode;
    private boolean liveview;
    private String status;
    private final List<String> shotsNotReported = new ArrayList<>();
    private String lastShot;
    private int zoom;
    private long changes;
    private final Set<String> enabledMethods = new HashSet<>();
    /** The focus frame (left, top, right, bottom in 1/10000, category, status), or null; sent when frameInfo is on. */
    private int[] focus;
    private boolean frameInfo;
    private String clientInfo;
    private String currentTime;

    WebApi(StandInCamera camera, Contents contents, String appName, String appVersion, boolean contentsTransfer) {
        this.camera = camera;
        this.contents = contents;
        this.appName = appName;
        this.appVersion = appVersion;
        status = contentsTransfer ? "ContentsTransfer" : "IDLE";
        define("shootMode", "still", "movie");
        define("exposureMode", "Program Auto", "Intelligent Auto", "Aperture", "Shutter", "Manual");
        define("fNumber", "4.0", "2.8", "5.6", "8.0", "11");
        define("shutterSpeed", "1/125", "1/1000", "1/500", "1/250", "1/60", "1/30");
        define("isoSpeedRate", "AUTO", "100", "200", "400", "800", "1600");
        define("exposureCompensation", 0L, -3L, -2L, -1L, 1L, 2L, 3L);
        define("whiteBalance", "Auto WB", "Daylight", "Shade", "Cloudy", "Incandescent");
        define("flashMode", "off", "auto", "on");
        define("focusMode", "AF-S", "AF-C", "MF");
        define("selfTimer", 0L, 2L, 10L);
        define("postviewImageSize", "2M", "Original");
        define("stillSize", "L", "M", "S");
        define("stillQuality", "Fine", "Standard");
        define("movieQuality", "HQ", "PS", "STD");
        define("steadyMode", "off", "on");
        define("viewAngle", 120L, 170L);
        define("beepMode", "On", "Off", "Shutter Only");
        define("contShootingMode", "Single", "Continuous", "Spd Priority Cont.");
        define("contShootingSpeed", "Hi", "Low");
        define("flipSetting", "Off", "On");
        define("sceneSelection", "Normal", "Under Water");
        define("intervalTime", "5", "10", "30");
        define("colorSetting", "Neutral", "Vivid");
        define("movieFileFormat", "MP4", "XAVC S");
        define("zoomSetting", "Optical Zoom Only", "On:Clear Image Zoom");
        define("liveviewSize", "L", "M");
        define("cameraFunction", contentsTransfer ? "Contents Transfer" : "Remote Shooting",
                contentsTransfer ? "Remote Shooting" : "Contents Transfer");
        define("autoPowerOff", 60L, 180L);
        define("silentShootingSetting", "Off", "On");
        define("trackingFocus", "Off", "On");
        define("programShift", 0L, -1L, 1L);
        for (String name : new ArrayList<>(settings.keySet())) { // e.g. exposureMode=Aperture,Manual: current first
            String[] given = camera.opt(name, "").isEmpty() ? null : camera.opt(name, "").split(",");
            if (given != null) {
                define(name, given[0], (Object[]) Arrays.copyOfRange(given, 1, given.length));
            }
        }
    }

    private void define(String name, Object current, Object... others) {
        List<Object> l = new ArrayList<>();
        l.add(current);
        l.add(current);
        l.addAll(Arrays.asList(others));
        settings.put(name, l); // [current, candidate 1, candidate 2, ...]
    }

    private List<Object> candidates(String name) {
        List<Object> c = settings.get(name);
        return new ArrayList<>(c.subList(1, c.size()));
    }

    private synchronized void changed() {
        changes++;
        notifyAll();
    }

    /** The APIs the camera offers in its current state (getAvailableApiList and the event's names). */
    synchronized List<Object> availableApis() {
        List<Object> l = new ArrayList<>(Arrays.asList("getVersions", "getMethodTypes", "getApplicationInfo",
                "getAvailableApiList", "getEvent", "receiveEvent", "getCameraFunction", "setCameraFunction", "getAvailableCameraFunction",
                "getSupportedCameraFunction", "getStorageInformation"));
        if ("ContentsTransfer".equals(status)) {
            return l;
        }
        l.add(recMode ? "stopRecMode" : "startRecMode");
        if (recMode) {
            l.addAll(Arrays.asList(liveview ? "stopLiveview" : "startLiveview", "startLiveviewWithSize", "actZoom",
                    "actHalfPressShutter", "cancelHalfPressShutter", "setTouchAFPosition", "cancelTouchAFPosition",
                    "awaitTakePicture", "setLiveviewFrameInfo", "getLiveviewFrameInfo"));
            l.add("movie".equals(settings.get("shootMode").get(0))
                    ? ("MovieRecording".equals(status) ? "stopMovieRec" : "startMovieRec") : "actTakePicture");
            l.addAll(settingApis());
        }
        return l;
    }

    private List<String> settingApis() {
        List<String> l = new ArrayList<>();
        for (String s : settings.keySet()) {
            if (!s.equals("cameraFunction")) {
                String cap = Character.toUpperCase(s.charAt(0)) + s.substring(1);
                l.addAll(Arrays.asList("get" + cap, "set" + cap, "getAvailable" + cap, "getSupported" + cap));
            }
        }
        return l;
    }

    /** The frames for the live view's frame-information payload, or null when the app has not asked for them. */
    synchronized List<int[]> focusFrames() {
        if (!frameInfo) {
            return null;
        }
        List<int[]> l = new ArrayList<>();
        if (focus != null) {
            l.add(focus);
        }
        return l;
    }

    /** Handles one JSON-RPC body for the service named by the URL's last segment. */
    String handle(String service, String body) {
        Map<?, ?> req;
        try {
            req = (Map<?, ?>) Json.parse(body);
        } catch (RuntimeException e) {
            return Json.write(Json.obj("id", 0L, "error", Json.arr(4L, "Illegal Data Format")));
        }
        Object id = req.get("id");
        String method = String.valueOf(req.get("method"));
        String version = req.get("version") == null ? "1.0" : String.valueOf(req.get("version"));
        List<?> params = req.get("params") instanceof List ? (List<?>) req.get("params") : new ArrayList<>();
        Object result;
        try {
            result = call(service, method, version, params);
        } catch (RpcError e) {
            return Json.write(Json.obj("id", id, "error", Json.arr((long) e.code, e.getMessage())));
        } catch (RuntimeException e) {
            return Json.write(Json.obj("id", id, "error", Json.arr(3L, "Illegal Argument: " + e)));
        }
        return Json.write(Json.obj("id", id, "result", result));
    }

    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static RpcError noSuchMethod(String m) {
        return new RpcError(12, "No Such Method: " + m);
    }

    private Object call(String service, String method, String version, List<?> params) {
        switch (method) {
            case "getVersions":
                return Json.arr(Json.arr("1.0", "1.1", "1.2", "1.3", "1.4"));
            case "getMethodTypes":
                return Json.arr(methodTypes(service));
            default:
        }
        switch (service) {
            case "camera":
                return camera(method, version, params);
            case "system":
                return system(method, params);
            case "avContent":
                return avContent(method, params);
            case "accessControl":
                if (method.equals("actEnableMethods")) {
                    Map<?, ?> p = (Map<?, ?>) params.get(0);
                    String methods = String.valueOf(p.get("methods"));
                    synchronized (this) {
                        enabledMethods.addAll(Arrays.asList(methods.split(":")));
                    }
                    // A fresh challenge each call, derived from the request and the time.
                    String dg = Long.toHexString((methods + p.get("developerID") + System.nanoTime()).hashCode() & 0xffffffffL);
                    return Json.arr(Json.obj("dg", dg));
                }
                break;
            case "contentSync":
                return contentSync(method, params);
            case "appControl":
                switch (method) {
                    case "getApplicationList":
                        return Json.arr(Json.arr(Json.obj("name", appName, "version", appVersion)));
                    case "setActiveApp":
                    case "terminateApp":
                    case "requestToNotifyTerminateApp":
                        return Json.arr();
                    default:
                }
                break;
            default:
        }
        throw noSuchMethod(method);
    }

    private List<Object> methodTypes(String service) {
        List<String> names = new ArrayList<>();
        if (service.equals("camera")) {
            names.addAll(Arrays.asList("getVersions", "getMethodTypes", "getApplicationInfo", "getAvailableApiList",
                    "getEvent", "receiveEvent", "getCameraFunction", "setCameraFunction", "getAvailableCameraFunction",
                    "getSupportedCameraFunction", "getStorageInformation", "startRecMode", "stopRecMode", "startLiveview",
                    "stopLiveview", "startLiveviewWithSize", "actZoom", "actHalfPressShutter", "cancelHalfPressShutter",
                    "setTouchAFPosition", "cancelTouchAFPosition", "awaitTakePicture", "setLiveviewFrameInfo",
                    "getLiveviewFrameInfo", "actTakePicture", "startMovieRec", "stopMovieRec"));
            names.addAll(settingApis());
        } else if (service.equals("system")) {
            names.addAll(Arrays.asList("getVersions", "getMethodTypes", "setCurrentTime", "setClientInfo", "getSystemInformation"));
        } else if (service.equals("avContent")) {
            names.addAll(Arrays.asList("getVersions", "getMethodTypes", "getSchemeList", "getSourceList", "getContentCount",
                    "getContentList", "deleteContent"));
        } else if (service.equals("accessControl")) {
            names.addAll(Arrays.asList("getVersions", "getMethodTypes", "actEnableMethods"));
        }
        List<Object> out = new ArrayList<>();
        for (String n : names) {
            for (String v : versions(n).split(",")) {
                out.add(Json.arr(n, Json.arr(), Json.arr(), v));
            }
        }
        return out;
    }

    private String versions(String method) {
        return method.equals("getEvent") ? String.join(",", EVENT_LENGTH.keySet()) : method.equals("getContentList") ? "1.3"
                : method.equals("getContentCount") || method.equals("getSystemInformation") ? "1.2"
                : method.equals("deleteContent") ? "1.1" : "1.0";
    }

    /**
     * The DigitalImaging description's X_ScalarWebAPI_CurrentInformation: per listed service its versions
     * and method types, and for the camera its application info and current event (the app then skips
     * those calls). getEvent is listed with the versions given (the app uses the highest).
     */
    synchronized String currentInformation(List<String> services, String eventVersions) {
        StringBuilder s = new StringBuilder("<X_ScalarWebAPI_CurrentInformation>\n");
        String[][] known = {{"camera", "Camera"}, {"system", "System"}, {"avContent", "AvContent"},
            {"accessControl", "AccessControl"}, {"appControl", "AppControl"}};
        for (String[] k : known) {
            if (!services.contains(k[0])) {
                continue;
            }
            String el = "X_ScalarWebAPI_" + k[1] + "Service";
            s.append("<").append(el).append("><X_ScalarWebAPI_GetVersions><X_ScalarWebAPI_Version>1.0</X_ScalarWebAPI_Version>"
                    + "</X_ScalarWebAPI_GetVersions><X_ScalarWebAPI_GetMethodTypes>");
            for (Object o : methodTypes(k[0])) {
                String name = (String) ((List<?>) o).get(0);
                String v = name.equals("getEvent") ? eventVersions : versions(name);
                if (s.indexOf("<X_ScalarWebAPI_APIName>" + name + "<", s.lastIndexOf("<" + el + ">")) < 0) {
                    s.append("<X_ScalarWebAPI_Method><X_ScalarWebAPI_APIName>").append(name)
                            .append("</X_ScalarWebAPI_APIName><X_ScalarWebAPI_APIVersion>").append(v)
                            .append("</X_ScalarWebAPI_APIVersion></X_ScalarWebAPI_Method>");
                }
            }
            s.append("</X_ScalarWebAPI_GetMethodTypes>");
            if (k[0].equals("camera")) {
                List<String> apis = new ArrayList<>();
                for (Object o : availableApis()) {
                    apis.add((String) o);
                }
                s.append("<X_ScalarWebAPI_GetApplicationInfo><X_ScalarWebAPI_ApplicationName>").append(appName)
                        .append("</X_ScalarWebAPI_ApplicationName><X_ScalarWebAPI_ApplicationVersion>").append(appVersion)
                        .append("</X_ScalarWebAPI_ApplicationVersion></X_ScalarWebAPI_GetApplicationInfo><X_ScalarWebAPI_GetEvent>"
                                + "<X_ScalarWebAPI_AvailableApiList>").append(String.join(",", apis))
                        .append("</X_ScalarWebAPI_AvailableApiList><X_ScalarWebAPI_CameraStatus>")
                        .append(((Map<?, ?>) entry("cameraStatus")).get("cameraStatus"))
                        .append("</X_ScalarWebAPI_CameraStatus><X_ScalarWebAPI_CurrentShootMode>").append(settings.get("shootMode").get(0))
                        .append("</X_ScalarWebAPI_CurrentShootMode></X_ScalarWebAPI_GetEvent>");
            }
            s.append("</").append(el).append(">\n");
        }
        return s.append("</X_ScalarWebAPI_CurrentInformation>\n").toString();
    }

    /** Pictures not yet synced, oldest first; the one handed out last waits for "downloaded" or "skip". */
    private final List<Contents.Picture> syncQueue = new ArrayList<>();
    private final Set<String> synced = new HashSet<>();
    private int syncTotal;
    private String pairedWith;

    private synchronized Object contentSync(String method, List<?> params) {
        switch (method) {
            case "getInterfaceInformation":
                return Json.arr(Json.obj("productCategory", "camera", "productName", "Stand-in", "modelName",
                        camera.modelName, "interfaceVersion", "1.0", "serverName", appName));
            case "actPairing":
                pairedWith = Json.write(params.isEmpty() ? null : params.get(0));
                return Json.arr();
            case "notifySyncStatus": {
                String status = String.valueOf(((Map<?, ?>) params.get(0)).get("status"));
                if (status.equals("start")) {
                    syncQueue.clear();
                    List<Contents.Picture> all = contents.all();
                    for (int k = all.size() - 1; k >= 0; k--) {
                        if (!synced.contains(all.get(k).name())) {
                            syncQueue.add(all.get(k));
                        }
                    }
                    syncTotal = syncQueue.size();
                } else if ((status.equals("downloaded") || status.equals("skip")) && !syncQueue.isEmpty()) {
                    Contents.Picture done = syncQueue.remove(0);
                    if (status.equals("downloaded")) {
                        synced.add(done.name());
                    }
                } else if (!status.equals("start")) {
                    syncQueue.clear();
                }
                Contents.Picture next = syncQueue.isEmpty() ? null : syncQueue.get(0);
                return Json.arr(Json.obj("totalCnt", (long) syncTotal, "remainingCnt", (long) syncQueue.size(),
                        "downloadableUrl", next == null ? "" : contents.url(next), "contentType", next == null ? "" : "image/jpg",
                        "fileName", next == null ? "" : next.name()));
            }
            default:
                throw noSuchMethod(method);
        }
    }

    private Object system(String method, List<?> params) {
        switch (method) {
            case "setCurrentTime":
                synchronized (this) {
                    currentTime = Json.write(params.get(0));
                }
                return Json.arr();
            case "setClientInfo":
                synchronized (this) {
                    clientInfo = Json.write(params.get(0));
                }
                return Json.arr();
            case "getSystemInformation":
                return Json.arr(Json.obj("product", "Camera", "modelName", camera.modelName, "version", appVersion,
                        "macAddr", camera.mac));
            default:
                throw noSuchMethod(method);
        }
    }

    private Object avContent(String method, List<?> params) {
        switch (method) {
            case "getSchemeList":
                return Json.arr(Json.arr(Json.obj("scheme", "storage")));
            case "getSourceList":
                return Json.arr(Json.arr(Json.obj("source", Contents.SOURCE)));
            case "getContentCount":
                return Json.arr(Json.obj("count", (long) contents.contentList((Map<?, ?>) params.get(0)).size()));
            case "getContentList": {
                Map<?, ?> p = (Map<?, ?>) params.get(0);
                List<Object> all = contents.contentList(p);
                int from = Math.min(all.size(), p.get("stIdx") == null ? 0 : ((Number) p.get("stIdx")).intValue());
                int cnt = p.get("cnt") == null ? 100 : ((Number) p.get("cnt")).intValue();
                return Json.arr(new ArrayList<>(all.subList(from, Math.min(all.size(), from + cnt))));
            }
            case "deleteContent": {
                Object uris = ((Map<?, ?>) params.get(0)).get("uri");
                for (Object u : uris instanceof List ? (List<?>) uris : Json.arr(uris)) {
                    String s = String.valueOf(u);
                    contents.remove(s.substring(s.indexOf('=') + 1));
                }
                changed();
                return Json.arr();
            }
            default:
                throw noSuchMethod(method);
        }
    }

    private Object camera(String method, String version, List<?> params) {
        switch (method) {
            case "getApplicationInfo":
                return Json.arr(appName, appVersion);
            case "getAvailableApiList":
                return Json.arr(availableApis());
            case "getEvent":
                return event(version, !params.isEmpty() && Boolean.TRUE.equals(params.get(0)));
            case "receiveEvent":
                return receiveEvent(!params.isEmpty() && Boolean.TRUE.equals(params.get(0)));
            case "startRecMode":
            case "stopRecMode":
                synchronized (this) {
                    recMode = method.equals("startRecMode");
                    liveview &= recMode;
                }
                changed();
                return Json.arr(0L);
            case "startLiveview":
            case "startLiveviewWithSize":
                requireRecMode();
                synchronized (this) {
                    liveview = true;
                }
                changed();
                return Json.arr(camera.liveviewUrl());
            case "stopLiveview":
                synchronized (this) {
                    liveview = false;
                }
                changed();
                return Json.arr(0L);
            case "actTakePicture": {
                requireRecMode();
                Contents.Picture p = contents.add(LocalDateTime.now().withNano(0));
                // The still the app asked for is told in this answer only (the app downloads each URL it is told,
                // from the answer and from getEvent's takePicture alike); getEvent tells of shots taken otherwise.
                synchronized (this) {
                    lastShot = contents.url(p);
                }
                changed();
                return Json.arr(Json.arr(lastShot));
            }
            case "awaitTakePicture":
                synchronized (this) {
                    if (lastShot == null) {
                        throw new RpcError(40403, "Capturing has not finished.");
                    }
                    return Json.arr(Json.arr(lastShot));
                }
            case "startMovieRec":
            case "stopMovieRec":
                requireRecMode();
                synchronized (this) {
                    status = method.equals("startMovieRec") ? "MovieRecording" : "IDLE";
                }
                changed();
                return Json.arr(method.equals("startMovieRec") ? (Object) 0L : "");
            case "actZoom": {
                requireRecMode();
                String dir = String.valueOf(params.get(0));
                synchronized (this) {
                    zoom = Math.max(0, Math.min(100, zoom + (dir.equals("in") ? 10 : -10)));
                }
                changed();
                return Json.arr(0L);
            }
            case "actHalfPressShutter":
            case "cancelHalfPressShutter":
            case "cancelTouchAFPosition":
                requireRecMode();
                synchronized (this) {
                    focus = method.equals("actHalfPressShutter") ? new int[] {4500, 4500, 5500, 5500, 1, 4} : null;
                }
                changed();
                return Json.arr();
            case "setTouchAFPosition": {
                requireRecMode();
                int x = (int) (((Number) params.get(0)).doubleValue() * 100);
                int y = (int) (((Number) params.get(1)).doubleValue() * 100);
                synchronized (this) {
                    focus = new int[] {Math.max(0, x - 500), Math.max(0, y - 500), Math.min(10000, x + 500),
                            Math.min(10000, y + 500), 1, 4};
                }
                changed();
                return Json.arr(0L, Json.obj("AFResult", true, "AFType", "Touch"));
            }
            case "setLiveviewFrameInfo":
                synchronized (this) {
                    frameInfo = Boolean.TRUE.equals(((Map<?, ?>) params.get(0)).get("frameInfo"));
                }
                return Json.arr();
            case "getLiveviewFrameInfo":
                synchronized (this) {
                    return Json.arr(Json.obj("frameInfo", frameInfo));
                }
            case "getStorageInformation":
                return Json.arr(Json.arr(storage()));
            case "getCameraFunction":
            case "getAvailableCameraFunction":
            case "getSupportedCameraFunction":
            case "setCameraFunction":
                return setting(method.replace("CameraFunction", ""), "cameraFunction", params);
            default:
        }
        for (String prefix : new String[] {"getAvailable", "getSupported", "get", "set"}) {
            if (method.startsWith(prefix) && method.length() > prefix.length()) {
                String rest = method.substring(prefix.length());
                String name = Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
                if (settings.containsKey(name)) {
                    requireRecMode();
                    return setting(prefix, name, params);
                }
            }
        }
        throw noSuchMethod(method);
    }

    private synchronized void requireRecMode() {
        if (!recMode || "ContentsTransfer".equals(status)) {
            throw new RpcError(40401, "Camera is not ready.");
        }
    }

    private Object setting(String prefix, String name, List<?> params) {
        synchronized (this) {
            List<Object> s = settings.get(name);
            switch (prefix) {
                case "get":
                    return Json.arr(s.get(0));
                case "getAvailable":
                    if (name.equals("exposureCompensation")) {
                        return Json.arr(s.get(0), 3L, -3L, 1L);
                    }
                    return Json.arr(s.get(0), candidates(name));
                case "getSupported":
                    if (name.equals("exposureCompensation")) {
                        return Json.arr(Json.arr(3L), Json.arr(-3L), Json.arr(1L));
                    }
                    return Json.arr(candidates(name));
                default:
            }
            Object v = params.isEmpty() ? null : params.get(0);
            if (!candidates(name).contains(v)) {
                throw new RpcError(3, "Illegal Argument: " + v);
            }
            s.set(0, v);
            if (name.equals("cameraFunction")) {
                status = "Contents Transfer".equals(v) ? "ContentsTransfer" : "IDLE";
                recMode &= !"ContentsTransfer".equals(status);
            }
        }
        changed();
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return SET_ANSWERS_ZERO.contains(setter) ? Json.arr(0L) : Json.arr();
    }

    private Map<String, Object> storage() {
        int held = contents.all().size();
        return Json.obj("type", "storageInformation", "storageID", "Memory Card 1", "recordTarget", true,
                "numberOfRecordableImages", (long) Math.max(0, 9999 - held), "recordableTime", -1L,
                "storageDescription", "Stand-in card");
    }

    /**
     * receiveEvent (application major version 1): camera status, live-view status, zoom box count, zoom
     * direction, zoom box index, zoom position, then per available API its proposer, public flag, current
     * value (for setX, X's current value) and candidates (a count, then the candidates).
     */
    private Object receiveEvent(boolean polling) {
        synchronized (this) {
            waitForChange(polling);
            List<Object> names = availableApis();
            List<Object> proposers = new ArrayList<>();
            List<Object> publics = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            List<Object> candidates = new ArrayList<>();
            for (Object n : names) {
                String api = (String) n;
                String name = api.startsWith("set") ? Character.toLowerCase(api.charAt(3)) + api.substring(4) : "";
                List<Object> setting = settings.get(name);
                proposers.add("");
                publics.add(true);
                values.add(setting == null ? "" : String.valueOf(setting.get(0)));
                List<Object> c = setting == null ? new ArrayList<>() : candidates(name);
                candidates.add(String.valueOf(c.size()));
                for (Object o : c) {
                    candidates.add(String.valueOf(o));
                }
            }
            shotsNotReported.clear();
            return Json.arr(((Map<?, ?>) entry("cameraStatus")).get("cameraStatus"), liveview, 1L, 0L, 0L, (long) zoom,
                    names, proposers, publics, values, candidates);
        }
    }

    /** A polling call first waits (up to 3 s) for a change of state. Called holding the lock. */
    private void waitForChange(boolean polling) {
        if (polling && shotsNotReported.isEmpty()) {
            long seen = changes;
            long until = System.currentTimeMillis() + 3000;
            while (changes == seen && System.currentTimeMillis() < until) {
                try {
                    wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    /** getEvent: the state as entries at the version's indexes; a polling call first waits (up to 3 s) for a change. */
    private Object event(String version, boolean polling) {
        Integer length = EVENT_LENGTH.get(version);
        if (length == null) {
            throw new RpcError(14, "Unsupported Version");
        }
        synchronized (this) {
            waitForChange(polling);
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < length; k++) {
                out.add(entry(EVENT[k]));
            }
            shotsNotReported.clear();
            return out;
        }
    }

    private Object entry(String type) {
        switch (type) {
            case "availableApiList":
                return Json.obj("type", type, "names", availableApis());
            case "cameraStatus":
                return Json.obj("type", type, "cameraStatus", recMode || "ContentsTransfer".equals(status) ? status : "NotReady");
            case "zoomInformation":
                return Json.obj("type", type, "zoomPosition", (long) zoom, "zoomNumberBox", 1L, "zoomIndexCurrentBox", 0L,
                        "zoomPositionCurrentBox", (long) zoom);
            case "liveviewStatus":
                return Json.obj("type", type, "liveviewStatus", liveview);
            case "liveviewOrientation":
                return Json.obj("type", type, "liveviewOrientation", "0");
            case "takePicture":
                return shotsNotReported.isEmpty() ? Json.arr()
                        : Json.arr(Json.obj("type", type, "takePictureUrl", new ArrayList<Object>(shotsNotReported)));
            case "continuousError":
                return Json.arr();
            case "storageInformation":
                return Json.arr(storage());
            case "batteryInfo":
                return Json.obj("type", type, "batteryInfo", Json.arr(Json.obj("batteryID", "1", "status", "active",
                        "additionalStatus", "", "levelNumer", 3L, "levelDenom", 4L, "description", "")));
            case "numberOfShots":
                return Json.obj("type", type, "numberOfShots", (long) contents.all().size());
            default:
        }
        List<Object> s = settings.get(type);
        if (s == null) {
            return null;
        }
        String cap = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        Map<String, Object> e = Json.obj("type", type, "current" + cap, s.get(0), type + "Candidates", candidates(type),
                type, s.get(0), "candidate", candidates(type));
        if (type.equals("zoomSetting")) {
            e.put("zoom", s.get(0)); // the v1.2+ clients read the current zoom setting under "zoom"
        }
        switch (type) { // the keys the getEvent converters read these current values under
            case "flipSetting":
                e.put("flip", s.get(0));
                break;
            case "intervalTime":
                e.put("intervalTimeSec", s.get(0));
                break;
            case "sceneSelection":
                e.put("scene", s.get(0));
                break;
            case "silentShootingSetting":
                e.put("silentShooting", s.get(0));
                break;
            case "whiteBalance":
                e.put("currentWhiteBalanceMode", s.get(0));
                e.put("currentColorTemperature", -1L); // none of its modes is "Color Temperature"
                break;
            case "stillSize":
                e.put("currentAspect", "4:3"); // its pictures are 640x480
                e.put("currentSize", s.get(0));
                break;
            default:
        }
        if (type.equals("exposureCompensation")) {
            e.put("maxExposureCompensation", 3L);
            e.put("minExposureCompensation", -3L);
            e.put("stepIndexOfExposureCompensation", 1L);
        }
        return e;
    }
}
