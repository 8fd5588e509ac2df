// Stand-in for the Adobe Mobile SDK's StaticMethods (the SDK is not served): the application id that
// AnalyticsTrackInternal reports as the page name.
package com.adobe.mobile;

final class StaticMethods {
    static String sApplicationID = "";

    private StaticMethods() {
    }

    static String getApplicationID() {
        return sApplicationID;
    }
}
