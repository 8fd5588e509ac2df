/*
 * Service call that sends an ExternalServerUri struct with a GetExternalServerListCallback, whose
 * returnCb receives an ExternalServerInformation array; the call returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ExternalServerUri;

public abstract interface GetExternalServerList extends Service
{
  public abstract int getExternalServerList(ExternalServerUri serverUri, GetExternalServerListCallback callback);
}
