/*
 * Dismisses the activity circle of the given AggregatedSuperSlowRec once an aggregated one-shot
 * operation ends, handling success and multi-camera failure the same way.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public class AggregatedSuperSlowRec$4 implements ICameraOneShotOperationAggregatorCallback {
    public final AggregatedSuperSlowRec this$0;
    public AggregatedSuperSlowRec$4(AggregatedSuperSlowRec rec) {
      this.this$0 = rec;
    }
    
    public void moreThanOneExecutionFailed() {
      // Does nothing while the activity is finishing; the same guard repeats in the success
      // callback.
      if (this.this$0.mActivity.isFinishing())
        return; 
      this.this$0.mActivityCircle.dismiss();
    }
    
    public void operationCompletelyExecuted() {
      if (this.this$0.mActivity.isFinishing())
        return; 
      this.this$0.mActivityCircle.dismiss();
    }
  }
