/*
 * Runs a UPnP/DLNA control point as an Android service built around the DlnaApi singleton, and
 * exposes it to clients through an AIDL binder and a few static cursor helpers. onCreate puts the
 * service in the foreground, takes a Wi-Fi multicast lock, fetches DlnaApi and points it at the
 * app's database directory. The first onStart merges saved preferences with intent extras, pushes
 * them into DlnaApi, starts the control point and launches two worker threads. One thread polls
 * updateDeviceList about every 100 ms and the other feeds GENA events to the observer, and both
 * loop while mRunning is true. onDestroy clears that flag, stops DlnaApi, joins both threads and
 * drops the foreground state and multicast lock, while binder calls forward to DlnaApi and return
 * result objects as byte arrays.
 */
package com.draratro.playmemories.mobile.lib;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Lifecycle callbacks serialize on the static mLock. Binder calls run on binder threads without
 * that lock and rely on onCreate having already set mDlna and mGenaObserver.
 */
public class UpnpServiceCp extends Service {
    public static final String AUTHORITY = "com.draratro.playmemories.mobile.lib.upnp";

    /**
     * Names for device attributes. PROJECTION repeats all 32 in declaration order, so an
     * attribute's index follows that order: LOCATION is 0 and UDN is 14.
     */
    public static final String LOCATION = "LOCATION";
    public static final String HOST = "HOST";
    public static final String MAC_ADDRESS = "MAC_ADDRESS";
    public static final String DEVICE_TYPE = "DEVICE_TYPE";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String FRIENDLY_NAME = "FRIENDLY_NAME";
    public static final String PRESENTATION_URL = "PRESENTATION_URL";
    public static final String MANUFACTURER = "MANUFACTURER";
    public static final String MANUFACTURER_URL = "MANUFACTURER_URL";
    public static final String MODEL_DESCRIPTION = "MODEL_DESCRIPTION";
    public static final String MODEL_NAME = "MODEL_NAME";
    public static final String MODEL_NUMBER = "MODEL_NUMBER";
    public static final String MODEL_URL = "MODEL_URL";
    public static final String SERIAL_NUMBER = "SERIAL_NUMBER";
    public static final String UDN = "UDN";
    public static final String UPC = "UPC";
    public static final String X_DLNADOC = "X_DLNADOC";
    public static final String X_DLNACAP = "X_DLNACAP";
    public static final String ICONLIST = "ICONLIST";
    public static final String X_AV_PHYSICAL_UNIT_INFO = "X_AV_PHYSIAL_UNIT_INFO";
    public static final String X_AV_SERVER_INFO = "X_AV_SERVER_INFO";
    public static final String STANDARD_CDS = "STANDARD_CDS";
    public static final String VIDEO_ROOT = "VIDEO_ROOT";
    public static final String MUSIC_ROOT = "MUSIC_ROOT";
    public static final String PHOTO_ROOT = "PHOTO_ROOT";
    public static final String VIDEO_AUTO_SYNC_CONTAINER = "VIDEO_AUTO_SYNC_CONTAINER";
    public static final String VIDEO_LIVE_TUNER_CONTAINER = "VIDEO_LIVE_TUNER_CONTAINER";
    public static final String X_WAKEUP_ON_LAN = "X_WAKEUP_ON_LAN";
    public static final String MAX_BGMCOUNT = "MAX_BGMCOUNT";
    public static final String STANDARD_DMR = "STANDARD_DMR";
    public static final String DEVICE_STATE =  "DEVICE_STATE";
    public static final String DEVICE_ERROR_CODE = "DEVICE_ERROR_CODE";

    /**
     * Fixed order matters to anyone indexing by position; DEVICE_STATE and DEVICE_ERROR_CODE are
     * the last two entries, at indexes 30 and 31.
     */
    public static final String[] PROJECTION = new String[] {
        LOCATION,
        HOST,
        MAC_ADDRESS,
        DEVICE_TYPE,
        SERVICE_TYPE,
        FRIENDLY_NAME,
        PRESENTATION_URL,
        MANUFACTURER,
        MANUFACTURER_URL,
        MODEL_DESCRIPTION,
        MODEL_NAME,
        MODEL_NUMBER,
        MODEL_URL,
        SERIAL_NUMBER,
        UDN,
        UPC,
        X_DLNADOC,
        X_DLNACAP,
        ICONLIST,
        X_AV_PHYSICAL_UNIT_INFO,
        X_AV_SERVER_INFO,
        STANDARD_CDS,
        VIDEO_ROOT,
        MUSIC_ROOT,
        PHOTO_ROOT,
        VIDEO_AUTO_SYNC_CONTAINER,
        VIDEO_LIVE_TUNER_CONTAINER,
        X_WAKEUP_ON_LAN,
        MAX_BGMCOUNT,
        STANDARD_DMR,
        DEVICE_STATE,
        DEVICE_ERROR_CODE
    };

    public static final String MEDIA_SERVER = "MediaServer";
    public static final String MEDIA_RENDERER = "MediaRenderer";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");

    /**
     * Bundle key holding the cursor row in the respond() requests built by the static capability
     * helpers at the end of the class.
     */
    public static final String EXTRAS_CURSOR_POSITION = "cursorPosition";

    /**
     * Keys for Cursor.respond request and reply bundles. A request names its action by putting the
     * key with a null value, and the reply is read back under the same key, as the capability
     * helpers below do.
     */
    public static final String RESPOND_CLEAR_CDS_CACHE_ALL = "ClearCdsCacheAll";
    public static final String RESPOND_CLEAR_CDS_CACHE_OTHERS = "ClearCdsCacheOthers";
    public static final String RESPOND_CLEAR_CDS_CACHE_UDN = "ClearCdsCacheUdn";
    public static final String RESPOND_SET_CDS_CACHE_EXPIRE_DAYS = "SetCdsCacheExpireDays";
    public static final String RESPOND_GET_SERVICE_STATE_VARIABLES = "GetServiceStateVariables";
    public static final String RESPOND_GET_SYSTEM_UPDATE_ID = "GetSystemUpdateID";
    public static final String RESPOND_GET_ACTIONS = "GetActions";
    public static final String RESPOND_GET_SERVICES = "GetServices";
    public static final String RESPOND_GET_SEARCH_CAPABILITIES = "GetSearchCapabilities";
    public static final String RESPOND_GET_SORT_CAPABILITIES = "GetSortCapabilities";
    public static final String RESPOND_GET_DEVICE_CAPABILITIES = "GetDeviceCapabilities";
    public static final String RESPOND_GET_PROTOCOL_INFO = "GetProtocolInfo";
    // Control Point
    public static final String RESPOND_MSEARCH_TIMEOUT = "M-Search Timeout";
    public static final String RESPOND_MSEARCH_UDN = "M-Search with UDN";
    public static final String RESPOND_IOCTL_CONTROL_POINT = "Ioctl ControlPoint";
    public static final String RESPOND_IOCTL_GET_CONTROL_POINT_STATUS = "Ioctl GetControlPointStatus";

    public static final int DEVICE_STATE_UNKNOWN = 0;
    public static final int DEVICE_STATE_ONLINE = 1;
    public static final int DEVICE_STATE_OFFLINE = 2;
    public static final int DEVICE_STATE_DISCONNECTED = 3;
    public static final int DEVICE_STATE_ERROR = 4;

    /**
     * Error codes start at -1 for no error, so 0 (CONNECT_ERROR) is a real error and must not be
     * taken as success.
     */
    public static final int DEVICE_ERROR_CODE_NONE = -1;
    public static final int DEVICE_ERROR_CODE_CONNECT_ERROR = 0;
    public static final int DEVICE_ERROR_CODE_CONNECT_TIMEOUT = 1;
    public static final int DEVICE_ERROR_CODE_NO_RESPONSE = 2;
    public static final int DEVICE_ERROR_CODE_UNSUPPORTED_DEVICE = 3;
    public static final int DEVICE_ERROR_CODE_UNSUPPORTED_CONTENT = 4;
    public static final int DEVICE_ERROR_CODE_FORBIDDEN = 5;
    public static final int DEVICE_ERROR_CODE_SERVER_ERROR = 6;

    /**
     * Search-target prefixes for four UPnP services; the SERVICE_* indexes below list the same
     * services in the same order, 0 to 3.
     */
    public static final String ST_SERVICE_CONTENT_DIRECTORY = "urn:schemas-upnp-org:service:ContentDirectory";
    public static final String ST_SERVICE_CONNECTION_MANAGER = "urn:schemas-upnp-org:service:ConnectionManager";
    public static final String ST_SERVICE_AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport";
    public static final String ST_SERVICE_RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl";

    public static final int SERVICE_CONTENT_DIRECTORY = 0;
    public static final int SERVICE_CONNECTION_MANAGER = 1;
    public static final int SERVICE_AV_TRANSPORT = 2;
    public static final int SERVICE_RENDERING_CONTROL = 3;

    /**
     * Control point selectors are bit flags: DMS_CP 1, DMR_CP 2 and GENERIC_DEVICE_CP 4 can be
     * ORed together. For example, the default type 3 is 1|2, selecting both the DMS and DMR
     * control points, and 0 is NOT_START_ANY_CP.
     */
    public static final int NOT_START_ANY_CP = 0;
    public static final int DMS_CP = 1;
    public static final int DMR_CP = 2;
    public static final int GENERIC_DEVICE_CP = 4;

    /**
     * Identifier passed to startForeground; Android requires it to be non-zero.
     */
    private static final int NOTIFICATION_ID_FOREGROUND = 1;

    /**
     * Intent extra and preference key for the offline-device mode. As an extra it carries
     * MASK_OFFLINE_DEVICE or UNMASK_OFFLINE_DEVICE, but in the preferences it is stored as a
     * boolean.
     */
    public static final String DEVICE_LISTUP_MODE = "DEVICE_LISTUP_MODE";

    public static final String MASK_OFFLINE_DEVICE = "MASK_OFFLINE_DEVICE";
    public static final String UNMASK_OFFLINE_DEVICE = "UNMASK_OFFLINE_DEVICE";

    /**
     * Keys used both as intent extra names and as SharedPreferences keys by getParameters, so a
     * value passed once in a start intent persists for later starts.
     */
    public static final String CONTROL_POINT_TYPE = "control_point_type";
    public static final String XAV_CLIENT_INFO_AV = "xav_client_info_av";
    public static final String XAV_CLIENT_INFO_HN = "xav_client_info_hn";
    public static final String XAV_CLIENT_INFO_CN = "xav_client_info_cn";
    public static final String XAV_CLIENT_INFO_MN = "xav_client_info_mn";
    public static final String XAV_CLIENT_INFO_MV = "xav_client_info_mv";
    public static final String NETWORK_INTERFACE = "network_interface";
    public static final String EVENT_PORT_DMS_CP = "event_port_dms_cp";
    public static final String EVENT_PORT_DMR_CP = "event_port_dmr_cp";
    public static final String SOAP_NUM = "soap_num";
    public static final String REFRESH_DEVICE_LIST = "refresh_device_list";
    public static final String INITIAL_MSEARCH_TIME = "initial_msearch_time";

    /**
     * 0x4000 is 16384, and shifting left by one gives 0x8000, 32768, so the two codes are distinct
     * single bits.
     */
    public static final int IOCTL_START_CONTROL_POINT = 0x4000;
    public static final int IOCTL_STOP_CONTROL_POINT = (0x4000 << 1);

    /**
     * Fallbacks used when neither the preferences nor the start intent supply a value; the HN
     * default is null.
     */
    private static final int DEFAULT_CONTROL_POINT_TYPE = 3;
    private static final String DEFAULT_XAV_CLIENT_INFO_AV = "5.0";
    private static final String DEFAULT_XAV_CLIENT_INFO_HN = null;
    private static final String DEFAULT_XAV_CLIENT_INFO_CN = "Example Electronics Inc.";
    private static final String DEFAULT_XAV_CLIENT_INFO_MN = "Huey";
    private static final String DEFAULT_XAV_CLIENT_INFO_MV = "1.0";
    private static final String DEFAULT_NETWORK_INTERFACE = "tiwlan0";
    private static final int DEFAULT_EVENT_PORT_DMS_CP = 5000;
    private static final int DEFAULT_EVENT_PORT_DMR_CP = 5001;
    private static final int DEFAULT_SOAP_NUM = 8;
    private static final int DEFAULT_INITIAL_MSEARCH_TIME = 2;

    /**
     * Preferences file named after the class, opened in onCreate.
     */
    private SharedPreferences mPrefs;
    /**
     * Current settings start at the defaults. getParameters then overwrites them with saved
     * preferences and intent extras before onStart passes them to DlnaApi.
     */
    private boolean bMaskOfflineDevice = true;
    private int controlPointType = DEFAULT_CONTROL_POINT_TYPE;
    private String xavClientInfoAv = DEFAULT_XAV_CLIENT_INFO_AV;
    private String xavClientInfoHn = DEFAULT_XAV_CLIENT_INFO_HN;
    private String xavClientInfoCn = DEFAULT_XAV_CLIENT_INFO_CN;
    private String xavClientInfoMn = DEFAULT_XAV_CLIENT_INFO_MN;
    private String xavClientInfoMv = DEFAULT_XAV_CLIENT_INFO_MV;
    private String ifNames = DEFAULT_NETWORK_INTERFACE;
    private int port_dms_cp = DEFAULT_EVENT_PORT_DMS_CP;
    private int port_dmr_cp = DEFAULT_EVENT_PORT_DMR_CP;
    private int soapNum = DEFAULT_SOAP_NUM;
    private int initialMsearchTime = DEFAULT_INITIAL_MSEARCH_TIME;

    private WifiManager mWifiMgr;
    private WifiManager.MulticastLock mMulticastLock = null;
    /**
     * Static, so lifecycle calls of any instance of this class serialize on the same monitor.
     */
    private final static Object mLock = new Object();
    /**
     * Set true by the first onStart and false by onDestroy or by an interrupt of the update
     * thread; both worker loops keep going while it is true.
     */
    private boolean mRunning;
    DlnaApi mDlna;
    HueyGenaObserver mGenaObserver;
    /**
     * Worker threads are started in onStart and joined in onDestroy.
     */
    private Thread mUpdateDeviceThread;
    private Thread mGenaThread;

    /**
     * Creates the WifiManager and multicast lock lazily on first use, then acquires or releases
     * the lock. MulticastLock is reference counted by default, so the isHeld checks keep the count
     * at one: two lock calls followed by one unlock still release it. If getSystemService returns
     * null, nothing happens.
     */
    private void wifiLock(boolean bLock) {
        if (mWifiMgr == null) {
            mWifiMgr = (WifiManager)getSystemService(WIFI_SERVICE);
        }
        if (mMulticastLock == null && mWifiMgr != null) {
            mMulticastLock = mWifiMgr.createMulticastLock("UpnpServiceCp");
        }
        if (mMulticastLock != null) {
            if (bLock){
                if (!mMulticastLock.isHeld()) {
                    mMulticastLock.acquire();
                }
            }
            else{
                if (mMulticastLock.isHeld()) {
                    mMulticastLock.release();
                }
            }
        }
    }

    /**
     * Remote interface returned by onBind. Each method forwards to mDlna, so behaviour and status
     * codes come from DlnaApi.
     */
    private final IUpnpServiceCp.Stub mBinder = new IUpnpServiceCp.Stub() {
        public void setNwInterface(String ifName) {
            mDlna.setNwInterface(ifName);
        }
        // Each refresh method starts a new thread per call and returns at once, so a binder caller
        // is not blocked for the search time; no result is returned to the caller.
        public void refreshDeviceList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.refreshDeviceList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public void refreshDmsList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.refreshDmsList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public void refreshDmrList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.refreshDmrList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public void clearAndRefreshDeviceList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.clearAndRefreshDeviceList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public void clearAndRefreshDmsList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.clearAndRefreshDmsList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public void clearAndRefreshDmrList(final int timeInSecond, final String searchTarget) {
            new Thread() {
                public void run() {
                    mDlna.clearAndRefreshDmrList(timeInSecond, searchTarget);
                }
            }.start();
        }
        public int getLastError(String udn) {
            return mDlna.getLastError(udn);
        }
        public String getLastErrorMsg(String udn) {
            return mDlna.getLastErrorMsg(udn);
        }
        // Transport and rendering control methods return DlnaApi's int status unchanged.
        public int setAVTransportURI(String udn, int instanceID, String CurrentURI, String CurrentURIMetaData) {
            return mDlna.setAVTransportURI(udn, instanceID, CurrentURI, CurrentURIMetaData);
        }
        public int setNextAVTransportURI(String udn, int instanceID, String nextURI, String nextURIMetaData) {
            return mDlna.setNextAVTransportURI(udn, instanceID, nextURI, nextURIMetaData);
        }
        // Result objects are flattened with toByteArray for the binder reply. A null from DlnaApi
        // becomes a null array, so callers must check for null before decoding.
        public byte[] getMediaInfo(String udn, int instanceID) {
            MediaInfo o = mDlna.getMediaInfo(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getTransportInfo(String udn, int instanceID) {
            TransportInfo o = mDlna.getTransportInfo(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getPositionInfo(String udn, int instanceID) {
            PositionInfo o = mDlna.getPositionInfo(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getDeviceCapabilities(String udn, int instanceID) {
            DmrDeviceCapabilities o = mDlna.getDeviceCapabilities(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getTransportSettings(String udn, int instanceID) {
            TransportSettings o = mDlna.getTransportSettings(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public int stop(String udn, int instanceID) {
            return mDlna.stop(udn, instanceID);
        }
        public int play(String udn, int instanceID, String speed) {
            return mDlna.play(udn, instanceID, speed);
        }
        public int pause(String udn, int instanceID) {
            return mDlna.pause(udn, instanceID);
        }
        public int seek(String udn, int instanceID, int unit, String target) {
            return mDlna.seek(udn, instanceID, unit, target);
        }
        public int next(String udn, int instanceID) {
            return mDlna.next(udn, instanceID);
        }
        public int previous(String udn, int instanceID) {
            return mDlna.previous(udn, instanceID);
        }
        public int setPlayMode(String udn, int instanceID, String newPlayMode) {
            return mDlna.setPlayMode(udn, instanceID, newPlayMode);
        }
        public String[] getCurrentTransportActions(String udn, int instanceID) {
            return mDlna.getCurrentTransportActions(udn, instanceID);
        }
        // All three protocol-info methods call the same getProtocolInfo(udn), so the DMS and DMR
        // variants return identical data for the same UDN.
        public byte[] getDmsProtocolInfo(String udn) {
            ProtocolInfo o = mDlna.getProtocolInfo(udn);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getDmrProtocolInfo(String udn) {
            ProtocolInfo o = mDlna.getProtocolInfo(udn);
            return o == null ? null : o.toByteArray();
        }
        public byte[] getProtocolInfo(String udn) {
            ProtocolInfo o = mDlna.getProtocolInfo(udn);
            return o == null ? null : o.toByteArray();
        }
        public byte[] listPreset(String udn, int instanceID) {
            PresetNameList o = mDlna.listPreset(udn, instanceID);
            return o == null ? null : o.toByteArray();
        }
        public int selectPreset(String udn, int instanceID, String presetName) {
            return mDlna.selectPreset(udn, instanceID, presetName);
        }
        public int getVolume(String udn, int instanceID, String channel) {
            return mDlna.getVolume(udn, instanceID, channel);
        }
        public int setVolume(String udn, int instanceID, String channel, int desiredVolume) {
            return mDlna.setVolume(udn, instanceID, channel, desiredVolume);
        }
        public int getVolumeDB(String udn, int instanceID, String channel) {
            return mDlna.getVolumeDB(udn, instanceID, channel);
        }
        public int setVolumeDB(String udn, int instanceID, String channel, int desiredVolume) {
            return mDlna.setVolumeDB(udn, instanceID, channel, desiredVolume);
        }
        public int getMute(String udn, int instanceID, String channel) {
            return mDlna.getMute(udn, instanceID, channel);
        }
        public int setMute(String udn, int instanceID, String channel, boolean desiredMute) {
            return mDlna.setMute(udn, instanceID, channel, desiredMute);
        }
        // Generic SOAP call on the device identified by udn; both argument arrays are handed to
        // DlnaApi unchanged.
        public int callSoapAction(String udn, String argServiceType, String action, String[] argInNames, String[] argOutValue) {
            return mDlna.callSoapAction(udn, argServiceType, action, argInNames, argOutValue);
        }
        public int subscribe(String udn, String serviceType) {
            return mDlna.subscribe(udn, serviceType);
        }
        public int unsubscribe(int mSID) {
            return mDlna.unsubscribe(mSID);
        }
        // Listeners are held by mGenaObserver, which mGenaTask passes to DlnaApi for event
        // delivery.
        public void registerGenaListener(IHueyGenaEventListener listener) {
            mGenaObserver.registerListener(listener);
        }
        public void unregisterGenaListener(IHueyGenaEventListener listener) {
            mGenaObserver.unregisterListener(listener);
        }
        // There is one lock per service, so releasing it here also releases the lock that onCreate
        // acquired.
        public void setWifiMulticastLock(boolean bLock) {
            wifiLock(bLock);
        }
        public int setProperty(String argName, String argValue) {
            return mDlna.setProperty(argName, argValue);
        }
    };

    /**
     * Every bind gets the same binder, whatever the intent.
     */
    public final IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Looked up by reflection once, when the class loads, so the service works on platforms with
     * either API; a null Method means that API is absent.
     */
    private static Method mStartForeground;
    private static Method mStopForeground;
    private static Method mSetForeground;
    static {
        try {
            // startForeground and stopForeground are looked up together. If either is missing,
            // both are set to null, and setServiceForeground then falls back to setForeground in
            // both directions.
            mStartForeground = Service.class.getMethod("startForeground",
                    new Class[] {int.class, Notification.class});
            mStopForeground = Service.class.getMethod("stopForeground",
                    new Class[] {boolean.class});
        } catch (NoSuchMethodException e) {
            mStartForeground = mStopForeground = null;
        }
        // setForeground is looked up separately, since a platform may offer it, the newer pair, or
        // both.
        try {
            mSetForeground = Service.class.getMethod("setForeground",
                    new Class[] {boolean.class});
        } catch (NoSuchMethodException e) {
            mSetForeground = null;
        }
    }

    /**
     * Prefers the newer method and uses setForeground only when that method is null. Any
     * invocation failure is swallowed, leaving the service in its current state, and if no method
     * was found the call does nothing.
     */
    private void setServiceForeground(boolean bForeground) {
        if (bForeground) {
            if (mStartForeground != null) {
                Object[] mStartForegroundArgs = new Object[2];
                try {
                    // A blank Notification is posted under ID 1.
                    Notification notification = new Notification();
                    mStartForegroundArgs[0] = Integer.valueOf(NOTIFICATION_ID_FOREGROUND);
                    mStartForegroundArgs[1] = notification;
                    mStartForeground.invoke(this, mStartForegroundArgs);
                } catch (Exception e) {}
                return;
            } else if (mSetForeground != null) {
                Object[] mSetForegroundArgs = new Object[1];
                try {
                    mSetForegroundArgs[0] = Boolean.valueOf(true);
                    mSetForeground.invoke(this, mSetForegroundArgs);
                } catch (Exception e) {}
                return;
            }
        } else {
            if (mStopForeground != null) {
                Object[] mStopForegroundArgs = new Object[1];
                try {
                    // Passing true asks stopForeground to remove the notification as well.
                    mStopForegroundArgs[0] = Boolean.valueOf(true);
                    mStopForeground.invoke(this, mStopForegroundArgs);
                } catch (Exception e) {}
                return;
            } else if (mSetForeground != null) {
                Object[] mSetForegroundArgs = new Object[1];
                try {
                    mSetForegroundArgs[0] = Boolean.valueOf(false);
                    mSetForeground.invoke(this, mSetForegroundArgs);
                } catch (Exception e) {}
                return;
            }
        }
    }

    /**
     * Runs once per service instance, before any onStart or onBind. mRunning is reset here so that
     * the first onStart configures and starts DlnaApi.
     */
    public final void onCreate() {
        synchronized (mLock) {
            Log.v("UpnpServiceCp", "onCreate");
            mRunning = false;
            setServiceForeground(true);
            wifiLock(true);
            mDlna = DlnaApi.getInstance();
            mGenaObserver = new HueyGenaObserver();
            // Resolves a dummy database name and takes its parent, which yields the app's database
            // directory without creating a file; DlnaApi is given that directory.
            String dbDir = getDatabasePath("_").getParent();
            mDlna.setDbDir(dbDir);
            // Preferences are named by the simple class name, so saved settings carry over across
            // every start of this service.
            mPrefs = getSharedPreferences(getClass().getSimpleName(), MODE_PRIVATE);
        }
    }

    /**
     * Loads each setting with the current field value as the default, so a missing key leaves the
     * built-in default in place.
     */
    private void getParameters() {
        bMaskOfflineDevice = mPrefs.getBoolean(DEVICE_LISTUP_MODE, bMaskOfflineDevice);
        controlPointType = mPrefs.getInt(CONTROL_POINT_TYPE, controlPointType);
        ifNames = mPrefs.getString(NETWORK_INTERFACE, ifNames);
        xavClientInfoAv = mPrefs.getString(XAV_CLIENT_INFO_AV, xavClientInfoAv);
        xavClientInfoHn = mPrefs.getString(XAV_CLIENT_INFO_HN, xavClientInfoHn);
        xavClientInfoCn = mPrefs.getString(XAV_CLIENT_INFO_CN, xavClientInfoCn);
        xavClientInfoMn = mPrefs.getString(XAV_CLIENT_INFO_MN, xavClientInfoMn);
        xavClientInfoMv = mPrefs.getString(XAV_CLIENT_INFO_MV, xavClientInfoMv);
        port_dms_cp = mPrefs.getInt(EVENT_PORT_DMS_CP, port_dms_cp);
        port_dmr_cp = mPrefs.getInt(EVENT_PORT_DMR_CP, port_dmr_cp);
        soapNum = mPrefs.getInt(SOAP_NUM, soapNum);
        initialMsearchTime = mPrefs.getInt(INITIAL_MSEARCH_TIME, initialMsearchTime);
    }

    private void getParameters(Intent intent) {
        // Values saved by an earlier start are loaded first, and any values supplied in the
        // intent then override them.
        getParameters();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // All changes go into one editor and are written with a single commit at the end.
                SharedPreferences.Editor editor = mPrefs.edit();
    
                String mode = extras.getString(DEVICE_LISTUP_MODE);
                if (mode != null) {
                    if (mode.contentEquals(MASK_OFFLINE_DEVICE)) {
                        bMaskOfflineDevice = true;
                    } else if (mode.contentEquals(UNMASK_OFFLINE_DEVICE)) {
                        bMaskOfflineDevice = false;
                    }
                }
                // The list-up mode is written whenever extras exist, even if no mode was supplied.
                // An unrecognized mode string leaves the field as it was loaded.
                editor.putBoolean(DEVICE_LISTUP_MODE, bMaskOfflineDevice);
    
                // -1 marks an absent extra; any value of 0 or above is accepted, including 0.
                int type = extras.getInt(CONTROL_POINT_TYPE, -1);
                if (type >= 0) {
                    controlPointType = type;
                    editor.putInt(CONTROL_POINT_TYPE, controlPointType);
                }
                // String extras override only when present; an empty string still counts as
                // present.
                String s = extras.getString(NETWORK_INTERFACE);
                if (s != null) {
                    ifNames = s;
                    editor.putString(NETWORK_INTERFACE, ifNames);
                }
                s = extras.getString(XAV_CLIENT_INFO_AV);
                if (s != null) {
                    xavClientInfoAv = s;
                    editor.putString(XAV_CLIENT_INFO_AV, xavClientInfoAv);
                }
                s = extras.getString(XAV_CLIENT_INFO_HN);
                if (s != null) {
                    xavClientInfoHn = s;
                    editor.putString(XAV_CLIENT_INFO_HN, xavClientInfoHn);
                }
                s = extras.getString(XAV_CLIENT_INFO_CN);
                if (s != null) {
                    xavClientInfoCn = s;
                    editor.putString(XAV_CLIENT_INFO_CN, xavClientInfoCn);
                }
                s = extras.getString(XAV_CLIENT_INFO_MN);
                if (s != null) {
                    xavClientInfoMn = s;
                    editor.putString(XAV_CLIENT_INFO_MN, xavClientInfoMn);
                }
                s = extras.getString(XAV_CLIENT_INFO_MV);
                if (s != null) {
                    xavClientInfoMv = s;
                    editor.putString(XAV_CLIENT_INFO_MV, xavClientInfoMv);
                }
                // getInt returns 0 for an absent key, so only positive ports, SOAP counts and
                // search times override. A value of 0 or below leaves the loaded one unchanged;
                // for example, an EVENT_PORT_DMS_CP of 0 keeps 5000 on a fresh install.
                int port = extras.getInt(EVENT_PORT_DMS_CP);
                if (port > 0) {
                    port_dms_cp = port;
                    editor.putInt(EVENT_PORT_DMS_CP, port_dms_cp);
                }
                port = extras.getInt(EVENT_PORT_DMR_CP);
                if (port > 0) {
                    port_dmr_cp = port;
                    editor.putInt(EVENT_PORT_DMR_CP, port_dmr_cp);
                }
                int num = extras.getInt(SOAP_NUM);
                if (num > 0) {
                    soapNum = num;
                    editor.putInt(SOAP_NUM, soapNum);
                }
                int time = extras.getInt(INITIAL_MSEARCH_TIME);
                if (time > 0) {
                    initialMsearchTime = time;
                    editor.putInt(INITIAL_MSEARCH_TIME, initialMsearchTime);
                }
                // commit writes synchronously, so the new values are stored before the control
                // point starts.
                editor.commit();
            }
        }
    }

    /**
     * Only the first start after onCreate configures and starts the control point. Later starts
     * just read REFRESH_DEVICE_LIST and log it.
     */
    public final void onStart(Intent intent, int startId) {
        synchronized (mLock) {
            Log.v("UpnpServiceCp", "onStart");
            if (!mRunning) {
                getParameters(intent);
                // mRunning must be true before the worker threads start, because both loops exit
                // as soon as they see it false.
                mRunning = true;
                // Every setting is handed to DlnaApi before start, since start itself receives
                // only the control point type.
                mDlna.setProperty(DEVICE_LISTUP_MODE, (bMaskOfflineDevice ? MASK_OFFLINE_DEVICE : UNMASK_OFFLINE_DEVICE));
                mDlna.setXAvClientInfo(xavClientInfoAv, xavClientInfoHn, xavClientInfoCn, xavClientInfoMn, xavClientInfoMv);
                mDlna.setNwInterface(ifNames);
                mDlna.setSoapNum(soapNum);
                mDlna.setEventPort(port_dms_cp, port_dmr_cp);
                mDlna.start(controlPointType);
                // Signals a device-list change with a zero code and null details before the worker
                // threads begin.
                DmsCursor.notifyDeviceListChanged(0, null, null, null, null, null);
                mUpdateDeviceThread = new Thread(null, mUpdateDeviceTask, "UpdateDeviceService");
                mUpdateDeviceThread.start();
                mGenaThread = new Thread(null, mGenaTask, "GenaService");
                mGenaThread.start();
            } else {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The value is parsed with Integer.valueOf only for the log message; no
                    // refresh is started here.
                    String seconds = extras.getString(REFRESH_DEVICE_LIST);
                    if (seconds != null) {
                        Log.e("UpnpServiceCp", "NEVERREACHED: RefreshDeviceList("+Integer.valueOf(seconds)+")");
                    }
                }
            }
        }
    }

    /**
     * Polls DlnaApi.updateDeviceList in a loop. The inner loop sleeps 100 ms once (count goes from
     * 0 to 1), so each update follows a 100 ms pause plus however long the previous update took.
     */
    private Runnable mUpdateDeviceTask = new Runnable() {
        public void run() {
            Log.v("UpnpServiceCp", "run");
            while (mRunning) {
                int count = 0;
                while (mRunning && count <= 0) {
                    try {
                        Thread.sleep(100); /* 100 ms */
                        count++;
                    } catch (InterruptedException e) {
                        mRunning = false;
                    }
                }
                mDlna.updateDeviceList();
            }
        }
    };

    /**
     * Holds mLock for the whole teardown. mRunning is cleared first so both worker loops stop at
     * their next check, then DlnaApi is stopped, and then each thread is interrupted and joined.
     */
    public final void onDestroy() {
        synchronized (mLock) {
            Log.v("UpnpServiceCp", "onDestroy...");
            mRunning = false;
            mDlna.stop();
            if (mUpdateDeviceThread != null && mUpdateDeviceThread.isAlive()) {
                mUpdateDeviceThread.interrupt();
                try {
                    // An interrupt of the thread doing the join is ignored, and teardown
                    // continues.
                    mUpdateDeviceThread.join();
                } catch (InterruptedException e) {
                }
            }
            mUpdateDeviceThread = null;
            if (mGenaThread != null && mGenaThread.isAlive()) {
                mGenaThread.interrupt();
                try {
                    mGenaThread.join();
                } catch (InterruptedException e) {
                }
            }
            mGenaThread = null;
            // Foreground state and the multicast lock are dropped after the joins.
            setServiceForeground(false);
            wifiLock(false);
            super.onDestroy();
            Log.v("UpnpServiceCp", "onDestroy...done");
        }
    }

    /**
     * Calls dlnaNotifyGenaEvents repeatedly, passing mGenaObserver so events reach listeners
     * registered through the binder. The loop checks mRunning only between calls, so shutdown
     * waits for the current call to return.
     */
    private Runnable mGenaTask = new Runnable() {
        public void run() {
            while (mRunning) {
                mDlna.dlnaNotifyGenaEvents(mGenaObserver);
            }
        }
    };

    /**
     * Asks the cursor for the search capabilities of its current row. The request holds the row
     * position and the action key with a null value; the string array under that key in the reply
     * is returned, or null if the reply has none.
     */
    static public String[] getSearchCapabilities(Cursor cursor) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRAS_CURSOR_POSITION, cursor.getPosition());
        extras.putString(RESPOND_GET_SEARCH_CAPABILITIES, null);
        extras = cursor.respond(extras);
        return extras.getStringArray(RESPOND_GET_SEARCH_CAPABILITIES);
    }

    /**
     * Same request pattern as getSearchCapabilities, for sort capabilities.
     */
    static public String[] getSortCapabilities(Cursor cursor) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRAS_CURSOR_POSITION, cursor.getPosition());
        extras.putString(RESPOND_GET_SORT_CAPABILITIES, null);
        extras = cursor.respond(extras);
        return extras.getStringArray(RESPOND_GET_SORT_CAPABILITIES);
    }

    /**
     * Same pattern again, for device capabilities; unlike the binder method of the same name, it
     * goes through Cursor.respond rather than DlnaApi.
     */
    static public String[] getDeviceCapabilities(Cursor cursor) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRAS_CURSOR_POSITION, cursor.getPosition());
        extras.putString(RESPOND_GET_DEVICE_CAPABILITIES, null);
        extras = cursor.respond(extras);
        return extras.getStringArray(RESPOND_GET_DEVICE_CAPABILITIES);
    }
}
