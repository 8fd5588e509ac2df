/*
 * Retrieves the contents produced by an edit and returns them as remote objects. When the app
 * event's editing status is edited it runs GetEditedContent; otherwise getEditedContentFailed is
 * called at once from the constructor. The successful result, an array of ContentInformation, is
 * turned into RemoteContent objects bound to the primary camera's remote root, player and task
 * executer and passed as a list to IGetEditedContentCallback. A failure while the editor is alive
 * is reported to the callback and followed by stopEditingMode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetEditedContent;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public final class GetEditedContentMethod {
    public final Editor.IGetEditedContentCallback mCallback;
    public final Editor mEditor;

    public GetEditedContentMethod(Editor editor, Editor.IGetEditedContentCallback iGetEditedContentCallback) {
        IAvContentOperationCallback iAvContentOperationCallback = new IAvContentOperationCallback() {
            public final void executionFailed(EnumErrorCode errorCode) {
                GetEditedContentMethod getEditedContentMethod = GetEditedContentMethod.this;
                Editor editor = getEditedContentMethod.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                // The caller hears of the failure before editing mode is stopped.
                getEditedContentMethod.mCallback.getEditedContentFailed();
                editor.stopEditingMode();
            }

            public final void operationExecuted(Object[] objectArr) {
                GetEditedContentMethod getEditedContentMethod = GetEditedContentMethod.this;
                Editor editor = getEditedContentMethod.mEditor;
                if (editor.mDestroyed) {
                    return;
                }
                Editor.IGetEditedContentCallback iGetEditedContentCallback = getEditedContentMethod.mCallback;
                // The cast needs the array itself to be a ContentInformation[], not just to hold
                // such elements.
                ContentInformation[] contentInformationArr = (ContentInformation[]) objectArr;
                StringsKt__AppendableKt.trace();
                // Contents are bound to the primary camera from CameraManagerUtil, not to the
                // editor's mCamera.
                BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
                RemoteRoot remoteRoot = primaryCamera.getRemoteRoot();
                // One RemoteContent per entry, in order: three entries give a three-element list,
                // and an empty array gives an empty list that is still delivered as a success.
                ArrayList<IRemoteObject> arrayList = new ArrayList<>();
                for (ContentInformation information : contentInformationArr) {
                    arrayList.add(new RemoteContent(remoteRoot, information, remoteRoot.mPlayer, primaryCamera.getTaskExecuter()));
                }
                iGetEditedContentCallback.getEditedContentExecuted(arrayList);
            }

            // Only the array overload and the single-code executionFailed are handled; the rest go
            // to AdbAssert.notImplemented.
            public final void operationExecuted() {
                AdbAssert.notImplemented();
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
        };
        this.mEditor = editor;
        this.mCallback = iGetEditedContentCallback;
        // Any other status fails synchronously, so the callback fires before the constructor
        // returns and editing mode is left alone.
        if (AdbAssert.isTrue(editor.mAppEvent.mEditingStatus == EnumEditingStatus.edited)) {
            AvContentOperation avContentOperation = editor.mOperation;
            avContentOperation.getClass();
            StringsKt__AppendableKt.trace();
            new GetEditedContent(iAvContentOperationCallback, avContentOperation).run();
            return;
        }
        iGetEditedContentCallback.getEditedContentFailed();
    }
}
