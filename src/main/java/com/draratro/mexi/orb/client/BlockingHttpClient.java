/*
 * Performs one blocking HTTP POST of a UTF-8 body and returns the reply text, turning each failure
 * into an HttpException that carries a Status code or the HTTP status. Callers set headers and
 * cookies first, then call httpPost. It opens the connection through the session, lets the session
 * see the header map, and writes the body in prepareConnection. It then accepts only a 200 reply
 * in getResponseStream and reads it under a size cap in readStreamAsString. Header state is per
 * instance and unsynchronized, and AsyncHttpClient creates a new instance for each request.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP POST client implemented in very simple way. {@link #httpPost} performed
 * blocking-mode.
 *
 */
class BlockingHttpClient {
    private static final String TAG = BlockingHttpClient.class.getSimpleName();
    /**
     * Header name to values, joined into one header line in prepareConnection with ';' for Cookie
     * and ',' otherwise; lists are stored as given, not copied.
     */
    private final Map<String, List<String>> mRequestHeaders = new HashMap<String, List<String>>();
    /**
     * Headers of the last reply whose 200 status was accepted; null after an httpPost that failed
     * before that, and an empty map before the first call.
     */
    private Map<String, List<String>> mHttpResponseHeaders = new HashMap<String, List<String>>();
    private final int mConnectTimeout;
    private final PeerContext mSession;

    public BlockingHttpClient(PeerContext session, int connectTimeout) {
        mSession = session;
        mConnectTimeout = connectTimeout;
    }

    /**
     * Replaces any earlier values for the same field name, matched case-sensitively.
     */
    public void addRequestField(String field, List<String> value) {
        mRequestHeaders.put(field, value);
    }

    public void setCookie(List<HttpCookie> cookies) {
        // A null or empty list leaves any existing Cookie entry untouched.
        if (cookies == null || cookies.size() == 0) {
            return;
        }

        final StringBuilder sb = new StringBuilder();
        final List<String> lst = new ArrayList<String>();
        for (HttpCookie cookie : cookies) {
            // Only name=value is sent, no attributes such as path or expiry; cookies a=1 and b=2
            // become the list [a=1, b=2], later joined as a=1;b=2.
            sb.setLength(0);
            sb.append(cookie.getName());
            sb.append('=');
            sb.append(cookie.getValue());
            lst.add(sb.toString());
        }
        addRequestField("Cookie", lst);
    }

    /**
     * Wraps a single value in a fresh one-element list.
     */
    public void addRequestField(String field, String value) {
        final List<String> lst = new ArrayList<String>();
        lst.add(value);
        addRequestField(field, lst);
    }

    /**
     * Returns the map taken from the connection, or null when the last httpPost failed before a
     * 200 reply was accepted.
     */
    public Map<String, List<String>> getResponseHeaders() {
        return mHttpResponseHeaders;
    }

    /**
     * Sends HTTP POST request, and return the response of the server.
     *
     * @param url URL to send HTTP POST message
     * @param body message to send
     * @param timeout timeout to receive response
     * @return response
     * @throws HttpException
     */
    public String httpPost(URL url, String body, int timeout) throws HttpException {
        // Cleared first so headers from an earlier call cannot be mistaken for this one's.
        mHttpResponseHeaders = null;

        final HttpURLConnection urlConn;
        final URI uri;
        final String ret;
        InputStream is = null;

        try {
            // The URI form is used for logging and exceptions; a URL that cannot become a URI
            // gives CLIENT_INTERNAL_ERROR.
            uri = url.toURI();
        } catch (URISyntaxException e) {
            OrbLogger.stacktrace(TAG, e);
            throw new HttpException(Status.CLIENT_INTERNAL_ERROR.toInt());
        }

        final URLConnection con;
        try {
            // Connections come from the session's connection exposure rather than from
            // url.openConnection.
            con = mSession.getConnectionExposure().newURLConnection(url);
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.CLIENT_INTERNAL_ERROR.toInt());
        }
        // Only an HttpURLConnection can be configured below; anything else gives ILLEGAL_ARGUMENT.
        if (!(con instanceof HttpURLConnection)) {
            OrbLogger.warn(TAG, uri, "This is not a HttpURLConnection...");
            throw new HttpException(Status.ILLEGAL_ARGUMENT.toInt());
        }
        urlConn = (HttpURLConnection) con;

        // The session is handed the live header map just before it is turned into request
        // properties.
        mSession.getConnectionExposure().onCreatingHttpHeader(mRequestHeaders);

        // Sends headers and body; the response is read only after the whole body has been written.
        prepareConnection(uri, urlConn, body, mRequestHeaders, mConnectTimeout, timeout);
        try {
            is = getResponseStream(uri, urlConn);
            // Taken only after a 200 status was accepted, so an earlier failure leaves the map
            // null.
            mHttpResponseHeaders = urlConn.getHeaderFields();
            ret = readStreamAsString(uri, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    OrbLogger.stacktrace(TAG, uri, e);
                }
            }
            // With reuse enabled the connection is left for HttpURLConnection's keep-alive
            // handling once the stream is closed; otherwise it is torn down.
            if (!mSession.isHttpConnectionReuseEnabled()) {
                urlConn.disconnect();
            }
        }

        return ret;
    }

    private static InputStream getResponseStream(URI uri, HttpURLConnection urlConn)
            throws HttpException {
        int code;

        try {
            // A timeout here means no status arrived within the read timeout, hence
            // RESPONSE_TIMEOUT; other I/O errors count as TRANSPORT_DISCONNECTED.
            code = urlConn.getResponseCode();
        } catch (SocketTimeoutException e) {
            OrbLogger.warn(TAG, uri, "SocketTimeoutException during getResponseCode.");
            throw new HttpException(Status.RESPONSE_TIMEOUT.toInt());
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        }

        // Only exactly 200 passes, so 201 or 204 fail too; the HTTP code itself, e.g. 500, becomes
        // the exception code.
        if (code != HttpURLConnection.HTTP_OK) {
            // It is not 200 OK. We can not trust the response from the end
            // point.
            OrbLogger.warn(TAG, uri, "HTTP status code is not 200 OK: " + code);
            throw new HttpException(code);
        }

        try {
            return new BufferedInputStream(urlConn.getInputStream());
        } catch (SocketTimeoutException e) {
            OrbLogger.warn(TAG, uri, "SocketTimeoutException during getInputStream.");
            throw new HttpException(Status.RESPONSE_TIMEOUT.toInt());
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        }
    }

    private static void prepareConnection(URI uri, HttpURLConnection urlConn, String body,
            Map<String, List<String>> headers, int connectTimeout, int readTimeout)
            throws HttpException {
        byte[] data;
        try {
            // body must be non-null, as this conversion is outside every try.
            data = body.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            throw new UnsupportedOperationException("UTF-8 encoding must be supported.");
        }

        OrbLogger.verbose(TAG, uri, "ConnectTimeout", connectTimeout + "[msec]");
        OrbLogger.verbose(TAG, uri, "ReadTimeout", readTimeout + "[msec]");

        final StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            sb.setLength(0);

            // An empty value list sets no header at all.
            final int vsize = entry.getValue().size();
            if (vsize == 0) {
                // skip
                continue;
            } else if (vsize == 1) {
                sb.append(entry.getValue().get(0));
            } else {
                final String sep;
                if ("Cookie".equals(entry.getKey())) {
                    /* cookies are joined with a semicolon. */
                    sep = ";";
                } else {
                    /* other headers are joined with a comma. */
                    sep = ",";
                }

                // sb starts empty for each entry, so separators go only between values: [x, y]
                // under a non-Cookie field gives x,y.
                for (String value : entry.getValue()) {
                    if (sb.length() != 0) {
                        sb.append(sep);
                    }
                    sb.append(value);
                }
            }

            final String field = entry.getKey();
            final String value = sb.toString();
            // cookie values are kept out of the log
            final String logValue = "Cookie".equals(field) ? "(hidden)" : value;
            OrbLogger.verbose(TAG, uri, "setRequestProperty", field + " " + logValue);
            // setRequestProperty replaces any earlier value for the field, so each map entry
            // yields one header line.
            urlConn.setRequestProperty(field, value);
        }

        try {
            // Method, timeouts and streaming mode must all be set before getOutputStream connects,
            // or HttpURLConnection rejects them.
            urlConn.setRequestMethod("POST");
        } catch (ProtocolException e) {
            throw new UnsupportedOperationException("POST method must be supported.");
        }
        urlConn.setConnectTimeout(connectTimeout);
        urlConn.setReadTimeout(readTimeout);
        urlConn.setDoOutput(true);
        // Length is the UTF-8 byte count, not the char count: a body of "é" is 1 char but 2 bytes.
        urlConn.setFixedLengthStreamingMode(data.length);

        OutputStream os = null;
        try {
            os = new BufferedOutputStream(urlConn.getOutputStream());
            os.write(data);
        } catch (SocketTimeoutException e) {
            OrbLogger.warn(TAG, uri, "SocketTimeoutException during getOutputStream.");
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } catch (IOException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } catch (NullPointerException e) {
            OrbLogger.stacktrace(TAG, uri, e);
            throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    OrbLogger.stacktrace(TAG, uri, e);
                }
            }
        }
    }

    /**
     * Chars requested per read in readLimitedLine.
     */
    private static final int READ_BUF_SIZE = 1024;

    /**
     * Reads the whole stream, not one line, in chunks of READ_BUF_SIZE chars, returning null when
     * nothing was read.
     */
    private static String readLimitedLine(URI uri, BufferedReader br, int maxBufSize)
            throws IOException, HttpException {
        final StringBuilder sb = new StringBuilder();
        final char buf[] = new char[READ_BUF_SIZE];
        int size;
        int recv = 0;

        while ((size = br.read(buf, 0, READ_BUF_SIZE)) != -1) {
            recv += size;
            // The cap counts chars and is checked before the chunk is appended; with a cap of 4096
            // and full 1024-char reads the fifth read brings recv to 5120 and throws
            // ILLEGAL_RESPONSE, while exactly 4096 chars pass.
            if (recv > maxBufSize) {
                OrbLogger.error(TAG, uri, "Text message too large > " + maxBufSize + " chars.");
                throw new HttpException(Status.ILLEGAL_RESPONSE.toInt());
            }

            sb.append(buf, 0, size);
        }

        // An empty body gives null rather than an empty string.
        if (sb.length() == 0) {
            return null;
        } else {
            return sb.toString();
        }
    }

    private String readStreamAsString(URI uri, InputStream is) throws HttpException {
        BufferedReader br = null;
        String str = null;

        try {
            try {
                // Decoded as UTF-8 whatever charset the reply's Content-Type names.
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                // The cap is read from the global setting on each call.
                str = readLimitedLine(uri, br, OrbGlobalSettings.getMaxResponseBuffer());
            } catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException("UTF-8 encoding must be supported.");
            } catch (IOException e) {
                OrbLogger.stacktrace(TAG, uri, e);
                // A read failure partway through the body counts as TRANSPORT_DISCONNECTED.
                throw new HttpException(Status.TRANSPORT_DISCONNECTED.toInt());
            }
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the wrapped stream is, which httpPost closes
                    // again afterwards.
                    br.close();
                } catch (IOException e) {
                    OrbLogger.stacktrace(TAG, uri, e);
                }
            }
        }

        // The full body is logged at debug level, while cookie header values are kept out of the
        // log.
        OrbLogger.debug(TAG, uri, "ResponseBody", str);
        return str;
    }
}
