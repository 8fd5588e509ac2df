/*
 * Fetches the editing information for an Editor as soon as it is constructed, and stores the
 * outcome on that Editor. The constructor builds a callback, keeps the editor, then runs a
 * GetEditingInfo operation on the editor's mOperation. The callback writes either mInformation or
 * mGetEditingInfoResult and then calls notifyEditorAvailable, so the editor is notified on success
 * and on failure alike.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.GetEditingInfo;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;

import kotlin.text.StringsKt__AppendableKt;

public final class GetEditingInfoMethod {
    public final Editor mEditor;

    public GetEditingInfoMethod(Editor editor) {
        IAvContentOperationCallback getEditingInfoCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final Object[] results) {
                // Once the editor is destroyed the result is dropped and nothing on it is touched,
                // not even notifyEditorAvailable.
                if (mEditor.mDestroyed) {
                    return;
                }

                // Only the first element is kept. An empty array, or a result of another type, is
                // recorded as IllegalArgument rather than leaving a null mInformation.
                if (((AdbAssert.isTrue(results instanceof EditingInformation[])) && (AdbAssert.isTrue(results.length > 0)))) {
                    mEditor.mInformation = (EditingInformation) results[0];
                } else {
                    mEditor.mGetEditingInfoResult = EnumErrorCode.IllegalArgument;
                }
                mEditor.notifyEditorAvailable();
            }

            @Override
            public final void executionFailed(final EnumErrorCode errorCode) {
                if (mEditor.mDestroyed) {
                    return;
                }

                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                mEditor.mGetEditingInfoResult = errorCode;
                mEditor.notifyEditorAvailable();
            }

            public final void operationExecuted(final Object info) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(final Object result, final Object rawData) {
                AdbAssert.notImplemented();
            }

            public final void executionFailed(final Object rawData, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted() {
                AdbAssert.notImplemented();
            }
        };
        // Assigned before run() because the callback reads mEditor when it fires.
        mEditor = editor;

        StringsKt__AppendableKt.trace();
        new GetEditingInfo(getEditingInfoCallback, mEditor.mOperation).run();
    }
}
