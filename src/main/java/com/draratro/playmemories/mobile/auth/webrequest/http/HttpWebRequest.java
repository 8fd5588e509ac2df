/*
 * Sends one HTTP request and reports its outcome as an HttpResponseStatus, retrying connection and
 * server errors. sendRequest$enumunboxing$ builds the URL with createRequestUrl and opens an
 * HttpConnection with the token and user agent. It writes the query string as the body for POST
 * and PUT, then maps the response code, or the failure, to a status number, which sendRequest
 * turns into the enum. The last connection stays in mConnection, and getBodyJson decodes that
 * connection's response bytes as UTF-8 JSON, so it only has a response to read after a send on the
 * same instance.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

import android.text.TextUtils;

import com.adobe.mobile.AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpWebRequest {
    /**
     * The outcome of a request. sendRequest$enumunboxing$ returns it as ordinal() + 1: 2 for a 2xx
     * answer, 3 for a connection failure, 10 for a 5xx answer and so on.
     */
    public enum HttpResponseStatus {
        UNKNOWN,
        SUCCEEDED,
        CONNECTION_ERROR,
        INVALID_URL,
        CLIENT_ERROR,
        BAD_REQUEST,
        LIMIT_REACHED,
        NOT_FOUND,
        UNAUTHORIZED,
        SERVER_ERROR,
        CANCELED
    }

    /**
     * Replaced on every attempt of sendRequest$enumunboxing$, so getBodyJson reads the response of
     * whichever attempt ran last.
     */
    public HttpConnection mConnection;
    public final boolean mIsNeedAuth;
    public final String mOAuthToken;
    public final String mUserAgent;

    public HttpWebRequest(String userAgent, String oAuthToken, boolean isNeedAuth) {
        this.mUserAgent = userAgent;
        this.mOAuthToken = oAuthToken;
        this.mIsNeedAuth = isNeedAuth;
    }

    /**
     * The first argument is the HTTP method. The query string is appended only for GET, HEAD and
     * DELETE, in any letter case: ("get", "/policy", "a=1") gives "/policy?a=1", while ("POST",
     * "/policy", "a=1") gives "/policy" because the string is sent as the body instead. An empty
     * method or an empty query leaves targetUrl unchanged.
     */
    public static String createRequestUrl(String url, String targetUrl, String queryParam) {
        if (TextUtils.isEmpty(url)) {
            AdbLog.debug();
            return targetUrl;
        } else if (TextUtils.isEmpty(queryParam)) {
            return targetUrl;
        } else {
            if (!url.equalsIgnoreCase("GET") && !url.equalsIgnoreCase("HEAD") && !url.equalsIgnoreCase("DELETE")) {
                return targetUrl;
            }
            return targetUrl + "?" + queryParam;
        }
    }

    /**
     * Only POST and PUT, in any letter case, need a body; an empty method returns false.
     */
    public static boolean isRequiredRequestBody(String url) {
        if (TextUtils.isEmpty(url)) {
            AdbLog.debug();
            return false;
        } else if (url.equalsIgnoreCase("POST") || url.equalsIgnoreCase("PUT")) {
            return true;
        } else {
            return false;
        }
    }

    public static void writeRequestBody(OutputStream outputStream, String requestBody) throws IOException {
        outputStream.write(requestBody.getBytes("UTF-8"));
        outputStream.flush();
    }

    /**
     * When a connection exists but its byte array is null, the body stays the empty string, which
     * the JSONObject constructor rejects with a JSONException.
     */
    public final JSONObject getBodyJson() throws JSONException {
        byte[] responseBytes;
        String responseBody = "";
        if (this.mConnection == null) {
            AdbLog.debug();
            responseBody = null;
        } else {
            try {
                responseBytes = this.mConnection.getResponseBytes();
                if (responseBytes != null) {
                    responseBody = new String(responseBytes, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                zzcs.shouldNeverReachHere$1();
            }
        }
        return new JSONObject(responseBody);
    }

    /**
     * Makes up to three attempts, waiting i seconds before attempt i (0, 1 and 2 s), and returns
     * the status number of the last one. A 2xx answer gives 2 and ends the loop. Any other outcome
     * becomes an HttpException carrying its number, or becomes 1 for a non-error code such as 3xx
     * or for an unexpected exception.
     */
    public final int sendRequest$enumunboxing$(String url, String targetUrl, String queryParam) throws InterruptedException {
        int status = 1;
        int i = 0;
        while (i < 3) {
            // Thread.interrupted clears the flag as it tests it, so an interruption surfaces once,
            // as the InterruptedException the caller must handle.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            Thread.sleep((long) (i * 1000));
            String requestUrl = null;
            try {
                requestUrl = createRequestUrl(url, targetUrl, queryParam);
                if (TextUtils.isEmpty(requestUrl)) {
                    throw new HttpException(4);
                } else {
                    // A fresh connection is built for each attempt from "Bearer " plus mOAuthToken
                    // and the user agent; mIsNeedAuth is passed on to open.
                    this.mConnection = new HttpConnection("Bearer " + this.mOAuthToken, this.mUserAgent);
                    OutputStream outputStream;
                    try {
                        boolean isRequiredRequestBody = isRequiredRequestBody(url);
                        outputStream = this.mConnection.open(requestUrl, url, isRequiredRequestBody, this.mIsNeedAuth);
                        // The query string becomes the body whenever open hands back a stream.
                        if (outputStream != null) {
                            writeRequestBody(outputStream, queryParam);
                        }
                    } catch (MalformedURLException e) {
                        zzcs.shouldNeverReachHere$1();
                        throw new HttpException(4);
                    } catch (IOException e) {
                        zzcs.shouldNeverReachHere$1();
                        throw new HttpException(3);
                    }
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    int responseCode;
                    try {
                        responseCode = this.mConnection.mConnection.getResponseCode();
                    } catch (SocketTimeoutException e) {
                        zzcs.shouldNeverReachHere$1();
                        throw new HttpException(3);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        AdbLog.debug();
                        // An IOException whose message mentions an authentication challenge gives
                        // 9 (UNAUTHORIZED), which is not retried, unlike the other I/O failures,
                        // which give 3.
                        if (message != null && message.contains("authentication challenge")) {
                            throw new HttpException(9);
                        }
                        throw new HttpException(3);
                    }
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                    // For example, 403 falls through to 5 (CLIENT_ERROR) and stops the loop, 503
                    // gives 10 (SERVER_ERROR) and is retried, and 302 leaves status 1 (UNKNOWN)
                    // with no retry.
                    if (responseCode < 200 || responseCode > 299) {
                        if (responseCode < 400 || responseCode > 499) {
                            if (responseCode < 500 || responseCode > 599) {
                                status = 1;
                            } else {
                                throw new HttpException(10);
                            }
                        } else if (responseCode == 400) {
                            throw new HttpException(6);
                        } else if (responseCode == 401) {
                            throw new HttpException(9);
                        } else if (responseCode == 404) {
                            throw new HttpException(8);
                        } else {
                            throw new HttpException(5);
                        }
                    } else {
                        status = 2;
                    }
                }
            } catch (InterruptedException e) {
                AdbLog.debug();
                throw e;
            } catch (HttpException e) {
                status = e.mStatus;
                if (!TextUtils.isEmpty(requestUrl)) {
                    requestUrl.toString();
                }
                AdbLog.debug();
            } catch (Exception e) {
                e.getMessage();
                AdbLog.debug();
                status = 1;
            }
            // Only connection errors and server errors are retried.
            int ordinal = AbstractDatabaseBacking$DatabaseStatus$EnumUnboxingSharedUtility.ordinal(status);
            if (ordinal != 2 && ordinal != 9) {
                break;
            }
            // When i reaches 3 the loop exits and the last attempt's connection or server error is
            // returned.
            i++;
            AdbLog.debug();
        }
        return status;
    }

    /**
     * Maps the 1-based number back to the enum, so 2 becomes SUCCEEDED and 10 becomes
     * SERVER_ERROR.
     */
    public final HttpResponseStatus sendRequest(String method, String targetUrl, String queryParam) throws InterruptedException {
        return HttpResponseStatus.values()[sendRequest$enumunboxing$(method, targetUrl, queryParam) - 1];
    }
}
