/*
 * Asks the camera to check the selected edit, running a CheckEditing operation when the app
 * event's editing status is selected. Editor.notifyEditingStatus creates it, so the check starts
 * from a status change. If the operation fails while the editor is alive, every registered editor
 * listener hears errorOccured and editing mode is stopped; a success is ignored here.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.CheckEditing;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class CheckEditingMethod {
    public final Editor mEditor;

    public CheckEditingMethod(Editor editor) {
        IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(EnumErrorCode errorCode) {
                Editor editor = CheckEditingMethod.this.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                // Listeners learn of the error before editing mode is stopped.
                for (Editor.IEditorListener listener : editor.mListeners) {
                    listener.errorOccured();
                }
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
        this.mEditor = editor;
        // With any other status the assertion records the mismatch, no operation is started and
        // listeners are told nothing.
        if (AdbAssert.isTrue(editor.mAppEvent.mEditingStatus == EnumEditingStatus.selected)) {
            AvContentOperation avContentOperation = editor.mOperation;
            avContentOperation.getClass();
            StringsKt__AppendableKt.trace();
            new CheckEditing(iAvContentOperationCallback, avContentOperation).run();
        }
    }
}
