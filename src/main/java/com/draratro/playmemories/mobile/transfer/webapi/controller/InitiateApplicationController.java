/*
 * Changes the camera's CameraApplication property and stops streaming first when the camera last
 * reported Streaming. CameraStatus events keep mStatus current while the activity is in the
 * foreground. invoke shows the InitiateApplication indicator and then does one of two things. It
 * either sets the property at once, or it stores the value, shows StopStreaming, asks the remote
 * root's operation to stop streaming and sets mIsExecuted. The stop callback dismisses
 * StopStreaming, and a later ContentsTransfer status applies the stored value. The property
 * callback dismisses InitiateApplication, and failures show a critical error message. Callbacks do
 * nothing once mDestroyed is set.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class InitiateApplicationController implements IWebApiEventListener {
    /**
     * The application value that is waiting until streaming stops; it is written only in the
     * streaming branch of invoke.
     */
    public IPropertyValue mApplication;
    public final CommonActivity mActivity;
    /**
     * Only the no-argument operationExecuted and executionFailed(EnumErrorCode) do work here; the
     * other overloads assert that they are not implemented.
     */
    public final IAvContentOperationCallback mAvContentOperationCallback = new IAvContentOperationCallback() {
        public final void executionFailed(Object result, EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        // On success the StopStreaming indicator is dismissed. The stored application is applied
        // from notifyEvent when the next status event arrives.
        public final void operationExecuted() {
            if (!mDestroyed) {
                mProcesser.dismiss(ProcessingController2.EnumProcess.StopStreaming);
            }
        }

        public final void operationExecuted(Object result) {
            AdbAssert.notImplemented();
        }

        public final void operationExecuted(Object first, Object second) {
            AdbAssert.notImplemented();
        }

        public final void operationExecuted(Object[] results) {
            AdbAssert.notImplemented();
        }

        // On failure the StopStreaming indicator is removed and the critical execution-failure
        // message is shown, so the stored application is never applied through this path.
        public final void executionFailed(EnumErrorCode errorCode) {
            if (mDestroyed) {
		       return;
		    }else{
		    	StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
			    mProcesser.dismiss(ProcessingController2.EnumProcess.StopStreaming);
			    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
		    }
        }
    };
    public final MessageController2 mMessenger;
    /**
     * Get results are ignored; only the outcome of setValue from invoke or notifyEvent matters
     * here.
     */
    public final IPropertyKeyCallback mPropertyKeyCallback = new IPropertyKeyCallback() {
        public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode) {}
        
        public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidates) {}
        
        // A failed set removes the InitiateApplication indicator that invoke showed and reports a
        // critical failure.
        public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode) {
            if (mDestroyed) {
		       return;
		    }else{
			    mProcesser.dismiss(ProcessingController2.EnumProcess.InitiateApplication);
			    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
		    }
        }
        
        public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
            if (mDestroyed) {
		       return;
		    }else{
		       mProcesser.dismiss(ProcessingController2.EnumProcess.InitiateApplication);
		    }
        }
    };
    public final ProcessingController2 mProcesser;
    public final RemoteRoot mRoot;
    /**
     * Starts as Unknown, so calling invoke before any status event takes the direct-set branch.
     */
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;
    public boolean mDestroyed;
    public final WebApiEvent mWebApiEvent;
    /**
     * Marks that a stop-streaming request was issued, so notifyEvent may apply mApplication on
     * ContentsTransfer.
     */
    public boolean mIsExecuted;

    public InitiateApplicationController(CommonActivity activity, MessageController2 messenger, ProcessingController2 processer, BaseCamera camera) {
        this.mActivity = activity;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        this.mWebApiEvent = camera.getWebApiEvent();
        this.mRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    public final void errorOccurred(Camera camera, EnumErrorCode errorCode) {
    }

    /**
     * Synchronized on the same lock as notifyEvent, so mStatus, mApplication and mIsExecuted
     * change together under it.
     */
    public final synchronized void invoke(IPropertyValue application) {
        StringsKt__AppendableKt.trace$1();
        this.mProcesser.show(ProcessingController2.EnumProcess.InitiateApplication);
        // For example, after a Streaming status event both indicators are shown and the property
        // set waits for the next status; otherwise only InitiateApplication is shown and the
        // property is set now.
        if (mStatus == EnumCameraStatus.Streaming) {
	       this.mProcesser.show(ProcessingController2.EnumProcess.StopStreaming);
	       this.mApplication = application;
	       this.mRoot.mOperation.stopStreaming(this.mAvContentOperationCallback);
	       this.mIsExecuted = true;
	    } else {	        
	       EnumCameraProperty.CameraApplication.setValue(this.mPropertyKeyCallback, application);
	    }
    }

    	public final synchronized void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value) {
       if(!mDestroyed){
	       // Events that arrive while the activity is not in the foreground do not update mStatus,
	       // so invoke may act on an older status.
	       if(ContextManager.sInstance.isForegroundContext(this.mActivity)) {
	       StringsKt__AppendableKt.trace$1();
	       switch(event){
		       case CameraStatus :
			          mStatus = ((CameraStatus)value).mCurrentStatus;
			          // Apply the pending application once streaming has been stopped
			          if((mStatus == EnumCameraStatus.ContentsTransfer) && mIsExecuted){
			              EnumCameraProperty.CameraApplication.setValue(mPropertyKeyCallback, mApplication);
			           }
			   break;
		       default:
			           AdbAssert.shouldNeverReachHere();
			           break;

	          }
	     }
      }
    }

    public final void setupFailed(Camera camera, EnumErrorCode errorCode) {
    }

    public final void setupSucceeded(Camera camera) {
    }
}
