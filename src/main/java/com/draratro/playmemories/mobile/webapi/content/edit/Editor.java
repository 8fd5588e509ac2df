/*
 * Tracks one camera-side editing session and passes its state on to IEditorListener objects. At
 * construction it subscribes to the camera's web API events for no medium and camera status, and
 * to its app events, so status changes arrive through notifyEditingStatus and camera events
 * through the anonymous IWebApiEventListener. The *Method classes do their work in their
 * constructors, reading the editor's mAppEvent, mOperation and mDestroyed and calling back into
 * stopEditingMode or the listener set; creating one is how the editor issues a request. Cached
 * mInformation and mStatus let listeners that register late catch up.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class Editor implements IWebApiAppEventListener {
    public final BaseCamera mCamera;
    /**
     * Checked by the callbacks in this package; once true, results arriving afterwards are
     * ignored.
     */
    public boolean mDestroyed;
    public final WebApiAppEvent mAppEvent;
    public final WebApiEvent mEvent;
    public final AvContentOperation mOperation;
    /**
     * Editing information kept for replay to listeners added later; addListener skips the replay
     * while it is null.
     */
    public EditingInformation mInformation;
    /**
     * Set before GetEditingInfoMethod is created, so later calls to getEditingInfo skip the
     * request.
     */
    public boolean mIsExecuted;
    public boolean mIsLanguageSet;
    public boolean mStopEditingModeCalled;
    public final Set<IEditorListener> mListeners = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    /**
     * Outcome of the editing-info request; OK makes notifyEditorAvailable send editorAvailable,
     * any other code sends editorNotAvailable with that code.
     */
    public EnumErrorCode mGetEditingInfoResult = EnumErrorCode.OK;
    public final ObjectBrowser mBrowser;
    public final WebApiExecuter mExecuter;
    /**
     * Last status passed to notifyEditingStatus; Unknown means none has arrived, and addListener
     * then sends no status.
     */
    public EnumEditingStatus mStatus = EnumEditingStatus.Unknown;
    public final IWebApiEventListener mWebApiEventListener = new IWebApiEventListener() {
        public final void setupSucceeded(Camera camera) {
            Editor editor = Editor.this;
            // When setup finishes with no medium there is nothing to edit, so editing mode is
            // stopped.
            if (!editor.mDestroyed && editor.mEvent.mNoMedia) {
                editor.stopEditingMode();
            }
        }

        public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj) {
            Editor editor = Editor.this;
            if (editor.mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace$1("IWebApiEventListener");
            // Ordinal 1 requests the editing information and ordinal 10 stops editing mode; any
            // other event is flagged with AdbAssert and ignored.
            int ordinal = enumWebApiEvent.ordinal();
            if (ordinal != 1) {
                if (ordinal != 10) {
                    enumWebApiEvent.toString();
                    AdbAssert.shouldNeverReachHere();
                    return;
                }
                editor.stopEditingMode();
                return;
            }
            editor.getEditingInfo();
        }

        public final void setupFailed(Camera camera, EnumErrorCode errorCode) {
        }

        public final void errorOccurred(Camera camera, EnumErrorCode errorCode) {
        }
    };

    public interface IEditorListener {
        void editorAvailable(EditingInformation editingInformation);

        void editorNotAvailable(EnumErrorCode enumErrorCode);

        void errorOccured();

        void notifyEditingStatus(EnumEditingStatus enumEditingStatus);

        void stopEditingModeExecuted(boolean succeeded);
    }

    public interface IGetEditedContentCallback {
        void getEditedContentExecuted(ArrayList<IRemoteObject> arrayList);

        void getEditedContentFailed();
    }

    public interface ISetEditingObjectCallback {
        void setEditingObjectFailed();
    }

    public interface IStartEditingModeCallback {
        void startEditingModeExecuted();

        void startEditingModeFailed();
    }

    public final void addListener(IEditorListener iEditorListener) {
        StringsKt__AppendableKt.trace$1();
        Set<IEditorListener> set = this.mListeners;
        // A listener already in the set is not added twice, but it still receives the replay
        // below.
        if (AdbAssert.isFalse(set.contains(iEditorListener))) {
            set.add(iEditorListener);
        }
        // A late listener at once gets the cached information and the last known status, so it
        // need not wait for the next event.
        EditingInformation editingInformation = this.mInformation;
        if (editingInformation != null) {
            iEditorListener.editorAvailable(editingInformation);
        }
        EnumEditingStatus enumEditingStatus = this.mStatus;
        if (enumEditingStatus != EnumEditingStatus.Unknown) {
            iEditorListener.notifyEditingStatus(enumEditingStatus);
        }
    }

    public final void errorOccurred(EnumErrorCode errorCode) {
    }

    /**
     * Synchronized so two threads cannot both pass the mIsExecuted check and start two requests.
     * The request is skipped while the camera status is in sRemoteShootingStatus or the language
     * is not yet set, and a later call can try again.
     */
    public final synchronized void getEditingInfo() {
        if (!EnumCameraStatus.sRemoteShootingStatus.contains(this.mEvent.getCameraStatus())) {
            StringsKt__AppendableKt.trace$1();
            if (!this.mIsExecuted) {
                if (this.mIsLanguageSet) {
                    this.mIsExecuted = true;
                    new GetEditingInfoMethod(this);
                }
            }
        }
    }

    public final void notifyEditingStatus(EnumEditingStatus status) {
        if (!this.mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            // The status is stored before dispatch so listeners and later addListener replays see
            // it. Ordinal 4 starts a CheckEditingMethod, 9 and 10 stop editing mode and others
            // only notify; the listeners get the status after that action.
            this.mStatus = status;
            int ordinal = this.mStatus.ordinal();
            if (ordinal != 4) {
                if (ordinal == 9 || ordinal == 10) {
                    stopEditingMode();
                }
            } else {
                StringsKt__AppendableKt.trace();
                new CheckEditingMethod(this);
            }
            for (IEditorListener listener : this.mListeners) {
                listener.notifyEditingStatus(this.mStatus);
            }
        }
    }

    public final void notifyEditorAvailable() {
        for (IEditorListener next : this.mListeners) {
            // Nothing in the loop changes this value, so every listener gets the same outcome.
            EnumErrorCode enumErrorCode = this.mGetEditingInfoResult;
            if (enumErrorCode == EnumErrorCode.OK) {
                next.editorAvailable(this.mInformation);
            } else {
                next.editorNotAvailable(enumErrorCode);
            }
        }
        // The app event is initialized only after listeners have heard whether the editor is
        // available.
        this.mAppEvent.initialize(this.mCamera, this.mExecuter);
    }

    public final void notifyProgress(int value, int maxValue, String text, String subText) {
    }

    public final void notifySettings(AppSpecificSetting[] appSpecificSettingArr) {
    }

    public final void removeListener(IEditorListener iEditorListener) {
        StringsKt__AppendableKt.trace$1();
        Set<IEditorListener> set = this.mListeners;
        boolean contains = set.contains(iEditorListener);
        Objects.toString(iEditorListener);
        // Removing a listener that is not registered is flagged by AdbAssert and leaves the set
        // unchanged.
        if (AdbAssert.isTrue(contains)) {
            set.remove(iEditorListener);
        }
    }

    public final void stopEditingMode() {
        // Runs only while the operation can still edit; otherwise the call does nothing.
        if (this.mOperation.canEdit()) {
            StringsKt__AppendableKt.trace();
            new StopEditingModeMethod(this);
        }
    }

    public final void triggeredErrorOccurred(String trigger, String error) {
    }

    public Editor(BaseCamera baseCamera, AvContentOperation avContentOperation, ObjectBrowser objectBrowser, WebApiExecuter webApiExecuter) {
        // The app event must exist because the constructor registers this editor with it below; a
        // missing one is rejected before any field is set.
        AdbAssert.isNotNullThrow(baseCamera.getWebApiAppEvent());
        this.mCamera = baseCamera;
        this.mOperation = avContentOperation;
        this.mBrowser = objectBrowser;
        this.mExecuter = webApiExecuter;
        this.mEvent = baseCamera.getWebApiEvent();
        this.mEvent.addListener(this.mWebApiEventListener, EnumSet.of(EnumWebApiEvent.NoMedium, EnumWebApiEvent.CameraStatus));
        this.mAppEvent = baseCamera.getWebApiAppEvent();
        this.mAppEvent.addListener(this);
    }
}
