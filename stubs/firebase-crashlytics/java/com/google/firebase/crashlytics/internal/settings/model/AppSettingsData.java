/* Stand-in for Firebase Crashlytics' app settings (not served): the report upload variants the settings hold. */
package com.google.firebase.crashlytics.internal.settings.model;

public class AppSettingsData {
    public int reportUploadVariant;
    public int nativeReportUploadVariant;
}
