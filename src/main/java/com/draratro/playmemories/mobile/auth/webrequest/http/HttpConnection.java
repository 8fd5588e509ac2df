/*
 * Wraps one HttpURLConnection request at a time. open builds the connection with timeouts, the
 * user agent, an optional JSON content type and an optional authorization header, and returns the
 * request body stream when there is one. getResponse then picks the normal or error stream by
 * status and unwraps gzip, and getResponseBytes reads that stream into memory. The connection and
 * both streams live in fields, so calls go open, write the body, then getResponse, and close
 * releases whatever was acquired.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import kotlin.text.StringsKt__AppendableKt;

public final class HttpConnection
{
    /**
     * Sent as the Authorization header; when null, no such header is sent even if open asks for
     * it.
     */
    public final String mAuthHeader;
    public final String mUserAgent;
    /**
     * Set by open and cleared by close; getResponse reads it without a null check, so open must
     * have succeeded first.
     */
    public HttpURLConnection mConnection;
    public InputStream mInputStream;
    public OutputStream mOutputStream;

    public HttpConnection(final String authHeader, final String userAgent) {
        this.mAuthHeader = authHeader;
        this.mUserAgent = userAgent;
    }

    /**
     * Releases the body stream, then the response stream, then the connection, nulling each field
     * so a repeated close does nothing.
     */
    public final void close() {
        if (this.mOutputStream != null) {
            try {
                this.mOutputStream.close();
            }
            catch (IOException e) {
                // A failed close is only reported, and cleanup goes on with the remaining
                // resources.
                AdbAssert.shouldNeverReachHere$1();
            }
            this.mOutputStream = null;
        }
        if (this.mInputStream != null) {
            try {
                this.mInputStream.close();
            }
            catch (IOException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
            this.mInputStream = null;
        }
        if (this.mConnection != null) {
            this.mConnection.disconnect();
            this.mConnection = null;
        }
    }

    public final InputStream getResponse() {
        try {
            final int responseCode = this.mConnection.getResponseCode();
            // For statuses 400 to 599 HttpURLConnection.getInputStream throws, so the body of an
            // error reply, such as a 404 page, is read from getErrorStream instead.
            if (responseCode >= 400 && responseCode <= 599) {
                this.mInputStream = this.mConnection.getErrorStream();
            }
            else {
                this.mInputStream = this.mConnection.getInputStream();
            }
            final HttpURLConnection mConnection = this.mConnection;
            final InputStream mInputStream = this.mInputStream;
            final String headerField = mConnection.getHeaderField("Content-Encoding");
            // Wrap the stream when the server sent a gzip-encoded body
            GZIPInputStream inputStream;
            if (headerField != null && headerField.contains("gzip")) {
                try {
                    Objects.toString(mConnection.getURL());
                    StringsKt__AppendableKt.debug();
                    inputStream = new GZIPInputStream(mInputStream);
                }
                catch (IOException e) {
                    StringsKt__AppendableKt.debug();
                    throw e;
                }
            }
            else {
                inputStream = null;
            }
            // The field changes only when wrapping happened, so callers read decoded bytes and
            // close closes the gzip wrapper together with the stream under it.
            if (inputStream != null) {
                this.mInputStream = inputStream;
            }
        }
        catch (IOException e2) {
            // Any I/O failure, including a bad gzip header rethrown above, closes everything, so
            // the method returns null.
            AdbAssert.shouldNeverReachHere$1();
            this.close();
        }
        return this.mInputStream;
    }

    /**
     * The whole response body, read through getResponse; null when it can't be read.
     */
    public final byte[] getResponseBytes() {
        final InputStream inputStream = getResponse();
        if (inputStream == null) {
            return null;
        }
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1; the stream is left open for close to
        // release.
        final byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        } catch (IOException e) {
            AdbAssert.shouldNeverReachHere$1();
            return null;
        }
        return body.toByteArray();
    }

    /**
     * Returns the mOutputStream field, which only the hasJsonBody branch sets, so without a body
     * the result is null; with one, the caller writes the JSON to it before calling getResponse.
     */
    public final OutputStream open(final String spec, final String requestMethod, final boolean hasJsonBody, final boolean useAuthHeader) throws IOException {
        this.mConnection = (HttpURLConnection)new URL(spec).openConnection();
        this.mConnection.setRequestMethod(requestMethod);
        // Both timeouts are 30 seconds, given in milliseconds.
        this.mConnection.setConnectTimeout(30000);
        this.mConnection.setReadTimeout(30000);
        this.mConnection.setRequestProperty("User-Agent", this.mUserAgent);
        if (hasJsonBody) {
            this.mConnection.setRequestProperty("Content-Type", "application/json");
        }
        // useAuthHeader lets a request skip authorization even when a header value is configured.
        if (this.mAuthHeader != null && useAuthHeader) {
            this.mConnection.setRequestProperty("Authorization", this.mAuthHeader);
        }
        if (hasJsonBody) {
            this.mConnection.setDoOutput(true);
            // getOutputStream connects, so every request property has to be set before this line.
            this.mOutputStream = this.mConnection.getOutputStream();
        }
        return this.mOutputStream;
    }
}
