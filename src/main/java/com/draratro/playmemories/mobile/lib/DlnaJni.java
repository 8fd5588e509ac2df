/*
 * Declares the Java side of a native DLNA library: every method is native, the class has no
 * fields, and it is package-private, so only code in this package can call it. The methods split
 * by what names their target. Configuration and start/stop take plain settings. Device-list and
 * event calls take a listener object. Per-device queries take a device ID string. Browse, search
 * and database calls take long handles. Handles line up by type only: dlnaGetWritableDatabase
 * yields a long, matching the long that dlnaCloseDatabase takes.
 */
package com.draratro.playmemories.mobile.lib;

class DlnaJni {
    // ////////////////////////////////////////////////////////////////////////////
    // Setting Start / Stop
    // ////////////////////////////////////////////////////////////////////////////
    public native int dlnaSetEventPort(int event_port_base, int event_port_range);

    public native int dlnaSetDbDir(String resource_dir);

    public native int dlnaSetSoapNum(int maxSoapNum);

    public native int dlnaSetNwInterface(String iface);

    public native int dlnaSetProperty(String property, String value);

    public native int dlnaSetXAvClientInfo(String dmcName, String manufacturer, String manufacturerUrl, String modelName, String modelUrl);

    /**
     * The listener is typed Object, so the compiler accepts any object here; only the native
     * implementation decides which callbacks it needs.
     */
    public native int dlnaStart(Object listener, int port);

    public native int dlnaStop();

    // ////////////////////////////////////////////////////////////////////////////
    // Control / Events
    // ////////////////////////////////////////////////////////////////////////////
    public native int dlnaIoctl(int nCmd, int iParam);

    public native int dlnaNotifyGenaEvents(Object listener);

    // ////////////////////////////////////////////////////////////////////////////
    // Device List
    // ////////////////////////////////////////////////////////////////////////////
    public native int dlnaClearAndRefreshDeviceList(Object listener, int port, String dirname);

    public native int dlnaClearAndRefreshDmrList(Object listener, int port, String dirname);

    public native int dlnaClearAndRefreshDmsList(Object listener, int port, String dirname);

    public native int dlnaRefreshDeviceList(Object listener, int port, String dirname);

    public native int dlnaRefreshDmrList(Object listener, int port, String dirname);

    public native int dlnaRefreshDmsList(Object listener, int port, String dirname);

    public native int dlnaUpdateDeviceList(Object listener);

    // ////////////////////////////////////////////////////////////////////////////
    // Functions which need UDN
    // ////////////////////////////////////////////////////////////////////////////
    public native int dlnaIsExistServer(String deviceID);

    /**
     * The error code and its message are fetched per device ID, so each query needs the same ID
     * that the failing call used.
     */
    public native int dlnaGetLastError(String deviceID);

    public native String dlnaGetLastErrorMsg(String deviceID);

    public native DeviceMetadata dlnaGetDeviceMetadata(String deviceID);

    public native ProtocolInfo dlnaGetProtocolInfo(String deviceID);

    public native String[] dlnaGetSearchCapabilities(String deviceID);

    public native String[] dlnaGetSortCapabilities(String deviceID);

    public native int dlnaGetSystemUpdateID(String deviceID);

    public native String[] dlnaGetServices(String deviceID);

    public native int dlnaSubscribe(String deviceID, String service_id);

    /**
     * Takes an int sid, the same type that dlnaSubscribe returns.
     */
    public native int dlnaUnsubscribe(int sid);

    public native String[] dlnaGetActions(String deviceID, int serviceType);

    public native StateVariables dlnaGetStateVariables(String deviceID, int serviceType);

    // ////////////////////////////////////////////////////////////////////////////
    // Browse / Search
    // ////////////////////////////////////////////////////////////////////////////
    public native int dlnaBeginTransaction(long con);

    public native int dlnaEndTransaction(long con);

    /**
     * The argument order differs from dlnaSearch: here offset comes before filter, reqCount
     * follows filter, and an extra int sortFlg precedes the sort string, so positional calls must
     * follow each signature exactly.
     */
    public native BrowseResult dlnaBrowse(long con, String parentID, String browseFlag, int offset, String filter, int reqCount, int sortFlg,
            String sortCriteria2);

    public native BrowseResult dlnaSearch(long con, String parentID, String containerID, String searchCriteria, String filter,
            int offset, int reqCount, String sortCriteria);

    // ////////////////////////////////////////////////////////////////////////////
    // Database
    // ////////////////////////////////////////////////////////////////////////////
    public native long dlnaGetWritableDatabase(String deviceId, Object context);

    public native int dlnaClearColumnCache(String deviceId);

    public native int dlnaCloseDatabase(long db);
}
