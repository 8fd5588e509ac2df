/*
 * Fetches the result of a finished edit check from the camera and hands it to an EditAction
 * through CheckedResultCallback. When the app event's editing status is checked it runs a
 * GetCheckResult operation; otherwise it at once dismisses the action's GetCheckedResult progress
 * and shows a critical failure message. On success the CheckedEditingResult is wrapped in a
 * ShowConfirmDialogRunnable and posted to the UI thread; on failure the progress is dismissed, the
 * message shown and editing mode stopped. Each callback path returns early once the editor is
 * destroyed, and skips the UI steps once the EditAction is destroyed.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.action.EditAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.CheckedResultCallback;
import com.draratro.playmemories.mobile.transfer.webapi.action.ShowConfirmDialogRunnable;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetCheckResult;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.CheckedEditingResult;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class GetCheckedResultMethod {
    public final CheckedResultCallback mCallback;
    public final Editor mEditor;

    public GetCheckedResultMethod(Editor editor, CheckedResultCallback callback) {
        IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(EnumErrorCode errorCode) {
                GetCheckedResultMethod getCheckedResultMethod = GetCheckedResultMethod.this;
                Editor editor = getCheckedResultMethod.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                CheckedResultCallback callback = getCheckedResultMethod.mCallback;
                EditAction editAction = callback.editAction;
                // A destroyed EditAction gets no UI updates, but editing mode is still stopped
                // below because the editor is alive.
                if (!editAction.mDestroyed) {
                    StringsKt__AppendableKt.anonymousTrace("IGetCheckedResultCallback");
                    editAction.mProcesser.dismiss(ProcessingController2.EnumProcess.GetCheckedResult);
                    editAction.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
                editor.stopEditingMode();
            }

            // Both the editor and the action must still be alive for the result to be delivered.
            // It is posted with runOnUiThread, so ShowConfirmDialogRunnable runs on the UI thread.
            public final void operationExecuted(Object obj) {
                GetCheckedResultMethod getCheckedResultMethod = GetCheckedResultMethod.this;
                Editor editor = getCheckedResultMethod.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                CheckedResultCallback callback = getCheckedResultMethod.mCallback;
                // The single-object overload carries the result, cast here to
                // CheckedEditingResult.
                CheckedEditingResult checkedEditingResult = (CheckedEditingResult) obj;
                EditAction editAction = callback.editAction;
                if (!editAction.mDestroyed) {
                    StringsKt__AppendableKt.anonymousTrace("IGetCheckedResultCallback");
                    // Progress is dismissed here, as on the failure paths, before the dialog is
                    // queued.
                    editAction.mProcesser.dismiss(ProcessingController2.EnumProcess.GetCheckedResult);
                    ShowConfirmDialogRunnable resultRunnable = new ShowConfirmDialogRunnable(callback, checkedEditingResult);
                    // Reading the field makes sure GUIUtil is initialized.
                    GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnUiThread(resultRunnable);
                }
            }

            // The remaining overloads are routed to AdbAssert.notImplemented.
            public final void operationExecuted() {
                AdbAssert.notImplemented();
            }

            public final void executionFailed(Object obj, EnumErrorCode code) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(Object first, Object second) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(Object[] objectArr) {
                AdbAssert.notImplemented();
            }
        };
        // Fields are assigned before run() because the callback reaches the editor and the
        // EditAction through them.
        this.mEditor = editor;
        this.mCallback = callback;
        if (AdbAssert.isTrue(editor.mAppEvent.mEditingStatus == EnumEditingStatus.checked)) {
            AvContentOperation avContentOperation = editor.mOperation;
            avContentOperation.getClass();
            StringsKt__AppendableKt.trace();
            new GetCheckResult(iAvContentOperationCallback, avContentOperation).run();
            return;
        }
        // With the wrong status the user sees the same failure message as when the operation
        // fails, but editing mode is not stopped on this path.
        EditAction editAction = callback.editAction;
        if (!editAction.mDestroyed) {
            StringsKt__AppendableKt.anonymousTrace("IGetCheckedResultCallback");
            editAction.mProcesser.dismiss(ProcessingController2.EnumProcess.GetCheckedResult);
            editAction.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }
    }
}
