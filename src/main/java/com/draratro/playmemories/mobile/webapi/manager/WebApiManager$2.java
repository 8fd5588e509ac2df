/*
 * Supplies the URLConnectionProvider that WebApiManager holds, so each new connection is traced
 * first and then opened by NetworkUtil bound to EnumNetwork.P2P.
 */
package com.draratro.playmemories.mobile.webapi.manager;

import com.draratro.mexi.orb.client.URLConnectionProvider;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.net.URL;
import java.net.URLConnection;

import kotlin.text.StringsKt__AppendableKt;

public final class WebApiManager$2 implements URLConnectionProvider {
    /** Opens connections over the P2P network. */
    @Override
    public final URLConnection newURLConnection(URL url) {
        // The trace tag is the fixed string URLConnectionProvider, so the URL itself is not
        // recorded.
        StringsKt__AppendableKt.anonymousTrace$1("URLConnectionProvider");
        return NetworkUtil.openConnection(EnumNetwork.P2P, url);
    }
}
