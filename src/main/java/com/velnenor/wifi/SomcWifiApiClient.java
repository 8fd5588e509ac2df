package com.velnenor.wifi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Process;
import android.os.UserHandle;

import com.velnenor.wifi.p2p.SomcWifiP2pManager;

public final class SomcWifiApiClient {

    /**
     * Wi-Fi service.  Use with {@link #connect(String, ConnectionCallbacks)}
     * to get access to {@link SomcWifiManager}.
     */
    public static final String WIFI_SERVICE = "wifi";

    /**
     * Wi-Fi P2P service.  Use with {@link #connect(String, ConnectionCallbacks)}
     * to get access to {@link SomcWifiP2pManager}.
     */
    public static final String WIFI_P2P_SERVICE = "wifip2p";

    /**
     * Wi-Fi Debug service.  Use with {@link #connect(String, ConnectionCallbacks)}
     * to get access to {@link WifiDebugManager}.
     */
    public static final String WIFI_DEBUG_SERVICE = "wifidebug";

    /**
     * onConnected receives the manager for the name. onDisconnected follows a lost binding.
     */
    public interface ConnectionCallbacks {
        public void onConnected(String name, Object service);
        public void onDisconnected(String name);
    }

    /**
     * Builds the manager for its service once bound and drops it when the binding is lost. It
     * writes the outer client's fields.
     */
    public class ServiceConnectionImpl implements ServiceConnection {
        private final ConnectionCallbacks mListener;
        private final String mName;

        public ServiceConnectionImpl(String name, ConnectionCallbacks listener) {
            mName = name;
            mListener = listener;
        }
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Object manager = null;
            // Only the wifi and debug names create connections. For any other name, manager would
            // stay null.
            if (mName.equals(WIFI_SERVICE)) {
                mSomcWifiManager = new SomcWifiManager(mContext,
                        ISomcWifiManager.Stub.asInterface(service));
                manager = mSomcWifiManager;
            } else if (mName.equals(WIFI_DEBUG_SERVICE)) {
                mWifiDebugManager = new WifiDebugManager(
                        mContext, IWifiDebugManager.Stub.asInterface(service));
                manager = mWifiDebugManager;
            }
            mListener.onConnected(mName, manager);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the manager is released here. The connection field stays set, so connect keeps
            // ignoring this name until disconnect is called.
            if (mName.equals(WIFI_SERVICE)) {
                if (mSomcWifiManager != null) {
                    mSomcWifiManager.release();
                    mSomcWifiManager = null;
                }
            } else if (mName.equals(WIFI_DEBUG_SERVICE)) {
                if (mWifiDebugManager != null) {
                    mWifiDebugManager.release();
                    mWifiDebugManager = null;
                }
            }
            mListener.onDisconnected(mName);
        }
    }

    private ServiceConnection mConnection;       // service connection for WiFi
    private ServiceConnection mConnectionToDebug; // service connection for WiFi debug
    private SomcWifiManager mSomcWifiManager;     // WifiManager if connected to WiFi

    private SomcWifiP2pManager mSomcWifiP2pManager; // WifiP2pManager if connected to WiFi P2P

    private WifiDebugManager mWifiDebugManager;   // WifiDebugManager if connected to WiFiDebug

    private final Context mContext;       // used to bind the service



    /**
     * Creates a new API client in the specified context.
     */
    public SomcWifiApiClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }

        mContext = context;
    }

    /**
     * Returns true as soon as binding starts, not only once bound, so a second connect during
     * binding is ignored. Unknown names give false.
     */
    private boolean isConnectedOrConnecting(String name) {
        if (name.equals(WIFI_SERVICE)) {
            return mConnection != null;
        } else if (name.equals(WIFI_P2P_SERVICE)) {
            return mSomcWifiP2pManager != null;
        } else if (name.equals(WIFI_DEBUG_SERVICE)) {
            return mConnectionToDebug != null;
        }
        return false;
    }

    /**
     * Initializes a connection to the API service.
     */
    public synchronized void connect(String name, ConnectionCallbacks listener) {
        if (name == null || listener == null) {
            throw new IllegalArgumentException("name/listener cannot be null");
        }

        // A repeated call returns silently, and the new listener is never called.
        if (isConnectedOrConnecting(name)) {
        	return;
        }

        if (name.equals(WIFI_SERVICE)) {
            mConnection = new ServiceConnectionImpl(name, listener);
            Intent intent = new Intent("com.velnenor.wifi.ISomcWifiManager");
            intent.setPackage("com.velnenor.wifi");
            // The system UID binds as the owner user. Other callers bind in their own user.
            if (Process.myUid() == Process.SYSTEM_UID) {
                mContext.bindServiceAsUser(intent, mConnection, 0,
                        UserHandle.OWNER);
            } else {
                // With flags 0 the bind does not create the service. The callback fires only while
                // the service is running.
                mContext.bindService(intent, mConnection, 0);
            }
        } else if (name.equals(WIFI_P2P_SERVICE)) {
            // P2P needs no binding. The listener is called at once, inside this synchronized call.
            mSomcWifiP2pManager = new SomcWifiP2pManager(mContext);
            listener.onConnected(name, mSomcWifiP2pManager);
        } else if (name.equals(WIFI_DEBUG_SERVICE)) {
            mConnectionToDebug = new ServiceConnectionImpl(name, listener);
            Intent intent = new Intent("com.velnenor.wifi.IWifiDebugManager");
            intent.setPackage("com.velnenor.wifi");
            if (Process.myUid() == Process.SYSTEM_UID) {
                mContext.bindServiceAsUser(intent, mConnectionToDebug, 0,
                        UserHandle.OWNER);
            } else {
                mContext.bindService(intent, mConnectionToDebug, 0);
            }
        } else {
            throw new IllegalArgumentException("unknown service name: " + name);
        }
    }

    /**
     * Terminates a connection to the API service and releases resources associated with the client.
     */
    public synchronized void disconnect() {
        // Managers are released before unbinding. unbindService does not invoke
        // onServiceDisconnected, so this is the only release on this path. Every field ends up
        // null, so connect can bind again, and extra calls do nothing more.
        if (mSomcWifiManager != null) {
            mSomcWifiManager.release();
            mSomcWifiManager = null;
        }
        mSomcWifiP2pManager = null;
        if (mWifiDebugManager != null) {
            mWifiDebugManager.release();
            mWifiDebugManager = null;
        }
        if (mConnection != null) {
            mContext.unbindService(mConnection);
            mConnection = null;
        }

        if (mConnectionToDebug != null) {
            mContext.unbindService(mConnectionToDebug);
            mConnectionToDebug = null;
        }
    }
}
