/*
 * Closes the hosting activity once the primary camera's status reaches a state other than
 * ContentsTransfer, Deleting, Streaming, Editing or NotReady. It subscribes to CameraStatus events
 * only, and notifyEvent ignores all events after mDestroyed is set. If the activity is in the
 * foreground, it may first launch RemoteControlActivity when no remote-control context exists, and
 * it may send a back-key event. It then cancels the remote root's browsing and clears its caches
 * before finishing.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import android.content.Intent;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraStatusController implements IWebApiEventListener {
    public final CommonActivity mActivity;
    public final ReturnToRemoteControlConfirmDialog mConfirmDialog;
    /**
     * When true, notifyEvent returns at once and the activity is neither finished nor redirected.
     */
    public boolean mDestroyed;
    public final RemoteRoot mRoot;
    public final WebApiEvent mWebApiEvent;

    public CameraStatusController(CommonActivity activity, WebApiEvent webApiEvent, ReturnToRemoteControlConfirmDialog confirmDialog) {
        this.mActivity = activity;
        // The root is taken from the primary camera at construction, not from the camera passed to
        // notifyEvent, so its browser is what gets cancelled later.
        this.mRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        this.mWebApiEvent = webApiEvent;
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        this.mConfirmDialog = confirmDialog;
    }

    public final void errorOccurred(Camera camera, EnumErrorCode errorCode) {}

    	public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
        if (!mDestroyed) {
		        switch(event){
			 		case CameraStatus:
				        // The cast relies on the event source passing a CameraStatus object for
				        // this event kind.
				        EnumCameraStatus cs = ((CameraStatus)value).mCurrentStatus;
				        // Leave the transfer screen once the camera is no longer busy with contents
				        if ((cs != EnumCameraStatus.ContentsTransfer) && (cs != EnumCameraStatus.Deleting) && (cs != EnumCameraStatus.Streaming) && (cs != EnumCameraStatus.Editing) && (cs != EnumCameraStatus.NotReady)){
					     	ContextManager contextManager = ContextManager.sInstance;
					        CommonActivity activity = mActivity;
					        // A background activity skips the launch and the back-key step but
					        // still cancels browsing and finishes below.
					        if (contextManager.isForegroundContext(activity)){
						       if (!contextManager.hasRemoteControlContext()){
						          StringsKt__AppendableKt.information();
						          StringsKt__AppendableKt.trace$1();
						          Intent intent = new Intent(activity, RemoteControlActivity.class);
						          // In any of the three multi-camera modes the liveview aggregator
						          // is switched off before the remote-control screen is started.
						          if(CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()){
							         CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
						          }
						          StringsKt__AppendableKt.trace();
						          activity.startActivityForResult(intent, 0);
						          // The flag is set on the shared event source only when a new
						          // RemoteControlActivity was launched here.
						          mWebApiEvent.mRestart = true;
						       }
						       // If the camera icon was pressed in the confirm dialog, a
						       // BackKeyDown event goes to all camera groups, including when
						       // remote control was already present.
						       if (mConfirmDialog.mCameraIconPressed){
						          EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.BackKeyDown, null, true, EnumCameraGroup.All);
						       }
						    }
					        StringsKt__AppendableKt.trace();
					        ObjectBrowser ob = mRoot.mBrowser;
					        // The cancel runs only when the browser is not null.
					        if (AdbAssert.isNotNullThrow(ob)) {
					  	     	ob.cancelBrowseAndClearCaches(false);
					        }
					        // Finish runs for every non-busy status, whether or not the activity
					        // was in the foreground.
					        mActivity.finish();
				       }
					break;
			 		default:
					       AdbAssert.shouldNeverReachHere();
					break;
				}
			}
    }

    public final void setupFailed(Camera camera, EnumErrorCode errorCode) {}

    public final void setupSucceeded(Camera camera) {}
}
