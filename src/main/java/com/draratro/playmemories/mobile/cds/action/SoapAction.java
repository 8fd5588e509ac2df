/*
 * Shared state for one ContentDirectory endpoint. It holds the control URL and the SOAP action
 * strings, plus volatile flags that the actions read across threads to allow one request at a time
 * and to stop after destruction.
 */
package com.draratro.playmemories.mobile.cds.action;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoapAction {
    private static final String SERVICE_URN = "urn:schemas-upnp-org:service:ContentDirectory:1";
    public static final String SERVICE_TYPE = SERVICE_URN;
    /**
     * The value is wrapped in double quotes, the quoted "urn#Action" form used for the SOAPACTION
     * header.
     */
    public static final String ACTION_TYPE_BROWSE = "\"" + SERVICE_URN + "#Browse\"";
    public static final String ACTION_TYPE_GET_SORT_CAPABILITIES = "\"" + SERVICE_URN + "#GetSortCapabilities\"";

    public String mControlUrl;
    public AtomicBoolean mCancel;
    public volatile boolean mIsExecuting;
    public volatile boolean mDestroyed;
}
