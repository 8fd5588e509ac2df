/*
 * Reports a failed one-shot operation on a single camera by showing the WebApiExecutionFailed
 * message for it, using the dialog held by the given AggregatedSuperSlowRec. Successful results,
 * including their result object, are ignored.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

public class AggregatedSuperSlowRec$3 implements ICameraOneShotOperationCallback {
    public final AggregatedSuperSlowRec this$0;
    public AggregatedSuperSlowRec$3(AggregatedSuperSlowRec rec) {
      this.this$0 = rec;
    }
    
    public void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
      // After destroy sets mDestroyed the failure is ignored, so a mode that is gone opens no
      // dialog.
      if (this.this$0.mDestroyed)
        return; 
      this.this$0.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }
    
    public void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result) {}
  }
