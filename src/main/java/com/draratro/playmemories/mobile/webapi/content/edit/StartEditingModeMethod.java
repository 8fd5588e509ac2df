/*
 * Switches the device into editing mode for one content type, using editing information fetched
 * earlier. The constructor requires mEditor.mInformation and a matching entry in its content-type
 * map, disables the editor's browser and runs a StartEditingMode operation. The reply toggles the
 * browser according to a Boolean and then reports to the caller's callback.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.StartEditingMode;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class StartEditingModeMethod {
    public final Editor.IStartEditingModeCallback mCallback;
    public final Editor mEditor;

    public StartEditingModeMethod(String editingType, Editor.IStartEditingModeCallback callback, final Editor editor) {
        IAvContentOperationCallback startEditingModeCallback = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted() {
                AdbAssert.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object info) {
                // A reply for a destroyed editor is ignored, and the caller's callback is never
                // called.
                if (StartEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }

                // The reply must be a non-null Boolean; anything else counts as a failure. True
                // clears the browse caches and false resumes browsing, and the caller gets
                // startEditingModeExecuted in both cases.
                if (AdbAssert.isNotNull(info))
                {
                    if (AdbAssert.isTrue(info instanceof Boolean))
                    {
                        boolean editingModeStarted = ((Boolean)info).booleanValue();
                        if (editingModeStarted) {
                            mEditor.mBrowser.cancelBrowseAndClearCaches(true);
                        } else {
                            mEditor.mBrowser.resumeBrowse();
                        }
                        mCallback.startEditingModeExecuted();
                    }
                    else
                    {
                        mCallback.startEditingModeFailed();
                    }
                }
                else
                {
                    mCallback.startEditingModeFailed();
                }
            }


            @Override
            public final void executionFailed(final EnumErrorCode errorCode) {
                if (StartEditingModeMethod.this.mEditor.mDestroyed) {
                    return;
                }

                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                mCallback.startEditingModeFailed();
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
        };

        StringsKt__AppendableKt.trace$1();

        // Both fields are set before the operation runs, because the reply handler reads them when
        // it fires.
        mCallback = callback;
        mEditor = editor;

        // If either check fails, the browser is left untouched and no operation is sent.
        if (AdbAssert.isNotNullThrow(mEditor.mInformation))
        {
            LinkedHashMap<String, String[]> contentTypes = mEditor.mInformation.mContentTypes;
            if (AdbAssert.isTrueThrow(contentTypes.containsKey(editingType)))
            {
                // Before the request is sent, browsing is cancelled, the object cache is cleared,
                // content counts are marked unavailable and the browser is disabled. The reply
                // then decides whether the caches are cleared further or browsing resumes.
                ObjectBrowser browser = mEditor.mBrowser;
                browser.getClass();
                StringsKt__AppendableKt.trace();
                browser.cancelBrowse();
                browser.mParam.mObjectCache.clear(false);
                browser.mIsGetContentCountAvailable.set(false);
                browser.mDisable.set(true);

                AvContentOperation operation = mEditor.mOperation;
                // The operation gets the editing type stored in mInformation. The editingType
                // argument only selects which content-type list is sent with it.
                String editingType1 = mEditor.mInformation.mEditingType;
                String[] contentTypes1 = contentTypes.get(editingType);

                operation.getClass();
                ObjectUtil.toString(contentTypes1);
                StringsKt__AppendableKt.trace$1();
                new StartEditingMode(startEditingModeCallback, operation, editingType1, contentTypes1).run();
            }
        }
    }
}
