// Stand-in for the GCM network manager of Google Play services (not served here), which schedules tasks
// through the Play services app. Where that app is not installed, as here, there is no scheduler to send a
// task to: GcmNetworkManager gives no scheduler intent and nothing is scheduled, as on such a device.
package com.google.android.gms.gcm;

import android.os.Bundle;

public final class TaskParams {
    public final String tag;
    public final Bundle extras;

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
