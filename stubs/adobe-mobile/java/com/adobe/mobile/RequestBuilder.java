// Stand-in for the Adobe Mobile SDK's RequestBuilder (the SDK and its collection server can't be had):
// it keeps the last hit that AnalyticsTrackInternal builds instead of sending it.
package com.adobe.mobile;

import java.util.HashMap;
import java.util.Map;

final class RequestBuilder {
    static Map<String, String> sLastContextData;
    static Map<String, String> sLastVars;
    static long sLastTimestampMillis;

    private RequestBuilder() {
    }

    static synchronized void buildAndSendRequest(Map<String, String> contextData, Map<String, String> vars, long timestampMillis) {
        sLastContextData = new HashMap<>(contextData);
        sLastVars = new HashMap<>(vars);
        sLastTimestampMillis = timestampMillis;
    }
}
