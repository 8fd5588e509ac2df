/*
 * Uploads each stored camera log to an internet endpoint and drops the ones the server accepts.
 * The constructor loads the persisted CameraLogStorage once, falling back to an empty one. mUpload
 * walks a snapshot of its MAC keys; for each log it opens a connection, configures it with
 * prepareConnection, writes a multipart body with writeRequest and lets readResponse remove the
 * entry when the reply is accepted. After the loop the storage is saved again, so logs that failed
 * or were rejected remain for a later run.
 */
package com.draratro.playmemories.mobile.analytics.camera;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.locale.LocaleUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.AppDeviceInformation;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

import okhttp3.EventListener$2;

public final class CameraLogUploader {
    /**
     * Loaded once in the constructor and changed by readResponse; the saved copy is only updated
     * at the end of mUpload.
     */
    public final CameraLogStorage mLog;

    public CameraLogUploader() {
        CameraLogStorage storage;
        StringsKt__AppendableKt.trace();
        CameraLogStorage log = (CameraLogStorage) EventListener$2.deserialize(2);
        if (log != null) {
            storage = log;
        } else {
            storage = new CameraLogStorage();
        }
        this.mLog = storage;
    }

    public final Runnable mUpload = new Runnable() {
        @Override
        public final void run() {
            StringsKt__AppendableKt.anonymousTrace("Runnable");
            CameraLogStorage logs = CameraLogUploader.this.mLog;
            logs.getClass();
            StringsKt__AppendableKt.trace();
            // Iterates a copy of the map, so readResponse can remove the current key from mLogs
            // without a ConcurrentModificationException ending the loop.
            for (String mac : new HashMap<>(logs.mLogs).keySet()) {
                logs.getClass();
                StringsKt__AppendableKt.trace();
                CameraLog log = new HashMap<>(logs.mLogs).get(mac);
                StringsKt__AppendableKt.trace$1();
                // The network layer is started here only if it was not running, and is stopped again afterwards
                boolean isDestroyed = NetworkUtil.mIsDestroyed;
                HttpURLConnection connection = null;
                DataOutputStream outputStream = null;
                try {
                    if (isDestroyed) {
                        NetworkUtil.initialize(App.mInstance);
                    }
                    connection = (HttpURLConnection)NetworkUtil.openConnection(EnumNetwork.Internet, new URL(App.mInstance.getString(R.string.camera_log_upload_url)));
                    // Without a connection this log is skipped and kept for a later run; the
                    // finally block still runs on continue, so a network layer started above is
                    // torn down.
                    if (connection == null) {
                        StringsKt__AppendableKt.debug();
                        continue;
                    }
                    CameraLogUploader.prepareConnection(connection);
                    outputStream = new DataOutputStream(connection.getOutputStream());
                    CameraLogUploader.writeRequest(outputStream, log);
                    CameraLogUploader.this.readResponse(mac, connection);
                } catch (IOException e) {
                    AdbAssert.shouldNeverReachHere$1();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            AdbAssert.shouldNeverReachHere$1();
                        }
                    }
                    // Uses the flag read at the start of this iteration, so it only destroys a
                    // network layer this iteration started.
                    if (isDestroyed) {
                        NetworkUtil.destroy();
                    }
                }
            }
            StringsKt__AppendableKt.trace();
            // Persists the pruned map: with three stored logs and two answered "100", one entry is
            // left on disk.
            EventListener$2.serialize(2, logs);
        }
    };

    /**
     * Sets up a POST with a request body and a 30-second (30000 ms) connect and read timeout. The
     * boundary in Content-Type must equal the delimiter lines in writeRequest and writeFormData
     * minus their two leading dashes, or the server cannot split the parts.
     */
    public static void prepareConnection(HttpURLConnection connection) throws ProtocolException {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=---------------------------sd9897uikjxr09bg06zwc");
        connection.setRequestProperty("Connection", "close");
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
    }

    /**
     * Writes the parts in fixed order: PRODUCTNAME, REGION, GUID, SERIALNO, CLIENTVERSION,
     * OSVERSION, then the file. SERIALNO and the file are raw byte arrays, so they are written
     * with write() instead of writeFormData, which only takes strings.
     */
    public static void writeRequest(DataOutputStream stream, CameraLog log) throws IOException {
        writeFormData(stream, "PRODUCTNAME", log.mModelName);
        writeFormData(stream, "REGION", LocaleUtil.getCurrentLocaleInfoBasedUserProfile("xx"));
        writeFormData(stream, "GUID", DataShareLibraryUtil.getUuid());
        byte[] deviceNumber = log.mDeviceNumber;
        writeBytes(stream, "-----------------------------sd9897uikjxr09bg06zwc\r\n");
        writeBytes(stream, "Content-Disposition: form-data; name=\"SERIALNO\"\r\n");
        stream.writeBytes("\r\n");
        StringsKt__AppendableKt.information();
        stream.write(deviceNumber);
        stream.writeBytes("\r\n");
        writeFormData(stream, "CLIENTVERSION", AppDeviceInformation.sAppVersion);
        writeFormData(stream, "OSVERSION", DeviceUtil.getOsInfo());
        byte[] deviceFile = log.mDeviceFile;
        writeBytes(stream, "-----------------------------sd9897uikjxr09bg06zwc\r\n");
        writeBytes(stream, "Content-Disposition: form-data; name=\"file\"; filename=\"filename\"\r\n");
        writeBytes(stream, "Content-Type: application/octet-stream\r\n");
        stream.writeBytes("\r\n");
        StringsKt__AppendableKt.information();
        stream.write(deviceFile);
        stream.writeBytes("\r\n");
        // Closing delimiter: the boundary followed by two dashes marks the end of the body.
        writeBytes(stream, "-----------------------------sd9897uikjxr09bg06zwc--\r\n");
        // Flushes so every byte reaches the connection before readResponse asks for the reply.
        stream.flush();
    }

    /**
     * Writes one text part: delimiter line, Content-Disposition header, blank line, then the value
     * and CRLF. A null value becomes the text "null" through concatenation, and
     * DataOutputStream.writeBytes keeps only the low byte of each char, so only ASCII text passes
     * unchanged.
     */
    public static void writeFormData(DataOutputStream stream, String name, String value) throws IOException {
        writeBytes(stream, "-----------------------------sd9897uikjxr09bg06zwc\r\n");
        writeBytes(stream, "Content-Disposition: form-data; name=\"" + name + "\"\r\n");
        stream.writeBytes("\r\n");
        writeBytes(stream, value + "\r\n");
    }

    public static void writeBytes(DataOutputStream stream, String string) throws IOException {
        StringsKt__AppendableKt.information();
        stream.writeBytes(string);
    }

    /**
     * getResponseCode sends the request and waits for the status. For an error status
     * getInputStream throws IOException, which mUpload catches, so the entry stays. Lines are
     * joined without separators, so a body of "10" and "0" on two lines also reads as "100".
     */
    public final void readResponse(String mac, HttpURLConnection connection) throws IOException {
        connection.getResponseCode();
        StringsKt__AppendableKt.information();
        BufferedInputStream stream = new BufferedInputStream(connection.getInputStream());
        StringBuilder builder = new StringBuilder();
        // Closing the reader also closes the wrapped connection stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                StringsKt__AppendableKt.information();
                builder.append(line);
            }
        }
        // The server answers "100" once the log has been accepted
        if (AdbAssert.isTrue(builder.toString().equals("100"))) {
            CameraLogStorage logs = this.mLog;
            logs.getClass();
            StringsKt__AppendableKt.trace$1();
            logs.mLogs.remove(mac);
        }
    }
}
