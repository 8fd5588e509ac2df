/*
 * Hides the activity circle held by the given AggregatedSuperSlowRec when an aggregated start/stop
 * operation has either completed on all cameras or failed on more than one. Both paths run the
 * same code.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public class AggregatedSuperSlowRec$6 implements ICameraStartStopOperationAggregatorCallback {
    public final AggregatedSuperSlowRec this$0;
    
    public AggregatedSuperSlowRec$6(AggregatedSuperSlowRec rec) {
      this.this$0 = rec;
    }
    
    public void moreThanOneExecutionFailed(EnumCameraStartStopOperation operation) {
      // Returns early while the activity is finishing, leaving the circle as it is.
      if (this.this$0.mActivity.isFinishing())
        return; 
      this.this$0.mActivityCircle.dismiss();
    }
    
    public void operationCompletelyExecuted(EnumCameraStartStopOperation operation) {
      if (this.this$0.mActivity.isFinishing())
        return; 
      this.this$0.mActivityCircle.dismiss();
    }
  }
