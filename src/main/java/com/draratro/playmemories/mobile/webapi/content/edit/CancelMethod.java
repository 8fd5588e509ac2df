/*
 * Cancels the current editing session, choosing the way from the app event's editing status, all
 * within the constructor. Depending on the status ordinal it runs a CancelCheckEditing or
 * CancelEditing operation on the camera, calls stopEditingMode directly, or flags an unexpected
 * status with AdbAssert and does nothing more. When a cancel operation fails while the editor is
 * still alive, editing mode is stopped as well; a successful cancel triggers nothing here.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.CancelCheckEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.CancelEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class CancelMethod {
    public final Editor mEditor;

    public CancelMethod(Editor editor) {
        IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(EnumErrorCode errorCode) {
                Editor editor = CancelMethod.this.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                editor.stopEditingMode();
            }

            public final void operationExecuted() {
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
        StringsKt__AppendableKt.trace();
        // mEditor must be set before either operation runs, since the failure callback reads it.
        this.mEditor = editor;
        WebApiAppEvent webApiAppEvent = editor.mAppEvent;
        AvContentOperation avContentOperation = editor.mOperation;
        // Ordinal 5 runs CancelCheckEditing, 7 runs CancelEditing, 6 and 8 stop editing mode
        // directly, and any other value is flagged and ignored. For example, ordinal 8 fails the
        // 5, 6 and 7 checks, then matches 8 and reaches stopEditingMode.
        int ordinal = webApiAppEvent.mEditingStatus.ordinal();
        if (ordinal == 5) {
            avContentOperation.getClass();
            StringsKt__AppendableKt.trace();
            new CancelCheckEditing(iAvContentOperationCallback, avContentOperation).run();
        } else if (ordinal == 6) {
            editor.stopEditingMode();
        } else {
            if (ordinal != 7) {
                if (ordinal != 8) {
                    // An unexpected status leaves both the camera and the editor untouched after
                    // the assertion.
                    webApiAppEvent.mEditingStatus.toString();
                    AdbAssert.shouldNeverReachHere();
                    return;
                }
                editor.stopEditingMode();
                return;
            }
            avContentOperation.getClass();
            StringsKt__AppendableKt.trace();
            new CancelEditing(iAvContentOperationCallback, avContentOperation).run();
        }
    }
}
