/*
 * Callback contract from the Callbacks family whose single returnCb method receives one
 * WhiteBalanceOnePushCustomParams struct, so each reply carries exactly one such object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceOnePushCustomParams;

public abstract interface ActWhiteBalanceOnePushCustomCallback
  extends Callbacks
{
  public abstract void returnCb(WhiteBalanceOnePushCustomParams params);
}
