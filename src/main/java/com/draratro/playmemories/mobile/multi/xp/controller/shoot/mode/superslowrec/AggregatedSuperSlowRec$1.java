/*
 * Reports a failed start/stop operation on one camera by showing the WebApiExecutionFailed message
 * for that camera. It reads the dialog and the destroyed flag through the AggregatedSuperSlowRec
 * it is given.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public class AggregatedSuperSlowRec$1 implements ICameraStartStopOperationCallback {
    public final AggregatedSuperSlowRec this$0;
    public AggregatedSuperSlowRec$1(AggregatedSuperSlowRec rec) {
      this.this$0 = rec;
    }
    
    public void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
      // Once destroy has set mDestroyed, failures are dropped so no dialog appears for a mode that
      // is gone.
      if (this.this$0.mDestroyed)
        return; 
      this.this$0.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }
    
    public void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {}
  }
