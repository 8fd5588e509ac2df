/*
 * Runs one HTTP exchange as a Callable on the calling thread and, when a listener is given,
 * reports its lifecycle on the main thread. call() drives the flow: it posts onBeginRequest, runs
 * the subclass's request(), maps the HTTP status through convertResponseStatus, parses a result
 * with result() only on success, posts onResponse, and in its finally block closes the connection
 * and posts onEndRequest. All posts go through one main-looper Handler, so the listener sees
 * begin, response, end in that order. The request object is discarded after one call, so each
 * instance is single-use.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core;

import android.os.Handler;
import android.os.Looper;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestException;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpConnection;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.concurrent.Callable;

public abstract class WebRequestTask<CONTEXT_TYPE extends WebRequestContext, LISTENER_TYPE extends WebRequestListener, RESULT_TYPE> implements Callable<RESULT_TYPE> {
    /**
     * Handed unchanged to onResponse so the callback can tell which request finished.
     */
    public final CONTEXT_TYPE mContext;
    /**
     * Created in the constructor and nulled in call()'s finally block; request() and result() in
     * subclasses read it, so neither works once call() has finished.
     */
    public HttpWebRequest mHttpWebRequest;
    public final LISTENER_TYPE mListener;
    /**
     * Main-looper handler, null without a listener; every use is guarded by mNotifyUiThreadEvent.
     */
    public final Handler mHandler;
    /**
     * True exactly when a listener was given; gates every post to the main thread, including
     * onResponse.
     */
    public final boolean mNotifyUiThreadEvent;

    public WebRequestTask(final String accessToken, final CONTEXT_TYPE context, final LISTENER_TYPE listener, final boolean testHttpMode) {
        this.mContext = context;
        this.mListener = listener;
        this.mHandler = (listener != null) ? new Handler(Looper.getMainLooper()) : null;
        this.mNotifyUiThreadEvent = listener != null;
        // The access token may be null, as GetAuthTokenRequest passes, and testHttpMode goes
        // straight to the request object.
        this.mHttpWebRequest = new HttpWebRequest(Consts.USER_AGENT, accessToken, testHttpMode);
    }

    /**
     * Maps by ordinal: null, ordinal 0 and any ordinal above 10 fall to UNKNOWN; for example
     * ordinals 2 and 3 both give CONNECTION_ERROR, and 4 and 5 both give CLIENT_ERROR.
     */
    public static WebRequestManager.ResponseStatus convertResponseStatus(final HttpWebRequest.HttpResponseStatus status) {
        WebRequestManager.ResponseStatus responseStatus;
        if (status == null) {
            responseStatus = WebRequestManager.ResponseStatus.UNKNOWN;
        } else {
            // Keyed by the declaration order of HttpResponseStatus
            switch (status.ordinal()) {
                case 1: {
                    responseStatus = WebRequestManager.ResponseStatus.SUCCEEDED;
                    break;
                }
                case 2:
                case 3: {
                    responseStatus = WebRequestManager.ResponseStatus.CONNECTION_ERROR;
                    break;
                }
                case 4:
                case 5: {
                    responseStatus = WebRequestManager.ResponseStatus.CLIENT_ERROR;
                    break;
                }
                case 6: {
                    responseStatus = WebRequestManager.ResponseStatus.LIMIT_REACHED;
                    break;
                }
                case 7: {
                    responseStatus = WebRequestManager.ResponseStatus.NOT_FOUND;
                    break;
                }
                case 8: {
                    responseStatus = WebRequestManager.ResponseStatus.TOKEN_EXPIRED;
                    break;
                }
                case 9: {
                    responseStatus = WebRequestManager.ResponseStatus.SERVER_ERROR;
                    break;
                }
                case 10: {
                    responseStatus = WebRequestManager.ResponseStatus.CANCELED;
                    break;
                }
                default: {
                    responseStatus = WebRequestManager.ResponseStatus.UNKNOWN;
                    break;
                }
            }
        }
        return responseStatus;
    }

    /**
     * Returns result() after a SUCCEEDED status, which may be null; throws WebRequestException for
     * any other status or unexpected exception. Posted callbacks run later on the main thread,
     * possibly after this method has returned.
     */
    @Override
    public final RESULT_TYPE call() throws InterruptedException, WebRequestException {
        // Posted before request() starts, so onBeginRequest reaches the main thread ahead of every
        // later post from this call.
        if (this.mNotifyUiThreadEvent) {
            this.mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    WebRequestTask.this.mListener.onBeginRequest();
                }
            });
        }
        try {
            final HttpWebRequest.HttpResponseStatus status = this.request();
            // Any status other than SUCCEEDED skips result(); the listener gets the mapped status
            // with a null result and the caller gets a WebRequestException.
            if (status != HttpWebRequest.HttpResponseStatus.SUCCEEDED) {
                if (this.mNotifyUiThreadEvent) {
                    this.mHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            WebRequestTask.this.onResponse(WebRequestTask.this.mContext, convertResponseStatus(status), null);
                        }
                    });
                }
                convertResponseStatus(status);
                // Thrown inside the try, so it passes through the WebRequestException handler
                // below before leaving call().
                throw new WebRequestException();
            }
            final RESULT_TYPE result = this.result();
            if (this.mNotifyUiThreadEvent) {
                if (result != null) {
                    this.mHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            WebRequestTask.this.onResponse(WebRequestTask.this.mContext, convertResponseStatus(status), result);
                        }
                    });
                } else {
                    // A null result is reported as CONNECTION_ERROR even though HTTP succeeded,
                    // while call() still returns null without throwing.
                    this.mHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            WebRequestTask.this.onResponse(WebRequestTask.this.mContext, convertResponseStatus(HttpWebRequest.HttpResponseStatus.CONNECTION_ERROR), result);
                        }
                    });
                }
            }
            return result;
        } catch (InterruptedException e2) {
            // Interruption is rethrown unchanged and no onResponse is posted for it.
            AdbAssert.shouldNeverReachHere$1();
            throw e2;
        } catch (WebRequestException e) {
            AdbAssert.shouldNeverReachHere$1();
            throw e;
        } catch (Exception e3) {
            // Any other exception, such as a runtime error from request() or result(), is reported
            // to the listener as UNKNOWN and turned into a WebRequestException for the caller.
            AdbAssert.shouldNeverReachHere$1();
            if (this.mNotifyUiThreadEvent) {
                this.mHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        WebRequestTask.this.onResponse(WebRequestTask.this.mContext, WebRequestManager.ResponseStatus.UNKNOWN, null);
                    }
                });
            }
            convertResponseStatus(HttpWebRequest.HttpResponseStatus.UNKNOWN);
            throw new WebRequestException();
        } finally {
            // Runs on every exit path: closes and detaches the connection, then drops the request
            // object.
            final HttpWebRequest httpWebRequest = this.mHttpWebRequest;
            if (httpWebRequest != null) {
                final HttpConnection connection = httpWebRequest.mConnection;
                if (connection != null) {
                    connection.close();
                    httpWebRequest.mConnection = null;
                }
                this.mHttpWebRequest = null;
            }
            if (this.mNotifyUiThreadEvent) {
                // Posted last, so onEndRequest follows any onResponse posted above.
                this.mHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        WebRequestTask.this.mListener.onEndRequest();
                    }
                });
            }
        }
    }

    /**
     * Performs the HTTP exchange on the calling thread through mHttpWebRequest and returns its
     * status.
     */
    public abstract HttpWebRequest.HttpResponseStatus request() throws InterruptedException;

    /**
     * Runs only on the main thread, from posts made by call() when a listener exists; result is
     * null on every failure path.
     */
    public abstract void onResponse(CONTEXT_TYPE context, WebRequestManager.ResponseStatus status, RESULT_TYPE result);

    /**
     * Called only after a SUCCEEDED status, while mHttpWebRequest still holds the response;
     * returning null makes call() report CONNECTION_ERROR.
     */
    public abstract RESULT_TYPE result();
}
