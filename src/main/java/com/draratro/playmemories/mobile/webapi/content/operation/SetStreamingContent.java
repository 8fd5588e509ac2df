/*
 * Asks the camera to stream one content URI and hands the resulting playback URL to the caller,
 * run as a Runnable on a shared AvContentOperation. run() applies the same destroyed, supported
 * and queue checks as SeekStreamingPosition. While mTransToIdle is set it waits at the front of
 * mStreamingOperations, and otherwise it marks a call in flight. Before sending, it sets
 * mTransToPaused and stores the URI in mSetStreamingContentUri. Both are fields of the shared
 * operation: seeks read the flag and the callback reads the URI. Failure clears mTransToPaused,
 * while success leaves it set.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class SetStreamingContent implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final String mUri;
    public final ConcreateSetStreamingContentCallback mSetStreamingContentCallback = new ConcreateSetStreamingContentCallback();

    public SetStreamingContent(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !AdbAssert.isNotNullThrow(this.mCallback)) {
            return;
        }

        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.setStreamingContent))) {
            // The failure carries the URI, so the caller can tell which content was refused.
            this.mCallback.executionFailed(this.mUri, EnumErrorCode.IllegalRequest);
            return;
        }

        synchronized (this.mOp) {
            if (!this.mOp.mIsRunningBackOrder) {
                // Both queuing paths append at the back, so several setStreamingContent requests
                // can wait in the queue at once, unlike seeks.
                if (this.mOp.mStreamingOperations.size() > 0) {
                    this.mOp.mStreamingOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                    return;
                } else if (this.mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                    return;
                }
            }
            final EnumCameraStatus cameraStatus = this.mOp.mWebApiEvent.getCameraStatus();
            // In a remote-shooting status nothing is sent. The caller gets operationExecuted with
            // no URI arguments, and mTransToPaused is left untouched.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }

            // While mTransToIdle is set, the request goes to the front of the queue so it is the
            // next one taken, and mIsWebApiCalling is left unchanged.
            if (this.mOp.mTransToIdle) {
                new StringBuilder("mTransToIdle:").append(this.mOp.mTransToIdle);
                StringsKt__AppendableKt.trace$1();
                this.mOp.mStreamingOperations.addFirst(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                return;
            }
            this.mOp.mIsWebApiCalling = true;
        }

        StringsKt__AppendableKt.trace$1();
        // Set outside the lock and before the request. From here on, a SeekStreamingPosition run
        // puts itself at the front of the queue instead of sending.
        this.mOp.mTransToPaused = true;
        // The callbacks report this stored URI rather than their own mUri, so they name whichever
        // URI was last sent through the shared operation.
        this.mOp.mSetStreamingContentUri = this.mUri;
        this.mOp.mExecuter.setStreamingContent(this.mUri, this.mSetStreamingContentCallback);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SetStreamingContent(");
        sb.append(this.mUri);
        sb.append(")");
        return sb.toString();
    }

    public final class ConcreateSetStreamingContentCallback implements SetStreamingContentCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            // A reply after destruction is dropped, and the flags and queue are left as they are.
            if (SetStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            // statusCode is mapped to an EnumErrorCode. statusMessage is not used.
            SetStreamingContent.this.mCallback.executionFailed(SetStreamingContent.this.mOp.mSetStreamingContentUri, errorCode);
            // Only failure clears the flag; after a successful reply, seeks keep waiting.
            SetStreamingContent.this.mOp.mTransToPaused = false;
            SetStreamingContent.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final StreamingURL streamingURL) {
            if (SetStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            final String playbackUrl = streamingURL.playbackUrl;
            RealmFlowFactory.trimTag("WEBAPI");
            // Passes the stored URI together with the reply's playback URL. A null streamingURL
            // would throw NullPointerException before the caller is told.
            SetStreamingContent.this.mCallback.operationExecuted(SetStreamingContent.this.mOp.mSetStreamingContentUri, streamingURL.playbackUrl);
            SetStreamingContent.this.mOp.runBackOrders();
        }
    }
}
