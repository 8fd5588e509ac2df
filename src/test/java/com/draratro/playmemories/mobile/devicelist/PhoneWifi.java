package com.draratro.playmemories.mobile.devicelist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Plays the phone's Wi-Fi on Robolectric's shadows: the network the app requests comes up; or a network with internet. */
public final class PhoneWifi {
    private PhoneWifi() {
    }

    public static void turnOn() {
        final WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
    }

    /**
     * The camera's network comes up: the phone is on ssid and every network request hears of it.
     * The app asks for the network on a pool thread, so this waits (up to 20 s) for its request
     * beside the app's own network watcher; on a busy machine that takes seconds.
     */
    public static void join(final String ssid) throws InterruptedException {
        final Context context = RuntimeEnvironment.getApplication();
        final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        awaitRequest();
        final Network network = ShadowNetwork.newInstance(100);
        final NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setDefaultNetworkActive(true);
        final WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid); // the platform adds the quotes
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        for (final ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's network comes up with internet, as Android tells the callbacks the app registered. */
    public static void internetUp() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(100);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /** The phone's active network is validated, as WorkManager's network constraint reads it. */
    public static void activeNetworkValidated() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Waits (up to 5 s) until the app's network request stands beside its network watcher. */
    public static void awaitRequest() throws InterruptedException {
        final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int i = 0; i < 400 && shadowOf(connectivity).getNetworkCallbacks().size() < 2; i++) {
            Thread.sleep(50);
        }
    }
}
