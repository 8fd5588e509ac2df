/*
 * Callback that supplies the URLConnection used for a given URL.
 */
package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public interface URLConnectionProvider {
    URLConnection newURLConnection(URL url) throws IOException;
}
