/*
 * Service method whose only argument is a GetNetworkProxyCallback; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetNetworkProxy extends Service
{
  public abstract int getNetworkProxy(GetNetworkProxyCallback callback);
}
