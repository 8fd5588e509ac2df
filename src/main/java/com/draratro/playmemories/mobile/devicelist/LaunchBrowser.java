/*
 * Launches a stored intent from whichever trigger fires first: mNetworkCallback reporting a
 * connection, or mStopMonitoringRunnable running on the UI thread. Both paths go through
 * startActivity, which drops the pending runnable and dismisses the progress dialog before
 * launching. They also stop monitoring, which unregisters the callback from NetworkUtil while
 * mNowMonitoring is set. As a result, one trigger disables the other. cancel clears the same
 * pieces without launching anything.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.app.ProgressDialog;
import android.content.Intent;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.INetworkCallback;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog;

import kotlin.text.StringsKt__AppendableKt;

public final class LaunchBrowser {
    public final WiFiActivity mActivity;
    public Intent mIntent;
    public ProgressDialog mProgressDialog;
    public boolean mNowMonitoring;

    public LaunchBrowser(final WiFiActivity activity) {
        mNowMonitoring = false;
        mActivity = activity;
    }

    public final void cancel() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Removing the pending runnable keeps it from launching the intent after a cancel.
        ThreadUtil.removeCallbacksOnUiThread(mStopMonitoringRunnable);
        stopMonitoringNetworkState();
    }

    public final Runnable mStopMonitoringRunnable = new Runnable() {
        @Override
        public final void run() {
            StringsKt__AppendableKt.verbose();
            startActivity(mIntent);
            stopMonitoringNetworkState();
        }
    };
    public final INetworkCallback mNetworkCallback = new INetworkCallback() {
        @Override
        public final void onConnected() {
            // Unregistering before launching stops a later connection event from starting the
            // intent again.
            stopMonitoringNetworkState();
            startActivity(mIntent);
        }

        @Override
        public final void onDisconnected() {
        }
    };

    public final void startActivity(final Intent intent) {
        StringsKt__AppendableKt.trace();
        ThreadUtil.removeCallbacksOnUiThread(mStopMonitoringRunnable);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // A null intent still drops the runnable and dismisses the dialog, but nothing is
        // launched.
        if (!AdbAssert.isNotNull(intent)) {
            return;
        }
        mActivity.startActivity(intent);
    }

    public final void stopMonitoringNetworkState() {
        if (!mNowMonitoring) {
            return;
        }
        StringsKt__AppendableKt.debug();
        // When NetworkUtil reports it is destroyed, the callback is only logged, not removed. The
        // flag is cleared in either case, so a second call returns early.
        if (NetworkUtil.mIsDestroyed) {
            AdbWifiLog.INSTANCE.debug("This is destroyed");
        } else {
            NetworkUtil.mCallbacks.remove(mNetworkCallback);
        }
        mNowMonitoring = false;
    }

}
