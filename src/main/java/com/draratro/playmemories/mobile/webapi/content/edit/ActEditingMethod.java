/*
 * Starts the act-editing step on the camera as soon as it is constructed, but only when the app
 * event's editing status is checked; otherwise it reports failure to the callback at once. The
 * work runs as an ActEditing operation on the editor's AvContentOperation, and its outcome comes
 * back through the anonymous IAvContentOperationCallback. A failure is flagged with AdbAssert,
 * passed to ActEditingCallback.actEditingResultFailed and followed by stopEditingMode; a success
 * is only traced.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.action.ActEditingCallback;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.ActEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class ActEditingMethod {
    public final ActEditingCallback mCallback;
    public final Editor mEditor;

    public ActEditingMethod(Editor editor, ActEditingCallback callback) {
        // Only the no-argument operationExecuted and the single-code executionFailed are handled;
        // the other overloads go to AdbAssert.notImplemented.
        IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(EnumErrorCode errorCode) {
                Editor editor = ActEditingMethod.this.mEditor;
                // Once the editor is destroyed, late results are dropped, so neither the callback
                // nor stopEditingMode is reached.
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                ActEditingMethod.this.mCallback.actEditingResultFailed();
                editor.stopEditingMode();
            }

            public final void operationExecuted() {
                Editor editor = ActEditingMethod.this.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IActEditingCallback");
            }

            public final void executionFailed(Object obj, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(Object first, Object second) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(Object obj) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(Object[] objectArr) {
                AdbAssert.notImplemented();
            }
        };
        // Both fields are set before run() because the callback reads them through
        // ActEditingMethod.this.
        this.mEditor = editor;
        this.mCallback = callback;
        // Any other status fails without contacting the camera, and editing mode is left as it is.
        if (editor.mAppEvent.mEditingStatus != EnumEditingStatus.checked) {
            callback.actEditingResultFailed();
            return;
        }
        AvContentOperation avContentOperation = editor.mOperation;
        avContentOperation.getClass();
        StringsKt__AppendableKt.trace();
        new ActEditing(iAvContentOperationCallback, avContentOperation).run();
    }
}
