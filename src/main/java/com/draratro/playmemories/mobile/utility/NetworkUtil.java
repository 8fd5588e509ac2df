package com.draratro.playmemories.mobile.utility;

import android.net.Network;

/**
 * ネットワーク共通の変数
 */
public final class NetworkUtil {
    /**
     * Wi-FiのNetworkオブジェクト
     */
    public static Network sWifiNetwork;

    /**
     * 使用するネットワークIF名
     */
    public static String sNetworkInterfaceName = "wlan0";
}
