package com.velnenor.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * It provides APIs which are necessary to implement WPS.
 */

public final class SomcWifiManager {
    /**
     * Forwards ISomcWpsCallback events to a WifiManager.WpsCallback.
     */
    public static class WpsCallbackWrapper extends ISomcWpsCallback.Stub {
        /**
         * Never null when built by this class, since both callers pass null instead of wrapping a
         * null listener. The constructor itself does not check.
         */
        private final WifiManager.WpsCallback mListener;

        public WpsCallbackWrapper(WifiManager.WpsCallback listener) {
            mListener = listener;
        }

        @Override
        public void onFailed(int error) throws RemoteException {
            mListener.onFailed(error);
        }

        @Override
        public void onStarted(String pin) throws RemoteException {
            mListener.onStarted(pin);
        }

        @Override
        public void onSucceeded() throws RemoteException {
            mListener.onSucceeded();
        }
    }

    /**
     * Key name of MAC Address in each Bundle of WifiAp connected devices.
     */
    public static final String MAC_ADDRESS = "mac_address";
    /**
     * Key name of IP Address in each Bundle of WifiAp connected devices.
     */
    public static final String IP_ADDRESS = "ip_address";
    /**
     * Key name of Host Name in each Bundle of WifiAp connected devices.
     */
    public static final String HOST_NAME = "host_name";

    /**
     * Intent Action to listen for status update of WifiAP clients.
     */
    public static final String WIFI_AP_CLIENT_UPDATED_ACTION = "com.velnenor.wifi.AP_CLIENT_UPDATE";

    private ISomcWifiManager mService;

    public SomcWifiManager(Context context, ISomcWifiManager service) {
        mService = service;
    }

    /**
     * Every public call except release() runs this first. After release() they all throw
     * IllegalStateException instead of calling the service.
     */
    private void validateConnection() {
        if (mService == null)
            throw new IllegalStateException("No service connection");
    }

    /**
     * Cancel WPS negotiation.
     *
     * @param listener
     *            A callback function which returns the result, may be null.
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */
    public void cancelApWps(WifiManager.WpsCallback listener) {
        validateConnection();
        try {
            // A null listener reaches the service as null, not as a wrapper. A RemoteException is
            // dropped, so the listener gets no call in that case.
            mService.cancelApWps(listener != null ? new WpsCallbackWrapper(listener) : null);
        } catch (RemoteException e) {
        }
    }

    /**
     * Begin WPS negotiation.
     *
     * @param config
     *            A WpsInfo. config cannot be null.
     * @param listener
     *            A callback function which returns the result, may be null.
     * @throws IllegalArgumentException
     *             Thrown when {@code config} is null.
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */

    public void startApWps(WpsInfo config, WifiManager.WpsCallback listener) {
        // The config is checked before the connection, so a null config throws
        // IllegalArgumentException even after release().
        if (config == null) {
            throw new IllegalArgumentException("config cannot be null");
        }
        validateConnection();
        try {
            mService.startApWps(config, listener != null ? new WpsCallbackWrapper(listener) : null);
        } catch (RemoteException e) {
        }
    }

    /**
     * Enables Wifi with the first scan delayed.
     *
     * @return the result of the service, or {@code false} if the call failed
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */
    public boolean enableWifiWithDelayedFirstScan() {
        validateConnection();
        try {
            final boolean result = mService.enableWifiWithDelayedFirstScan();
            return result;
        } catch (RemoteException e) {
            // A false from a failed call cannot be told apart from a false returned by the
            // service.
            return false;
        }
    }

    /**
     * Get pre-configured networks.
     *
     * @return The list of pre-configured networks, or null if the call failed.
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */
    public List<WifiConfiguration> getPreConfiguredNetworks() {
        validateConnection();
        try {
            final List<WifiConfiguration> result = mService.getPreConfiguredNetworks();
            return result;
        } catch (RemoteException e) {
        }
        // Null comes back only on RemoteException. On success the service's list is returned as it
        // is.
        return null;
    }

    /**
     * Get WifiAp's connected devices.
     *
     * @see SomcWifiManager#WIFI_AP_CLIENT_UPDATED_ACTION
     * @return A client list of the WifiAp's, or an empty list if the call failed.
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */
    public List<Bundle> getWifiApConnectedDevices() {
        validateConnection();
        try {
            final List<Bundle> clients = mService.getWifiApConnectedDevices();
            return clients;
        } catch (RemoteException e) {
        }
        // A fresh empty list on failure, so a failed call looks the same as having no connected
        // clients.
        return new ArrayList<Bundle>();
    }

    /**
     * Get WifiAp's maximum limitation of connected devices.
     *
     * @return The maximum limitation of stations. If error occurred, it will return -1.
     * @throws IllegalStateException
     *             Thrown when SomcWifiManager.release() method has been called.
     */
    public int getWifiApMaxNumConnectedDevices() {
        validateConnection();
        try {
            final int maxNum = mService.getWifiApMaxNumConnectedDevices();
            return maxNum;
        } catch (RemoteException e) {
        }
        // A -1 on failure, outside any real station count.
        return -1;
    }

    /**
     * Releases the object resource.
     * After you call this method, you can't use any Somc Wifi Manager methods.
     */
    public void release() {
        // Only drops the reference and makes no remote call. Calling it twice is harmless.
        mService = null;
    }
}
