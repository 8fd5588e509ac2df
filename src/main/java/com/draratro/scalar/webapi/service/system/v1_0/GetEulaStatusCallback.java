/*
 * Callbacks contract whose returnCb receives an EulaStatus array, letting one reply report several
 * statuses.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.EulaStatus;

public abstract interface GetEulaStatusCallback extends Callbacks
{
  public abstract void returnCb(EulaStatus[] statuses);
}
