/*
 * Service operation passing an EulaTarget struct and a GetEulaStatusCallback, whose returnCb gets
 * an EulaStatus array; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.EulaTarget;

public abstract interface GetEulaStatus extends Service
{
  public abstract int getEulaStatus(EulaTarget target, GetEulaStatusCallback callback);
}
