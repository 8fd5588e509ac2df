/*
 * Sends one SOAP envelope as an HTTP POST over the P2P network connection and hands the reply text
 * to an ISoapUtilCallback. postRequest opens the connection, sets the headers, writes mEnvelope as
 * a UTF-8 body, reads the status code and then the body into mResponse, and releases the
 * connection and streams in a finally block on every path. run makes one postRequest call and
 * chooses onExecuted or onExecutionFailed by whether mResponse was set, while RetrySoapExecuter
 * reuses postRequest in a loop. Any exception during a request is caught and reported through
 * AdbAssert, so callers see only the returned code and mResponse.
 */
package com.draratro.playmemories.mobile.common.soap;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import kotlin.text.StringsKt__AppendableKt;

public class SoapExecuter implements Runnable {
    public final ISoapUtilCallback mCallback;
    public final String mAction;
    public final String mEnvelope;
    /**
     * Set by postRequest only after the whole body is read; any exception leaves it unchanged, and
     * nothing clears it between calls.
     */
    public String mResponse;
    public final String mUrl;

    public SoapExecuter(String url, String action, String envelope, ISoapUtilCallback callback) {
        mUrl = url;
        mAction = action;
        mEnvelope = envelope;
        mCallback = callback;
    }

    /**
     * Lines are joined with no separator, so line breaks are dropped. After that, &quot;, &gt; and
     * &lt; are unescaped, and any other entity is left as it is.
     */
    public static String readResponseMessage(BufferedInputStream inputStream) throws IOException {
        BufferedReader breader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer responseMessage = new StringBuffer();
        while (true) {
            String line = breader.readLine();
            if (line == null) {
                // InputStreamReader here uses the platform default charset rather than a charset
                // taken from the response headers.
                String responseMessage2 = responseMessage.toString();
                return responseMessage2.replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<");
            }
            responseMessage.append(line);
        }
    }

    /**
     * Null arguments are skipped, so it can run from a finally block after a failure at any step;
     * close failures go to AdbAssert instead of propagating.
     */
    public static void releaseResource(HttpURLConnection httpConnection, DataOutputStream dataOutputStream, BufferedInputStream inputStream) {
        if (httpConnection != null) {
            httpConnection.disconnect();
        }
        if (dataOutputStream != null) {
            try {
                dataOutputStream.close();
            } catch (IOException e) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e2) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }
    }

    // Returns the HTTP response code, or -1 if no response code was received.
    public final int postRequest() {
        String url = this.mUrl;
        HttpURLConnection httpConnection = null;
        // Stays -1 when opening the connection, writing the body or reading the status fails
        // before a code arrives.
        int responseCode = -1;
        DataOutputStream dataOutputStream = null;
        BufferedInputStream inputStream = null;
        try {
            StringsKt__AppendableKt.debug();
            StringsKt__AppendableKt.debug();
            StringsKt__AppendableKt.debug();
            httpConnection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(url));
            // A null connection returns -1 with no response stored; the finally block still runs,
            // with all three resources null.
            if (!AdbAssert.isNotNull(httpConnection)) {
                return -1;
            }
            writeRequestHeader(httpConnection);
            dataOutputStream = new DataOutputStream(httpConnection.getOutputStream());
            writeRequestMessage(dataOutputStream);
            responseCode = httpConnection.getResponseCode();
            StringsKt__AppendableKt.information();
            // For error statuses such as 404 or 500, HttpURLConnection.getInputStream throws, so
            // the catch runs and mResponse stays unset while the received code is still returned.
            inputStream = new BufferedInputStream(httpConnection.getInputStream());
            this.mResponse = readResponseMessage(inputStream);
            StringsKt__AppendableKt.information();
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere$1();
        } finally {
            releaseResource(httpConnection, dataOutputStream, inputStream);
        }
        return responseCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        // One attempt only; the response code is ignored and the callback choice rests on
        // mResponse alone.
        postRequest();
        String responseMessage = this.mResponse;
        ISoapUtilCallback callback = this.mCallback;
        if (responseMessage != null) {
            if (callback != null) {
                StringsKt__AppendableKt.debug();
                callback.onExecuted(responseMessage);
                return;
            }
            return;
        }
        if (callback != null) {
            StringsKt__AppendableKt.debug();
            callback.onExecutionFailed();
        }
    }

    public final void writeRequestHeader(HttpURLConnection httpConnection) throws ProtocolException {
        httpConnection.setRequestMethod("POST");
        // the envelope is written as the request body
        httpConnection.setDoOutput(true);
        // Asks the server to close the connection after this reply, so each postRequest uses a
        // fresh connection.
        httpConnection.setRequestProperty("Connection", "close");
        httpConnection.setRequestProperty("X-AV-Client-Info", "av=5.0; hn=\"\"; cn=\"Sony Corp.\"; mn=\"PMlib\"; mv=\"2.8.1\";");
        httpConnection.setRequestProperty("User-Agent", "UPnP/1.0 DLNADOC/1.50");
        httpConnection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        // The SOAP action given to the constructor is sent unchanged in this header.
        httpConnection.setRequestProperty("SOAPACTION", this.mAction);
    }

    public final void writeRequestMessage(DataOutputStream dataOutputStream) throws IOException {
        BufferedWriter bwriter = new BufferedWriter(new OutputStreamWriter(dataOutputStream, "UTF-8"));
        bwriter.write(this.mEnvelope);
        // Flushing pushes the buffered envelope into the connection before getResponseCode sends
        // the request; the writer itself is not closed here, and the underlying stream is closed
        // in releaseResource.
        bwriter.flush();
    }
}
