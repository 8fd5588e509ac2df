/*
 * Static helpers: the empty m() does nothing, and the four-argument m binds a service for a given
 * user with zero flags.
 */
package com.velnenor.wifi;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.UserHandle;

public final class SomcWifiApiClient$$ExternalSyntheticApiModelOutline0 {
    public static void m() {
    }

    public static void m(Context context, Intent intent, ServiceConnection connection, UserHandle handle) {
        context.bindServiceAsUser(intent, connection, 0, handle);
    }
}
