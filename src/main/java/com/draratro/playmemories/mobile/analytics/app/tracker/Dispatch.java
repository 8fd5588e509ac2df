/*
 * Posts all stored counts as one JSON body to the URL in string analytics_url and clears the
 * storage only on a 2xx answer, so a failed send keeps the counts for the next run. The request
 * runs on the calling thread, since Tracker.dispatch calls run directly.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import okhttp3.EventListener$2;

/**
 * Sends the stored counts to the analytics server and empties the storage once the server took
 * them. Callers check the privacy-policy consent first.
 */
public final class Dispatch implements Runnable {
    private final VariableStorage mStorage;

    public Dispatch(final VariableStorage storage) {
        mStorage = storage;
    }

    @Override
    public final void run() {
        // With nothing recorded, no connection is opened.
        if (mStorage.isEmpty()) {
            return;
        }
        try {
            final byte[] body = mStorage.toJson().toString().getBytes(StandardCharsets.UTF_8);
            final HttpURLConnection connection = (HttpURLConnection) new URL(App.mInstance.getString(R.string.analytics_url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            final int status = connection.getResponseCode();
            connection.disconnect();
            // Integer division keeps the hundreds: 204 / 100 is 2, so any status from 200 to 299
            // counts as taken, while 404 gives 4 and the counts stay.
            if (status / 100 == 2) {
                mStorage.clear();
                // Saves the emptied storage to the slot Tracker's constructor reads, so a restart
                // does not send the same counts again.
                EventListener$2.serialize(3, mStorage);
            }
        } catch (Exception e) {
            // A failed connection, write or read leaves the storage as it was.
            AdbAssert.shouldNeverReachHere$1();
        }
    }
}
