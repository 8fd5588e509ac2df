/*
 * Shows the StartRecordingFailed message for a camera whose start/stop operation failed, through
 * the dialog of the given AggregatedSuperSlowRec. Success does nothing.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public class AggregatedSuperSlowRec$5 implements ICameraStartStopOperationCallback {
    public final AggregatedSuperSlowRec this$0;
    
    public AggregatedSuperSlowRec$5(AggregatedSuperSlowRec rec) {
      this.this$0 = rec;
    }
    
    public void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
      // Unlike the WebApiExecutionFailed handlers, this one reads no destroyed flag, so the dialog
      // is shown even after destroy has run.
      this.this$0.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
    }
    
    public void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {}
  }
