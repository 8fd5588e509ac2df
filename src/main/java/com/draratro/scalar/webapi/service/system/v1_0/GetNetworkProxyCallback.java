/*
 * Callbacks contract whose returnCb receives one NetworkProxy struct answering getNetworkProxy.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.NetworkProxy;

public abstract interface GetNetworkProxyCallback extends Callbacks
{
  public abstract void returnCb(NetworkProxy proxy);
}
