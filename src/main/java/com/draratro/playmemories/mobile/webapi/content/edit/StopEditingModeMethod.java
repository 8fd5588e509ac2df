/*
 * Takes the device out of editing mode and keeps the editor's browser and listeners in step. The
 * editor's mStopEditingModeCalled blocks a second request while one is pending: it is set before
 * StopEditingMode runs and cleared by either reply. When the current editing status is not
 * stoppable, listeners get stopEditingModeExecuted(false) and nothing is sent.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.StopEditingMode;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class StopEditingModeMethod {
    public final Editor mEditor;

    public StopEditingModeMethod(Editor editor) {
        IAvContentOperationCallback stopEditingModeCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final Object info) {
                // For a destroyed editor the method returns here, before any field or listener is
                // touched.
                if (mEditor.mDestroyed) {
                    return;
                }

                // A null or non-Boolean reply is routed through executionFailed as IllegalState,
                // so it clears the flag and notifies errorOccured just like a reported failure.
                if (!AdbAssert.isNotNull(info) || !AdbAssert.isTrue(info instanceof Boolean)) {
                    executionFailed(EnumErrorCode.IllegalState);
                    return;
                }
                boolean editingModeStarted = (Boolean)info;
                // True clears the browse caches and false resumes browsing. Either way the stop
                // counts as executed, and listeners get true.
                if (editingModeStarted) {
                    mEditor.mBrowser.cancelBrowseAndClearCaches(true);
                } else {
                    mEditor.mBrowser.resumeBrowse();
                }
                // Cleared before listeners are called, so a listener can start another stop
                // request from its callback.
                mEditor.mStopEditingModeCalled = false;
                for (Editor.IEditorListener listener : mEditor.mListeners) {
                    listener.stopEditingModeExecuted(true);
                }
            }

            @Override
            public final void executionFailed(final EnumErrorCode errorCode) {
                if (mEditor.mDestroyed) {
                    return;
                }

                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                // Cleared before errorOccured is delivered, so a listener can retry the stop at
                // once.
                mEditor.mStopEditingModeCalled = false;
                for (Editor.IEditorListener listener : mEditor.mListeners) {
                    listener.errorOccured();
                }
            }

            public final void operationExecuted(final Object result, final Object rawData) {
                AdbAssert.notImplemented();
            }

            public final void executionFailed(final Object rawData, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted(final Object rawData[]) {
                AdbAssert.notImplemented();
            }

            public final void operationExecuted() {
                AdbAssert.notImplemented();
            }
        };
        mEditor = editor;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("mCallingStopEditingMode:");
        stringBuilder.append(mEditor.mStopEditingModeCalled);
        stringBuilder.toString();
        StringsKt__AppendableKt.trace$1();
        // If a request is already pending, a new one returns silently: no operation is sent and no
        // listener is called.
        if (!mEditor.mStopEditingModeCalled) {
            EnumEditingStatus mEditingStatus = mEditor.mAppEvent.mEditingStatus;
            // Only statuses in EnumEditingStatus.sStoppable lead to a request.
            if (EnumEditingStatus.sStoppable.contains(mEditingStatus)) {
                // Set before anything else, so a stop requested again before the reply arrives is
                // ignored.
                mEditor.mStopEditingModeCalled = true;
                ObjectBrowser browser = mEditor.mBrowser;
                browser.getClass();
                StringsKt__AppendableKt.trace();

                // This is the same browser shutdown used when starting editing mode: cancel
                // browsing, clear the cache, mark counts unavailable and disable. The reply then
                // either clears the caches or resumes browsing.
                browser.cancelBrowse();
                browser.mParam.mObjectCache.clear(false);
                browser.mIsGetContentCountAvailable.set(false);
                browser.mDisable.set(true);

                AvContentOperation operation = mEditor.mOperation;
                operation.getClass();
                StringsKt__AppendableKt.trace();
                new StopEditingMode(stopEditingModeCallback, operation).run();
            } else {
                for (Editor.IEditorListener listener : mEditor.mListeners) {
                    listener.stopEditingModeExecuted(false);
                }
            }
        }
    }
}
