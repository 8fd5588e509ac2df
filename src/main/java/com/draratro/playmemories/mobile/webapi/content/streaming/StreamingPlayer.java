/*
 * Controls one streaming session. It relays streaming status changes and errors from the web API
 * to its IStreamingStatusListener set. When the content operation returns a stream URL for the
 * current mUri, it starts a StreamingImageDownloader. Each new URL destroys and replaces the
 * previous downloader. stop clears mUri and destroys the downloader, so late callbacks are
 * ignored. Each downloader gets the same listener set, so listeners receive status events from
 * here and progress and errors from the downloader.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class StreamingPlayer implements IWebApiStreamingStatusListener, IAvContentOperationCallback {
    public final AvContentOperation mOperation;
    public final WebApiStreamingStatus mWebApiStreaming;
    /**
     * The same set object is handed to every downloader created here.
     */
    public final Set<IStreamingStatusListener> mListeners = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    public IRemoteContentCanvas mCanvas;
    public StreamingImageDownloader mDownloader;
    public boolean mDestroyed;
    /**
     * The content URI of the current request; null after stop.
     */
    public String mUri;
    /**
     * Callback for the set-content operation. param is compared against mUri, and on success
     * param2 is parsed as the stream URL.
     */
    public final IAvContentOperationCallback mSetStreamingContentCallback = new IAvContentOperationCallback() {

        @Override
        public final void executionFailed(Object param, EnumErrorCode errorCode) {
            if (mDestroyed) {
                return;
            }

            // Failures for any URI other than the current one are dropped.
            if (isSameUri((String) param)) {
                errorOccurred(errorCode);
            }
        }

        @Override
        public final void operationExecuted(Object param, Object param2) {
            if (mDestroyed) {
                return;
            }

            if (isSameUri((String) param)) {
                try {
                    // Any previous downloader is destroyed first so that two downloaders do not
                    // draw on the same canvas.
                    if (!AdbAssert.isNull(mDownloader)) {
                        mDownloader.destroy();
                    }
                    mDownloader = new StreamingImageDownloader(mCanvas, mListeners, new URL((String) param2));
                } catch (MalformedURLException e) {
                    AdbAssert.shouldNeverReachHere$1();
                    errorOccurred(EnumErrorCode.IllegalDataFormat);
                }
            }
        }

        public final boolean isSameUri(String param) {
            // A null mUri, as after stop, rejects every response.
            return mUri != null && AdbAssert.isTrue(param.equals(mUri));
        }

        @Override
        public final void operationExecuted() {
            AdbAssert.notImplemented();
        }

        @Override
        public final void executionFailed(EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void operationExecuted(Object[] results) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void operationExecuted(Object param) {
            AdbAssert.notImplemented();
        }

    };

    public StreamingPlayer(final AvContentOperation avContentOperation, final WebApiStreamingStatus webApiStreamingStatus) {
        mOperation = avContentOperation;
        mWebApiStreaming = webApiStreamingStatus;
        // Registers with the web API status source so notifyStatus receives its changes.
        mWebApiStreaming.addListener(this);
    }

    @Override
    public final void errorOccurred(EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }

        for (Iterator it = mListeners.iterator(); it.hasNext();) {
            ((IStreamingStatusListener)it.next()).errorOccurred(null, errorCode);
        }
    }

    @Override
    public final void executionFailed(Object param, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor) {
        if (mDestroyed) {
            return;
        }

        // status and factor must be non-null, because toString is called on both before any
        // listener runs.
        status.toString();
        factor.toString();
        StringsKt__AppendableKt.trace$1();
        for (Iterator iter = mListeners.iterator(); iter.hasNext();) {
            ((IStreamingStatusListener)iter.next()).currentStatusChanged(status, factor);
        }
    }

    @Override
    public final void operationExecuted() {
    }

    public final void stop() {
        StringsKt__AppendableKt.trace();
        mOperation.stopStreaming(this);
        // mUri is cleared after the stop request is sent, so a set-content response still pending
        // is ignored by isSameUri.
        mUri = null;
        StreamingImageDownloader downloader = mDownloader;
        if (downloader != null) {
            downloader.destroy();
            mDownloader = null;
        }
    }

    @Override
    public final void executionFailed(EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }

        errorOccurred(errorCode);
    }

    @Override
    public final void operationExecuted(Object[] results) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object param) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object param, Object param2) {
        AdbAssert.notImplemented();
    }
}
