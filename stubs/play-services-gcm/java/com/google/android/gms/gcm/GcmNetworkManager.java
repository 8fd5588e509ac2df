// Stand-in for the GCM network manager of Google Play services (not served here), which schedules tasks
// through the Play services app. Where that app is not installed, as here, there is no scheduler to send a
// task to: GcmNetworkManager gives no scheduler intent and nothing is scheduled, as on such a device.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;
    static final String GMS_PACKAGE = "com.google.android.gms";

    private static GcmNetworkManager sInstance;
    public final Context mContext;

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmNetworkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** Checks a task tag, as the library does before it sends one. */
    public static void zzdn(String tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Must provide a valid tag.");
        }
        if (tag.length() > 100) {
            throw new IllegalArgumentException("Tag is larger than max permissible tag length (100)");
        }
    }

    /** Checks that the task's service is one of this app's. */
    public void zzdo(String serviceClassName) {
        if (serviceClassName == null) {
            throw new NullPointerException("GcmTaskService must not be null.");
        }
        try {
            Class<?> service = Class.forName(serviceClassName);
            if (!GcmTaskService.class.isAssignableFrom(service)) {
                throw new IllegalArgumentException(serviceClassName + " is not a GcmTaskService");
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("The GcmTaskService class you provided " + serviceClassName + " does not seem to exist", e);
        }
    }

    /** The broadcast to the Play services scheduler; null where the Play services app is not installed. */
    public Intent zzvB() {
        try {
            mContext.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        Intent intent = new Intent("com.google.android.gms.gcm.ACTION_SCHEDULE");
        intent.setPackage(GMS_PACKAGE);
        intent.putExtras(new android.os.Bundle());
        return intent;
    }
}
